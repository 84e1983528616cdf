/*
 * Shows the signed-in user's business-card summary and lets the user cancel their corporate
 * membership. onCreate queues a status-bar tint for the first idle moment, sets the layout, binds
 * the annotated views and then fetches the card; the fetch callback fills those views. Both
 * network calls read the saved token and card id from SPUtils. The cancel call is reached only
 * through a confirmation dialog opened from onViewClicked, and a successful cancel closes the
 * activity.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.CancelCorpUserBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class AccountSettingsActivity extends AppCompatActivity {
    @BindView(R.id.circleImageView_accountSetting_userImage)
    CircleImageView circleImageView_accountSetting_userImage;
    @BindView(R.id.iv_accountSettings_back)
    ImageView iv_accountSettings_back;
    /**
     * Cached status-bar background view, found lazily in initStatusBar and reused on every later
     * layout pass.
     */
    private View statusBarView;
    @BindView(R.id.tv_accountSetting_cropName)
    TextView tv_accountSetting_cropName;
    @BindView(R.id.tv_accountSetting_position)
    TextView tv_accountSetting_position;
    @BindView(R.id.tv_accountSetting_userName)
    TextView tv_accountSetting_userName;
    @BindView(R.id.tv_accountSettings_cancelBusinessCard)
    TextView tv_accountSettings_cancelBusinessCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView, but it runs only once the main message queue goes
        // idle, which is after onCreate and the pending startup messages.
        tintStatusBarWhenIdle();
        // light status bar icons, layout drawn behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_account_settings_view);
        // Binding must come before LoadDisplay, because the fetch callback writes into the bound
        // text and image views.
        ButterKnife.bind(this);
        LoadDisplay();
    }

    @OnClick({R.id.tv_accountSettings_cancelBusinessCard, R.id.iv_accountSettings_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back icon closes the screen and the cancel link opens the confirmation dialog. Any
        // other id is ignored.
        if (id != R.id.iv_accountSettings_back) {
            if (id == R.id.tv_accountSettings_cancelBusinessCard) {
                LoadCancelDialog();
            }
        } else {
            finish();
        }
    }

    private void LoadCancelDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_centre_cancel_business_card, null);
        TextView tv_cancelBusinessCard_close = (TextView) view.findViewById(R.id.tv_cancelBusinessCard_close);
        TextView tv_cancelBusinessCard_true = (TextView) view.findViewById(R.id.tv_cancelBusinessCard_true);
        // Dialog with the DialogCentre style. Tapping outside it dismisses it without sending
        // anything.
        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // centered, wrap_content width
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The adjusted params are written back to the dialog window, so the dialog is centered and
        // only as wide as its content.
        window.setAttributes(layoutParams);
        dialog.show();
        tv_cancelBusinessCard_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming sends the cancel request, and its outcome is reported by toast.
        tv_cancelBusinessCard_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSettingsActivity.this.LoadCancelBusinessCard();
            }
        });
    }

    private void LoadCancelBusinessCard() {
        // POSTs the stored card id as d_id, with the saved token in a bearer header. For example,
        // a stored bc_id of 42 is sent as "42", and with no stored id the value is "0". Tagging
        // the request with the activity lets it be cancelled by that tag.
        OkHttpUtils.post().url("https://api.cardapp.example/v1/app-business-card-corp/cancel-corp-user").addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null)).addParams("d_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0)).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(AccountSettingsActivity.this, "注销失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The body is first read as a CancelCorpUserBean only to check its error code,
                // where 0 means success.
                CancelCorpUserBean bean = gson.fromJson(response, CancelCorpUserBean.class);
                if (bean.getError() == 0) {
                    Toast.makeText(AccountSettingsActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                    AccountSettingsActivity.this.finish();
                    return;
                }
                // On any nonzero error the same body is parsed again as a LoginRegisterBean, to
                // pull error_msg for the toast.
                LoginRegisterBean loginBean = gson.fromJson(response, LoginRegisterBean.class);
                Toast.makeText(AccountSettingsActivity.this, "" + loginBean.getError_msg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void LoadDisplay() {
        Log.e("微站首页url", "===https://api.cardapp.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0));
        // Uses the same header and id source as the cancel call, but sends the id as m_bc_id.
        OkHttpUtils.post().url("https://api.cardapp.example/v1/app-business-card/get-business-card").addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null)).addParams("m_bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0)).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(AccountSettingsActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("微站首页", "==" + response);
                GetBusinessCardBean bean = new Gson().fromJson(response, GetBusinessCardBean.class);
                // Only an error code of 0 fills the views. Any other code leaves the layout's
                // default content in place and shows no message.
                if (bean.getError() == 0) {
                    // Passes the avatar URL and the circular image view to ImageUtils.gild.
                    ImageUtils.gild(AccountSettingsActivity.this, bean.getData().getAvatar_url(), AccountSettingsActivity.this.circleImageView_accountSetting_userImage);
                    // The "" + prefix converts each value to text before setText.
                    AccountSettingsActivity.this.tv_accountSetting_userName.setText("" + bean.getData().getName());
                    AccountSettingsActivity.this.tv_accountSetting_position.setText("" + bean.getData().getPosition());
                    AccountSettingsActivity.this.tv_accountSetting_cropName.setText("" + bean.getData().getCorp_name());
                }
            }
        });
    }

    /**
     * Always returns true, so the idle handler always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void tintStatusBarWhenIdle() {
        // An IdleHandler runs when the main thread's queue has no pending work, and returning
        // false below removes it after that single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (AccountSettingsActivity.isStatusBar()) {
                    AccountSettingsActivity.this.initStatusBar();
                    // Reapplies the tint on every layout change of the decor view, so the
                    // status-bar background is set again after each relayout.
                    AccountSettingsActivity.this.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            AccountSettingsActivity.this.initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (this.statusBarView == null) {
            // Resolves the framework's statusBarBackground id by name in the android package.
            int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
            this.statusBarView = getWindow().findViewById(statusBarID);
        }
        // If the view is not found the cache stays null, so the next call looks it up again.
        if (this.statusBarView != null) {
            // A white bar pairs with the light-status-bar flag set in onCreate, which draws the
            // status-bar icons dark.
            this.statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
