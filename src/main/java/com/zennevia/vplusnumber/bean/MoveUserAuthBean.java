/*
 * Carries only the error code of a response that has no data block.
 */
package com.zennevia.vplusnumber.bean;

public class MoveUserAuthBean {

    private int error;

    public int getError() {
        return error;
    }
}
