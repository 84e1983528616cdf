package com.zennevia.vplusnumber.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennevia.vplusnumber.ui.activity.ry.CallPhone;
import com.zennevia.vplusnumber.ui.activity.ry.CallPhoneProvider;
import com.zennevia.vplusnumber.ui.activity.ry.ContactMessage;
import com.zennevia.vplusnumber.ui.activity.ry.CustomMessageProvider;
import com.zennevia.vplusnumber.ui.activity.ry.MyExtensionConfig;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;

/**
 * The application. Keeps itself in a static field for APP.getContext(), and tells the one
 * registered listener when the app comes back to the foreground (its first activity starts again
 * after all had stopped; told once that activity resumes). Sets up IM with the app's message
 * types, their providers and the chat plugin.
 */
public class APP extends Application {
    private static APP context;

    private ValueChangeListener visibilityListener;

    private int startedActivities;

    private boolean returning;

    public interface ValueChangeListener {
        void onChanged(Boolean current);
    }

    public static APP getContext() {
        return context;
    }

    public void setOnVisibilityChangeListener(ValueChangeListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RongIM.init(this, "vplus");
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageType(CallPhone.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CallPhoneProvider());
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    returning = true;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // After the activity's onStart, so the listener sees what that onStart read.
                if (returning && visibilityListener != null) {
                    visibilityListener.onChanged(true);
                }
                returning = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
