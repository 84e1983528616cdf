/*
 * Response holder exposing only an int error value, without setters.
 */
package com.zennevia.vplusnumber.bean;

public class AddPosterBean {

    private int error;

    public int getError() {
        return error;
    }
}
