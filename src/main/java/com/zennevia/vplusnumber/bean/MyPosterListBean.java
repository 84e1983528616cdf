/*
 * Models a poster list response whose data is an array of posters, each with an id, image, name,
 * QR image and creation time, kept as strings. Unlike the beans with a data object, there is no
 * wrapper between the response and the rows.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class MyPosterListBean {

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
        private String create_time;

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

        public String getCreate_time() {
            return create_time;
        }
    }
}
