/*
 * Holds a code and a list of entries, each with a banner, a URL and a slide name. Here banner is a
 * single string per entry, and every field stays null or 0 until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class HomeTJBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() { return code; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String banner;
        private String url;
        private String slide_name;

        public String getBanner() { return banner; }
        public String getUrl() { return url; }
        public String getSlide_name() { return slide_name; }
    }
}
