/* Stand-in for Umeng U-Share 7.x (com.umeng.umsdk:share-core, not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A web link to share. The getters are read by tests. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getDescription() {
        return description;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
