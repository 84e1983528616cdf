/*
 * Holds an error code and data as a single string rather than an object.
 */
package com.zennevia.vplusnumber.bean;

public class SaveCustomerDataBean {

    private int error;
    private String data;

    public int getError() {
        return error;
    }

    public String getData() {
        return data;
    }
}
