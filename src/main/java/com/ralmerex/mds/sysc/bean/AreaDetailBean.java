/*
 * Holds one area-detail response: a ResultBean with province, city and area names. There are no
 * setters, so values come only from deserialization and absent keys stay null.
 */
package com.ralmerex.mds.sysc.bean;

public class AreaDetailBean {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String province;
        private String city;
        private String area;

        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getArea() { return area; }
    }
}
