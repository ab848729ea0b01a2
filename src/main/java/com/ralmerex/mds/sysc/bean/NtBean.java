/*
 * Holds a code and a plain list of strings as the result. The list reads null when unset.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class NtBean {
    private int code;
    private List<String> result;

    public int getCode() { return code; }
    public List<String> getResult() { return result; }
}
