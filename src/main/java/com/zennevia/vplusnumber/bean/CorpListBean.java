/*
 * Holds a page of company members. DataBean has a count string and a list of ListBean entries,
 * each with profile fields, id strings, a time string and an int auth_user.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class CorpListBean {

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
         * count is a String: Integer.parseInt("8") gives 8, while null throws
         * NumberFormatException.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar_url;
            private String name;
            private String position;
            /**
             * auth_user is an int, so a missing value reads as 0 and can't be told apart from an
             * explicit 0.
             */
            private int auth_user;
            private String id;
            /**
             * id and com_id are both strings, so code that treats them as numbers must parse each
             * one.
             */
            private String com_id;
            private String long_time;
            private String phone;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public int getAuth_user() {
                return auth_user;
            }

            public String getId() {
                return id;
            }

            public String getCom_id() {
                return com_id;
            }

            public String getLong_time() {
                return long_time;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
