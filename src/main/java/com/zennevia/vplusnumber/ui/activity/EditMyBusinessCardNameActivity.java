/*
 * Lets the user edit the name on one business card. onCreate loads the bc_id and name extras, and
 * the delete icon clears the box. Save refuses an empty name and otherwise posts the name with
 * bc_id to the add-business-card endpoint. The reply either closes the screen after a success
 * toast or shows the server's error message. Once the window first goes idle, the status-bar
 * background is tinted white, and the tint is applied again on each later layout change.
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

public class EditMyBusinessCardNameActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardName_back)
    ImageView iv_editMyBusinessCardName_back;
    @BindView(R.id.et_editMyBusinessCardName)
    EditText et_editMyBusinessCardName;
    @BindView(R.id.iv_editMyBusinessCardName_del)
    ImageView iv_editMyBusinessCardName_del;
    @BindView(R.id.tv_editMyBusinessCardName_save)
    TextView tv_editMyBusinessCardName_save;
    /**
     * Found lazily by initStatusBar and reused after that. While it is null, each call repeats the
     * search.
     */
    private View statusBarView;

    /**
     * Read from the box on save and sent as the name parameter.
     */
    String name;//姓名
    /**
     * Card id from the intent, posted with every save.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only schedules the idle handler. The tinting happens after onCreate, when the views
        // built by setContentView exist.
        tintStatusBarWhenIdle();
        // Fullscreen layout with dark status-bar icons, which match the white bar that
        // initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_name_view);
        // Has to run after setContentView, because it finds views in that layout.
        ButterKnife.bind(this);

        bc_id = getIntent().getStringExtra("bc_id");
        // The local shadows the name field, which stays null until save. A missing extra is shown
        // as the text "null".
        String name = getIntent().getStringExtra("name");//姓名
        et_editMyBusinessCardName.setText(name + "");
    }

    /**
     * Back, delete and save are all dispatched here by view id.
     */
    @OnClick({R.id.iv_editMyBusinessCardName_back, R.id.iv_editMyBusinessCardName_del, R.id.tv_editMyBusinessCardName_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardName_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardName_del:
                et_editMyBusinessCardName.setText("");
                break;
            case R.id.tv_editMyBusinessCardName_save:
                name = et_editMyBusinessCardName.getText().toString();
                // Treats "" and the placeholder "null" as a missing name and shows a toast instead
                // of sending.
                if (name.equals("") || name.equals("null")) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    private void LoadUp() {
        // POST with a bearer token from SPUtils, carrying bc_id and name. Only the callback below
        // reacts to the result.
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("name", name)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request shows a toast, and the screen stays open for another
                        // try.
                        Toast.makeText(EditMyBusinessCardNameActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A null result counts as an unusable reply and is reported as a failed
                        // save.
                        AddBusinessCardErrorBean errorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (errorBean == null) {
                            Toast.makeText(EditMyBusinessCardNameActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Error 0 gives a toast and closes. Any other code leaves the
                        // screen open with the server's error_msg.
                        if (errorBean.getError() == 0) {
                            Toast.makeText(EditMyBusinessCardNameActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Reparses the reply as LoginRegisterBean only for its error_msg.
                            LoginRegisterBean registerBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardNameActivity.this, registerBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Installs a handler that runs on the first idle pass of the main queue. It tints the status
     * bar and adds a layout listener that tints it again whenever the decor view is laid out.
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
                // False removes the handler after one run, so only one layout listener is ever
                // added.
                return false;
            }
        });
    }

    /**
     * Searches once for the framework statusBarBackground view and sets it to white. If it is not
     * found, the next call tries again.
     */
    private void initStatusBar() {
        // 获取状态栏背景资源 id
        if (statusBarView == null) {
            // 0 is returned for an unknown name, and no view is found for it.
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

    /**
     * Fixed at true, so queueIdle always takes the branch that tints the status bar.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
