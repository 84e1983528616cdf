/*
 * Carries only the error code returned for a Dy comment action, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class DyCommentBean {

    private int error;

    public int getError() {
        return error;
    }
}
