/*
 * Lets the user edit the email on one business card. onCreate copies the email and bc_id extras
 * in, and the delete icon empties the box. Save validates the text and posts it as the email
 * parameter, together with bc_id, to the add-business-card endpoint. The reply decides whether a
 * success toast closes the screen or the server's error message is shown. From the first idle
 * moment on, the status-bar background is painted white, and it is painted again after every
 * layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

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

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class EditMyBusinessCardEmailActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardEmail_back)
    ImageView iv_editMyBusinessCardEmail_back;
    @BindView(R.id.iv_editMyBusinessCardEmail_del)
    ImageView iv_editMyBusinessCardEmail_del;
    @BindView(R.id.et_editMyBusinessCardEmail)
    EditText et_editMyBusinessCardEmail;
    @BindView(R.id.tv_editMyBusinessCardEmail_save)
    TextView tv_editMyBusinessCardEmail_save;
    /**
     * Holds the framework status-bar background once found. While it is null, initStatusBar keeps
     * searching for it.
     */
    private View statusBarView;

    /**
     * Filled only when save is tapped. LoadUp reads it for the request body.
     */
    String email;//邮箱
    /**
     * Identifies the card being edited and is posted with each save.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued before the layout is set. The handler itself runs only after onCreate finishes
        // and the queue goes idle.
        tintStatusBarWhenIdle();
        // Draws the layout under the status bar and asks for dark status-bar icons, which stay
        // readable on the white background set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_email_view);
        // Binds only after the layout exists, because the lookups search its views.
        ButterKnife.bind(this);

        bc_id = getIntent().getStringExtra("bc_id");
        // This local shadows the email field, so the field stays null until save reads the box. A
        // missing extra appears in the box as the text "null".
        String email = getIntent().getStringExtra("email");//邮箱
        et_editMyBusinessCardEmail.setText(email + "");
    }

    /**
     * A single handler for back, delete and save, chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_editMyBusinessCardEmail_back, R.id.iv_editMyBusinessCardEmail_del, R.id.tv_editMyBusinessCardEmail_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardEmail_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardEmail_del:
                et_editMyBusinessCardEmail.setText("");
                break;
            case R.id.tv_editMyBusinessCardEmail_save:
                email = et_editMyBusinessCardEmail.getText().toString();
                // Both an empty box and the placeholder text "null" count as no email. No format
                // check is made here.
                if (email.equals("") || email.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    private void LoadUp() {
        // Posts the form with a bearer token read from SPUtils. The outcome is handled entirely in
        // the callback, which shows a toast and may finish the activity.
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("email", email)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Logs the exception before the toast, so the cause of a failed request
                        // appears in the log.
                        LogUtil.e("编辑我的微站", "===" + e);
                        Toast.makeText(EditMyBusinessCardEmailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A reply that yields null is reported as a failed save, and the screen
                        // stays open.
                        AddBusinessCardErrorBean errorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (errorBean == null) {
                            Toast.makeText(EditMyBusinessCardEmailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only an error value of 0 is success and closes the screen. Any other
                        // value shows the server's message instead.
                        if (errorBean.getError() == 0) {
                            Toast.makeText(EditMyBusinessCardEmailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The reply is parsed again into LoginRegisterBean just to get
                            // error_msg.
                            LoginRegisterBean registerBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardEmailActivity.this, registerBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Adds an idle handler that runs once, tints the status bar, and hooks a layout listener so
     * the tint is applied again whenever the decor view is laid out.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // 设置监听，当Activity对应的视图发生变化的时候 调用该方法哦
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // 当Activity对应的视图发生变化时，重新初始化状态栏，更改状态栏颜色。
                            initStatusBar();
                        }
                    });
                }
                // False tells the queue to drop this handler, so the listener is registered only
                // once.
                return false;
            }
        });
    }

    /**
     * Finds the view whose id name is statusBarBackground in the android package and sets its
     * background to white. It does nothing while that view cannot be found.
     */
    private void initStatusBar() {
        // 获取状态栏背景资源 id
        if (statusBarView == null) {
            // A result of 0 means the id does not exist. findViewById then returns no view, and
            // the next call searches again.
            int identifier = getResources().
                    getIdentifier(
                            "statusBarBackground",
                            "id",
                            "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        // 将背景资源id设置给状态栏视图
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar() {
        // Constant true, so the status-bar setup in tintStatusBarWhenIdle always runs.
        return true;
    }
}
