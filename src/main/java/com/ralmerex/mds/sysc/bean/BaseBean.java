/*
 * Holds a response made of a numeric code, a message and one result object carrying account,
 * score, address and banner strings. No constructor or setter assigns any field, so every getter
 * returns its default until the fields are set by reflection: 0 for code2 and null for the rest.
 * Callers go through getResult() and then its getters, so they must null-check result before
 * reaching into it.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class BaseBean {
    /**
     * Because code2 is a primitive int, it reads 0 both when the value was never set and when it
     * really is 0, and the two cases cannot be told apart here.
     */
    private int code2;
    private String msg2;
    private ResultBean result;

    public int getCode2() { return code2; }
    public String getMsg2() { return msg2; }
    public ResultBean getResult() { return result; }

    /**
     * Every field is kept as text, including ones such as able_score, num and my_num that may
     * carry numbers. A caller doing arithmetic must parse them itself and handle null or
     * non-numeric text first.
     */
    public static class ResultBean {
        private String url;
        private String token;
        private String level;
        private String nickname;
        private String able_score;
        private String coupon_s;
        private String num;
        private String my_num;
        private String content;
        private String name;
        private String phone;
        private String id;
        private String province;
        private String city;
        private String area;
        private String address;
        private String shou_xu_fei;
        private List<BannerBean> banner;

        public String getUrl() { return url; }
        public String getToken() { return token; }
        public String getLevel() { return level; }
        public String getNickname() { return nickname; }
        public String getAble_score() { return able_score; }
        public String getCoupon_s() { return coupon_s; }
        public String getNum() { return num; }
        public String getMy_num() { return my_num; }
        public String getContent() { return content; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getId() { return id; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getArea() { return area; }
        public String getAddress() { return address; }
        public String getShou_xu_fei() { return shou_xu_fei; }
        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes through it
         * are seen by every later caller. It is null, not empty, when never set.
         */
        public List<BannerBean> getBanner() { return banner; }

        public static class BannerBean {
            private String pic;

            public String getPic() { return pic; }
        }
    }
}
