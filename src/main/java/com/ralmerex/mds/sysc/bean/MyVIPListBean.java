/*
 * Holds a code and a result that wraps a list of DataBean rows, each with a weixin name and
 * avatar, level name, fans, re_nickname and add time. Rows are reached through
 * getResult().getData(), and both steps can return null.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class MyVIPListBean {
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String weixin_name;
            private String weixin_avatar;
            private String level_name;
            /**
             * fans is kept as a string, so numeric sorting needs parsing.
             */
            private String fans;
            private String re_nickname;
            private String add_time;

            public String getWeixin_name() { return weixin_name; }
            public String getWeixin_avatar() { return weixin_avatar; }
            public String getLevel_name() { return level_name; }
            public String getFans() { return fans; }
            public String getRe_nickname() { return re_nickname; }
            public String getAdd_time() { return add_time; }
        }
    }
}
