/*
 * Entry point for joining a whiteboard room, playing back a recording and quitting a room, all
 * shown through a web view. init must succeed before any other call works. It stores the
 * application context, the web view, a network processor and a JavaScript bridge object that the
 * page calls back into. joinRoom and playVideo check for valid cached navigation data for the app
 * key and token. If it is valid they ask the processor for a page URL at once; otherwise they
 * request navigation first and ask the processor only after that succeeds. The returned URL is
 * loaded into the web view after the caller's callback receives onSuccess, and network work is
 * posted to one lazily created background thread.
 */
package cn.rongcloud.whiteboard.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.rongcloud.whiteboard.sdk.api.RCWBJSBridgeApi;
import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.model.PlayConfig;
import cn.rongcloud.whiteboard.sdk.model.RoomConfig;
import cn.rongcloud.whiteboard.sdk.navi.NavigationCacheHelper;
import cn.rongcloud.whiteboard.sdk.navi.NavigationClient;
import cn.rongcloud.whiteboard.sdk.utils.WbLog;
import cn.rongcloud.whiteboard.sdk.widget.WBWebView;

public class RCWhiteBoard {


    private static final String TAG = RCWhiteBoard.class.getCanonicalName();
    /**
     * WebView
     */
    private WBWebView mWbWebView;
    /**
     * ApplicationContext ,do not need to release.
     */
    private Context mContext;
    /**
     * Handler on the RCWB_WORK background thread. It is null until the first runOnWorkThread call
     * creates it and is reused for every later task.
     */
    private Handler mWorkHandler;

    /**
     * Sends the join, playback-URL and quit requests. It is created in init and reached only from
     * tasks on the work thread.
     */
    private RCWBNetProcessor mProcessor;

    /**
     * Receives calls from the page's JavaScript and forwards them to the listeners given through
     * the three listener setters below.
     */
    private RCWBJSBridgeApi mJsBridgeApi;


    // --------------------------- 初始化相关 ---------------------------

    /**
     * 初始化
     *
     * @param context   上下文
     * @param wbWebView WebView
     */
    public void init(Context context, WBWebView wbWebView) {
        // A second init is ignored, so the first web view and context stay in use even if
        // different arguments are passed.
        if (isInitialized()) {
            WbLog.i(TAG, "SDK Already initialized.");
            return;
        }
        // A null argument leaves the object uninitialized, so later joinRoom, playVideo and
        // quitRoom calls report RC_WB_CLIENT_NOT_INIT.
        if (context == null) {
            WbLog.i(TAG, "init: context == null.");
            return;
        }
        if (wbWebView == null) {
            WbLog.i(TAG, "init:  wbWebView == null.");
            return;
        }
        this.mWbWebView = wbWebView;
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held for the life of this object.
        this.mContext = context.getApplicationContext();
        this.mProcessor = new RCWBNetProcessor();

        this.mJsBridgeApi = new RCWBJSBridgeApi(wbWebView);
        // Registers the bridge under the name RCNativeBridge so the page's JavaScript can reach
        // the @JavascriptInterface methods of RCWBJSBridgeApi.
        wbWebView.addJavascriptObject(mJsBridgeApi, "RCNativeBridge");


        // The navigation client is set up here, before any join or play request can reach
        // requestNavi.
        NavigationClient.getInstance().init(mContext);
        // init log utils.
        WbLog.init(mContext);
    }

    /**
     * True only when all four fields assigned by init are non-null. init assigns them together
     * after its null checks, so in practice they are all set or all unset.
     */
    private boolean isInitialized() {
        return mWbWebView != null && mProcessor != null && mContext != null && mJsBridgeApi != null;
    }

    // --------------------------- 加入房间相关 ----------------------------------

    /**
     * 加入白板房间
     *
     * @param roomConfig {@link RoomConfig}
     * @param callback   {@link IRCWBCallback.ResultCallback}
     */
    public void joinRoom(RoomConfig roomConfig, IRCWBCallback.ResultCallback callback) {
        if (!isInitialized()) {
            WbLog.e(TAG, "Please initialize first.");
            // The callback may be null; in that case the failure is only logged.
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_CLIENT_NOT_INIT);
            }
            return;
        }
        if (roomConfig == null) {
            WbLog.e(TAG, "The roomConfig cannot be null.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_INVALID_PARAMETER);
            }
            return;

        }
        joinWhiteboardRoom(roomConfig, callback);
    }

    /**
     * Chains up to three asynchronous steps: an optional navigation request, the join request,
     * then loading the returned URL into the web view.
     */
    private void joinWhiteboardRoom(final RoomConfig roomConfig, final IRCWBCallback.ResultCallback callback) {
        // Last step of the chain. A non-empty URL counts as success, and the caller is told before
        // loadUrl starts loading the page.
        final JoinWhiteboardRoomObserver joinWhiteboardRoomObserver = new JoinWhiteboardRoomObserver() {
            @Override
            public void onSuccess(String webUrl) {
                // An empty URL, or a web view that is no longer set, is reported as
                // RC_WB_JOIN_ROOM_FAILED instead of success.
                if (mWbWebView == null || TextUtils.isEmpty(webUrl)) {
                    if (callback != null) {
                        callback.onError(IRCWBEnum.ErrorCode.RC_WB_JOIN_ROOM_FAILED);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                mWbWebView.loadUrl(webUrl);
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    // Maps the numeric code reported by the processor to an ErrorCode before
                    // handing it to the caller.
                    callback.onError(IRCWBEnum.ErrorCode.valueOf(code));
                }
            }
        };

        // Used only when cached navigation data is not valid. On success it sends the same join
        // request as the cached path; on failure the navigation error code goes straight to the
        // caller.
        final NavigationObserver navigationObserver = new NavigationObserver() {
            @Override
            public void onSuccess() {
                if (mProcessor != null) {
                    mProcessor.requestToJoinRoom(mContext, roomConfig, joinWhiteboardRoomObserver);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.valueOf(code));
                }
            }
        };

        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // With valid cached navigation data for this app key and token, the join request
                // is sent right away. Otherwise navigation is fetched first and navigationObserver
                // continues the chain.
                if (NavigationCacheHelper.isCachedNaviDataValid(
                        mContext, roomConfig.getAppKey(), roomConfig.getToken())) {
                    if (mProcessor != null) {
                        mProcessor.requestToJoinRoom(mContext, roomConfig, joinWhiteboardRoomObserver);
                    }
                } else {
                    NavigationClient.getInstance().requestNavi(
                            roomConfig.getAppKey(), roomConfig.getToken(), navigationObserver);
                }

            }
        });

    }

    // --------------------------- 播放录制视频相关 ----------------------------------

    /**
     * 播放视频
     *
     * @param playConfig {@link PlayConfig }
     * @param callback   {@link IRCWBCallback.GetVideoPlayUrlCallback }
     */
    public void playVideo(PlayConfig playConfig, IRCWBCallback.GetVideoPlayUrlCallback callback) {
        if (!isInitialized()) {
            WbLog.e(TAG, "Please initialize first.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_CLIENT_NOT_INIT);
            }
            return;
        }
        if (playConfig == null) {
            WbLog.e(TAG, "The playConfig cannot be null.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_INVALID_PARAMETER);
            }
            return;
        }

        // Same chain as joinWhiteboardRoom but for playback. An empty URL or missing web view is
        // reported as RC_WB_PLAY_VIDEO_FAILED, and success is reported before the URL is loaded.
        final IRCWBCallback.GetVideoPlayUrlWrapCallback wrapCallback = new IRCWBCallback.GetVideoPlayUrlWrapCallback() {
            @Override
            public void onSuccess(String webUrl) {
                if (mWbWebView == null || TextUtils.isEmpty(webUrl)) {
                    WbLog.i(TAG, "Failed to play video.");
                    if (callback != null) {
                        callback.onError(IRCWBEnum.ErrorCode.RC_WB_PLAY_VIDEO_FAILED);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                mWbWebView.loadUrl(webUrl);
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.valueOf(code));
                }
            }
        };

        // Runs only after a fresh navigation request succeeds, then asks for the playback URL
        // exactly as the cached path does.
        final NavigationObserver navigationObserver = new NavigationObserver() {
            @Override
            public void onSuccess() {
                if (mProcessor != null) {
                    mProcessor.requestWebUrlToPlayVideo(mContext, playConfig, wrapCallback);
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.valueOf(code));
                }
            }
        };

        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // Cached navigation data is checked against the playback config's own app key and
                // token, so a cache stored for other credentials forces a new navigation request.
                if (NavigationCacheHelper.isCachedNaviDataValid(
                        mContext, playConfig.getAppKey(), playConfig.getToken())) {
                    if (mProcessor != null) {
                        mProcessor.requestWebUrlToPlayVideo(mContext, playConfig, wrapCallback);
                    }
                } else {
                    NavigationClient.getInstance().requestNavi(
                            playConfig.getAppKey(), playConfig.getToken(), navigationObserver);
                }

            }
        });

    }


    // --------------------------- 退出房间相关 ----------------------------------

    /**
     * 退出白板房间
     *
     * @param roomId   房间 roomId
     * @param callback {@link IRCWBCallback.ResultCallback }
     */
    public void quitRoom(final String roomId, final String userId, final IRCWBCallback.ResultCallback callback) {
        if (!isInitialized()) {
            WbLog.e(TAG, "quitRoom: Please initialize first.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_CLIENT_NOT_INIT);
            }
            return;
        }
        // The log names roomId whenever it is empty and names userId only otherwise. For example,
        // roomId "" with userId "" logs roomId.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId)) {
            WbLog.d(TAG, "quitRoom: The " + (TextUtils.isEmpty(roomId) ? "roomId" : "userId") + " cannot be empty.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_INVALID_PARAMETER);
            }
            return;
        }
        // The quit request reuses the app key and token cached by navigation rather than taking
        // them from the caller. If either is empty, the code treats it as no room having been
        // joined and fails with RC_WB_QUIT_ROOM_OPERATION_FAILED.
        final String cachedAppKey = NavigationCacheHelper.getCachedAppKey(mContext);
        final String cachedToken = NavigationCacheHelper.getCachedToken(mContext);

        if (TextUtils.isEmpty(cachedAppKey) || TextUtils.isEmpty(cachedToken)) {
            WbLog.d(TAG, "quitRoom: Please call the joinRoom() to join the room first.");
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_QUIT_ROOM_OPERATION_FAILED);
            }
            return;

        }

        // The quit request runs on the same work thread as join and play tasks, so it is sent
        // after any earlier task posted there.
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (mProcessor != null) {
                    mProcessor.requestQuitRoom(mContext, roomId, userId, cachedAppKey, cachedToken, callback);
                }
            }
        });
    }


    // --------------------------- 回调设置 ----------------------------------

    /**
     * 权限变更监听回调设置,在{@link #init(Context, WBWebView)} 之后调用
     * {@link IRCWBCallback.PermissionChangeListener }
     *
     * @param listener PermissionChangeListener
     */
    public void setPermissionChangeListener(IRCWBCallback.PermissionChangeListener listener) {
        // Before init this does nothing, so a listener set too early is dropped and must be set
        // again after init.
        if (isInitialized()) {
            mJsBridgeApi.setPermissionChangeListener(listener);
        }
    }


    /**
     * 房间状态变更监听回调设置,在{@link #init(Context, WBWebView)} 之后调用
     *
     * @param listener RoomStatusListener
     */
    public void setRoomStatusListener(IRCWBCallback.RoomStatusListener listener) {
        if (isInitialized()) {
            mJsBridgeApi.setRoomStatusListener(listener);
        }
    }

    /**
     * 录制状态变更监听回调设置,在{@link #init(Context, WBWebView)} 之后调用
     *
     * @param listener RecordStatusListener
     */
    public void setRecordStatusListener(IRCWBCallback.RecordStatusListener listener) {
        if (isInitialized()) {
            mJsBridgeApi.setRecordStatusListener(listener);
        }
    }




    // --------------------------- 内部工具方法 ----------------------------------

    private void runOnWorkThread(Runnable runnable) {
        // The thread is created on first use and is not stopped here. Every posted task runs one
        // at a time, in posting order, on this single thread.
        if (mWorkHandler == null) {
            HandlerThread handlerThread = new HandlerThread("RCWB_WORK");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            mWorkHandler = handler;
        }
        mWorkHandler.post(runnable);
    }

}
