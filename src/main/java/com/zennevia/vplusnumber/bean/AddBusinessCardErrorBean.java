/*
 * Holds one int error field, exposed only through getError, read-only.
 */
package com.zennevia.vplusnumber.bean;

public class AddBusinessCardErrorBean {

    private int error;

    public int getError() {
        return error;
    }
}
