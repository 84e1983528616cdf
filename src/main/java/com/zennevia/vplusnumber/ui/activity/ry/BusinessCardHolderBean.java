/*
 * Holds one parsed business-card-holder reply: an error number and a data object with two lists,
 * exchanged cards under change_bc and company entries. Field names match snake_case keys such as
 * im_exchange_id and avatar_url, so a parser that maps by field name needs them left unchanged.
 * Apart from the exchanged card's setChecked, the classes expose only getters.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import java.util.List;

public class BusinessCardHolderBean {

    /**
     * An int field defaults to 0 in Java if the parsed input never sets it.
     */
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
         * Either list is null if the reply omits it, so callers need to check before iterating.
         */
        private List<ChangeBcBean> change_bc;
        private List<CompanyBean> company;

        public List<ChangeBcBean> getChange_bc() {
            return change_bc;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public static class ChangeBcBean {

            /**
             * checked defaults to false and is the only field here that has a setter, which allows
             * selection state to change after parsing.
             */
            private boolean checked;
            private String im_exchange_id;
            private String avatar_url;
            private String name;
            private String position;
            private String corp_name;
            private String phone;
            private String email;
            private String id;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getIm_exchange_id() {
                return im_exchange_id;
            }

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

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }
        }

        public static class CompanyBean {

            private String name;
            private String avatar_url;
            private String corp_name;
            private String id;
            private String position;
            /**
             * CompanyBean's checked has only a getter, so it keeps whatever the parsed input gave
             * it, or false if the input gave nothing.
             */
            private boolean checked;

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getId() {
                return id;
            }

            public String getPosition() {
                return position;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
