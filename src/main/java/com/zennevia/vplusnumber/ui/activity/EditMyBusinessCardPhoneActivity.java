/*
 * Lets the user edit a phone value. onCreate fills the text field from the intent's "phone" extra
 * and stores "bc_id". onViewClicked finishes, clears the field, or checks the text and calls
 * LoadUp. LoadUp posts bc_id and the phone with a bearer token, then finishes on a zero error code
 * or otherwise shows a failure toast and stays open. Separately, tintStatusBarWhenIdle waits until
 * the main queue first goes idle and from then on keeps the system status bar background white
 * after every layout change.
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

/**
 * 编辑微站电话号码页面
 */
public class EditMyBusinessCardPhoneActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardPhone_back)
    ImageView iv_editMyBusinessCardPhone_back;
    @BindView(R.id.et_editMyBusinessCardPhone)
    EditText et_editMyBusinessCardPhone;
    @BindView(R.id.iv_editMyBusinessCardPhone_del)
    ImageView iv_editMyBusinessCardPhone_del;
    @BindView(R.id.tv_editMyBusinessCardPhone_save)
    TextView tv_editMyBusinessCardPhone_save;
    /**
     * Cached system status bar background view. initStatusBar looks it up lazily, and while it
     * stays null the lookup runs again on each call.
     */
    private View statusBarView;
    /**
     * phone is read from the text field at save time and posted by LoadUp. bc_id comes from the
     * intent and is sent unchanged with every save.
     */
    String phone, bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, but the idle handler only runs once the main queue has no
        // pending work, and by then the window's views exist.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LIGHT_STATUS_BAR turns
        // its icons dark to suit the white background applied later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_phone_view);
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");
        // This local shadows the phone field, which stays unset until save. If the extra is
        // absent, ""+phone produces the text "null", and the save check rejects that the same way
        // as an empty field.
        String phone = getIntent().getStringExtra("phone");
        et_editMyBusinessCardPhone.setText(""+phone);
    }

    @OnClick({R.id.iv_editMyBusinessCardPhone_back, R.id.iv_editMyBusinessCardPhone_del, R.id.tv_editMyBusinessCardPhone_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardPhone_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardPhone_del:
                et_editMyBusinessCardPhone.setText("");
                break;
            case R.id.tv_editMyBusinessCardPhone_save:
                phone = et_editMyBusinessCardPhone.getText().toString();
                // Only the exact strings "" and "null" count as empty. Text such as " " passes the
                // check and is posted.
                if (phone.equals("") || phone.equals("null")) {
                    Toast.makeText(EditMyBusinessCardPhoneActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    /**
     * 保存设置的信息
     */
    private void LoadUp() {
        // The request runs asynchronously and its result arrives through the callback below, so
        // the toasts and finish happen after LoadUp returns. The token is read again from the
        // stored "token" key on every save.
        OkHttpUtils.post().url("https://vcard.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(EditMyBusinessCardPhoneActivity.this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("phone", phone)
                .tag(EditMyBusinessCardPhoneActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e("编辑我的微站", "===" + e);
                        Toast.makeText(EditMyBusinessCardPhoneActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A null parse result is treated as an unreadable response and reported as
                        // a failed save.
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean == null) {
                            Toast.makeText(EditMyBusinessCardPhoneActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int error = addBusinessCardErrorBean.getError();
                        // An error code of zero means the save succeeded, so the screen closes and
                        // returns to its caller.
                        if (error == 0) {
                            Toast.makeText(EditMyBusinessCardPhoneActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // For a non-zero code, the same body is parsed a second time as
                            // LoginRegisterBean to get error_msg for the toast.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardPhoneActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 空闲时设置状态栏颜色，并在布局变化时重新设置
     */
    private void tintStatusBarWhenIdle() {
        // queueIdle returns false, which removes the handler after its first run, so the layout
        // listener is attached only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // The listener stays on the decor view and reapplies the white background
                    // after each layout pass.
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

    /**
     * 修改状态栏颜色
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the framework's statusBarBackground id by name. getIdentifier returns 0
            // when no such id exists.
            int stateBarView = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(stateBarView);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns a constant true, so queueIdle always takes its tinting branch.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
