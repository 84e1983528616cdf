/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.IMCenter (not served by any registry): only the members this app calls. */
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private Context context;
    private final List<MessageRefreshListener> refreshListeners = new ArrayList<>();

    /** Told when a shown message or user info changed; the stand-in's open screens redraw then. */
    public interface MessageRefreshListener {
        /** message is null when only user info changed. */
        void onRefresh(Message message);
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** An app start: no user is connected and no screen is open yet. */
    public static void init(Application application, String appKey, boolean enablePush) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.refreshListeners.clear();
        RongIMClient.getInstance().disconnect();
        RongUserInfoManager.getInstance().reset();
        RongIMClient.getInstance().setMessageExpansionListener((expansion, message) -> INSTANCE.refreshMessage(message));
    }

    public Context getContext() {
        return context;
    }

    /** Sends through the IM client; open screens redraw once the message is stored. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
                refreshMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    /** Asks the open conversation screens to redraw. */
    public void refreshMessage(Message message) {
        for (MessageRefreshListener listener : new ArrayList<>(refreshListeners)) {
            listener.onRefresh(message);
        }
    }

    public void addMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.remove(listener);
    }
}
