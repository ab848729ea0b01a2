/*
 * Holds a code and a result carrying five money strings plus a list of DataBean entries, each with
 * an intro, an amount and a creation time. Every field reads null or 0 until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class PotDesBean {
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * All five balances are text. To show, for example, "12.50" plus "7.50" as 20.00, the
         * caller must parse both values first.
         */
        private String usable_money;
        private String usable_withdraw_money;
        private String income_money;
        private String withdraw_all_money;
        private String free_money;
        private List<DataBean> data;

        public String getUsable_money() { return usable_money; }
        public String getUsable_withdraw_money() { return usable_withdraw_money; }
        public String getIncome_money() { return income_money; }
        public String getWithdraw_all_money() { return withdraw_all_money; }
        public String getFree_money() { return free_money; }
        public List<DataBean> getData() { return data; }

        /**
         * Each entry keeps money and createtime as strings, so sorting by time or amount needs
         * parsing.
         */
        public static class DataBean {
            private String intro;
            private String money;
            private String createtime;

            public String getIntro() { return intro; }
            public String getMoney() { return money; }
            public String getCreatetime() { return createtime; }
        }
    }
}
