/*
 * Carries only the error code of a gallery delete response, 0 when unset.
 */
package com.zennevia.vplusnumber.bean;

public class DelGalleryBean {

    private int error;

    public int getError() {
        return error;
    }
}
