/*
 * Holds a parsed article list response: a numeric code plus a DataBean whose list has one ListBean
 * per article, and each article has its own avatar list. The types have only getters, with no
 * setters or constructors, so every field stays at its Java default (0 for code, null for the
 * rest) unless something fills it reflectively.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ArticleListBean {

    /**
     * The top level carries code, while most sibling beans in this package carry error instead.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String thumb;
            private String title;
            private List<ArticleAvatarBean> article_avatar;
            /**
             * Counts are kept as String, so arithmetic needs parsing: Integer.parseInt("15") gives
             * 15, while null or non-numeric text throws NumberFormatException.
             */
            private String visitors_nums;
            private String set_look_nums;
            private String create_time;
            private String id;
            private String source;

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the list the bean itself holds, so a change made through the returned list
             * shows up in later calls.
             */
            public List<ArticleAvatarBean> getArticle_avatar() {
                return article_avatar;
            }

            public String getVisitors_nums() {
                return visitors_nums;
            }

            public String getSet_look_nums() {
                return set_look_nums;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public static class ArticleAvatarBean {

                private String avatar_url;

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
