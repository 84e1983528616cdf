/*
 * Holds an error code and a DataBean whose bc_good_sum is a string, so a null data or a
 * non-numeric sum must be handled before parsing.
 */
package com.zennevia.vplusnumber.bean;

public class GoodSumBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bc_good_sum;

        public String getBc_good_sum() {
            return bc_good_sum;
        }
    }
}
