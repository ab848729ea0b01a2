/*
 * Holds a paged list response: a code, a count, a page value and a list of item summaries with
 * prices, sales and image lists. ResultBean implements Serializable, so single items can go
 * through Java serialization. No field has a setter, so values stay at null, 0 or false until set
 * by reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTypeListBean {
    private int code;
    /**
     * count is an int and reads 0 when absent, while page is kept as text. A caller comparing or
     * incrementing the page must parse it first.
     */
    private int count;
    private String page;
    private List<ResultBean> result;

    public int getCode() { return code; }
    public int getCount() { return count; }
    public String getPage() { return page; }
    public List<ResultBean> getResult() { return result; }

    /**
     * Serialization of an item succeeds only if small_images holds a serializable list class at
     * runtime, since List itself is not Serializable.
     */
    public static class ResultBean implements Serializable {
        private String num_iid;
        private String title;
        private String goods_type;
        private String user_type;
        /**
         * In this bean shop is a plain string, not a nested object.
         */
        private String shop;
        private String pict_url;
        /**
         * price, reserve_price, coupon_price and coupon_money are separate strings. Any saving
         * shown to a user, such as "30.00" minus "20.00" giving 10.00, has to be computed by the
         * caller after parsing.
         */
        private String price;
        private String reserve_price;
        private String coupon_price;
        private String coupon_money;
        private String fanli_money;
        private String upgrade_money;
        private String month_sales;
        private String coupon_click_url;
        private List<String> small_images;

        public String getNum_iid() { return num_iid; }
        public String getTitle() { return title; }
        public String getGoods_type() { return goods_type; }
        public String getUser_type() { return user_type; }
        public String getShop() { return shop; }
        public String getPict_url() { return pict_url; }
        public String getPrice() { return price; }
        public String getReserve_price() { return reserve_price; }
        public String getCoupon_price() { return coupon_price; }
        public String getCoupon_money() { return coupon_money; }
        public String getFanli_money() { return fanli_money; }
        public String getUpgrade_money() { return upgrade_money; }
        public String getMonth_sales() { return month_sales; }
        public String getCoupon_click_url() { return coupon_click_url; }
        public List<String> getSmall_images() { return small_images; }
    }
}
