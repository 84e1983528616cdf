/*
 * Response holder with a single int error value and no setters.
 */
package com.zennevia.vplusnumber.bean;

public class AddCropImageBean {

    private int error;

    public int getError() {
        return error;
    }
}
