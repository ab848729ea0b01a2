/*
 * Declares an empty class with no fields or methods.
 */
package com.ralmerex.mds.sysc.bean;

public class TabInfo {
}
