/*
 * The outer class has no members. Its nested ResultBean holds an AddressBean and a user value, and
 * AddressBean carries an id, name, phone, province, city and area names and a street address. No
 * field is assigned here, so each reads null until set by reflection.
 */
package com.ralmerex.mds.sysc.bean;

public class OneOrderBean {

    public static class ResultBean {
        private AddressBean address;
        /**
         * Typed as Object, so it can hold whatever value is assigned. Callers must check its
         * runtime type before casting.
         */
        private Object user;

        public AddressBean getAddress() { return address; }
        public Object getUser() { return user; }

        public static class AddressBean {
            private String id;
            private String name;
            private String phone;
            private String province_name;
            private String city_name;
            private String area_name;
            private String address;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getPhone() { return phone; }
            public String getProvince_name() { return province_name; }
            public String getCity_name() { return city_name; }
            public String getArea_name() { return area_name; }
            public String getAddress() { return address; }
        }
    }
}
