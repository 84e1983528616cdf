/*
 * Carries only the error code of an article share click response, which reads 0 if never filled.
 */
package com.zennevia.vplusnumber.bean;

public class ArticleShareClickBean {

    private int error;

    public int getError() {
        return error;
    }
}
