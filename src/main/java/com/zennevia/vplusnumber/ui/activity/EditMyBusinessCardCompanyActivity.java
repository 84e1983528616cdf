/*
 * Lets the user edit the company field of one business card. onCreate fills an EditText from the
 * intent's crop_name extra and keeps the bc_id extra. The delete icon clears the box, and save
 * checks the text and then posts it as corp_name with that bc_id to the add-business-card
 * endpoint. The server reply is shown as a toast, and only an error code of 0 closes the screen.
 * An idle handler registered at creation paints the window's status-bar background white after the
 * first layout, and again on every later layout change.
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

public class EditMyBusinessCardCompanyActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardCompany_back)
    ImageView iv_editMyBusinessCardCompany_back;
    @BindView(R.id.et_editMyBusinessCardCompany)
    EditText et_editMyBusinessCardCompany;
    @BindView(R.id.iv_editMyBusinessCardCompany_del)
    ImageView iv_editMyBusinessCardCompany_del;
    @BindView(R.id.tv_editMyBusinessCardCompany_save)
    TextView tv_editMyBusinessCardCompany_save;
    /**
     * Cached status-bar background view. It stays null until initStatusBar finds it, so the lookup
     * is retried on each call until it succeeds.
     */
    private View statusBarView;

    /**
     * Set from the EditText only when save is tapped, and read by LoadUp for the corp_name
     * parameter.
     */
    String company;//公司
    /**
     * Card id from the launching intent. It is sent unchanged with every save so the server can
     * tell which card to update.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues the idle handler. The handler runs after onCreate returns and the
        // message queue goes idle, and by then setContentView below has built the window's views.
        tintStatusBarWhenIdle();
        // Layout-fullscreen lets content draw under the status bar, and the light-status-bar flag
        // gives it dark icons, which suit the white background that initStatusBar applies.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_company_view);
        // Must follow setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        bc_id = getIntent().getStringExtra("bc_id");
        String crop_name = getIntent().getStringExtra("crop_name");//公司
        // Appending "" turns a missing extra into the text "null" instead of failing, and the save
        // check rejects that exact text.
        et_editMyBusinessCardCompany.setText(crop_name + "");
    }

    /**
     * The three ids share this handler, and the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.iv_editMyBusinessCardCompany_back, R.id.iv_editMyBusinessCardCompany_del, R.id.tv_editMyBusinessCardCompany_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardCompany_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardCompany_del:
                et_editMyBusinessCardCompany.setText("");
                break;
            case R.id.tv_editMyBusinessCardCompany_save:
                company = et_editMyBusinessCardCompany.getText().toString();
                // Rejects an empty box and the literal "null" shown when no company came in. Text
                // made only of spaces passes, because nothing trims it.
                if (company.equals("") || company.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    private void LoadUp() {
        // Form POST whose Authorization header is "Bearer " plus the token stored under "token" in
        // SPUtils. The reply arrives through the StringCallback below, which shows a toast and may
        // finish this activity.
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("corp_name", company)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Network or HTTP failure: shows a save-failed toast and leaves the screen
                    // open, so the user can tap save again.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardCompanyActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A null result here is treated as an unreadable reply and reported as a
                        // failed save.
                        AddBusinessCardErrorBean errorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (errorBean == null) {
                            Toast.makeText(EditMyBusinessCardCompanyActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Error code 0 means the card was saved, so the screen closes. Any other
                        // code keeps it open.
                        if (errorBean.getError() == 0) {
                            Toast.makeText(EditMyBusinessCardCompanyActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Parses the same reply a second time, as LoginRegisterBean, only to
                            // read error_msg for the toast.
                            LoginRegisterBean registerBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardCompanyActivity.this, registerBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Registers a one-shot idle handler. The first time the main queue has nothing to do, it tints
     * the status bar and attaches a layout listener that tints it again on each later layout
     * change.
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
                // Returning false removes the handler after this run, so the layout listener is
                // added once and not on every idle pass.
                return false;
            }
        });
    }

    /**
     * Looks up the framework view named statusBarBackground and gives it the white color resource.
     * It does nothing if that view is not present.
     */
    private void initStatusBar() {
        // 获取状态栏背景资源 id
        if (statusBarView == null) {
            // getIdentifier returns 0 when no such id exists. The lookup then finds no view, and
            // statusBarView stays null.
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
     * Always true, so tintStatusBarWhenIdle always installs the status-bar handling.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
