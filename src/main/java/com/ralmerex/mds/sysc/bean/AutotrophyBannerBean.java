/*
 * Holds a single picture string inside a result object. Nothing here assigns either field, so both
 * read null until they are set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

public class AutotrophyBannerBean {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String pic;

        public String getPic() { return pic; }
    }
}
