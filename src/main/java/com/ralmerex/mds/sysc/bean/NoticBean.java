/*
 * Holds a code and a result carrying an int type and a list of strings. type reads 0 when unset,
 * so 0 cannot be told apart from a missing value.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class NoticBean {
    private int code;
    private ResultBean result;

    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private int type;
        private List<String> data;

        public int getType() { return type; }
        public List<String> getData() { return data; }
    }
}
