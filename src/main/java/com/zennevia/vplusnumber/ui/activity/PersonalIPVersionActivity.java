/*
 * Shows a screen with a back icon and a button that opens CreatePersonalIPFormActivity, under a
 * transparent status bar painted white. onCreate queues the status-bar tint to run when the main
 * thread is idle. It then sets full-screen, light-status-bar flags, inflates the layout, and binds
 * the two views and their click handler with ButterKnife. The tint helpers share one cached status
 * bar view between the idle task and every later layout change.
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

public class PersonalIPVersionActivity extends AppCompatActivity {
    @BindView(R.id.tv_personalIpVersion_btn)
    TextView tv_personalIpVersion_btn;
    @BindView(R.id.iv_personal_ip_version_back)
    ImageView iv_personal_ip_version_back;
    /**
     * Cached view; while the lookup finds nothing it stays null and is searched for again on each
     * tint.
     */
    private View statusBarView; // 状态栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Safe to queue before setContentView because it runs only after onCreate returns.
        tintStatusBarWhenIdle();

        // 设置透明状态栏，显示黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_personal_ip_version_view);
        // Must come after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Both ids route here, and each view is told apart by its id.
     */
    @OnClick({R.id.iv_personal_ip_version_back, R.id.tv_personalIpVersion_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_ip_version_back:
                finish();
                break;
            case R.id.tv_personalIpVersion_btn:
// Opens the form on top of this screen; this activity stays in the back stack.
startActivity( new Intent(this, CreatePersonalIPFormActivity.class));
                break;
        }
    }

    /**
     * Returns true, so the layout listener is installed every time the idle task runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void tintStatusBarWhenIdle() {
        // 在onCreate方法中调用
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {

                // 需要设置状态栏颜色时，布局变化后重新着色
                if (isStatusBar()) {
                    initStatusBar();
                    // Each later layout pass calls initStatusBar again, which only reapplies the
                    // color to the cached view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                                   int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false drops the idle handler after one run, so the listener is added
                // once per onCreate.
                return false;
            }
        });
    }

    private void initStatusBar() {

        // 获取到状态栏布局控件
        if (statusBarView == null) {
            // If the platform name does not resolve to a view, nothing is colored and the next
            // call repeats the lookup.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);// 直接设置颜色
        }

    }
}
