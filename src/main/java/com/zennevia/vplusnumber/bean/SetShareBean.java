/*
 * Carries just the error code of its response; there is no payload.
 */
package com.zennevia.vplusnumber.bean;

public class SetShareBean {

    private int error;

    public int getError() {
        return error;
    }
}
