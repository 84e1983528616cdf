/*
 * Carries only the error code of a cancel corp user response, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class CancelCorpUserBean {

    private int error;

    public int getError() {
        return error;
    }
}
