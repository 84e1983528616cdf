/*
 * Methods the page's JavaScript calls through the bridge. Each one logs the event and, when a
 * listener is set, forwards it on the UI thread through runOnUiThread. Handlers that need a JSON
 * payload check its type, and a payload of any other type notifies nobody. The CompletionHandler
 * argument is never used, so no result is sent back to the page.
 */
package cn.rongcloud.whiteboard.sdk.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.rongcloud.whiteboard.sdk.dsbridge.CompletionHandler;
import cn.rongcloud.whiteboard.sdk.model.PermissionType;
import cn.rongcloud.whiteboard.sdk.utils.WbLog;
import cn.rongcloud.whiteboard.sdk.widget.WBWebView;

import org.json.JSONObject;

public final class RCWBJSBridgeApi extends BridgeAPI {

    private static final String TAG = RCWBJSBridgeApi.class.getCanonicalName();

    public RCWBJSBridgeApi(WBWebView webView) {
        super(webView);
    }

    /**
     * 开始录制
     */
    @JavascriptInterface
    public void onRecordStart(Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onRecordStart");
        // The listener is read inside the posted runnable, so the one in place when the runnable
        // runs is used, not the one at call time.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordStatusListener != null) {
                    recordStatusListener.onRecordStart();
                }
            }
        });
    }

    /**
     * 录制结束, 回调参数中 url 为录制文件地址
     */
    @JavascriptInterface
    public void onRecordEnd(final Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onRecordEnd");
        // A payload that is not a JSONObject is dropped before posting, so onRecordEnd is not
        // called at all.
        if (!(msg instanceof JSONObject)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                JSONObject jsonObject = (JSONObject) msg;
                // A payload without a url field still notifies the listener, with
                // onRecordEnd(null).
                if (jsonObject.has("url")) {
                    url = jsonObject.optString("url");
                }
                if (recordStatusListener != null) {
                    recordStatusListener.onRecordEnd(url);
                }
            }
        });
    }


    /**
     * 房间退出
     */
    @JavascriptInterface
    public void onRoomQuited(Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onRoomQuited");
        // No payload fields are read; the event alone triggers onRoomQuit.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomStatusListener != null) {
                    roomStatusListener.onRoomQuit();
                }
            }
        });
    }

    /**
     * 房间异常退出
     */
    @JavascriptInterface
    public void onRoomException(final Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onRoomException");
        if (!(msg instanceof JSONObject)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomStatusListener != null) {
                    JSONObject jsonObject = (JSONObject) msg;
                    // A missing code or msg field gives the org.json defaults, 0 and an empty
                    // string, instead of an error.
                    int code = jsonObject.optInt("code");
                    String reason = jsonObject.optString("msg");
                    roomStatusListener.onRoomException(code, reason);
                }
            }
        });
    }

    /**
     * 权限状态切换, 回调参数中 status 为 PermissionType 的值
     */
    @JavascriptInterface
    public void onStatusChange(final Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onStatusChange");
        if (!(msg instanceof JSONObject)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                PermissionType type = null;
                JSONObject jsonObject = (JSONObject) msg;
                // Without a status field the listener receives null. Otherwise the integer is
                // mapped through PermissionType.valueOf.
                if (jsonObject.has("status")) {
                    type = PermissionType.valueOf(jsonObject.optInt("status"));
                }
                if (permissionChangeListener != null) {
                    permissionChangeListener.onPermissionChange(type);
                }
            }
        });
    }


    /**
     * 暂时忽略该回调
     */
    @JavascriptInterface
    public void onLoadEnd(Object msg, CompletionHandler<String> handler) {
        // Only logged; no listener is told that loading ended.
        WbLog.i(TAG, "onLoadEnd");
    }


    /**
     * 截屏回调
     */
    @JavascriptInterface
    public void onCaptureEnd(final Object msg, CompletionHandler<String> handler) {
        WbLog.i(TAG, "onCaptureEnd");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the other handlers, the type is checked inside the runnable, so a
                // non-JSON payload still posts a task that does nothing.
                if (roomStatusListener != null && msg instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) msg;
                    String base64 = jsonObject.optString("data");
                    Log.i(TAG, "base64="+base64);
                    // A missing or undecodable data field passes a null bitmap to onCaptureEnd.
                    Bitmap bitmap = convertBase64H52Bitmap(base64);
                    roomStatusListener.onCaptureEnd(bitmap);
                }
            }
        });
    }

    /**
     * Decodes Base64 text without line wrapping into a Bitmap. It returns null for empty input,
     * for invalid Base64 (Base64.decode throws IllegalArgumentException, a RuntimeException caught
     * here) and when BitmapFactory cannot decode the bytes.
     */
    public static Bitmap convertBase64H52Bitmap(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
