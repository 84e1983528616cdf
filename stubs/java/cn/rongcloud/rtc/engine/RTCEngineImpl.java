/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.engine.RTCEngineImpl (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.engine;

import android.util.Log;

import cn.rongcloud.rtc.core.EglBase;

/**
 * The engine as the player sees it: one shared EGL context and a message queue. Messages are
 * logged under the tag "RTCEngineImpl" as "message what".
 */
public class RTCEngineImpl {
    private static final RTCEngineImpl INSTANCE = new RTCEngineImpl();
    private final EglBase.Context eglBaseContext = new EglBase.Context() {
    };

    public static RTCEngineImpl getInstance() {
        return INSTANCE;
    }

    public EglBase.Context getEglBaseContext() {
        return eglBaseContext;
    }

    public void sendMessage(int what) {
        Log.i("RTCEngineImpl", "message " + what);
    }
}
