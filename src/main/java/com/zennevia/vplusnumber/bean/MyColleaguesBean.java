/*
 * Models a colleagues response: an error code and a data object whose list holds one row per
 * colleague, with avatar URL, name and position as strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class MyColleaguesBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null if the response omits it, since nothing initializes the field.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar_url;
            private String name;
            private String position;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
