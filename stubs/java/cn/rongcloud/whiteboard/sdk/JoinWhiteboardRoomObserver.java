/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.JoinWhiteboardRoomObserver (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk;

public interface JoinWhiteboardRoomObserver {
    void onSuccess(String webUrl);

    void onError(int code);
}
