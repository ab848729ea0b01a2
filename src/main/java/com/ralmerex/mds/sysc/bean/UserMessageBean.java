/*
 * Holds a code, a message and one user result with an id, token, level, grade name, contact
 * fields, an int people count and several score and money strings. Every field reads its default
 * (null, or 0 for the int fields) until set by reflection, and getResult() must be null-checked
 * first.
 */
package com.ralmerex.mds.sysc.bean;

public class UserMessageBean {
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
         * Here level is a String, while UserInfoBean stores level as an int. Code moving values
         * between the two must convert, and parsing "3" gives 3.
         */
        private String level;
        private String grade_name;
        private String nick_name;
        private String avatar;
        /**
         * people is a primitive int, so an absent value reads 0, indistinguishable from a real
         * count of 0.
         */
        private int people;
        private String phone;
        private String ali_account;
        private String name;
        private String car_gold;
        private String invitation;
        /**
         * total, today, car_gold and able_score are kept as text and must be parsed before
         * arithmetic.
         */
        private String total;
        private String today;
        private String able_score;
        private String customer;

        public String getId() { return id; }
        public String getToken() { return token; }
        public String getLevel() { return level; }
        public String getGrade_name() { return grade_name; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
        public int getPeople() { return people; }
        public String getPhone() { return phone; }
        public String getAli_account() { return ali_account; }
        public String getName() { return name; }
        public String getCar_gold() { return car_gold; }
        public String getInvitation() { return invitation; }
        public String getTotal() { return total; }
        public String getToday() { return today; }
        public String getAble_score() { return able_score; }
        public String getCustomer() { return customer; }
    }
}
