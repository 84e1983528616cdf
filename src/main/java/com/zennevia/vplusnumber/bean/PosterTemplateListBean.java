/*
 * Models a poster template list whose data is an array of templates, each with id, image, name, QR
 * image, template_numbers, template_publishing_id and a nested category object. All values are
 * strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class PosterTemplateListBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String image;
        private String name;
        private String qr_image;
        private String template_numbers;
        private String template_publishing_id;
        private CategoryBean category;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getQr_image() {
            return qr_image;
        }

        public String getTemplate_numbers() {
            return template_numbers;
        }

        public String getTemplate_publishing_id() {
            return template_publishing_id;
        }

        public CategoryBean getCategory() {
            return category;
        }

        /**
         * The category is its own JSON object, of which only the id is read; callers go through
         * getCategory().getId() and must expect a null category when the key is absent.
         */
        public static class CategoryBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
