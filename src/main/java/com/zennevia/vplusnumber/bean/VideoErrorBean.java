/*
 * Holds only error_msg; unlike the other beans it has no error code.
 */
package com.zennevia.vplusnumber.bean;

public class VideoErrorBean {

    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }
}
