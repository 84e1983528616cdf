/*
 * Shows the user agreement layout with a back button that finishes the activity, and paints the
 * system status bar background white. onCreate queues an idle handler before it sets
 * fullscreen-layout and light-status-bar flags, the content view and the ButterKnife bindings. The
 * handler runs once the main queue is idle, after those steps. It then tints the status bar view
 * and repeats the tint on every later layout change of the decor view.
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

public class UserAgreementActivity extends AppCompatActivity {

    @BindView(R.id.iv_userAgreement_back)
    ImageView iv_userAgreement_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView, but it only runs when the queue goes idle, so the
        // window content exists by then.
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_user_agreement_view);
        ButterKnife.bind(this);


    }

    @OnClick({ R.id.iv_userAgreement_back})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.iv_userAgreement_back:
                finish();
                break;

        }
    }

    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Repeats the tint after each layout pass of the decor view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after one run, so the layout listener
                // is added only once.
                return false;
            }
        });
    }

    private View statusBarView;

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's "statusBarBackground" id by name and caches the view it
            // finds; if no view is found, the method does nothing.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    /**
     * Always returns true, so the idle handler always installs the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
