/*
 * Holds a response with a code, a message and a result of five strings, among them an account and
 * amount-like values. No field is assigned here, so each stays 0 or null until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

public class GetTXBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Amounts such as gold are strings, so they must be parsed before comparing, and they read
         * null when missing.
         */
        private String gold;
        private String ali_account;
        private String is_gold_money;
        private String is_not_gold_money;
        private String content;

        public String getGold() { return gold; }
        public String getAli_account() { return ali_account; }
        public String getIs_gold_money() { return is_gold_money; }
        public String getIs_not_gold_money() { return is_not_gold_money; }
        public String getContent() { return content; }
    }
}
