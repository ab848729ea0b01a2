/*
 * Holds only a list of id and name pairs, with no code field. result is null until set by
 * reflection.
 */
package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class ListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
