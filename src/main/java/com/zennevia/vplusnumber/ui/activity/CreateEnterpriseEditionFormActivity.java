/*
 * Collects a new enterprise micro-site card from eight text fields and posts them to the
 * create-business-card endpoint. The address field can be filled by a location picker started for
 * a result. On error code 0, it opens the card display screen with the new card id and closes
 * itself. Any other code shows the server's error_msg, and a network failure shows a retry
 * message. The status bar background is painted white on first idle and on every later layout
 * change.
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
 * 创建企业版微站 表单
 */
public class CreateEnterpriseEditionFormActivity extends AppCompatActivity {

    @BindView(R.id.tv_createEnterpriseEditionForm_submit)
    TextView tv_createEnterpriseEditionForm_submit;
    @BindView(R.id.iv_createEnterpriseEdition_back)
    ImageView iv_createEnterpriseEdition_back;
    @BindView(R.id.et_createEnterpriseEditionForm_name)
    EditText et_createEnterpriseEditionForm_name;
    @BindView(R.id.et_createEnterpriseEditionForm_company)
    EditText et_createEnterpriseEditionForm_company;
    @BindView(R.id.et_createEnterpriseEditionForm_position)
    EditText et_createEnterpriseEditionForm_position;
    @BindView(R.id.et_createEnterpriseEditionForm_phone)
    EditText et_createEnterpriseEditionForm_phone;
    @BindView(R.id.et_createEnterpriseEditionForm_email)
    EditText et_createEnterpriseEditionForm_email;
    @BindView(R.id.et_createEnterpriseEditionForm_tel)
    EditText et_createEnterpriseEditionForm_tel;
    @BindView(R.id.et_createEnterpriseEditionForm_address)
    EditText et_createEnterpriseEditionForm_address;
    @BindView(R.id.tv_createEnterpriseEditionForm_getAddress)
    TextView tv_createEnterpriseEditionForm_getAddress;

    /**
     * Cached system status bar background view. It is null until it is found, and stays null if
     * the id does not exist.
     */
    private View statusBarView;
    /**
     * Used both as the request code and as the result code the picker must return.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tint only happens on a later idle pass, after setContentView below has built the
        // window.
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_create_enterprise_edition_form_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_createEnterpriseEdition_back, R.id.tv_createEnterpriseEditionForm_submit, R.id.tv_createEnterpriseEditionForm_getAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_createEnterpriseEdition_back://返回
                this.finish();
                break;
            case R.id.tv_createEnterpriseEditionForm_getAddress://获取位置
                Intent intent = new Intent(CreateEnterpriseEditionFormActivity.this, LocationSelectActivity.class);
                // The picker's answer arrives in onActivityResult, which fills the address field.
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS_CODE);
                break;
            case R.id.tv_createEnterpriseEditionForm_submit://提交表单
                // No field is checked here, so empty values are posted as they are and any
                // rejection comes from the server.
                LoadFromSubmit();
                break;
        }
    }

    /**
     * 提交表单
     */
    private void LoadFromSubmit() {

        String company_name;
        String company_corp;
        String company_position;
        String company_phone;
        String company_mail;
        String company_tel;
        String company_address;

        // Every field except the address is trimmed. For example, " Ann " is sent as "Ann".
        company_name = et_createEnterpriseEditionForm_name.getText().toString().trim();
        company_corp = et_createEnterpriseEditionForm_company.getText().toString().trim();
        company_position = et_createEnterpriseEditionForm_position.getText().toString().trim();
        company_phone = et_createEnterpriseEditionForm_phone.getText().toString().trim();
        company_mail = et_createEnterpriseEditionForm_email.getText().toString().trim();
        company_tel = et_createEnterpriseEditionForm_tel.getText().toString().trim();
        // The address is sent untrimmed, exactly as typed or as placed by the picker.
        company_address = et_createEnterpriseEditionForm_address.getText().toString();
        //创建企业微站
        Log.e("创建企业版微站", "url==https://api.card-site.example/v1/app-business-card/create-business-card?"
                + "name=" + company_name + "&user_type=self&corp_name=" + company_corp + "&position=" + company_position + "&phone="
                + company_phone + "&email=" + company_mail + "&tel=" + company_tel + "&address=" + company_address);
        // The request is asynchronous and tagged with this activity. The token comes from SPUtils
        // under the key "token".
        OkHttpUtils
                .post()
                .url("https://api.card-site.example/v1/app-business-card/create-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CreateEnterpriseEditionFormActivity.this).getString("token", null))
                .addParams("name", company_name)//  姓名
                .addParams("user_type", "com")//  企业 微站类型
                .addParams("corp_name", company_corp)//  公司名称
                .addParams("position", company_position)//  职位
                .addParams("phone", company_phone)//  手机号码
                .addParams("email", company_mail)//  邮箱地址
                .addParams("tel", company_tel)//  电话
                .addParams("address", company_address)//  地址
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e("创建企业版微站", "onError==" + e);
                        Toast.makeText(CreateEnterpriseEditionFormActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("创建企业版微站", "==" + response);
                        Gson gson = new Gson();
                        CreateCardFormBean fromBean = gson.fromJson(response, CreateCardFormBean.class);
                        // Error code 0 means the card was created, and its data list is expected
                        // to hold the new card.
                        if (fromBean.getError() == 0) {//请求成功
                            Toast.makeText(CreateEnterpriseEditionFormActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(CreateEnterpriseEditionFormActivity.this, BusinessCardDisplayActivity.class);
                            // The id of the first data element is passed as a string. For example,
                            // a bc_id of 57 becomes the extra "57" under "m_bc_id".
                            intent1.putExtra("m_bc_id", "" + fromBean.getData().get(0).getBc_id());
                            startActivity(intent1);
                            // Finishing here means back from the display screen skips this form.
                            finish();
                        } else {
                            // Failures are re-parsed as LoginRegisterBean, only to read error_msg
                            // for the toast.
                            LoginRegisterBean gsonBean = GsonUtils.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CreateEnterpriseEditionFormActivity.this, gsonBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2. A picker returning RESULT_OK, which is -1, or cancelling leaves
        // the field unchanged.
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == REQUEST_SELECT_ADDRESS_CODE) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // Every "null" substring is removed. For example, an address of "null" becomes an
            // empty field.
            String addresss1 = data.getStringExtra("address").replace("null", "");
            et_createEnterpriseEditionForm_address.setText(addresss1);
        }
    }

    /**
     * 空闲时设置状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // Registered on the main queue from onCreate, so it runs once the layout has been built
        // and the queue is idle.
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
                // Returning false removes the handler, so the layout listener above is added only
                // once.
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
            // An unknown name gives id 0. The lookup then returns null, and the null check below
            // skips the tint.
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
        // Always true, so the idle handler always tints the bar and installs the layout listener.
        return true;
    }
}
