/*
 * Has the same single error field as BusinessCardDelBean but is a separate type with no shared
 * parent.
 */
package com.zennevia.vplusnumber.bean;

public class BusinessCardDelaBean {

    private int error;

    public int getError() {
        return error;
    }
}
