/*
 * Article response with an int error value and a DataBean of four strings: content, title, thumb
 * and source.
 */
package com.zennevia.vplusnumber.bean;

public class ArticleDetailBean {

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
         * content is kept as one raw string; nothing here parses or alters it.
         */
        private String content;
        private String title;
        private String thumb;
        private String source;

        public String getContent() {
            return content;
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
    }
}
