/*
 * Holds an error code and a DataBean wrapping one ComBean with the company's logo, name, phone,
 * address, image and a list of content blocks. Reaching any company field takes two null checks,
 * on data and on com.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class GetCorpInfoBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ComBean com;

        public ComBean getCom() {
            return com;
        }

        public static class ComBean {

            private String corp_logo;
            private String corp_name;
            private String corp_phone;
            private String corp_address;
            /**
             * The content comes as a list of CorpContentBean, each wrapping one text string, so
             * joining them into one block is the caller's job; two items "A" and "B" joined with a
             * newline give "A\nB".
             */
            private List<CorpContentBean> corp_content;
            private String corp_image;

            public String getCorp_logo() {
                return corp_logo;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public String getCorp_phone() {
                return corp_phone;
            }

            public String getCorp_address() {
                return corp_address;
            }

            public List<CorpContentBean> getCorp_content() {
                return corp_content;
            }

            public String getCorp_image() {
                return corp_image;
            }

            public static class CorpContentBean {

                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
