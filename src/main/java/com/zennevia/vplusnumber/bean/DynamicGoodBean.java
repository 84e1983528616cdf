/*
 * Holds an error code and a DataBean with good_sum as a string, so displaying it needs no parsing
 * but counting with it does.
 */
package com.zennevia.vplusnumber.bean;

public class DynamicGoodBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String good_sum;

        public String getGood_sum() {
            return good_sum;
        }
    }
}
