/*
 * Holds an error code and a DataBean with a user's portrait and name. Its fields use camelCase
 * names, unlike the snake_case used in most beans here.
 */
package com.zennevia.vplusnumber.bean;

public class CloudUserInfoBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userPortrait;
        private String userName;

        public String getUserPortrait() {
            return userPortrait;
        }

        public String getUserName() {
            return userName;
        }
    }
}
