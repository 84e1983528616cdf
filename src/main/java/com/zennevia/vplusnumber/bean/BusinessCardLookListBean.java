/*
 * Holds a page of card viewers. DataBean pairs a viewer list with a count, and each ListBean gives
 * one viewer's profile fields, look total and user id. The count and look_sum values are String,
 * not int.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class BusinessCardLookListBean {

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
        /**
         * count is text, so comparing it with the list size needs parsing: Integer.parseInt("3")
         * gives 3, and null throws NumberFormatException.
         */
        private String count;

        public List<ListBean> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }

        public static class ListBean {

            private String avatar_url;
            private String user_type;
            private String nick_name;
            private String position;
            private String long_time;
            private String corp_name;
            private String look_sum;
            /**
             * user_id is a String here, while GetBusinessCardBean holds user_id as an int, so ids
             * from the two can't be compared with == or equals without converting one of them.
             */
            private String user_id;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPosition() {
                return position;
            }

            public String getLong_time() {
                return long_time;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getLook_sum() {
                return look_sum;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
