/*
 * Carries an error code plus data and error_msg strings from a platform edit response; both
 * strings are null unless filled.
 */
package com.zennevia.vplusnumber.bean;

public class EditPlatformBean {

    private int error;
    private String data;
    private String error_msg;

    public int getError() {
        return error;
    }

    public String getData() {
        return data;
    }

    public String getError_msg() {
        return error_msg;
    }
}
