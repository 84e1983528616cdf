package com.zennevia.vplusnumber.bean;

import java.util.List;

/**
 * Holds only a list of DataBean entries, each wrapping one data string, and has no error or code
 * field, unlike most beans here.
 */
public class ImageErrorBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
