/*
 * Holds a code, a download link and qianggeng and qianggeng_info strings behind getters; nothing
 * in the class assigns them.
 */
package com.ralmerex.mds.sysc.bean;

public class VerBean {
    private int code;
    private String down_link;
    private String qianggeng;
    private String qianggeng_info;

    public int getCode() { return code; }
    public String getDown_link() { return down_link; }
    public String getQianggeng() { return qianggeng; }
    public String getQianggeng_info() { return qianggeng_info; }
}
