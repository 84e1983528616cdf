package com.zennevia.vplusnumber.ui.activity.ry;

public class VerifyExchangeCardBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
