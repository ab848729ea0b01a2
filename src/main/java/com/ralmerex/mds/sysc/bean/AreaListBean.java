/*
 * Holds an address-list response: result is a list of ResultBean entries, each with an id, name,
 * phone, province, city and area names, an address and a state string. ResultBean is Serializable,
 * so a single entry can be passed in an Intent extra.
 */
package com.ralmerex.mds.sysc.bean;

import java.io.Serializable;
import java.util.List;

public class AreaListBean {
    /**
     * Null when the response has no result key, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        private String state;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getProvince_name() { return province_name; }
        public String getCity_name() { return city_name; }
        public String getArea_name() { return area_name; }
        public String getAddress() { return address; }
        public String getState() { return state; }
    }
}
