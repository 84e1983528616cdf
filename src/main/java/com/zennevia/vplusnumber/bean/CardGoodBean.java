/*
 * Carries only the error code returned for a card good action, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class CardGoodBean {

    private int error;

    public int getError() {
        return error;
    }
}
