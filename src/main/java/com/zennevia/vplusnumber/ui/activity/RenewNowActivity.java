/*
 * Shows the renew-now screen, whose order text opens RenewNowOrdersActivity. It uses the same
 * idle-time status-bar tint as the other activities. onCreate queues the tint, sets the
 * light-status-bar flags and inflates the layout, then binds views so the generated binding can
 * find tv_renewNow_order and route its clicks to onViewClicked.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

public class RenewNowActivity extends AppCompatActivity {

    /**
     * Set by the generated binding, which also attaches the click listener that calls
     * onViewClicked.
     */
    @BindView(R.id.tv_renewNow_order)
    TextView tv_renewNow_order;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取状态栏颜色
        tintStatusBarWhenIdle();
        //设置SystemUIVisibility
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.layout_renew_now_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_renewNow_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_renewNow_order:
                // Opens the orders screen on top of this one; this activity stays in the back
                // stack, so back returns here.
                startActivity(new Intent(this, RenewNowOrdersActivity.class));
                break;
        }
    }

    // 获取状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Deferred until the main queue is idle, so the decor built by setContentView exists when
        // the tint is applied.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false runs the handler once, so the layout listener is added only
                // once.
                return false;
            }
        });
    }

    // 设置状态栏颜色
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looked up once by name from the android package and cached; if nothing is found it
            // stays null and the tint is skipped.
            statusBarView = getWindow().findViewById(getResources().getIdentifier("statusBarBackground", "id", "android"));
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否使用状态栏
     */
    protected static boolean isStatusBar() {
        // Always true, so the tint always runs.
        return true;
    }
}
