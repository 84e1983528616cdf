/*
 * Carries only the error code of a platform delete response, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class DelPlatformBean {

    private int error;

    public int getError() {
        return error;
    }
}
