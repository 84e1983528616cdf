/*
 * Declares calls into JavaScript handlers, with or without arguments and a return callback, plus
 * registering an object under a namespace.
 */
package cn.rongcloud.whiteboard.sdk.widget;

import cn.rongcloud.whiteboard.sdk.dsbridge.OnReturnValue;

public interface JsBridgeInterface {
    void callHandler(String method, Object[] args);

    <T> void callHandler(String method, OnReturnValue<T> handler);

    <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler);

    default void callFocusView() {
    };

    void addJavascriptObject(Object object, String namespace);
}
