/*
 * Models a response that wraps a single status string in a data object alongside the error code.
 */
package com.zennevia.vplusnumber.bean;

public class OpenOffBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
