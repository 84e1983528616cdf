/*
 * Lets the user edit the school shown on a business card and save it to the server. onCreate fills
 * the EditText from the "school" extra and keeps "bc_id". A save tap copies the text into school
 * and calls LoadUp, which posts bc_id and school and closes the screen when the reply's error code
 * is 0; back closes the screen and delete clears the field. An idle handler independently tints
 * the system status bar background white once the main queue is idle and again after each layout.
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

//编辑我的微站学校
public class EditSchoolActivity extends AppCompatActivity {

    @BindView(R.id.et_editSchool)
    EditText et_editSchool;
    @BindView(R.id.tv_editSchool_save)
    TextView tv_editSchool_save;
    @BindView(R.id.iv_editSchool_back)
    ImageView iv_editSchool_back;
    @BindView(R.id.iv_editSchool_del)
    ImageView iv_editSchool_del;


    /**
     * Status bar background view cached by initStatusBar; null until a lookup finds it.
     */
    private View statusBarView;

    /**
     * Written on each save tap just before LoadUp reads it as the request parameter.
     */
    String school;
    /**
     * Card id from the launching intent, posted alongside the school on every save; null if the
     * extra is missing.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only queues the idle handler; the tinting happens later, once the main thread has no
        // pending messages.
        tintStatusBarWhenIdle();
        //修改状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_school_view);
        // Needs the content view set first; binding goes through EditSchoolActivity_ViewBinding,
        // which also wires up the clicks handled below.
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");
        String school1 = getIntent().getStringExtra("school");
        // With no "school" extra, null + "" yields the text "null", which the save check treats as
        // empty.
        et_editSchool.setText(school1+"");
    }

    @OnClick({R.id.tv_editSchool_save, R.id.iv_editSchool_back, R.id.iv_editSchool_del})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_editSchool_save:
                school = et_editSchool.getText().toString();
                // Rejects only the exact strings "" and "null"; whitespace-only input is still
                // sent to the server.
                if (school.equals("") || school.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
            case R.id.iv_editSchool_back:
                finish();
                break;
            case R.id.iv_editSchool_del:
                et_editSchool.setText("");
                break;
        }
    }

    //添加微站信息接口
    private void LoadUp() {
        // Same add-business-card endpoint as the phone editor, but with a school parameter; the
        // token comes from SPUtils under "token", which gives "Bearer null" when none is stored.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("school", school)
                .tag(this)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        // Logs the exception and shows a failure toast; the activity stays open
                        // with the typed text.
                        LogUtil.e("编辑我的微站", "===" + e);
                        Toast.makeText(EditSchoolActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A body that yields null here counts as a failed save.
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean == null) {
                            Toast.makeText(EditSchoolActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int error = addBusinessCardErrorBean.getError();
                        // Zero means the save succeeded: confirm with a toast and finish.
                        if (error == 0) {
                            Toast.makeText(EditSchoolActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Any non-zero code re-parses the body as LoginRegisterBean and shows
                            // its error_msg as the toast message.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            String error_msg = loginRegisterBean.getError_msg();
                            Toast.makeText(EditSchoolActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * 沉浸式状态栏
     */
    private void tintStatusBarWhenIdle() {
        // Defers status bar tinting until the main thread's queue is idle.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override

            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Keeps the bar white on every later layout of the decor view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                                   int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false unregisters the idle handler after one run, so each call to
                // tintStatusBarWhenIdle adds only one layout listener.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the platform id statusBarBackground at runtime; when no such view exists,
            // nothing is painted and the next call retries.
            int statusBarId = getResources().getIdentifier(
                    "statusBarBackground", "id", "android"); // 获取状态栏背景视图的资源id
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the status bar handling is always installed.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
