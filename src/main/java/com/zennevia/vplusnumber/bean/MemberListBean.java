/*
 * Holds a member list response: an error code and a data block with a total and the member rows,
 * each row's values kept as strings. The fields have no setters, so they are filled by reflective
 * deserialization of the server JSON and read through the getters.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class MemberListBean {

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
         * The total arrives as text and is stored apart from list; nothing here checks that it
         * matches list.size().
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

            private String bc_id;
            private String user_id;
            private String avatar_url;
            private String nick_name;
            private String user_type;
            private String position;
            private String corp_name;
            private String long_time;
            /**
             * Summed with Integer.parseInt by the callers.
             */
            private String look_sum;

            public String getBc_id() {
                return bc_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getPosition() {
                return position;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getLong_time() {
                return long_time;
            }

            /**
             * Returns the raw text; a null or non-numeric value makes Integer.parseInt throw
             * NumberFormatException, so a summing caller must guard against it.
             */
            public String getLook_sum() {
                return look_sum;
            }
        }
    }
}
