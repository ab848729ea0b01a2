/*
 * Declares an outer class and a nested ResultBean, both with no fields or methods, so their
 * instances hold no data.
 */
package com.ralmerex.mds.sysc.bean;

public class NoticeBean {

    public static class ResultBean {
    }
}
