/*
 * Holds an error code and the server's error_msg text, with no data.
 */
package com.zennevia.vplusnumber.bean;

public class SharePlatformBean {

    private int error;
    private String error_msg;

    public int getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }
}
