/*
 * Models a response whose data is a JSON array directly, not an object, so getData returns the
 * entries themselves; each entry carries an id, title, thumb, source, share_nums, look_nums,
 * status, reasion and create_time, all as strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class MyPlatformBean {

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
        private String title;
        private String thumb;
        private String source;
        /**
         * Both counters are strings; a caller doing arithmetic must parse them first.
         */
        private String share_nums;
        private String look_nums;
        private String status;
        private String reasion;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }

        public String getShare_nums() {
            return share_nums;
        }

        public String getLook_nums() {
            return look_nums;
        }

        public String getStatus() {
            return status;
        }

        public String getReasion() {
            return reasion;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
