/*
 * Reads the login token and the stored card id once in onCreate, then on save posts the trimmed
 * phone number with both values to the business-card endpoint. The response is parsed once as
 * AddBusinessCardBean to test its error code. On failure it is parsed again as LoginRegisterBean
 * to get the message for the toast. On success the number goes back to the caller as the phone
 * extra with RESULT_OK. Status bar tinting uses the same idle-then-layout hook as the other
 * screens.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Screen for entering the card's mobile number and posting it with the stored sub_id, the same
 * way the WeChat ID screen (MicroSignalSettingActivity) does. It closes itself when the server
 * answers with error 0.
 */
public class MobileNumberSettingActivity extends AppCompatActivity {

    @BindView(R.id.iv_mobileNumber_setting_back)
    ImageView iv_mobileNumber_setting_back;
    @BindView(R.id.tv_mobileNumber_setting_save)
    TextView tv_mobileNumber_setting_save;
    @BindView(R.id.et_mobileNumber_setting_phone)
    EditText et_mobileNumber_setting_phone;
    /**
     * Null when nothing is stored under "token", and string concatenation then sends the text
     * "Bearer null".
     */
    String token;
    /**
     * Comes from "local_sub" and is 0 when absent. It is sent as text, so 0 becomes "0".
     */
    int sub_id;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_mobile_number_setting_view);
        ButterKnife.bind(this);
        // Both values are read only here, so changes made to them while the screen is open are not
        // picked up.
        token = SPUtils.getInstance(this).getString("token", null);
        sub_id = SPUtils.getInstance(this).getInt("local_sub", 0);
    }

    @OnClick({R.id.iv_mobileNumber_setting_back, R.id.tv_mobileNumber_setting_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mobileNumber_setting_back:
                finish();
                break;
            case R.id.tv_mobileNumber_setting_save:
                String phone = et_mobileNumber_setting_phone.getText().toString().trim();
                // The literal text "null" is refused just like an empty field.
                if (phone.equals("") || phone.equals("null")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadMobileNumberSetting(phone);
                }
                break;
        }
    }

    private void LoadMobileNumberSetting(String phone) {
        OkHttpUtils.post().url("https://app-server.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("sub_id", sub_id + "")
                .addParams("phone", phone)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network or HTTP failure only the toast appears, and the screen stays open
                // so the user can retry.
                Toast.makeText(MobileNumberSettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("手机号设置", "保存==" + response);
                AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                // An error value of 0 means the save succeeded. Any other value is shown through
                // the second parse below.
                if (addBusinessCardBean.getError() == 0) {
                    Toast.makeText(MobileNumberSettingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // The phone parameter is effectively final, which lets the anonymous callback
                    // capture it.
                    setResult(RESULT_OK, new Intent().putExtra("phone", phone));
                    finish();
                } else {
                    // Re-parsed as LoginRegisterBean only to read its error_msg field.
                    Toast.makeText(MobileNumberSettingActivity.this, GsonUtils.fromJson(response, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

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
                // Returning false makes the idle handler run just once.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarID);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the tint is always applied.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
