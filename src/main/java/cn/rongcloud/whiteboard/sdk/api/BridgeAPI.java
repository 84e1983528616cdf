/*
 * Base class for the JavaScript bridge. It holds the web view, a main-thread Handler and the three
 * listener slots that the subclass fires, and it lets bridge methods hand work to the UI thread.
 * Each setter just overwrites its slot, and passing null clears it.
 */
package cn.rongcloud.whiteboard.sdk.api;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.whiteboard.sdk.IRCWBCallback;
import cn.rongcloud.whiteboard.sdk.widget.WBWebView;

public class BridgeAPI {

    WBWebView wbWebView;

    Handler mainHandler;

    protected IRCWBCallback.RecordStatusListener recordStatusListener;
    protected IRCWBCallback.RoomStatusListener roomStatusListener;
    protected IRCWBCallback.PermissionChangeListener permissionChangeListener;


    public BridgeAPI(WBWebView webView) {
        this.wbWebView = webView;
        // Bound to the main looper, so runnables posted through runOnUiThread reach listeners on
        // the UI thread whichever thread the JavaScript call arrives on.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setPermissionChangeListener(
            IRCWBCallback.PermissionChangeListener permissionChangeListener) {
        this.permissionChangeListener = permissionChangeListener;
    }


    public void setRoomStatusListener(IRCWBCallback.RoomStatusListener roomStatusListener) {
        this.roomStatusListener = roomStatusListener;
    }

    public void setRecordStatusListener(IRCWBCallback.RecordStatusListener recordStatusListener) {
        this.recordStatusListener = recordStatusListener;
    }

    /**
     * Always posts instead of running inline, so even a caller already on the main thread has the
     * runnable run after the current message.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

}
