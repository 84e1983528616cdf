/*
 * Holds a login result. DataBean pairs a ListBean of session fields (access token, nickname,
 * avatar, phone, and int bc_id and uid) with a RongCloudBean holding a chat token and user id.
 * Unlike most beans here, the top level has code rather than error, and list is a single object,
 * not a list.
 */
package com.zennevia.vplusnumber.bean;

public class LoginUserVerificationCodeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;
        private RongCloudBean rongCloud;

        public ListBean getList() {
            return list;
        }

        public RongCloudBean getRongCloud() {
            return rongCloud;
        }

        public static class ListBean {

            private String access_token;
            private String nick_name;
            private String avatar_url;
            /**
             * bc_id and uid are int and read 0 when not filled, so a zero may mean the value is
             * missing rather than that it is a real id.
             */
            private int bc_id;
            private String phone;
            private int uid;

            public String getAccess_token() {
                return access_token;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getBc_id() {
                return bc_id;
            }

            public String getPhone() {
                return phone;
            }

            public int getUid() {
                return uid;
            }
        }

        public static class RongCloudBean {

            private String im_token;
            private String im_user_id;

            public String getIm_token() {
                return im_token;
            }

            public String getIm_user_id() {
                return im_user_id;
            }
        }
    }
}
