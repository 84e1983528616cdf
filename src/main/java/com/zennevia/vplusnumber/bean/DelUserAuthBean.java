/*
 * Carries only the error code from a delete user auth response, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class DelUserAuthBean {

    private int error;

    public int getError() {
        return error;
    }
}
