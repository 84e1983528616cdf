/*
 * Holds a list of brochure entries under an error code. Each entry has its own list of image
 * strings, counters, status fields and a nested CorpBean with the company name. Only getters
 * exist, so the values stay null or 0 unless filled reflectively.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class BrochureListBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Here image is a list of plain strings, while the card beans keep images as a list of
         * objects that each wrap a path.
         */
        private List<String> image;
        private String name;
        /**
         * share_num and look_num are String, so sorting or summing them needs parsing first:
         * compared as text, "9" sorts after "10".
         */
        private String share_num;
        private String look_num;
        private String id;
        private String describe;
        private CorpBean corp;
        private String avatar_url;
        private String bc_name;
        private String create_time;
        private String status;
        private String reasion;

        public List<String> getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getLook_num() {
            return look_num;
        }

        public String getId() {
            return id;
        }

        public String getDescribe() {
            return describe;
        }

        public CorpBean getCorp() {
            return corp;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBc_name() {
            return bc_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getReasion() {
            return reasion;
        }

        public static class CorpBean {

            private String corp_name;

            public String getCorp_name() {
                return corp_name;
            }
        }
    }
}
