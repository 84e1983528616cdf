/*
 * Shows the enterprise-edition screen. Its button opens CreateEnterpriseEditionFormActivity, and
 * its back arrow closes this screen. onCreate sets light status-bar flags, queues the status-bar
 * tint, inflates the layout and binds the two views. Both clicks arrive through onViewClicked.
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

public class EnterpriseEditionActivity extends AppCompatActivity {

    @BindView(R.id.tv_enterpriseEdition_btn)
    TextView tv_enterpriseEdition_btn;
    @BindView(R.id.iv_enterpriseEdition_back)
    ImageView iv_enterpriseEdition_back;
    /**
     * Cached platform status-bar background view, filled on the first successful lookup.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler runs only once the main queue is idle, after onCreate returns and the layout
        // exists.
        tintStatusBarWhenIdle();
        //设置该布局白底黑字（状态栏）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_enterprise_edition_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_enterpriseEdition_btn, R.id.iv_enterpriseEdition_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the form on top; this screen is not finished, so Back from the form returns
            // here.
            case R.id.tv_enterpriseEdition_btn:
                //创建企业版表
                startActivity(new Intent(this, CreateEnterpriseEditionFormActivity.class));
                break;
            case R.id.iv_enterpriseEdition_back:
                finish();
                break;
        }
    }

    /**
     * 设置状态栏背景色
     */
    private void tintStatusBarWhenIdle() {
        // Runs once: the tint is applied, and a layout listener is added that re-applies it after
        // every relayout for the rest of the activity's life.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
//布局变化时重新设置状态栏的背景。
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
     * Finds the view by the "statusBarBackground" id name in the android package; if none is
     * found, it does nothing and tries again on the next call.
     */
    private void initStatusBar() {
        if(this.statusBarView==null){
            int resourceId = getResources().getIdentifier("statusBarBackground", "id","android");
            this.statusBarView = getWindow().findViewById(resourceId);
        }
        if(this.statusBarView!=null){
            this.statusBarView.setBackgroundResource(R.color.white);
            return;
        }

    }
    /**
     * Always returns true, so the tinting always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
