/*
 * Holds a list of viewer entries under an error code. Each ListBean carries a viewer's avatar,
 * user type, nickname, position and two time strings. Unlike BusinessCardLookListBean, DataBean
 * has no count field, so a total has to come from the list size.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class CardLookListDetailsBean {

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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar_url;
            private String user_type;
            private String nick_name;
            private String position;
            /**
             * Both times are strings, so ordering entries by them needs parsing; text order
             * matches time order only when every value uses one fixed-width format.
             */
            private String update_time;
            private String s_time;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPosition() {
                return position;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getS_time() {
                return s_time;
            }
        }
    }
}
