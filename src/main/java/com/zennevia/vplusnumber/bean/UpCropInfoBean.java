/*
 * Carries just the error code of its response, with no payload.
 */
package com.zennevia.vplusnumber.bean;

public class UpCropInfoBean {

    private int error;

    public int getError() {
        return error;
    }
}
