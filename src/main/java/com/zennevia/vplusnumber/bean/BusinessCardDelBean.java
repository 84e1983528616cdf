/*
 * Carries only the error code from a business card delete response; it reads 0 if never set.
 */
package com.zennevia.vplusnumber.bean;

public class BusinessCardDelBean {

    private int error;

    public int getError() {
        return error;
    }
}
