/*
 * Shows a fixed under-review screen whose only control is a back image that closes the activity.
 * onCreate queues the white status-bar tint before it inflates the layout, so the tint runs once
 * the main queue is idle. The layout flags let content draw behind a light status bar.
 * ButterKnife.bind must follow setContentView so that the back image exists when the generated
 * binding wires its click to onViewClicked.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

public class PromotionInvitationUnderReviewActivity extends AppCompatActivity {

    /**
     * Set by the generated binding during ButterKnife.bind; null before that and after unbind.
     */
    @BindView(R.id.iv_promotionInvitation_underReview_back)
    ImageView iv_promotionInvitation_underReview_back;
    /**
     * Cached system status-bar background view, looked up lazily by initStatusBar; it stays null
     * if the window has no such view.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取状态栏颜色
        tintStatusBarWhenIdle();
        //设置SystemUIVisibility
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.layout_promotion_invitation_under_review_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_promotionInvitation_underReview_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_promotionInvitation_underReview_back:
                finish();
                break;
        }
    }

    // 获取状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Deferred until the main looper's queue is idle, so the lookup happens after the decor
        // built by setContentView exists rather than at the top of onCreate.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Re-applies the white background on each later layout of the decor view, so
                    // the tint holds through layout changes after the first one.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after its first run, so the layout
                // listener is registered only once.
                return false;
            }
        });
    }

    // 设置状态栏颜色
    private void initStatusBar() {
        if (statusBarView == null) {
            // The id is resolved by name from the android package at run time; the null check
            // below covers the case where no such view is found.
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
        // Fixed to true, so the idle handler always applies the tint.
        return true;
    }
}
