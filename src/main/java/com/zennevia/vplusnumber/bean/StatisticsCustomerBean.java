/*
 * Models a per-customer statistics array: each entry has a name and two share counts,
 * bc_share_count and article_share_count, both as strings that need parsing before any arithmetic.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class StatisticsCustomerBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String bc_share_count;
        private String article_share_count;

        public String getName() {
            return name;
        }

        public String getBc_share_count() {
            return bc_share_count;
        }

        public String getArticle_share_count() {
            return article_share_count;
        }
    }
}
