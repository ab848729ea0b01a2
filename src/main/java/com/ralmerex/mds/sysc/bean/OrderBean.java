/*
 * Holds a code and a result with six separate order lists: selftb, selfpdd, selfjd, p2_tb, p2_pdd
 * and p2_jd. All six lists hold the same SelfpddBean row type, so rows from any of them can be
 * read with the same getters. Each list is null, not empty, when unset, so callers must check each
 * one before iterating.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class OrderBean {
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Although the element type is named SelfpddBean, it is used for every one of the six
         * lists, not only selfpdd.
         */
        private List<SelfpddBean> selftb;
        private List<SelfpddBean> selfpdd;
        private List<SelfpddBean> selfjd;
        private List<SelfpddBean> p2_tb;
        private List<SelfpddBean> p2_pdd;
        private List<SelfpddBean> p2_jd;

        public List<SelfpddBean> getSelftb() { return selftb; }
        public List<SelfpddBean> getSelfpdd() { return selfpdd; }
        public List<SelfpddBean> getSelfjd() { return selfjd; }
        public List<SelfpddBean> getP2_tb() { return p2_tb; }
        public List<SelfpddBean> getP2_pdd() { return p2_pdd; }
        public List<SelfpddBean> getP2_jd() { return p2_jd; }

        /**
         * Each row keeps its order number, type, state, title, picture, paid amount, re_money and
         * add time as strings. order_state and order_type are compared as text, and amounts need
         * parsing before arithmetic.
         */
        public static class SelfpddBean {
            private String order_sn;
            private String order_type;
            private String order_state;
            private String good_title;
            private String pict_url;
            private String amount_pay;
            private String re_money;
            private String add_time;

            public String getOrder_sn() { return order_sn; }
            public String getOrder_type() { return order_type; }
            public String getOrder_state() { return order_state; }
            public String getGood_title() { return good_title; }
            public String getPict_url() { return pict_url; }
            public String getAmount_pay() { return amount_pay; }
            public String getRe_money() { return re_money; }
            public String getAdd_time() { return add_time; }
        }
    }
}
