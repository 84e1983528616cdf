/*
 * Shows the promotion reward screen with a button that leads to authentication and a back icon.
 * onCreate defers a white status bar tint until the main looper first goes idle, requests
 * full-screen layout with dark status bar icons, inflates the layout and binds both views. Both
 * clicks reach onViewClicked, which branches on the view id.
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

//推广有奖界面
public class PromotionInvitationActivity extends AppCompatActivity {

    @BindView(R.id.tv_promotionInvitation_goAuthentication)
    TextView tv_promotionInvitation_goAuthentication;
    @BindView(R.id.iv_promotionInvitation_back)
    ImageView iv_promotionInvitation_back;

    /**
     * Status bar background view cached by initStatusBar; it stays null until a lookup succeeds.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();//改变状态栏的颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        setContentView(R.layout.layout_promotion_invitation_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_promotionInvitation_goAuthentication,R.id.iv_promotionInvitation_back})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.tv_promotionInvitation_goAuthentication://前往认证
                startActivity(new Intent(this, EditAuthenticationInformationActivity.class));
                // Finishing right after starting the next screen takes this one off the back
                // stack, so Back from the authentication form does not return here.
                finish();
                break;
            case R.id.iv_promotionInvitation_back://返回图标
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
                // Returning false unregisters the idle handler after its first run, while the
                // layout listener added above keeps repainting on later layouts.
                return false;
            }
        });
    }

    private void initStatusBar(){
        if(statusBarView == null){
            // Resolves the status bar background id by name from the android package at run time.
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
