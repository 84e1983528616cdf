/*
 * Carries just an int error, readable via getError and never changed.
 */
package com.zennevia.vplusnumber.bean;

public class AddDynamicContentBean {

    private int error;

    public int getError() {
        return error;
    }
}
