/*
 * Shows the screen for a failed promotion audit, whose only control is a back icon that closes it.
 * onCreate defers a white status bar tint until the main looper first goes idle, requests
 * full-screen layout with dark status bar icons, inflates the layout and binds the icon. The tint
 * is applied again on every later layout of the decor view.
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

public class PromotionInvitationAuditFailedActivity extends AppCompatActivity {

    @BindView(R.id.iv_promotionInvitation_auditFailed_back)
    ImageView iv_promotionInvitation_auditFailed_back;

    /**
     * Cached status bar background view; initStatusBar retries the lookup while it is null.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();//改变状态栏的颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        setContentView(R.layout.layout_promotion_invitation_audit_failed_view);
        // Has to follow setContentView, since the back icon is looked up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_promotionInvitation_auditFailed_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_promotionInvitation_auditFailed_back://返回
                finish();
                break;
        }

    }

    private void tintStatusBarWhenIdle(){
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if(isStatusBar()) {
                    initStatusBar();
                    // Each layout change runs initStatusBar again, which reuses the cached view
                    // instead of searching again.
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

    private void initStatusBar(){
        if(statusBarView == null){
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if(statusBarView != null){
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns true unconditionally, so the tint branch in the idle handler always runs.
     */
    protected static boolean isStatusBar(){
        return true;
    }
}
