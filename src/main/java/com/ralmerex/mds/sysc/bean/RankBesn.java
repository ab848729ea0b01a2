/*
 * Holds a code, a message and a result with a time string, one self entry and a list of entries.
 * self and the list items share the DataBean type, so one entry can be read the same way as a row
 * of the list.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class RankBesn {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String time;
        /**
         * self is a single DataBean, separate from data; it reads null when unset, independently
         * of the list.
         */
        private DataBean self;
        private List<DataBean> data;

        public String getTime() { return time; }
        public DataBean getSelf() { return self; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String nickname;
            private String avatar;
            private String level_name;
            /**
             * money is text and must be parsed before ranking by value.
             */
            private String money;

            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public String getLevel_name() { return level_name; }
            public String getMoney() { return money; }
        }
    }
}
