/*
 * Holds a code and a list of entries, each with a title, a describe string and a link. Every field
 * is null or 0 until set by reflection, so result must be null-checked before iterating.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class HelpMyBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() { return code; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String title;
        private String describe;
        private String link;

        public String getTitle() { return title; }
        public String getDescribe() { return describe; }
        public String getLink() { return link; }
    }
}
