/*
 * Screen that edits a company's address. onCreate fills the text field from the launching intent.
 * The location button opens LocationSelectActivity, and onActivityResult copies its text and
 * coordinates back. The save button posts bc_id, address, latitude and longitude to the
 * update-corp endpoint, closing the screen on success or showing the server's message on error.
 * bc_id comes only from the intent, latitude and longitude stay 0 until a location result arrives,
 * and address is set only on save, just before LoadUpCrop reads it.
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

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.UpCropInfoBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

//编辑我的微站地址
public class CompanyProfileInforCropAddressActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardAddress_back)
    ImageView iv_editMyBusinessCardAddress_back;
    @BindView(R.id.et_editMyBusinessCardAddress)
    EditText et_editMyBusinessCardAddress;
    @BindView(R.id.iv_editMyBusinessCardAddress_del)
    ImageView iv_editMyBusinessCardAddress_del;
    @BindView(R.id.tv_editMyBusinessCardAddress_save)
    TextView tv_editMyBusinessCardAddress_save;
    /**
     * Text captured from the field on each save click; LoadUpCrop reads it, so it must be assigned
     * before that call.
     */
    String address;
    @BindView(R.id.tv_editMyBusinessCardAddress_getAddress)
    TextView tv_editMyBusinessCardAddress_getAddress;
    /**
     * Record id from the launching intent; stays 0 when the extra is absent and is posted as-is.
     */
    int bc_id;
    String country = "国内";
    /**
     * Coordinates stay 0 until a location result arrives, so a save without choosing a location
     * posts "0.0" for both.
     */
    double latitude=0;
    double longitude=0;
    /**
     * Serves as both the request code and the result code onActivityResult expects, so the picker
     * must finish with result code 2 for its data to be applied.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 2;


    /**
     * tintStatusBarWhenIdle() only queues an idle handler, so calling it before setContentView is fine; the
     * status bar is painted once the main thread first goes idle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏背景颜色
        tintStatusBarWhenIdle();
        //设置状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_address_view);

        ButterKnife.bind(this);

        bc_id = getIntent().getIntExtra("bc_id", 0);
        String stringExtra = getIntent().getStringExtra("address");
        // Concatenating with "" turns a missing extra into the text "null", which the save check
        // then refuses like empty text.
        et_editMyBusinessCardAddress.setText("" + stringExtra);
    }

    @OnClick({R.id.iv_editMyBusinessCardAddress_back, R.id.iv_editMyBusinessCardAddress_del, R.id.tv_editMyBusinessCardAddress_save
            ,R.id.tv_editMyBusinessCardAddress_getAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardAddress_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardAddress_del:
                et_editMyBusinessCardAddress.setText("");
                break;
            case R.id.tv_editMyBusinessCardAddress_getAddress:
                Intent intent = new Intent(this, LocationSelectActivity.class);
                // The chosen location comes back through onActivityResult under the same code.
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS_CODE);
                break;
            case R.id.tv_editMyBusinessCardAddress_save:
                address = et_editMyBusinessCardAddress.getText().toString();
                // Empty text and the literal "null" left by onCreate are refused; whitespace-only
                // text passes and is posted.
                if (!address.equals("") && !address.equals("null")) {
                    LoadUpCrop();
                } else {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //更新微站
    private void LoadUpCrop() {

        // Logs the parameters in query form for reading only; the request below sends them as a
        // form body, and the coordinates are not in this log.
        Log.e("微站企业信息公司url", "===" + "https://api.cardsite.example/v1/" + "app-business-card-corp/update-corp?bc_id=" + bc_id
                + "&corp_address=" + address);
        OkHttpUtils
                .post()
                .url("https://api.cardsite.example/v1/" + "app-business-card-corp/update-corp")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CompanyProfileInforCropAddressActivity.this).getString("token", null))
                .addParams("bc_id", bc_id + "")
                .addParams("corp_address", address)
                .addParams("latitude",latitude+"")
                .addParams("longitude",longitude+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e("编辑我的微站", "===" + e);
                        Toast.makeText(CompanyProfileInforCropAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        UpCropInfoBean upCropInfoBean = gson.fromJson(response, UpCropInfoBean.class);
                        // An error code of 0 means success; any other value parses the same body
                        // again as LoginRegisterBean just to read error_msg for the toast.
                        if (upCropInfoBean.getError() == 0) {
                            Toast.makeText(CompanyProfileInforCropAddressActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            LoginRegisterBean loginbean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileInforCropAddressActivity.this, loginbean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2; a picker that returns RESULT_OK (-1) or is cancelled leaves the
        // field and coordinates unchanged.
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE &&
                resultCode == REQUEST_SELECT_ADDRESS_CODE) {
            // Missing extras fall back to 0, the same as the unset field defaults.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // This local shadows the address field, so the field is not changed until the next
            // save.
            String address = data.getStringExtra("address");
            // Removes every "null" substring, e.g. "nullRoad 5" becomes "Road 5".
            address = address.replace("null", "");
            et_editMyBusinessCardAddress.setText(address);

        }

    }




    /**
     * Cached status-bar background view; initStatusBar looks it up once and reuses it on every
     * layout change.
     */
    private View statusBarView;

    // 主线程空闲时把状态栏背景设为白色，布局变化后再次设置
    private void tintStatusBarWhenIdle() {
        // The handler runs only once the main thread's queue empties, so the lookup happens after
        // onCreate has finished setting up the window.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();

                    // Applies the white background again each time the decor view is laid out.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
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

    // 查找系统状态栏背景视图并设为白色
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's own view id by name; if the name is not found the id is 0,
            // findViewById returns null, the paint is skipped and the next layout pass retries the
            // lookup.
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
