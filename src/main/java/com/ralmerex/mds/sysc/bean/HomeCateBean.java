/*
 * Holds a code and a list of entries, each with a name, content, picture, type, URL and ad_id
 * string. No field is assigned in this class, so each reads null or 0 until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class HomeCateBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() { return code; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private String content;
        /**
         * Every value, ad_id included, is kept as a string, so callers compare ids as text rather
         * than numbers.
         */
        private String pic;
        private String type;
        private String url;
        private String ad_id;

        public String getName() { return name; }
        public String getContent() { return content; }
        public String getPic() { return pic; }
        public String getType() { return type; }
        public String getUrl() { return url; }
        public String getAd_id() { return ad_id; }
    }
}
