/*
 * Holds a code, a message and a result that is a single string rather than a nested object. The
 * code reads 0 when unset.
 */
package com.ralmerex.mds.sysc.bean;

public class PayBean {
    private int code;
    private String msg;
    private String result;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getResult() { return result; }
}
