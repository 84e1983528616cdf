/*
 * Models a radar response: an error code and a data object with two counts, a list of avatar
 * objects and a list of activity rows. The counts are strings named count and yesterday_count;
 * avatar_info holds just avatar URLs, and each list_info row carries ids, names and a title plus
 * its own count and created_time. Nothing here links an avatar to a row, so the two lists are read
 * independently.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class RadarBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String count;
        private String yesterday_count;
        /**
         * Each element wraps a single URL in an object rather than being a plain string, matching
         * the JSON shape.
         */
        private List<AvatarInfoBean> avatar_info;
        private List<ListInfoBean> list_info;

        public String getCount() {
            return count;
        }

        public String getYesterday_count() {
            return yesterday_count;
        }

        public List<AvatarInfoBean> getAvatar_info() {
            return avatar_info;
        }

        public List<ListInfoBean> getList_info() {
            return list_info;
        }

        public static class AvatarInfoBean {

            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }

        public static class ListInfoBean {

            private String id;
            private String f_user_id;
            private String type;
            private String shareId;
            private String unionid;
            private String af_id;
            private String gallery_id;
            private String avatar_url;
            private String nick_name;
            private String title;
            /**
             * This row count is separate from DataBean.count and, like it, is text that needs
             * parsing before any arithmetic.
             */
            private String count;
            private String created_time;

            public String getId() {
                return id;
            }

            public String getF_user_id() {
                return f_user_id;
            }

            public String getType() {
                return type;
            }

            public String getShareId() {
                return shareId;
            }

            public String getUnionid() {
                return unionid;
            }

            public String getAf_id() {
                return af_id;
            }

            public String getGallery_id() {
                return gallery_id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
