/*
 * Holds an error code and a list of entries, each giving a distance with a corp name and address,
 * all as strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class CropDistanceBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * distance is text, so sorting by it as a string puts "10" before "9"; parse it to a
             * number before sorting.
             */
            private String distance;
            private String corp_name;
            private String corp_address;

            public String getDistance() {
                return distance;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getCorp_address() {
                return corp_address;
            }
        }
    }
}
