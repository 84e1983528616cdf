/*
 * Models a response whose data is an array of objects, each holding one avatar URL; callers pull
 * the URLs out of getData themselves.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ShareUserAvaterBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
