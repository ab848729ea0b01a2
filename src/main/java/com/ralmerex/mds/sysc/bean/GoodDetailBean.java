/*
 * Models one item's detail response: a code and a result holding ids, a title, picture and content
 * lists, price and coupon strings, and a nested shop. ResultBean and ShopBean both implement
 * Serializable, so the whole result can go through Java serialization as one object graph. Only
 * some result fields have setters: id, title, user type, pictures, prices, coupon link and
 * fanli_money. Those can be overwritten after loading, while the rest keep the values they were
 * loaded with.
 */
package com.ralmerex.mds.sysc.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean {
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    /**
     * Java serialization writes the whole graph. It throws NotSerializableException if shop is
     * non-null and ShopBean is not Serializable, or if a list field holds a list class that is not
     * serializable.
     */
    public static class ResultBean implements Serializable {
        private String num_iid;
        private String title;
        private String goods_type;
        private String user_type;
        /**
         * Here pict_url is a list of strings, unlike the single-string pict_url in ShopBean.
         * getPict_url returns the stored list itself, not a copy.
         */
        private List<String> pict_url;
        private List<String> contont;
        /**
         * All money values are text. With reserve_price "99.00" and coupon_price "59.00", a
         * difference of 40.00 must be worked out by the caller after parsing both, with null
         * handled first.
         */
        private String reserve_price;
        private String coupon_price;
        private String coupon_money;
        private String coupon_time;
        private String coupon_click_url;
        private String fanli_money;
        private String upgrade_money;
        private String month_sales;
        private String provcity;
        private ShopBean shop;

        public String getNum_iid() { return num_iid; }
        public void setNum_iid(String num_iid) { this.num_iid = num_iid; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getGoods_type() { return goods_type; }
        public String getUser_type() { return user_type; }
        public void setUser_type(String user_type) { this.user_type = user_type; }
        public List<String> getPict_url() { return pict_url; }
        public void setPict_url(List<String> pict_url) { this.pict_url = pict_url; }
        public List<String> getContont() { return contont; }
        public String getReserve_price() { return reserve_price; }
        public void setReserve_price(String reserve_price) { this.reserve_price = reserve_price; }
        public String getCoupon_price() { return coupon_price; }
        public void setCoupon_price(String coupon_price) { this.coupon_price = coupon_price; }
        public String getCoupon_money() { return coupon_money; }
        public void setCoupon_money(String coupon_money) { this.coupon_money = coupon_money; }
        public String getCoupon_time() { return coupon_time; }
        public String getCoupon_click_url() { return coupon_click_url; }
        public void setCoupon_click_url(String coupon_click_url) { this.coupon_click_url = coupon_click_url; }
        public String getFanli_money() { return fanli_money; }
        public void setFanli_money(String fanli_money) { this.fanli_money = fanli_money; }
        public String getUpgrade_money() { return upgrade_money; }
        public String getMonth_sales() { return month_sales; }
        public String getProvcity() { return provcity; }
        public ShopBean getShop() { return shop; }

        /**
         * ShopBean has no setters, so its four values stay as loaded and read null when absent. It
         * must stay Serializable while ResultBean holds it.
         */
        public static class ShopBean implements Serializable {
            private String shop_type;
            private String shop_title;
            private String type;
            private String pict_url;

            public String getShop_type() { return shop_type; }
            public String getShop_title() { return shop_title; }
            public String getType() { return type; }
            public String getPict_url() { return pict_url; }
        }
    }
}
