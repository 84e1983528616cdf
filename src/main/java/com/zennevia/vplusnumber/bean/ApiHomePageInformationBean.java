/*
 * Home page response: an int error value plus a DataBean that groups six parts, each read through
 * its getter. homeChangeData is a list of typed blocks; each block is a HomeChangeDataBean whose
 * ItemBean entries may nest a further ItemBeanx list, giving three levels. news is a single
 * NewsBean, while headlines, templateArr, article_hot and article are flat lists. Every nested
 * type is a static class with private fields and getters only, so nothing here changes a value
 * once it is set.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class ApiHomePageInformationBean {

    /**
     * A plain int, so it reads as 0 when it was never set.
     */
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
         * Each getter below returns its field directly, so callers share the same list objects and
         * see null for any part that was never set.
         */
        private List<HomeChangeDataBean> homeChangeData;
        /**
         * news is one object, not a list; getNews returns null when it was never set.
         */
        private NewsBean news;
        /**
         * headlines holds HeadlinesBean pairs of a title and a string id.
         */
        private List<HeadlinesBean> headlines;
        private List<TemplateArrBean> templateArr;
        /**
         * article_hot and article share ArticleBean, so code written for that element type works
         * for both lists.
         */
        private List<ArticleBean> article_hot;
        private List<ArticleBean> article;

        public List<HomeChangeDataBean> getHomeChangeData() {
            return homeChangeData;
        }

        public NewsBean getNews() {
            return news;
        }

        public List<HeadlinesBean> getHeadlines() {
            return headlines;
        }

        public List<TemplateArrBean> getTemplateArr() {
            return templateArr;
        }

        public List<ArticleBean> getArticle_hot() {
            return article_hot;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public static class HomeChangeDataBean {

            /**
             * itemType is a free string; this class does not tie it to which ItemBean fields are
             * filled, so readers must check each field for null.
             */
            private String itemType;
            /**
             * item is the second level; each element may itself carry an ItemBeanx list.
             */
            private List<ItemBean> item;

            public String getItemType() {
                return itemType;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean {

                /**
                 * image, type and data form a triple. The same triple repeats below with square_,
                 * rectangle1_ and rectangle2_ prefixes, so one ItemBean can carry up to four such
                 * sets.
                 */
                private String image;
                private String type;
                private String data;
                private String image_title;
                /**
                 * A nested list of ItemBeanx, the third level; its element type repeats image,
                 * type, data and image_title and adds text.
                 */
                private List<ItemBeanx> item;
                private String title;
                private String sub_title;
                private String square_image;
                private String rectangle1_image;
                private String rectangle2_image;
                private String square_type;
                private String square_data;
                private String rectangle1_type;
                private String rectangle1_data;
                /**
                 * image_title2 and image_title3 sit beside image_title, and nothing in the class
                 * links them to a particular triple.
                 */
                private String image_title2;
                private String rectangle2_type;
                private String rectangle2_data;
                private String image_title3;

                public String getImage() {
                    return image;
                }

                public String getType() {
                    return type;
                }

                public String getData() {
                    return data;
                }

                public String getImage_title() {
                    return image_title;
                }

                public List<ItemBeanx> getItem() {
                    return item;
                }

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getSquare_image() {
                    return square_image;
                }

                public String getRectangle1_image() {
                    return rectangle1_image;
                }

                public String getRectangle2_image() {
                    return rectangle2_image;
                }

                public String getSquare_type() {
                    return square_type;
                }

                public String getSquare_data() {
                    return square_data;
                }

                public String getRectangle1_type() {
                    return rectangle1_type;
                }

                public String getRectangle1_data() {
                    return rectangle1_data;
                }

                public String getImage_title2() {
                    return image_title2;
                }

                public String getRectangle2_type() {
                    return rectangle2_type;
                }

                public String getRectangle2_data() {
                    return rectangle2_data;
                }

                public String getImage_title3() {
                    return image_title3;
                }

                /**
                 * ItemBeanx has no further nesting, so the homeChangeData tree ends here.
                 */
                public static class ItemBeanx {

                    private String image;
                    private String text;
                    private String type;
                    private String data;
                    private String image_title;

                    public String getImage() {
                        return image;
                    }

                    public String getText() {
                        return text;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getData() {
                        return data;
                    }

                    public String getImage_title() {
                        return image_title;
                    }
                }
            }
        }

        public static class NewsBean {

            private String title;
            /**
             * These counts are strings, not numbers; parse them before arithmetic, since
             * Integer.parseInt throws on non-numeric text.
             */
            private String visitors_nums;
            private String set_look_nums;
            private String coins_nums;
            /**
             * Uses its own ArticleAvatarBean type holding only avatar_url, a different class from
             * ArticleDetailaBean's despite the same shape.
             */
            private List<ArticleAvatarBean> article_avatar;
            /**
             * id is an int here but a String in HeadlinesBean, ArticleBean and TemplateArrBean, so
             * ids from different parts need conversion before they can be compared.
             */
            private int id;
            private String source;
            private String path_pic;

            public String getTitle() {
                return title;
            }

            public String getVisitors_nums() {
                return visitors_nums;
            }

            public String getSet_look_nums() {
                return set_look_nums;
            }

            public String getCoins_nums() {
                return coins_nums;
            }

            public List<ArticleAvatarBean> getArticle_avatar() {
                return article_avatar;
            }

            public int getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getPath_pic() {
                return path_pic;
            }

            public static class ArticleAvatarBean {

                private String avatar_url;

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }

        public static class HeadlinesBean {

            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }

        public static class ArticleBean {

            private String thumb;
            private String title;
            private String source;
            private String look_time_handle;
            /**
             * share_nums, visitors_nums, look_nums and set_look_nums are strings, like the
             * NewsBean counters.
             */
            private String share_nums;
            private String visitors_nums;
            private String look_nums;
            private String set_look_nums;
            /**
             * is_hot is typed String, not boolean, so test it by comparing its text.
             */
            private String is_hot;
            private String id;

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getLook_time_handle() {
                return look_time_handle;
            }

            public String getShare_nums() {
                return share_nums;
            }

            public String getVisitors_nums() {
                return visitors_nums;
            }

            public String getLook_nums() {
                return look_nums;
            }

            public String getSet_look_nums() {
                return set_look_nums;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getId() {
                return id;
            }
        }

        public static class TemplateArrBean {

            private String image;
            /**
             * category is a nested CategoryBean with its own string name and id; it is null when
             * not set, so guard before calling getName.
             */
            private CategoryBean category;
            private String name;
            /**
             * qr_image and image are both plain strings, with no check that either is present.
             */
            private String qr_image;
            /**
             * template_publishing_id and id are separate string fields, and nothing here relates
             * them.
             */
            private String template_publishing_id;
            private String id;

            public String getImage() {
                return image;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public String getName() {
                return name;
            }

            public String getQr_image() {
                return qr_image;
            }

            public String getTemplate_publishing_id() {
                return template_publishing_id;
            }

            public String getId() {
                return id;
            }

            /**
             * CategoryBean is nested inside TemplateArrBean and used by no other type in this
             * file.
             */
            public static class CategoryBean {

                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
