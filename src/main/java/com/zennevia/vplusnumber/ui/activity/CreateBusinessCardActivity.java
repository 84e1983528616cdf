/*
 * Offers three micro-site editions: personal IP, store and enterprise. Tapping one starts the
 * matching activity, with no extras, while this screen stays underneath; the back icon finishes
 * it. The status bar background is painted white when the main queue first goes idle, and again on
 * each layout change of the decor view, through a cached system view.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

/**
 * 创建微站
 */
public class CreateBusinessCardActivity extends AppCompatActivity {

    @BindView(R.id.ll_createBusinessCard_PersonalIPVersion)
    LinearLayout ll_createBusinessCard_PersonalIPVersion;
    @BindView(R.id.ll_createBusinessCard_storeEdition)
    LinearLayout ll_createBusinessCard_storeEdition;
    @BindView(R.id.ll_createBusinessCard_enterpriseEdition)
    LinearLayout ll_createBusinessCard_enterpriseEdition;
    @BindView(R.id.iv_createBusinessCard_back)
    ImageView iv_createBusinessCard_back;

    /**
     * Cached status bar background view. It stays null if the platform id is not found, and
     * tinting is then skipped.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Content is laid out behind the status bar with dark icons, hence the white bar
        // background set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_create_business_card_view);
        // Binding must follow setContentView so the layout's views exist.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_createBusinessCard_PersonalIPVersion, R.id.ll_createBusinessCard_storeEdition, R.id.ll_createBusinessCard_enterpriseEdition, R.id.iv_createBusinessCard_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_createBusinessCard_PersonalIPVersion://个人IP版
                // This screen is not finished, so pressing back from the edition screen returns
                // here.
                startActivity(new Intent(CreateBusinessCardActivity.this, PersonalIPVersionActivity.class));
                break;
            case R.id.ll_createBusinessCard_storeEdition://门店版
                startActivity(new Intent(CreateBusinessCardActivity.this, StoreEditionActivity.class));
                break;
            case R.id.ll_createBusinessCard_enterpriseEdition://企业版
                startActivity(new Intent(CreateBusinessCardActivity.this, EnterpriseEditionActivity.class));
                break;
            case R.id.iv_createBusinessCard_back://返回
                // Back closes only this chooser. Screens started from it are separate activities.
                this.finish();
                break;
        }
    }

    /**
     * 空闲时设置状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // Runs once when the main queue empties after onCreate, when the decor view already holds
        // the layout.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    //布局变化时重新设置状态栏颜色
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false unregisters the handler, so only one layout listener is ever
                // added.
                return false;
            }
        });
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        //获取系统状态栏背景视图
        if (statusBarView == null) {
            // getIdentifier returns 0 for an unknown name. The lookup then yields null, and the
            // null check below skips the tint.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 判断是否沉浸式状态栏
     */
    protected static boolean isStatusBar() {
        // Always true, so the tint branch always runs.
        return true;
    }
}
