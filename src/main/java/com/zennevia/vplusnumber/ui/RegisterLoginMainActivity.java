/*
 * Drives a phone-number sign-in screen: the user types a number, requests an SMS code, types the
 * code, ticks the agreement box and logs in. Two text watchers switch the delete icon and the
 * login buttons as the fields change. The code button calls LoadLoginCode for the request and
 * requestSendSms for a 60-second countdown shown on that same button. A successful LoadLogin
 * stores the returned user fields plus im_token and im_user_id in shared preferences and opens
 * MainActivity. When the code request fails, a dialog can open a WeChat mini program. The back key
 * needs two presses within two seconds to exit.
 */
package com.zennevia.vplusnumber.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LoginUserVerificationCodeBean;
import com.zennevia.vplusnumber.ui.activity.PrivacyPolicyActivity;
import com.zennevia.vplusnumber.ui.activity.UserAgreementActivity;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field below is null until ButterKnife.bind runs in onCreate, so no listener or method
 * that touches them may run earlier.
 */
public class RegisterLoginMainActivity extends AppCompatActivity {

    @BindView(R.id.iv_registerLoginMain_back)
    ImageView iv_registerLoginMain_back;
    @BindView(R.id.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber)
    EditText et_registerLoginMain_PleaseEnterYourMobilePhoneNumber;
    @BindView(R.id.iv_registerLoginMain_delete)
    ImageView iv_registerLoginMain_delete;
    @BindView(R.id.tv_registerLoginMain_getVerificationCode)
    TextView tv_registerLoginMain_getVerificationCode;
    @BindView(R.id.tv_registerLoginMain_Login)
    TextView tv_registerLoginMain_Login;
    @BindView(R.id.tv_registerLoginMain_Login_qian)
    TextView tv_registerLoginMain_Login_qian;

    @BindView(R.id.tv_registerLoginMain_privacyPolicy)
    TextView tv_registerLoginMain_privacyPolicy;
    @BindView(R.id.tv_registerLoginMain_userAgreement)
    TextView tv_registerLoginMain_userAgreement;

    @BindView(R.id.et_registerLoginMain_PleaseInputPassword)
    EditText et_registerLoginMain_PleaseInputPassword;
    @BindView(R.id.tv_registerLoginMain_forgetPassword)
    TextView tv_registerLoginMain_forgetPassword;
    @BindView(R.id.tv_registerLoginMain_passwordLogin)
    TextView tv_registerLoginMain_passwordLogin;
    @BindView(R.id.tv_registerLoginMain_register)
    TextView tv_registerLoginMain_register;
    @BindView(R.id.iv_registerLoginMain_agreest)
    ImageView iv_registerLoginMain_agreest;

    /**
     * isAgreest and flag change together in onViewClicked: unchecked is isAgreest 2 with flag 1,
     * checked is isAgreest 1 with flag 2. Only flag is read when the Login button decides whether
     * to call LoadLogin.
     */
    int isAgreest = 2;
    int flag = 1;
    /**
     * Filled only when Login is tapped, then read by LoadLogin for its request parameters and log
     * line.
     */
    private String account;
    private String code;

    /**
     * This always returns true, so tintStatusBarWhenIdle always installs the status bar painting.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    /**
     * Set by the first back press and cleared two seconds later on a Timer thread; while it is
     * true, a second back press exits.
     */
    boolean mBackKeyPressed;
    /**
     * Taken from the launching intent's "type" extra, defaulting to 0; the value 1 makes the back
     * icon open MainActivity before finishing instead of only finishing.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The painting is queued as an idle handler, so it runs after onCreate returns and the
        // main queue goes idle, by which time the window's decor view exists.
        tintStatusBarWhenIdle();
        // LIGHT_STATUS_BAR asks for dark status bar icons to suit the white bar painted by
        // initStatusBar; LAYOUT_FULLSCREEN lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.layout_register_login_main_view);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // Both watchers are attached after bind because their callbacks change bound views.
        et_registerLoginMain_PleaseEnterYourMobilePhoneNumber.addTextChangedListener(textWatcher);
        et_registerLoginMain_PleaseInputPassword.addTextChangedListener(textWatchers);
    }

    /**
     * Watches the phone field. The platform calls before, on and after in that order for every
     * edit, so afterTextChanged decides the final state: the code button in the main colour and
     * the delete icon visible, even when the edit empties the field.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Resets to the grey, idle look; the two later callbacks of the same edit override
            // this.
            tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.black_83));
            iv_registerLoginMain_delete.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.main));
                iv_registerLoginMain_delete.setVisibility(View.VISIBLE);
            } else {
                tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.main));
                iv_registerLoginMain_delete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.main));
            iv_registerLoginMain_delete.setVisibility(View.VISIBLE);
        }
    };

    // 验证码输入框：有内容时切换为可点击的登录按钮
    TextWatcher textWatchers = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Also hides the phone field's delete icon, so typing in the code field hides that
            // icon.
            iv_registerLoginMain_delete.setVisibility(View.GONE);
            tv_registerLoginMain_Login_qian.setVisibility(View.VISIBLE);
            tv_registerLoginMain_Login.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                iv_registerLoginMain_delete.setVisibility(View.GONE);
                tv_registerLoginMain_Login_qian.setVisibility(View.GONE);
                tv_registerLoginMain_Login.setVisibility(View.VISIBLE);
            } else {
                iv_registerLoginMain_delete.setVisibility(View.GONE);
                tv_registerLoginMain_Login_qian.setVisibility(View.VISIBLE);
                tv_registerLoginMain_Login.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs last on every edit, including one that clears the field, so the active Login
            // button stays shown; an empty code is caught by the checks in onViewClicked instead.
            iv_registerLoginMain_delete.setVisibility(View.GONE);
            tv_registerLoginMain_Login_qian.setVisibility(View.GONE);
            tv_registerLoginMain_Login.setVisibility(View.VISIBLE);
        }
    };

    @OnClick({R.id.iv_registerLoginMain_back, R.id.iv_registerLoginMain_delete, R.id.tv_registerLoginMain_getVerificationCode, R.id.tv_registerLoginMain_Login, R.id.tv_registerLoginMain_privacyPolicy, R.id.tv_registerLoginMain_userAgreement, R.id.iv_registerLoginMain_agreest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_registerLoginMain_agreest:
                // Flips the checkbox image and both agreement fields; a value other than 1 or 2
                // would leave everything unchanged.
                if (isAgreest == 1) {
                    iv_registerLoginMain_agreest.setImageDrawable(ContextCompat.getDrawable(RegisterLoginMainActivity.this, R.mipmap.login_weixuanzhong));
                    flag = 1;
                    isAgreest = 2;
                } else if (isAgreest == 2) {
                    iv_registerLoginMain_agreest.setImageDrawable(ContextCompat.getDrawable(RegisterLoginMainActivity.this, R.mipmap.login_xuanzhong));
                    flag = 2;
                    isAgreest = 1;
                }
                break;
            case R.id.iv_registerLoginMain_back:
                if (type == 1) {
                    Intent it = new Intent(this, MainActivity.class);
                    startActivity(it);
                    finish();
                } else {
                    finish();
                }

                break;

            case R.id.iv_registerLoginMain_delete:
                // setText fires textWatcher, whose afterTextChanged shows the delete icon again,
                // so the grey colour and GONE set below must come after this call to take effect.
                et_registerLoginMain_PleaseEnterYourMobilePhoneNumber.setText("");
                tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.black_83));
                iv_registerLoginMain_delete.setVisibility(View.GONE);
                break;
            case R.id.tv_registerLoginMain_getVerificationCode:
                // Each tap sends a new code request; only the countdown is guarded, because
                // requestSendSms returns early while mCountDownTimer is set.
                LoadLoginCode();
                requestSendSms();

                break;
            case R.id.tv_registerLoginMain_Login:
                hide(this);
                // Trimmed, so a field holding only spaces counts as empty in the checks below.
                account = et_registerLoginMain_PleaseEnterYourMobilePhoneNumber.getText().toString().trim();//账号
                code = et_registerLoginMain_PleaseInputPassword.getText().toString().trim();//数字验证码
                // Both fields reject the empty string and the literal text "null"; the phone check
                // runs first, so with both blank only the phone message shows.
                if (account.equals("") || account.equals("null")) {
                    Toast.makeText(RegisterLoginMainActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (code.equals("") || code.equals("null")) {
                    Toast.makeText(RegisterLoginMainActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // flag 1 means the agreement box is unticked, so only a toast shows and no
                    // request is sent.
                    if (flag == 1) {
                        Toast.makeText(RegisterLoginMainActivity.this, "请勾选同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
                    } else if (flag == 2) {
                        LoadLogin();
                    }

                }

                break;
            case R.id.tv_registerLoginMain_privacyPolicy:
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                // The policy page address is passed in the "Url" extra.
                intent.putExtra("Url", "https://vplus.example/h.html");
                startActivity(intent);

                break;
            case R.id.tv_registerLoginMain_userAgreement:
                Intent it = new Intent(this, UserAgreementActivity.class);
                startActivity(it);

                break;

        }
    }

    /**
     * Hides the soft keyboard before the login checks run. It only acts when the decor view exists
     * and is attached to a window, which is when getWindowToken is non-null.
     */
    public void hide(Context context) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (null != view) {
            if (view.getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 获取验证码
     */
    private void LoadLoginCode() {
        // This local code holds the phone number and shadows the code field, so the field keeps
        // the last value typed into the code box.
        String code = et_registerLoginMain_PleaseEnterYourMobilePhoneNumber.getText().toString().trim();//账号
        Log.e("快捷登录", "url" + "==" + "https://vplus.example/api/login/get-code?account=" + code);
        OkHttpUtils
                .post()
                .url("https://vplus.example/v1/user/send-code")
                .addParams("phone", code)
                .tag(this)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure is only logged; the countdown started by the same tap
                        // keeps running.
                        Log.e("快捷登录c", "==" + request);
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e("快捷登录", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Error 10086 and every other non-zero error both show error_msg and
                            // open the registration dialog; error 0 shows nothing here, because
                            // the countdown is already running.
                            if (jsonObject.getInt("error") == 10086) {
                                Toast.makeText(RegisterLoginMainActivity.this, "" + jsonObject.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                LoadPopTiShi();
                            } else if (jsonObject.getInt("error") != 0) {
                                Toast.makeText(RegisterLoginMainActivity.this, "" + jsonObject.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                LoadPopTiShi();
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks "error" or "error_msg", ends
                            // here with only a stack trace and no message on screen.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private CountDownTimer mCountDownTimer;

    /**
     * 获取验证码后的倒计时
     */
    private void requestSendSms() {
        // A running countdown is never restarted; onFinish clears this field so the next tap after
        // 60 seconds can start a new one.
        if (mCountDownTimer != null) {
            return;
        }

        // 60,000 ms in total with a tick every 1,000 ms.
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives the label. For example, with 59,500 ms left, 59500 / 1001
                // is 59, so the button reads "59 s后重新获取".
                tv_registerLoginMain_getVerificationCode.setText((millisUntilFinished / 1001) + " s后重新获取");
                tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.black_83));
            }

            @Override
            public void onFinish() {
                // Cleared before the label changes, so a tap right after the countdown ends can
                // start a fresh countdown.
                mCountDownTimer = null;
                tv_registerLoginMain_getVerificationCode.setText("重新获取");
                tv_registerLoginMain_getVerificationCode.setTextColor(ContextCompat.getColor(RegisterLoginMainActivity.this, R.color.main));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 验证码快捷登录
     */
    private void LoadLogin() {
        // The request uses the phone and code read from the fields at the last Login tap.
        Log.e("快捷登录url", "" + "==" + "https://vplus.example/v1/user/verification-code?phone=" + account);
        OkHttpUtils
                .post()
                .url("https://vplus.example/v1/user/verification-code")
                .addParams("phone", account)
                .addParams("code", code)
                .tag(this)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only transport failures reach this toast; a reply with a non-zero code
                        // is handled in onResponse.
                        Toast.makeText(RegisterLoginMainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e("快捷登录", "==response received");
                        // Gson maps the reply onto LoginUserVerificationCodeBean; on code 0, user
                        // fields are read from getData().getList() and chat fields from
                        // getData().getRongCloud().
                        LoginUserVerificationCodeBean bean = new Gson().fromJson(s, LoginUserVerificationCodeBean.class);
                        // Any non-zero code leaves the user on this screen with no message.
                        if (bean.getCode() == 0) {
                            SharedPreferences sp = getSharedPreferences("maigoo", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // Appending "" turns a null value into the text "null". For example, a
                            // missing nick_name is stored as "null", not left out.
                            edit.putString("token", bean.getData().getList().getAccess_token() + "");
                            edit.putString("nick_name", bean.getData().getList().getNick_name() + "");
                            edit.putString("avatar_url", bean.getData().getList().getAvatar_url() + "");
                            edit.putInt("bc_id", bean.getData().getList().getBc_id());
                            edit.putString("phone", bean.getData().getList().getPhone() + "");
                            edit.putInt("uid", bean.getData().getList().getUid());

                            edit.putString("im_token", bean.getData().getRongCloud().getIm_token() + "");
                            edit.putString("im_user_id", bean.getData().getRongCloud().getIm_user_id() + "");

                            // commit writes synchronously, so the stored token is on disk before
                            // MainActivity starts and reads it.
                            edit.commit();
                            Toast.makeText(RegisterLoginMainActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RegisterLoginMainActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds and shows a centred dialog from dialog_centre_register, with one button that closes
     * it and one that opens a WeChat mini program.
     */
    private void LoadPopTiShi() {

        View viewDia = LayoutInflater.from(this).inflate(R.layout.dialog_centre_register, null);
        TextView tv_dialogRegister_goRegister = viewDia.findViewById(R.id.tv_dialogRegister_goRegister);
        TextView tv_dialogRegister_closeRegister = viewDia.findViewById(R.id.tv_dialogRegister_closeRegister);


        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        // Tapping outside the dialog also dismisses it, in the same way as the close button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(viewDia);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        p.gravity = Gravity.CENTER;

        // WRAP_CONTENT lets the dialog take the width of its inflated layout, not the full screen.
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.show();
        // The click listeners are attached after show; they only run on user taps, so the dialog
        // is already visible when they fire.
        tv_dialogRegister_closeRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_dialogRegister_goRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String APP_ID = "YOUR_WECHAT_APP_ID";
                // Builds a launch request for the mini program page /pages/index/index, sends it
                // through IWXAPI, then closes the dialog whatever sendReq returns.
                IWXAPI api = WXAPIFactory.createWXAPI(RegisterLoginMainActivity.this, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = ("YOUR_MINI_PROGRAM_ID"); // 小程序的原始id
                req.path = "/pages/index/index";                  // 拉起小程序页面的路径
                int miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                req.miniprogramType = miniprogramType;
                api.sendReq(req);
                dialog.cancel();
            }
        });


    }

    private void tintStatusBarWhenIdle() {
        // The handler runs once the main thread's queue has no more pending messages.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) { // 判断是否是状态栏
                    initStatusBar();
                    // The listener repaints the bar after every later layout pass, so the white
                    // bar comes back if the window re-lays out.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after its first run, so the layout
                // listener is added only once.
                return false;
            }
        });

    }

    private View statusBarView;

    private void initStatusBar() { // 初始化状态栏
        if (statusBarView == null) {
            // Looks up the platform's own status bar background view by its framework id name. If
            // it is not found, statusBarView stays null and the next call tries the lookup again.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back-key presses are handled here; every other key goes to the superclass at the
        // end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mBackKeyPressed) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mBackKeyPressed = true;
                // The Timer runs on its own background thread and clears the flag after 2,000 ms,
                // so the second press must come within that window.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mBackKeyPressed = false;//再给两秒
                    }
                }, 2000);
                // Returning true consumes the first press, so the activity does not finish on it.
                return true;
            } else {
                finish();
                // After finish, System.exit ends the whole process, not just this screen.
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
