/*
 * Holds an error code and a DataBean with an int auth_user and a nested ComBean that gives a
 * company logo and name.
 */
package com.zennevia.vplusnumber.bean;

public class GetAuthTypeBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * auth_user has the same int type as in CorpListBean.ListBean and reads 0 when not filled;
         * com stays null in that case, so check it before reading its fields.
         */
        private int auth_user;
        private ComBean com;

        public int getAuth_user() {
            return auth_user;
        }

        public ComBean getCom() {
            return com;
        }

        public static class ComBean {

            private String corp_logo;
            private String corp_name;

            public String getCorp_logo() {
                return corp_logo;
            }

            public String getCorp_name() {
                return corp_name;
            }
        }
    }
}
