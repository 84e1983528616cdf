/*
 * Models visit details whose data is an array of visits, each with an avatar URL, created_time,
 * s_time and a nested company_info object holding user type, name and position. All values are
 * strings; company_info stays null when its key is missing, so callers must check it before
 * reading name or position.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class VisitDetailsBean {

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
        private String created_time;
        private String s_time;
        private CompanyInfoBean company_info;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getS_time() {
            return s_time;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public static class CompanyInfoBean {

            private String user_type;
            private String name;
            private String position;

            public String getUser_type() {
                return user_type;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
