package com.zennevia.vplusnumber.ui.activity.ry;

public class SendChangeBcBean {

    private int error;

    public int getError() {
        return error;
    }
}
