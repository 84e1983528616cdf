/*
 * Holds the full detail of one card. DataBean lists contact, address, schooling, content and media
 * fields, with tags and images as lists of small nested beans that each wrap one string. Every
 * value is a String or a list, so a part that was never filled comes back as null rather than as a
 * default. Only getters exist, so the data can't be edited through this type, though changes made
 * to a returned list still affect the bean.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class CardInfoBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar_url;
        private String name;
        private String position;
        private String phone;
        private String province;
        private String address;
        private String hometown;
        private String school;
        /**
         * school_start_time and school_start_end are both plain strings, so any date math on them,
         * or any ordering of the two, needs parsing by the caller.
         */
        private String school_start_time;
        private String school_start_end;
        private String education;
        private String major;
        private String content;
        /**
         * Each tag arrives as its own TagDataBean, so listing tag names means mapping each entry
         * through getTag_name; a null list means no tags were filled.
         */
        private List<TagDataBean> tag_data;
        private String video_data;
        private String video_image;
        /**
         * Images are ImageDataBean objects that each wrap a path, unlike BrochureListBean, where
         * image is a list of strings.
         */
        private List<ImageDataBean> image_data;
        private String email;
        private String corp_name;
        private String links;
        private String wx_code;
        private String tel;
        private String country;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getAddress() {
            return address;
        }

        public String getHometown() {
            return hometown;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_start_time() {
            return school_start_time;
        }

        public String getSchool_start_end() {
            return school_start_end;
        }

        public String getEducation() {
            return education;
        }

        public String getMajor() {
            return major;
        }

        public String getContent() {
            return content;
        }

        public List<TagDataBean> getTag_data() {
            return tag_data;
        }

        public String getVideo_data() {
            return video_data;
        }

        public String getVideo_image() {
            return video_image;
        }

        public List<ImageDataBean> getImage_data() {
            return image_data;
        }

        public String getEmail() {
            return email;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getLinks() {
            return links;
        }

        public String getWx_code() {
            return wx_code;
        }

        public String getTel() {
            return tel;
        }

        public String getCountry() {
            return country;
        }

        /**
         * This is a separate type from GetBusinessCardBean.DataBean.TagDataBean even though both
         * hold one tag_name, so neither can be passed in place of the other.
         */
        public static class TagDataBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        public static class ImageDataBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
