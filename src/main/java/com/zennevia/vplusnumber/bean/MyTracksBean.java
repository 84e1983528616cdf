/*
 * Models a tracks response: an error code and a data object holding the rows, each with ids,
 * nickname, phone and avatar URL from the server. Each row also keeps a checked flag that the
 * client flips through setChecked, so the same objects serve as both parsed data and list
 * selection state.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class MyTracksBean {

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

            private String id;
            private String bc_id;
            private String nick_name;
            private String phone;
            private String avatar_url;
            /**
             * Selection state of the row in the edit list; not part of the server JSON.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getBc_id() {
                return bc_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * The only setter in the row, so checked is the one field the client changes after
             * parsing.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
