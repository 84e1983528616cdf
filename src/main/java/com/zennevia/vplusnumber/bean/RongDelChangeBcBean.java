/*
 * Carries just the error code of a response with no data.
 */
package com.zennevia.vplusnumber.bean;

public class RongDelChangeBcBean {

    private int error;

    public int getError() {
        return error;
    }
}
