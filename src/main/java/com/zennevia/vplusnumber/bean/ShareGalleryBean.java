/*
 * Same shape as SetShareBean: the response body is an error code alone.
 */
package com.zennevia.vplusnumber.bean;

public class ShareGalleryBean {

    private int error;

    public int getError() {
        return error;
    }
}
