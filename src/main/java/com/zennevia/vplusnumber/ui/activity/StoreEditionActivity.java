/*
 * Shows the store-edition intro layout and binds its button and back image through ButterKnife.
 * The button opens CreateStoreEditionFormActivity and the back image closes the screen. Content is
 * laid out behind the status bar with dark status icons. Once the main thread's queue goes idle,
 * the system's status-bar background view is painted white, and it is painted again after each
 * later layout change of the decor view.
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

/**
 * Store edition intro screen whose button opens CreateStoreEditionFormActivity, as the enterprise
 * edition intro does for its own form.
 */
public class StoreEditionActivity extends AppCompatActivity {

    @BindView(R.id.tv_storeEdition_btn)
    TextView tv_storeEdition_btn;
    @BindView(R.id.iv_storeEdition_back)
    ImageView iv_storeEdition_back;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idle handler does not run now but later, when the main looper has no due messages,
        // so the status-bar lookup happens after onCreate has returned.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN lets content draw under the status bar. LIGHT_STATUS_BAR requests dark
        // status icons, which stay readable on the white background set in initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_store_edition_view);
        // Binding must follow setContentView, because the generated binding searches the decor
        // view and throws if a required id is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_storeEdition_btn, R.id.iv_storeEdition_back})
    public void onViewClicked(View view) {
        // Clicks from both bound views arrive here and are told apart by id. Any other id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_storeEdition_btn:
                //创建店铺版表
                startActivity(new Intent(this, CreateStoreEditionFormActivity.class));
                break;
            case R.id.iv_storeEdition_back:
                finish();
                break;
        }
    }

    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar returns true, so this branch runs, and only on the handler's first
                // idle call.
                if (isStatusBar()) {
                    initStatusBar();
                    // Adds a listener so that initStatusBar runs again after every relayout of the
                    // decor view, painting the background white once more.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after one run, so the layout listener
                // is registered only once.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (this.statusBarView == null) {
            // Looks up the platform's statusBarBackground id by name. If that id or its view is
            // not found, statusBarView stays null, nothing is painted and the lookup is retried on
            // the next call.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            this.statusBarView = getWindow().findViewById(resourceId);
        }
        if (this.statusBarView != null) {
            this.statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns true unconditionally, so tintStatusBarWhenIdle goes on to install the white tint and
     * its layout listener.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
