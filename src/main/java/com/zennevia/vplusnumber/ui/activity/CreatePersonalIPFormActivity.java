/*
 * Shows a form for a personal ("self") card site and sends it to the server. onCreate queues the
 * status bar tint, sets the layout and binds the views. A tap on submit reads the fields and posts
 * them with the stored bearer token. A success saves the new card's id as "local_sub" and opens
 * BitPlusBusinessCardActivity. Any other reply shows the server's error message. The status bar
 * view is found once, after the first idle moment, and is painted white again on each layout
 * change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
 * 创建个人ip版微站
 */
public class CreatePersonalIPFormActivity extends AppCompatActivity {

    @BindView(R.id.iv_createPersonalIpFrom_back)
    ImageView iv_createPersonalIpFrom_back;
    @BindView(R.id.tv_createPersonalIPFrom_submit)
    TextView tv_createPersonalIPFrom_submit;
    @BindView(R.id.et_createPersonalIpFrom_name)
    EditText et_createPersonalIpFrom_name;
    @BindView(R.id.et_cratePersonalIpFrom_cropName)
    EditText et_cratePersonalIpFrom_cropName;
    @BindView(R.id.et_createPersonalIpFrom_position)
    EditText et_createPersonalIpFrom_position;
    @BindView(R.id.tv_cratePersonalIpFrom_phone)
    EditText tv_cratePersonalIpFrom_phone;
    @BindView(R.id.et_createPersonalIpFrom_email)
    EditText et_createPersonalIpFrom_email;
    @BindView(R.id.et_createPersonalIpFrom_tel)
    EditText et_createPersonalIpFrom_tel;
    @BindView(R.id.et_createPersonalIpFrom_address)
    EditText et_createPersonalIpFrom_address;

    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued before setContentView; the idle handler runs only once the message queue drains,
        // by which time the window's views exist.
        tintStatusBarWhenIdle();//设置状态栏颜色
        // Content is laid out under the status bar, and the light flag makes its icons dark so
        // they show on the white background set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_create_personal_ip_form_view);
        // Must follow setContentView, because binding searches the decor view for the form's ids.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_createPersonalIpFrom_back, R.id.tv_createPersonalIPFrom_submit})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view; ids not listed in @OnClick never reach here.
        switch (view.getId()) {
            case R.id.iv_createPersonalIpFrom_back:
                finish();
                break;
            case R.id.tv_createPersonalIPFrom_submit:
                // LoadFromSubmit only queues an asynchronous request; its answer opens the site.
                LoadFromSubmit();
                break;
        }
    }

    private void LoadFromSubmit(){
        // Each field is trimmed, so "  Li  " is sent as "Li"; address is sent untrimmed.
        String name = et_createPersonalIpFrom_name.getText().toString().trim();
        String corp_name = et_cratePersonalIpFrom_cropName.getText().toString().trim();
        String position = et_createPersonalIpFrom_position.getText().toString().trim();
        String phone = tv_cratePersonalIpFrom_phone.getText().toString().trim();
        String email = et_createPersonalIpFrom_email.getText().toString().trim();
        String tel = et_createPersonalIpFrom_tel.getText().toString().trim();
        String address = et_createPersonalIpFrom_address.getText().toString();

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

        Log.e("创建个人Ip版微站", "url==" + server);

        // Posts the fields as form parameters; with no stored "token" the header becomes "Bearer
        // null", because Java concatenation writes null as that text.
        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card/create-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("name",name)
                .addParams("user_type","self")
                .addParams("corp_name",corp_name)
                .addParams("position",position)
                .addParams("phone",phone)
                .addParams("email",email)
                .addParams("tel",tel)
                .addParams("address",address)
                .tag(CreatePersonalIPFormActivity.this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network or HTTP failure only logs and toasts; the form stays filled so the
                // user can submit again.
                LogUtil.e("创建个人Ip版微站", "onError==" + e);
                Toast.makeText(CreatePersonalIPFormActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("创建个人Ip版微站","=="+response);
                // The error code in the reply picks the branch: 0 means created, and anything else
                // is read as a failure.
                CreateCardFormBean bean = new Gson().fromJson(response,CreateCardFormBean.class);
                if (bean.getError() == 0) {
                    // The site screen and its editors send the stored "local_sub" as sub_id.
                    SharedPreferences.Editor editor = getSharedPreferences("maigoo", MODE_PRIVATE).edit();
                    // Uses the first entry of data; a bc_id such as "57" is stored as 57, while a
                    // non-numeric or absent id throws here.
                    editor.putInt("local_sub", Integer.parseInt(bean.getData().get(0).getBc_id()));
                    // commit writes synchronously, so the id is stored before the next screen
                    // starts and reads it.
                    editor.commit();
                    // The form is not finished, so going back returns to it.
                    startActivity(new Intent(CreatePersonalIPFormActivity.this, BitPlusBusinessCardActivity.class));
                } else {
                    // The same reply is parsed again as LoginRegisterBean just to read its
                    // error_msg for the toast.
                    LoginRegisterBean loginRegisterBean = GsonUtils.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(CreatePersonalIPFormActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void tintStatusBarWhenIdle() {
        // Attached to the main thread's queue, because onCreate runs there.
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
                // Returning false removes the handler after its first run; after that, the layout
                // listener keeps the colour applied.
                return false;
            }
        });
    }

    private void initStatusBar() {
        // The lookup runs only while the view is still unknown, so once it is found it is reused
        // on every layout change.
        if (statusBarView == null) {
            // Looks up the platform's status bar background view by name in the "android" package;
            // if the name is absent, statusBarView stays null and nothing is painted.
            int id = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(id);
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
