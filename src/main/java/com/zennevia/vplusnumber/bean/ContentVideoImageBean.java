/*
 * Holds an array of video image strings; toString prints it through Arrays.toString, which renders
 * a null array as "null".
 */
package com.zennevia.vplusnumber.bean;

import java.util.Arrays;

public class ContentVideoImageBean {
    private String[] videoimg;

    public String[] getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String[] videoimg) {
        this.videoimg = videoimg;
    }

    @Override
    public String toString() {
        return "{" +
                "videoimg=" + Arrays.toString(videoimg) +
                '}';
    }
}
