package com.zennevia.vplusnumber.bean;

import java.util.List;

/**
 * Holds a page of good and comment records. DataBean has a count string and a list of ListBean
 * entries, each giving the actor's profile fields, a mark string and a nested DyDataBean with two
 * int ids. The fields stay null or 0 unless filled reflectively.
 */
public class GoodCommentBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private String count;

        public List<ListBean> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }

        public static class ListBean {

            private String avatar_url;
            private String nick_name;
            private String position;
            private String long_time;
            private String corp_name;
            /**
             * mark is a String, so any kinds it separates can only be told apart by text
             * comparison, and it is null when missing.
             */
            private String mark;
            private DyDataBean dy_data;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPosition() {
                return position;
            }

            public String getLong_time() {
                return long_time;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getMark() {
                return mark;
            }

            public DyDataBean getDy_data() {
                return dy_data;
            }

            public static class DyDataBean {

                /**
                 * Both ids are int and read 0 when not filled; bc_id here has the same int type as
                 * in DynamicInfoBean, unlike the String id in BusinessCardMyBcListBean.
                 */
                private int id;
                private int bc_id;

                public int getId() {
                    return id;
                }

                public int getBc_id() {
                    return bc_id;
                }
            }
        }
    }
}
