/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.NavigationObserver (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk;

public interface NavigationObserver {
    void onSuccess();

    void onError(int code);
}
