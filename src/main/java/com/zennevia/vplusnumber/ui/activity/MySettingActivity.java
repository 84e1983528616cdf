/*
 * Settings screen that shows whether app notifications are enabled, opens the about and
 * notification screens, and handles sign-out through a full-screen confirmation popup. The
 * notification label is worked out in onCreate and again in onResume, so it picks up any change
 * made while another screen was in front. Confirming sign-out writes null or 0 over the stored
 * token, names and ids, opens the login screen and finishes this one. An idle handler paints the
 * status bar background with a gradient drawable.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;

public class MySettingActivity extends AppCompatActivity {
    @BindView(R.id.iv_mySetting_back)
    ImageView iv_mySetting_back;
    @BindView(R.id.ll_mySetting_about)
    LinearLayout ll_mySetting_about;
    @BindView(R.id.ll_mySetting_benachrichtigungDerNachricht)
    LinearLayout ll_mySetting_benachrichtigungDerNachricht;
    @BindView(R.id.tv_mySetting_benachrichtingungDerNachricht)
    TextView tv_mySetting_benachrichtingungDerNachricht;
    @BindView(R.id.ll_mySetting_Logout)
    LinearLayout llMySettingLogout;
    @BindView(R.id.ll_mysetting)
    LinearLayout llMysetting;
    private View statusBarView;
    /**
     * Non-null only while the logout popup is showing; the dismiss listener clears it.
     */
    PopupWindow popupWindowPosition;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_my_setting_view);
        ButterKnife.bind(this);

        if (!isNotificationEnabled(MySettingActivity.this)){
            tv_mySetting_benachrichtingungDerNachricht.setText("未开启");
        }else {
            tv_mySetting_benachrichtingungDerNachricht.setText("已开启");
        }
    }
    @OnClick({R.id.iv_mySetting_back, R.id.ll_mySetting_about, R.id.ll_mySetting_benachrichtigungDerNachricht,R.id.ll_mySetting_Logout})
    public void onViewClicked(View view) {
        // Through the binding, the logout row also calls the no-argument onViewClicked, which is
        // empty, so only this case does anything.
        switch (view.getId()) {
            case R.id.iv_mySetting_back:
                finish();
                break;
            case R.id.ll_mySetting_about:
                startActivity(new Intent(MySettingActivity.this, AboutActivity.class));
                break;
            case R.id.ll_mySetting_benachrichtigungDerNachricht:
                startActivity(new Intent(MySettingActivity.this, BenachrichtigungDerNachrichtActivity.class));
                break;
            case R.id.ll_mySetting_Logout:
                LadPopLogout();
                break;
        }
    }

    private void LadPopLogout() {
        View popView = View.inflate(this, R.layout.layout_pop_my_setting_logout_window, null);
        TextView tv_pop_mySetting_close=popView.findViewById(R.id.tv_pop_mySetting_close);
        TextView tv_pop_mySetting_out=popView.findViewById(R.id.tv_pop_mySetting_out);
        // MATCH_PARENT in both directions makes the popup cover the screen. Being focusable and
        // outside-touchable lets Back or a tap outside dismiss it.
        popupWindowPosition = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPosition.setFocusable(true);
        popupWindowPosition.setOutsideTouchable(true);

        int[] location = new int[2];
        llMysetting.getLocationOnScreen(location);
        popupWindowPosition.setAnimationStyle(R.style.style_pop_animation);
        // Centred over the settings root with no offset.
        popupWindowPosition.showAtLocation(llMysetting, Gravity.CENTER, 0, 0);

        popupWindowPosition.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drops the reference once the popup is gone; the next logout tap builds a new
                // one.
                popupWindowPosition = null;
            }
        });
        tv_pop_mySetting_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPosition.dismiss();
            }
        });


        tv_pop_mySetting_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                SharedPreferences sharedPreferences2 = getSharedPreferences("maigoo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("token", null);
                editor2.putString("nick_name", null);
                editor2.putString("masterAccount", null);
                editor2.putInt("local_sub", 0);
                editor2.putInt("uid", 0);
                editor2.commit();

                // Dismissing fires the dismiss listener, which nulls popupWindowPosition.
                popupWindowPosition.dismiss();
                Intent intent = new Intent(MySettingActivity.this, RegisterLoginMainActivity.class);
                MySettingActivity.this.startActivity(intent);
                // Finishing takes settings off the back stack, so Back on the login screen does
                // not return here.
                MySettingActivity.this.finish();

            }
        });

    }

    @Override
    protected void onResume() {
        // Rechecks on every resume, so returning from system or notification settings refreshes
        // the label.
        super.onResume();
        if (!isNotificationEnabled(MySettingActivity.this)){
            tv_mySetting_benachrichtingungDerNachricht.setText("未开启");
        }else {
            tv_mySetting_benachrichtingungDerNachricht.setText("已开启");
        }
    }
    /*判断推送是否开启*/
    private boolean isNotificationEnabled(Context context) {
        // Starts as false, so any exception from the check is reported as notifications disabled.
        boolean areNotificationsEnabled=false;
        try {
            areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areNotificationsEnabled;
    }

    /**
     * 获取颜色并修改状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // Same one-shot idle handler as in onCreate's flow: the first idle pass paints the bar and
        // adds a layout listener that paints it again after each layout.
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
                return false;
            }
        });
    }

    /**
     * 初始化时修改状态栏颜色
     */
    private void initStatusBar() {
        // The lookup result is cached; if no view is found, painting is skipped and the lookup is
        // retried next time.
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }

    /**
     * Always true, so the tint is always installed.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    /**
     * Empty handler also bound to the logout row; the binding calls it after onViewClicked(View).
     */
    @OnClick(R.id.ll_mySetting_Logout)
    public void onViewClicked() {
    }

}
