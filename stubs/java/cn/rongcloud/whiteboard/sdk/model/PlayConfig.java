/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.model.PlayConfig (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk.model;

/** What playing a recorded whiteboard needs: credentials, the recording's URL and room, and the viewer. */
public class PlayConfig {
    private final String appKey;
    private final String token;
    private final String url;
    private final String roomId;
    private final String userName;
    private final String userId;

    public PlayConfig(String appKey, String token, String url, String roomId, String userName, String userId) {
        this.appKey = appKey;
        this.token = token;
        this.url = url;
        this.roomId = roomId;
        this.userName = userName;
        this.userId = userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
