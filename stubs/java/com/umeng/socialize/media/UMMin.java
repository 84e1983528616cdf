/* Stand-in for Umeng U-Share 7.x (com.umeng.umsdk:share-core, not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

/** A WeChat mini-program page to share; url is the fallback web link. The getters are read by tests. */
public class UMMin extends UMWeb {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
