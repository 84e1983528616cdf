/*
 * Shows the screen for a successful promotion audit, with a back icon that finishes it. onCreate
 * queues a one-time idle task that paints the status bar background white and adds a layout
 * listener that paints it again on each layout. The system UI flags let the content go under a
 * status bar drawn with dark icons.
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

public class PromotionInvitationAuditSuccessfulActivity extends AppCompatActivity {

    @BindView(R.id.iv_promotionInvitation_auditSuccessful_back)
    ImageView iv_promotionInvitation_auditSuccessful_back;

    /**
     * Found once through the android package's statusBarBackground id and then reused; null until
     * it is found.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();//改变状态栏的颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        setContentView(R.layout.layout_promotion_invitation_audit_successful_view);
        // Binding needs the layout inflated first; a missing back icon id throws here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_promotionInvitation_auditSuccessful_back})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.iv_promotionInvitation_auditSuccessful_back://返回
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
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false makes this idle task run only once.
                return false;
            }
        });
    }

    /**
     * Can run on every layout: the lookup happens only while the cached view is null, and painting
     * is skipped when no view was found.
     */
    private void initStatusBar(){
        if(statusBarView == null){
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if(statusBarView != null){
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar(){
        return true;
    }
}
