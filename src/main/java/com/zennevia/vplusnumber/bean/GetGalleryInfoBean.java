/*
 * Holds an error code and a DataBean for one gallery item with image, id, name and describe, all
 * as strings. Here image is a single string, while BrochureListBean keeps image as a list.
 */
package com.zennevia.vplusnumber.bean;

public class GetGalleryInfoBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String id;
        private String name;
        private String describe;

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
