/*
 * One-field response holder: an int error, defaulting to zero when unset.
 */
package com.zennevia.vplusnumber.bean;

public class AddPlatformBean {

    private int error;

    public int getError() {
        return error;
    }
}
