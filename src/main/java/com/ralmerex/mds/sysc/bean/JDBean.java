/*
 * Holds a code, a single top-level banner string and a list of item entries. Each entry has skuId
 * and skuName, a separate title, a link, a picture, and amount and sales strings. Every field
 * reads null or 0 until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class JDBean {
    private int code;
    private String banner;
    private List<ResultBean> result;

    public int getCode() { return code; }
    public String getBanner() { return banner; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        /**
         * skuId is a string, so ids are matched as text. skuName and title are kept as two
         * independent fields.
         */
        private String skuId;
        private String skuName;
        private String title;
        private String link;
        private String pict_url;
        /**
         * The coupon, fanli and sales values are text and need parsing before arithmetic.
         */
        private String coupon_price;
        private String coupon_money;
        private String fanli_money;
        private String month_sales;

        public String getSkuId() { return skuId; }
        public String getSkuName() { return skuName; }
        public String getTitle() { return title; }
        public String getLink() { return link; }
        public String getPict_url() { return pict_url; }
        public String getCoupon_price() { return coupon_price; }
        public String getCoupon_money() { return coupon_money; }
        public String getFanli_money() { return fanli_money; }
        public String getMonth_sales() { return month_sales; }
    }
}
