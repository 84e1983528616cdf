package com.zennevia.vplusnumber.bean;

import java.util.List;

public class HomeSpecialBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String special_desc;
        private List<ListBean> list;

        public String getSpecial_desc() {
            return special_desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String itemType;
            private List<ItemBean> item;

            public String getItemType() {
                return itemType;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean {

                private String title;
                private String sub_title;
                private String image;
                private String type;
                private String data;
                private String image_title;
                private String image_title2;
                private String image_title3;
                private String square_image;
                private String square_type;
                private String square_data;
                private String rectangle1_image;
                private String rectangle1_type;
                private String rectangle1_data;
                private String rectangle2_image;
                private String rectangle2_type;
                private String rectangle2_data;
                private List<ItemBeanx> item;

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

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

                public String getImage_title2() {
                    return image_title2;
                }

                public String getImage_title3() {
                    return image_title3;
                }

                public String getSquare_image() {
                    return square_image;
                }

                public String getSquare_type() {
                    return square_type;
                }

                public String getSquare_data() {
                    return square_data;
                }

                public String getRectangle1_image() {
                    return rectangle1_image;
                }

                public String getRectangle1_type() {
                    return rectangle1_type;
                }

                public String getRectangle1_data() {
                    return rectangle1_data;
                }

                public String getRectangle2_image() {
                    return rectangle2_image;
                }

                public String getRectangle2_type() {
                    return rectangle2_type;
                }

                public String getRectangle2_data() {
                    return rectangle2_data;
                }

                public List<ItemBeanx> getItem() {
                    return item;
                }

                public static class ItemBeanx {

                    private String image;
                    private String type;
                    private String data;
                    private String image_title;
                    private String text;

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

                    public String getText() {
                        return text;
                    }
                }
            }
        }
    }
}
