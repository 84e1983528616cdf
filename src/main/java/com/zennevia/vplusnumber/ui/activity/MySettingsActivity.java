/*
 * Shows the settings screen: a back icon closes it, two rows open the account settings and about
 * screens, and a log-out entry asks for confirmation in a centred dialog. Confirming overwrites
 * the session keys in the "maigoo" preferences file, commits them and closes the screen. The white
 * status-bar tint is set up from onCreate through an idle handler, so it runs once the main queue
 * has drained and the window exists. A layout listener then reapplies it after each relayout.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

public class MySettingsActivity extends AppCompatActivity {

    @BindView(R.id.iv_my_mySetting_back)
    ImageView iv_my_mySetting_back;
    @BindView(R.id.ll_my_mySetting)
    LinearLayout ll_my_mySetting;
    @BindView(R.id.tv_accountSettings_cancelLogin)
    TextView tv_accountSettings_cancelLogin;
    @BindView(R.id.ll_mySetting_about)
    LinearLayout ll_mySetting_about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues the idle handler; the tint runs later, once the main looper has no
        // pending messages, so its order against setContentView below does not matter.
        tintStatusBarWhenIdle();
        //设置状态栏的颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_settings_view);
        // Binding must follow setContentView, since the four annotated views and the click handler
        // are looked up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_my_mySetting_back, R.id.ll_my_mySetting, R.id.tv_accountSettings_cancelLogin, R.id.ll_mySetting_about})
    public void onViewClicked(View view) {
        // One handler serves all four ids that the binding registers; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_my_mySetting_back:
                finish();
                break;
            case R.id.ll_my_mySetting:
                startActivity(new Intent(MySettingsActivity.this,AccountSettingsActivity.class));
                break;
            case R.id.tv_accountSettings_cancelLogin:
                LoadCancelDialog();
                break;
            case R.id.ll_mySetting_about:
                startActivity(new Intent(MySettingsActivity.this,AboutActivity.class));
                break;
        }
    }

    /**
     * Inflates the shared cancel-dialog layout with no parent and retitles it for log-out. Sizing
     * is applied through the dialog window after setContentView: centred and wrap-content wide.
     */
    private void LoadCancelDialog() {
        View inflate = LayoutInflater.from(MySettingsActivity.this).inflate(R.layout.dialog_centre_cancel_business_card, null);
        TextView tv_cancelBusinessCard_close = inflate.findViewById(R.id.tv_cancelBusinessCard_close);
        TextView tv_cancelBusinessCard_true = inflate.findViewById(R.id.tv_cancelBusinessCard_true);
        TextView tv_dialogCancel_content = inflate.findViewById(R.id.tv_dialogCancel_content);
        TextView tv_dialogCancel_title = inflate.findViewById(R.id.tv_dialogCancel_title);
        tv_dialogCancel_title.setText("退出登录");
        tv_dialogCancel_content.setText("是否退出登录？");

        Dialog dialog = new Dialog(MySettingsActivity.this,
                R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        dialogWindow.setAttributes(lp);
        //设置弹出框
        dialog.show();

        // Close only dismisses, as does touching outside, and the preferences stay untouched.
        tv_cancelBusinessCard_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancelBusinessCard_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each session key is overwritten rather than removed: strings become empty and
                // bc_id and uid become 0. Later reads therefore get these values, not their own
                // defaults.
                SharedPreferences.Editor edit = getSharedPreferences("maigoo", Context.MODE_PRIVATE).edit();
                edit.putString("token","");
                edit.putString("nick_name","");
                edit.putString("avatar_url","");
                edit.putInt("bc_id",0);
                edit.putString("phone","");
                edit.putInt("uid",0);
                // commit writes synchronously, so the cleared values are stored before finish
                // runs.
                edit.commit();
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Always returns true, so the idle handler always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private View statusBarView;

    /**
     * The idle handler returns false, so it is removed after its first run; the layout-change
     * listener it adds on the decor view then reapplies the tint on every relayout.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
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

    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the platform's own view id by name at runtime. If the id or view is absent,
            // statusBarView stays null, nothing is tinted, and the lookup is retried on the next
            // layout change.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);

        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
