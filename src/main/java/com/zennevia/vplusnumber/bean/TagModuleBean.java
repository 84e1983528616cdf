/*
 * Models tags grouped by module: data is an array of groups, each with a type_tag and its list of
 * tag objects, each object holding one tag_name. Reading every tag takes two nested loops.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class TagModuleBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type_tag;
        private List<ListBean> list;

        public String getType_tag() {
            return type_tag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
