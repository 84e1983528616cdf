/*
 * Holds one place row: title, city, ad and snippet text plus selected and loc flags; with no
 * setter or constructor here, every field keeps its default unless filled reflectively.
 */
package com.zennevia.vplusnumber.bean;

public class PoiBean {

    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    private boolean selected;
    private boolean loc;

    public String getTitleName() {
        return titleName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAd() {
        return ad;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLoc() {
        return loc;
    }
}
