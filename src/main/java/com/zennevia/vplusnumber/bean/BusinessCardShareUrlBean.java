/*
 * Holds a share response in which DataBean gives a url string and a nested QrcodeBean holding a
 * path. Callers must check both data and qrcode for null before reading path.
 */
package com.zennevia.vplusnumber.bean;

public class BusinessCardShareUrlBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QrcodeBean qrcode;
        private String url;

        public QrcodeBean getQrcode() {
            return qrcode;
        }

        public String getUrl() {
            return url;
        }

        public static class QrcodeBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
