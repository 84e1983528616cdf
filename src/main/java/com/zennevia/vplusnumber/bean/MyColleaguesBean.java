package com.zennevia.vplusnumber.bean;

public class MyColleaguesBean {

    public static class DataBean {

        public static class ListBean {

            private String avatar_url;
            private String name;
            private String position;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
