/*
 * A richer article response than ArticleDetailBean. Its status is an int code rather than error,
 * and DataBean adds an int id, look_time, string counters, a nested DocumentBean and an avatar
 * list to the same title, source, thumb and content strings.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ArticleDetailaBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String source;
        private String thumb;
        private String look_time;
        /**
         * Stays null unless set, so check it before calling getDoc_title or getDoc_content.
         */
        private DocumentBean document;
        private String content;
        /**
         * The counters arrive as strings; convert them before doing arithmetic or comparing them
         * as numbers.
         */
        private String visitors_nums;
        private String set_look_nums;
        /**
         * This ArticleAvatarBean is the class's own nested type, not the one in
         * ApiHomePageInformationBean.NewsBean, so lists of the two cannot be passed for each
         * other.
         */
        private List<ArticleAvatarBean> article_avatar;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLook_time() {
            return look_time;
        }

        public DocumentBean getDocument() {
            return document;
        }

        public String getContent() {
            return content;
        }

        public String getVisitors_nums() {
            return visitors_nums;
        }

        public String getSet_look_nums() {
            return set_look_nums;
        }

        public List<ArticleAvatarBean> getArticle_avatar() {
            return article_avatar;
        }

        public static class DocumentBean {

            private String doc_title;
            private String doc_content;

            public String getDoc_title() {
                return doc_title;
            }

            public String getDoc_content() {
                return doc_content;
            }
        }

        public static class ArticleAvatarBean {

            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
