/*
 * Carries just the error code of a poster delete response.
 */
package com.zennevia.vplusnumber.bean;

public class PosterDelBean {

    private int error;

    public int getError() {
        return error;
    }
}
