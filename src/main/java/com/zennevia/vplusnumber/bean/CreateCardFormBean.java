/*
 * Holds an error code and a list of DataBean entries that each wrap one bc_id string; a caller
 * wanting the first id must first check that the list is non-null and non-empty.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class CreateCardFormBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bc_id;

        public String getBc_id() {
            return bc_id;
        }
    }
}
