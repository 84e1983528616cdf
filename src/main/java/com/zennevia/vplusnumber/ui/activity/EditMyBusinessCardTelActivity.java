/*
 * Lets the user edit the phone number on a business card and save it to the server. onCreate fills
 * the EditText from the "tel" extra and keeps "bc_id". The click handler closes the screen, clears
 * the field, or copies the text into tel and calls LoadUp. LoadUp posts bc_id and tel and finishes
 * the screen when the reply's error code is 0. Separately, an idle handler paints the system
 * status bar background white once the main queue is idle and again after every later layout.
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

//编辑我的微站电话号
public class EditMyBusinessCardTelActivity extends AppCompatActivity {
    /**
     * Cached status bar background view found by initStatusBar; it stays null until a lookup
     * succeeds, so each call repeats the lookup until then.
     */
    private View statusBarView;

    @BindView(R.id.iv_editMyBusinessCardTel_back)
    ImageView iv_editMyBusinessCardTel_back;
    @BindView(R.id.et_editMyBusinessCardTel)
    EditText et_editMyBusinessCardTel;
    @BindView(R.id.iv_editMyBusinessCardTel_del)
    ImageView iv_editMyBusinessCardTel_del;
    @BindView(R.id.tv_editMyBusinessCardTel_save)
    TextView tv_editMyBusinessCardTel_save;

    /**
     * Set from the EditText on each save tap and read by LoadUp, so it must be assigned before
     * LoadUp runs.
     */
    String tel;
    /**
     * Card id from the launching intent, sent unchanged with every save; null if the extra is
     * absent.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This only registers the handler; the handler itself runs later, when the main thread's
        // message queue next has nothing pending.
        tintStatusBarWhenIdle();
        //修改状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_tel_view);
        // Binds the annotated fields and the click handler through
        // EditMyBusinessCardTelActivity_ViewBinding; it must follow setContentView so the views
        // exist.
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");




        String tel1 = getIntent().getStringExtra("tel");
        // Appending "" turns a missing extra (null) into the text "null", which the save check
        // below rejects the same as an empty field.
        et_editMyBusinessCardTel.setText(tel1+"");
    }

    @OnClick({R.id.iv_editMyBusinessCardTel_back, R.id.iv_editMyBusinessCardTel_del, R.id.tv_editMyBusinessCardTel_save})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the three cases match the ids listed in the @OnClick
        // annotation.
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardTel_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardTel_del:
                et_editMyBusinessCardTel.setText("");
                break;
            case R.id.tv_editMyBusinessCardTel_save:
                // Copies the current text into the tel field that LoadUp sends.
                tel = et_editMyBusinessCardTel.getText().toString();
                // Only the exact strings "" and "null" are rejected; whitespace-only input such as
                // "  " still goes to the server.
                if (tel.equals("") || tel.equals("null")) {
                    Toast.makeText(EditMyBusinessCardTelActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }

                break;
        }
    }

    //添加微站信息接口
    private void LoadUp() {
        // Posts the card id and new number as form parameters, with a bearer token read from
        // SPUtils under "token"; with no stored token the header becomes "Bearer null". The
        // callback reports the outcome only through toasts and finishes on success.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("tel", tel)
                .tag(this)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        // A network or HTTP failure only shows a toast; the screen stays open with
                        // the entered text so the user can try again.
                        Toast.makeText(EditMyBusinessCardTelActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A null parse result is treated as a failed save and nothing more is read
                        // from the body.
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean == null) {
                            Toast.makeText(EditMyBusinessCardTelActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int error = addBusinessCardErrorBean.getError();
                        // Error code 0 means success: confirm with a toast and close this screen.
                        if (error == 0) {
                            Toast.makeText(EditMyBusinessCardTelActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // For a non-zero code the same body is parsed again as
                            // LoginRegisterBean to read its error_msg, which becomes the toast
                            // text.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            String error_msg = loginRegisterBean.getError_msg();
                            Toast.makeText(EditMyBusinessCardTelActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * 沉浸式状态栏
     */
    private void tintStatusBarWhenIdle() {
        // Idle handlers run when the main thread's queue has no pending messages, so the status
        // bar lookup waits until startup work has drained.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override

            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Re-applies the white background on every later layout of the decor view; the
                    // cached statusBarView keeps these repeated calls to a single background
                    // reset.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                                   int oldBottom) {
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

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's own id named statusBarBackground; if the window has no such
            // view, statusBarView stays null and nothing is painted.
            int statusBarId = getResources().getIdentifier(
                    "statusBarBackground", "id", "android"); // 获取状态栏背景视图的资源id
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so tintStatusBarWhenIdle always installs the status bar handling.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
