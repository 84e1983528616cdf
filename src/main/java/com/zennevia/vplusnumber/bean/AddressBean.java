/*
 * Area list response: getData gives a DataBean whose area_list holds name and id pairs, both kept
 * as strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class AddressBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AreaListBean> area_list;

        /**
         * Returns the stored list itself, not a copy, and null when area_list was never set.
         */
        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public static class AreaListBean {

            private String area_name;
            private String area_id;

            public String getArea_name() {
                return area_name;
            }

            public String getArea_id() {
                return area_id;
            }
        }
    }
}
