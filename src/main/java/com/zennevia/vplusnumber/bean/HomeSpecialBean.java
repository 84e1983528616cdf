/*
 * Holds an error code and a DataBean with a special_desc string and a list of sections. The
 * section type only extends a home page section type and adds nothing, so all its fields and
 * getters come from that parent.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class HomeSpecialBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String special_desc;
        private List<ListBean> list;

        public String getSpecial_desc() {
            return special_desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** A special's section comes in the shape of a home page section. */
        public static class ListBean extends ApiHomePageInformationBean.DataBean.HomeChangeDataBean {
        }
    }
}
