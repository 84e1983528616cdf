/*
 * Holds an error code and a list of entries, each with an int bc_id and the author's avatar,
 * nickname, position, creation time and address strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class DynamicInfoBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * bc_id reads 0 when not filled, so a zero here may mean the value is absent rather than
         * that it is a real id.
         */
        private int bc_id;
        private String avatar_url;
        private String nick_name;
        private String position;
        private String create_time;
        private String address;

        public int getBc_id() {
            return bc_id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPosition() {
            return position;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAddress() {
            return address;
        }
    }
}
