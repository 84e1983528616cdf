/*
 * Models a statistics response: a data object with a top list of name and count pairs and a
 * seven_share list of date and count pairs. The top counts are strings while seven_share counts
 * are ints, so only the latter can be used in arithmetic without parsing.
 */
package com.zennevia.vplusnumber.bean;

import java.util.List;

public class StatisticsBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TopBean> top;
        private List<SevenShareBean> seven_share;

        public List<TopBean> getTop() {
            return top;
        }

        public List<SevenShareBean> getSeven_share() {
            return seven_share;
        }

        public static class TopBean {

            private String name;
            private String count;

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }
        }

        public static class SevenShareBean {
            private String date;
            /**
             * A primitive int, so a count missing from the JSON reads as 0 rather than null.
             */
            private int count;

            public String getDate() {
                return date;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
