/*
 * Holds a code, a message and one user result with an id, token, level, contact fields, names,
 * avatar and several gold and money strings. No field has a setter, so each reads its default
 * (null, or 0 for code and level) until set by reflection. Callers must null-check getResult()
 * before reading any user field.
 */
package com.ralmerex.mds.sysc.bean;

public class UserInfoBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String token;
        /**
         * level is a primitive int here, so a missing level reads 0, the same as a real level 0.
         */
        private int level;
        private String phone;
        private String ali_account;
        private String name;
        private String nick_name;
        private String avatar;
        /**
         * gold, month_money, today_gold_money, red_gold and gold_money are all strings. A caller
         * summing, for example, "3.20" and "1.80" to 5.00 must parse each value and handle null.
         */
        private String gold;
        private String month_money;
        private String today_gold_money;
        /**
         * fans is text, not a number.
         */
        private String fans;
        private String red_account_gold;
        private String red_gold;
        private String gold_money;

        public String getId() { return id; }
        public String getToken() { return token; }
        public int getLevel() { return level; }
        public String getPhone() { return phone; }
        public String getAli_account() { return ali_account; }
        public String getName() { return name; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
        public String getGold() { return gold; }
        public String getMonth_money() { return month_money; }
        public String getToday_gold_money() { return today_gold_money; }
        public String getFans() { return fans; }
        public String getRed_account_gold() { return red_account_gold; }
        public String getRed_gold() { return red_gold; }
        public String getGold_money() { return gold_money; }
    }
}
