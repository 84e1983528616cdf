/*
 * Response holder carrying only an int error value, with no setters.
 */
package com.zennevia.vplusnumber.bean;

public class AddBrochureBean {

    private int error;

    public int getError() {
        return error;
    }
}
