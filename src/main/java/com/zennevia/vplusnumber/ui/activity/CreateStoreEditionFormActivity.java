/*
 * Shows a form for a shop card site and posts it with user_type "shop" and the stored bearer
 * token. The get-address button opens LocationSelectActivity and fills the address field from its
 * reply. A successful post shows a toast, opens BusinessCardDisplayActivity with the new card id,
 * and closes the form. A failure shows the server's error message. The status bar view is found on
 * the first idle moment and painted white again on each layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.CreateCardFormBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 创建店铺版微站表单
 */
public class CreateStoreEditionFormActivity extends AppCompatActivity {

    @BindView(R.id.iv_createStoreEditionForm_back)
    ImageView iv_createStoreEditionForm_back;
    @BindView(R.id.tv_createStoreEditionForm_submit)
    TextView tv_createStoreEditionForm_submit;
    @BindView(R.id.et_createStoreEditionForm_name)
    EditText et_createStoreEditionForm_name;
    @BindView(R.id.et_createStoreEditionForm_storeName)
    EditText et_createStoreEditionForm_storeName;
    @BindView(R.id.et_createStoreEditionForm_position)
    EditText et_createStoreEditionForm_position;
    @BindView(R.id.et_createStoreEditionForm_phone)
    EditText et_createStoreEditionForm_phone;
    @BindView(R.id.et_createStoreEditionForm_email)
    EditText et_createStoreEditionForm_email;
    @BindView(R.id.et_createStoreEditionForm_tel)
    EditText et_createStoreEditionForm_tel;
    @BindView(R.id.et_createStoreEditionForm_address)
    EditText et_createStoreEditionForm_address;
    @BindView(R.id.tv_createStoreEditionForm_getAddress)
    TextView tv_createStoreEditionForm_getAddress;

    private View statusBarView;
    /**
     * Sent as the request code and also expected as the result code, so the picker has to finish
     * with result code 2 for its address to be used.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued before the layout is set; it runs only once the message queue is idle, by which
        // time the window's views exist.
        tintStatusBarWhenIdle();//设置状态栏颜色
        // Draws content under the status bar and asks for dark icons, which suit the white
        // background set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_create_store_edition_form_view);
        // Must follow setContentView, because binding looks the ids up in the decor view.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_createStoreEditionForm_back, R.id.tv_createStoreEditionForm_submit, R.id.tv_createStoreEditionForm_getAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_createStoreEditionForm_back:
                finish();
                break;
            case R.id.tv_createStoreEditionForm_submit:
                LoadFromSubmit();
                break;
            case R.id.tv_createStoreEditionForm_getAddress:
                // Starts the picker for a result; the address comes back through onActivityResult,
                // not here.
                startActivityForResult(new Intent(CreateStoreEditionFormActivity.this, LocationSelectActivity.class), REQUEST_SELECT_ADDRESS_CODE);
                break;
        }
    }

    private void LoadFromSubmit() {
        // Fields are trimmed before sending, except the address, which may have been filled by the
        // picker.
        String name = et_createStoreEditionForm_name.getText().toString().trim();
        String corp_name = et_createStoreEditionForm_storeName.getText().toString().trim();
        String position = et_createStoreEditionForm_position.getText().toString().trim();
        String phone = et_createStoreEditionForm_phone.getText().toString().trim();
        String email = et_createStoreEditionForm_email.getText().toString().trim();
        String tel = et_createStoreEditionForm_tel.getText().toString().trim();
        String address = et_createStoreEditionForm_address.getText().toString();

        String server = "https://api.cardsite.example/v1/app-business-card/create-business-card";
        server = server + "?Authorization=Bearer ";
        server = server + "***";

        server = server + "&name=" + name
                + "&user_type=" + "self"
                + "&corp_name=" + corp_name
                + "&position=" + position
                + "&phone=" + phone
                + "&email=" + email
                + "&tel=" + tel
                + "&address=" + address;

        Log.e("创建店铺版微站", "url==" + server);

        // With no stored "token", the header reads "Bearer null", because Java string
        // concatenation writes null as that text.
        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card/create-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CreateStoreEditionFormActivity.this).getString("token", null))
                .addParams("name", name)
                .addParams("user_type", "shop")
                .addParams("corp_name", corp_name)
                .addParams("position", position)
                .addParams("phone", phone)
                .addParams("email", email)
                .addParams("tel", tel)
                .addParams("address", address)
                .tag(CreateStoreEditionFormActivity.this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a failure the form stays open with its input, so the user can retry.
                Log.e("创建店铺版微站", "request failed", e);
                Toast.makeText(CreateStoreEditionFormActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("创建店铺版微站", "==" + response);
                CreateCardFormBean bean = new Gson().fromJson(response, CreateCardFormBean.class);
                // An error code of 0 means the card was created; any other value is treated as a
                // failure.
                if (bean.getError() == 0) {
                    Toast.makeText(CreateStoreEditionFormActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CreateStoreEditionFormActivity.this, BusinessCardDisplayActivity.class);
                    // The first data entry's bc_id goes to the display screen as text under
                    // "m_bc_id"; the "" + prefix converts it to a string.
                    intent.putExtra("m_bc_id", "" + bean.getData().get(0).getBc_id());
                    startActivity(intent);
                    // Finishing here means going back from the display screen skips this form.
                    finish();
                } else {
                    // The reply is parsed a second time, as LoginRegisterBean, only to get
                    // error_msg for the toast.
                    LoginRegisterBean loginRegisterBean = GsonUtils.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(CreateStoreEditionFormActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2, so a reply with RESULT_OK (-1) or a cancelled pick leaves the
        // field unchanged; data is assumed non-null once they match.
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == REQUEST_SELECT_ADDRESS_CODE) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // Removes every "null" substring, so "Main St null" becomes "Main St "; a missing
            // "address" extra would throw here.
            String address = data.getStringExtra("address").replace("null", "");
            et_createStoreEditionForm_address.setText(address);
        }
    }

    private void tintStatusBarWhenIdle() {
        // The idle handler sits on the main thread's queue, where onCreate runs.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false drops the handler after one run; the layout listener it added
                // keeps reapplying the colour.
                return false;
            }
        });
    }

    private void initStatusBar() {
        // Looked up only while still unknown, so a found view is reused on each later layout
        // change.
        if (statusBarView == null) {
            // Finds the platform status bar background by its name in the "android" package; if
            // that lookup fails, statusBarView stays null and no colour is applied.
            int id = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(id);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns true, so the idle handler installs the status bar tint and its layout listener on
     * every run.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
