/*
 * Holds a response code, a message and one ResultBean for a single item with title, picture and
 * video addresses, price strings and a coupon click link. No member assigns the fields, so unset
 * ones read as null, or 0 for code.
 */
package com.ralmerex.mds.sysc.bean;

public class VideoDetailBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    /**
     * Price, coupon amounts and monthly sales are Strings, so callers parse them before doing any
     * arithmetic.
     */
    public static class ResultBean {
        private String title;
        private String pict_url;
        private String video_url;
        private String price;
        private String coupon_price;
        private String coupon_money;
        private String month_sales;
        private String coupon_click_url;

        public String getTitle() { return title; }
        public String getPict_url() { return pict_url; }
        public String getVideo_url() { return video_url; }
        public String getPrice() { return price; }
        public String getCoupon_price() { return coupon_price; }
        public String getCoupon_money() { return coupon_money; }
        public String getMonth_sales() { return month_sales; }
        public String getCoupon_click_url() { return coupon_click_url; }
    }
}
