/*
 * Response shape for a self-run goods detail: a status code plus one ResultBean whose fields are
 * all strings or string lists. Neither class has setters or a constructor, so values arrive only
 * through reflection such as a JSON mapper. A key missing from the input leaves its field null, or
 * 0 for code.
 */
package com.ralmerex.mds.sysc.base;

import java.io.Serializable;
import java.util.List;

public class SelfGoodsDet {
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    /**
     * Serializable lets a ResultBean travel in an Intent extra or a Bundle; the outer SelfGoodsDet
     * is not Serializable, so pass the ResultBean on its own.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String title;
        private String pict_url;
        private String price;
        private String ex_code;
        private String status;
        private String is_have;
        /**
         * peoples_now and peoples_all are strings, so any numeric comparison must parse them first
         * and handle null or non-numeric values.
         */
        private String peoples_now;
        private String peoples_all;
        private String start_time;
        private String end_time;
        /**
         * Both lists may be null when the source omits them, so check before iterating.
         */
        private List<String> pict_url_all;
        private List<String> avatar;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPict_url() { return pict_url; }
        public String getPrice() { return price; }
        public String getEx_code() { return ex_code; }
        public String getStatus() { return status; }
        public String getIs_have() { return is_have; }
        public String getPeoples_now() { return peoples_now; }
        public String getPeoples_all() { return peoples_all; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public List<String> getPict_url_all() { return pict_url_all; }
        public List<String> getAvatar() { return avatar; }
    }
}
