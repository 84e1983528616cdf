/*
 * Shows a fixed system-message layout with content drawn behind a white-tinted status bar.
 * onCreate queues the tint step as a main-thread idle handler before inflating the layout. That
 * handler runs once: it paints the platform status-bar background view white and repeats this on
 * every decor layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevia.vplusnumber.R;

public class NotificationSystemMessageActivity extends AppCompatActivity {
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Draws content under the status bar and asks for dark icons to match the white
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_notification_system_message_view);
    }

    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false drops the idle handler after one run, so only one layout
                // listener is added.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looked up by platform id name and cached; if nothing is found the field stays null,
            // so the next call retries and skips tinting.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar() {
        return true;
    }
}
