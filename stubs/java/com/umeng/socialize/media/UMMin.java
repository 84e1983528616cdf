/* Stand-in for Umeng U-Share 7.x (com.umeng.umsdk:share-core, not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A WeChat mini-program page to share; url is the fallback web link. The getters are read by tests. */
public class UMMin {
    private final String url;
    private String title;
    private String path;
    private String userName;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
