/*
 * Holds an error code and data as a plain list of strings instead of objects.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class SubUserUploadImageBean {

    private int error;
    private List<String> data;

    public int getError() {
        return error;
    }

    public List<String> getData() {
        return data;
    }
}
