package com.zennevia.vplusnumber.ui.activity.ry;

public class CloudAcceptBcBean {

    private int error;

    public int getError() {
        return error;
    }
}
