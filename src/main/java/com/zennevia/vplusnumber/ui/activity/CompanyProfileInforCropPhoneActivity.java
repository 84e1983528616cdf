/*
 * Edits one company phone number. onCreate reads the card id and the current phone from the
 * launching Intent and shows the phone in an input field. The save button posts the edited text to
 * the update-corp endpoint, and the screen closes only when the server answers with error code 0.
 * The back and clear buttons go through the same click handler. The status bar background is
 * painted white when the main queue first goes idle, and again on every later layout change of the
 * decor view, always through one cached view.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.UpCropInfoBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 微站_企业信息_编辑企业电话
 */
public class CompanyProfileInforCropPhoneActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardPhone_back)
    ImageView iv_editMyBusinessCardPhone_back;
    @BindView(R.id.et_editMyBusinessCardPhone)
    EditText et_editMyBusinessCardPhone;
    @BindView(R.id.iv_editMyBusinessCardPhone_del)
    ImageView iv_editMyBusinessCardPhone_del;
    @BindView(R.id.tv_editMyBusinessCardPhone_save)
    TextView tv_editMyBusinessCardPhone_save;

    /**
     * System status bar background view, found once and then reused. It stays null if the platform
     * has no view with that id, and then tinting does nothing.
     */
    private View statusBarView;
    /**
     * Card id sent as bc_id on save. It is 0 when the Intent has no "bc_id" extra.
     */
    int bc_id;
    /**
     * Text read from the field on save. It is shared with LoadUpCrop, which sends it as
     * corp_phone.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idle handler is registered before the layout is set, but it only runs once the queue
        // empties, when the window's views already exist.
        tintStatusBarWhenIdle();
        // Content is drawn behind the status bar with dark icons, which is why the bar background
        // is later painted white.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_phone_view);
        // This must follow setContentView, or the annotated fields cannot be found.
        ButterKnife.bind(this);

        bc_id = getIntent().getIntExtra("bc_id", 0);
        String stringExtra = getIntent().getStringExtra("phone");

        // Prefixing "" turns a missing extra into the literal text "null". For example, with no
        // "phone" extra the field shows "null", and save rejects it until the user edits it.
        et_editMyBusinessCardPhone.setText("" + stringExtra);

    }

    @OnClick({R.id.iv_editMyBusinessCardPhone_back, R.id.iv_editMyBusinessCardPhone_del, R.id.tv_editMyBusinessCardPhone_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardPhone_back:
                this.finish();
                break;
            case R.id.iv_editMyBusinessCardPhone_del://输入框清除
                et_editMyBusinessCardPhone.setText("");
                break;
            case R.id.tv_editMyBusinessCardPhone_save://保存
                phone = et_editMyBusinessCardPhone.getText().toString();
                // Only an empty string or the exact text "null" is rejected. A value of spaces
                // only is still sent.
                if (phone.equals("") || phone.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUpCrop();
                }
                break;
        }
    }

    /**
     * 保存信息
     */
    private void LoadUpCrop() {
        //修改企业信息，电话
        Log.e("微站企业信息公司url", "===https://api.card-site.example/v1/app-business-card-corp/update-corp?bc_id=" + bc_id + "&corp_phone=" + phone);

        // The post is asynchronous and is tagged with this activity. The callbacks below run after
        // the server replies, possibly after the user has left the screen.
        OkHttpUtils
                .post()
                .url("https://api.card-site.example/v1/app-business-card-corp/update-corp")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", "" + bc_id)
                .addParams("corp_phone", phone)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileInforCropPhoneActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // The response is parsed first only to read its error code. On any
                        // non-zero code the same text is parsed again as LoginRegisterBean, to
                        // show its error_msg.
                        UpCropInfoBean upCropInfoBean = gson.fromJson(response, UpCropInfoBean.class);
                        if (upCropInfoBean.getError() == 0) {
                            Toast.makeText(CompanyProfileInforCropPhoneActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, so after a failure the edited
                            // text is still there to retry.
                            finish();
                        } else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileInforCropPhoneActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 空闲时设置状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // The handler is attached to the current thread's queue, which is the main thread here
        // because it is called from onCreate.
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
                // Returning false removes the handler after its first run, so the layout listener
                // is added only once.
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
            // Looks up the platform's status bar background id by name. If it is unknown,
            // getIdentifier returns 0 and the lookup gives null, so the tint is skipped.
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
        // This constant is true, so the idle handler always tints the bar and adds the layout
        // listener.
        return true;
    }

}
