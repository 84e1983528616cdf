/*
 * About screen: the layout is inflated, ButterKnife binds the back icon and two text links, and
 * each tap either closes the screen or opens the user agreement or privacy policy screen.
 * Separately, once the main queue first goes idle, the system status bar background is painted
 * with a gradient and repainted after every relayout of the window's decor view.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

public class AboutActivity extends AppCompatActivity {

    private View statusBarView;

    @BindView(R.id.iv_mySettingAbout_back)
    ImageView iv_mySettingAbout_back;
    @BindView(R.id.tv_mySettingAbout_userAgreement)
    TextView tv_mySettingAbout_userAgreement;
    @BindView(R.id.tv_mySettingAbout_privacyPolicy)
    TextView tv_mySettingAbout_privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView but only queues an idle handler, so the status bar view is
        // looked up later, after the first layout.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_my_setting_about_view);
        // Must follow setContentView, or the three bound views and the click handler cannot be
        // found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_mySettingAbout_back,R.id.tv_mySettingAbout_userAgreement,R.id.tv_mySettingAbout_privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_mySettingAbout_back:
                finish();
                break;
            case R.id.tv_mySettingAbout_userAgreement:
                startActivity(new Intent(AboutActivity.this ,UserAgreementActivity.class));
                break;
            case R.id.tv_mySettingAbout_privacyPolicy:
                Intent intent = new Intent(AboutActivity.this,PrivacyPolicyActivity.class);
                // Only the privacy screen is given an address, under the extra key "Url".
                intent.putExtra("Url","https://app.example/h.html");
                startActivity(intent);
                break;
        }
    }

    // Once the UI is idle, tint the system status bar background and keep it tinted on relayout.
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Repaints after every decor layout pass, so the gradient is set again
                            // each time the window is laid out.
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after one run, so the layout listener
                // is added only once.
                return false;
            }
        });
    }
    protected static boolean isStatusBar() {
        return true;
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the framework's status bar background view by name; if it is not found, the
            // field stays null and the lookup runs again on the next call.
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }
}
