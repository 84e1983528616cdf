/*
 * Models a member response whose data is an array of rows with name, avatar URL and user id.
 * Unlike the other rows here, every field has a setter, so rows can also be built or edited in
 * code, and the checked flag records which members the user picked.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ShortMessageGetPhoneBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String avatar_url;
        private String user_id;
        /**
         * Selection state of the member row; not part of the server JSON.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
