/*
 * Holds a code and a list of date and count pairs; the count is an int, so it reads 0 when
 * missing.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class BCSevenBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private int count;

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }
    }
}
