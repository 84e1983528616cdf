/*
 * onCreate only builds the view; the status text is filled in onResume by asking
 * NotificationManagerCompat, and a tap on the setting text starts a settings Intent whose form
 * depends on the Android version. The back icon simply finishes the screen. Status bar tinting is
 * deferred to an idle handler that paints the system bar background white and keeps it white
 * across decor layout changes.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

/**
 * Message notification setting: shows whether the system lets this app post notifications and
 * opens the system page where the user switches them on or off. The state is read again on every
 * resume, so it is current after returning from the system page.
 */
public class BenachrichtigungDerNachrichtActivity extends AppCompatActivity {

    @BindView(R.id.iv_benachrichtigungDerNachricht_back)
    ImageView iv_benachrichtigungDerNachricht_back;
    @BindView(R.id.tv_benachrichtigungDerNachricht_status)
    TextView tv_benachrichtigungDerNachricht_status;
    @BindView(R.id.tv_benachrichtigungDerNachricht_setting)
    TextView tv_benachrichtigungDerNachricht_setting;
    /**
     * Cached status bar background view; null until initStatusBar finds it.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tint is deferred to the first idle moment of the main queue, after onCreate and
        // setContentView have finished.
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_benachrichtigung_der_nachricht_view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reflects only the app-wide switch; on Android 8 and later single notification channels
        // can still be off while this returns true.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            tv_benachrichtigungDerNachricht_status.setText("已开启");
        } else {
            tv_benachrichtigungDerNachricht_status.setText("未开启");
        }
    }

    /**
     * Both clicks arrive here and are told apart by view id; any other id falls through the switch
     * with no effect.
     */
    @OnClick({R.id.iv_benachrichtigungDerNachricht_back, R.id.tv_benachrichtigungDerNachricht_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_benachrichtigungDerNachricht_back:
                finish();
                break;
            case R.id.tv_benachrichtigungDerNachricht_setting:
                //去系统设置里开关通知
                Intent intent;
                // The per-app notification page with EXTRA_APP_PACKAGE exists from Android 8 (API
                // 26); older releases open the app's details page, addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                }
                // This activity stays on the back stack, so coming back runs onResume, which reads
                // the switch again.
                startActivity(intent);
                break;
        }
    }

    /**
     * Registers a one-shot idle handler that tints the bar and then keeps it tinted through a
     * decor layout listener.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false unregisters the handler after its first idle call.
                return false;
            }
        });
    }

    /**
     * Looks the framework status bar background up by name only until it is found, then paints it
     * with R.color.white.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Fixed at true, so the tint step always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
