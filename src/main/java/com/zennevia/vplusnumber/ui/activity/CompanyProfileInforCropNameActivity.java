/*
 * Screen that edits a company name. onCreate fills the text field from the launching intent, and
 * the save button posts bc_id and the new name to the update-corp endpoint. The screen closes on
 * success or shows the server's message on error. The name is read into the company field on each
 * save, just before LoadUpCrop uses it. The status bar is painted white from an idle handler, as
 * on the address screen.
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

public class CompanyProfileInforCropNameActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardCompany_back)
    ImageView iv_editMyBusinessCardCompany_back;
    @BindView(R.id.et_editMyBusinessCardCompany)
    EditText et_editMyBusinessCardCompany;
    @BindView(R.id.iv_editMyBusinessCardCompany_del)
    ImageView iv_editMyBusinessCardCompany_del;
    @BindView(R.id.tv_editMyBusinessCardCompany_save)
    TextView tv_editMyBusinessCardCompany_save;
    /**
     * Set from the text field on each save; LoadUpCrop reads it.
     */
    String company ;
    /**
     * Record id from the intent; 0 when the extra is absent.
     */
    int bc_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tintStatusBarWhenIdle() only queues an idle handler, so it can run before setContentView; painting
        // happens once the main thread is idle.
        super.onCreate(savedInstanceState);
        //设置状态栏背景颜色
        tintStatusBarWhenIdle();
        //设置状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_company_view);
        ButterKnife.bind(this);

        bc_id = getIntent().getIntExtra("bc_id",0);
        String stringExtra = getIntent().getStringExtra("crop_name");
        // A missing crop_name extra shows as the text "null", which the save check treats like
        // empty text.
        et_editMyBusinessCardCompany.setText(""+stringExtra);
    }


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

                // Refuses only empty text and exactly "null"; text such as " null " or whitespace
                // passes and is posted unchanged.
                if (company.equals("") || company.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUpCrop();
                }
                break;
        }
    }

    /**
     * Posts only bc_id and corp_name; unlike the address screen, no coordinates are sent.
     */
    private void LoadUpCrop() {

        // The log line shows the parameters in query form; the request itself sends them as a form
        // body.
        Log.e("微站企业信息公司url", "===" + "https://api.cardsite.example/v1/" + "app-business-card-corp/update-corp?bc_id=" + bc_id + "&corp_name=" + company);
        OkHttpUtils
                .post()
                .url("https://api.cardsite.example/v1/" + "app-business-card-corp/update-corp")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CompanyProfileInforCropNameActivity.this).getString("token", null))
                .addParams("bc_id", bc_id+"")
                .addParams("corp_name", company)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure only shows a toast and keeps the screen open, so the user can
                        // save again.
                        Toast.makeText(CompanyProfileInforCropNameActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        UpCropInfoBean upCropInfoBean = gson.fromJson(response, UpCropInfoBean.class);
                        // An error code of 0 means saved; otherwise the same body is parsed again
                        // as LoginRegisterBean to show its error_msg.
                        if (upCropInfoBean.getError()==0) {
                            Toast.makeText(CompanyProfileInforCropNameActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                        } else {
                            LoginRegisterBean loginbean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileInforCropNameActivity.this, loginbean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Cached status-bar background view, looked up on first use.
     */
    private View statusBarView;

    // 主线程空闲时把状态栏背景设为白色，布局变化后再次设置
    private void tintStatusBarWhenIdle() {
        // Queued from onCreate; it runs once the main thread's queue is empty.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();

                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();

                        }
                    });

                }
                // Returning false unregisters the idle handler, so the layout listener is attached
                // only once.
                return false;
            }
        });
    }

    // 查找系统状态栏背景视图并设为白色
    private void initStatusBar() {
        if (statusBarView == null) {
            // A name that is not found gives id 0 and a null view, so painting is skipped and the
            // lookup is retried on the next layout change.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }


    /**
     * Hard-wired to true, so the idle handler always installs the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
