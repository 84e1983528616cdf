/*
 * Holds a list of visitor entries with an error code. Each entry pairs a visitor's avatar,
 * nickname and two time strings with a nested CompanyInfoBean. BoardVisitDetailsBean extends this
 * class and adds no members, so any field change here changes that type as well.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ArticleVisitDetailsBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String f_user_avatar;
        /**
         * Null unless filled, so callers must check it before reading getUser_type or getPosition.
         */
        private CompanyInfoBean company_info;
        private String nick_name;
        private String created_time;
        private String s_time;

        public String getF_user_avatar() {
            return f_user_avatar;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getS_time() {
            return s_time;
        }

        public static class CompanyInfoBean {

            private String user_type;
            private String position;

            public String getUser_type() {
                return user_type;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
