/*
 * Read-only response holder whose sole content is an int error.
 */
package com.zennevia.vplusnumber.bean;

public class AddBusinessCardBean {

    private int error;

    public int getError() {
        return error;
    }
}
