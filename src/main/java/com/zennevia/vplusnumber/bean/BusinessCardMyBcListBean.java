/*
 * Holds the error code and a list of the user's cards. Each card has an avatar, name, position,
 * company, user type, id and creation time, all kept as strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class BusinessCardMyBcListBean {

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
        private String name;
        private String position;
        private String corp_name;
        private String user_type;
        /**
         * The id is a String here, while DynamicInfoBean and GoodCommentBean hold bc_id as int, so
         * matching them needs a conversion: "42".equals(String.valueOf(42)) is true.
         */
        private String id;
        private String create_time;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
