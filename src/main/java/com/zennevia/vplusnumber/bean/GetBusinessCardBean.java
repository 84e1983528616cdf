/*
 * Holds one card's full data. DataBean mixes contact and profile strings, chat tokens, ids, an
 * is_good flag, and tag and image lists built from nested beans. Many of its field names match
 * CardInfoBean, but it shares no type with that class, so a value can't move between the two
 * without copying field by field.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class GetBusinessCardBean {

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
        private String corp_name;
        private String position;
        private String phone;
        private String email;
        private String tel;
        private String address;
        private String qr_code;
        private String com_id;
        /**
         * im_token and im_user_id also appear in
         * LoginUserVerificationCodeBean.DataBean.RongCloudBean; the two copies are separate fields
         * in separate types.
         */
        private String im_token;
        private String im_user_id;
        /**
         * id, is_good and user_id are int, so each reads 0 when not filled, while com_id stays a
         * String.
         */
        private int id;
        private String user_type;
        private String wx_code;
        /**
         * is_good is an int rather than a boolean, so any test of it is a numeric comparison
         * chosen by the caller.
         */
        private int is_good;
        private String content;
        private String school;
        private String hometown;
        /**
         * Tags and images use this type's own nested classes, which are distinct from the
         * same-shaped ones in CardInfoBean.
         */
        private List<TagDataBean> tag_data;
        private String video_data;
        private List<ImageDataBean> image_data;
        /**
         * user_id is an int here but a String in BusinessCardLookListBean, so comparing the two
         * needs a conversion.
         */
        private int user_id;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getPosition() {
            return position;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getCom_id() {
            return com_id;
        }

        public String getIm_token() {
            return im_token;
        }

        public String getIm_user_id() {
            return im_user_id;
        }

        public int getId() {
            return id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getWx_code() {
            return wx_code;
        }

        public int getIs_good() {
            return is_good;
        }

        public String getContent() {
            return content;
        }

        public String getSchool() {
            return school;
        }

        public String getHometown() {
            return hometown;
        }

        public List<TagDataBean> getTag_data() {
            return tag_data;
        }

        public String getVideo_data() {
            return video_data;
        }

        public List<ImageDataBean> getImage_data() {
            return image_data;
        }

        public int getUser_id() {
            return user_id;
        }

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
