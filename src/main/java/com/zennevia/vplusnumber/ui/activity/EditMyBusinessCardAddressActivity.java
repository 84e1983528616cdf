/*
 * Lets the user edit a business card's address and upload it. onCreate fills the text field from
 * the "address" extra and keeps the "bc_id" extra. The address can be typed, cleared, or replaced
 * by picking a place in LocationSelectActivity, whose reply arrives in onActivityResult. Save
 * rejects an empty value, then LoadUp posts bc_id and the address with the stored token and closes
 * the screen when the server reports error 0. Separately, an idle handler paints the system
 * status-bar background white and repeats this on every layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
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

public class EditMyBusinessCardAddressActivity extends AppCompatActivity {

    /**
     * Used both as the request code when starting the picker and as the result code
     * onActivityResult expects back from it.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 0x2;

    @BindView(R.id.iv_editMyBusinessCardAddress_back)
    ImageView iv_editMyBusinessCardAddress_back;
    @BindView(R.id.et_editMyBusinessCardAddress)
    EditText et_editMyBusinessCardAddress;
    @BindView(R.id.iv_editMyBusinessCardAddress_del)
    ImageView iv_editMyBusinessCardAddress_del;
    @BindView(R.id.tv_editMyBusinessCardAddress_save)
    TextView tv_editMyBusinessCardAddress_save;
    @BindView(R.id.tv_editMyBusinessCardAddress_getAddress)
    TextView tv_editMyBusinessCardAddress_getAddress;
    /**
     * Card id from the launching intent, sent unchanged with each save. It is null if the extra
     * was absent.
     */
    String bc_id;
    /**
     * Set only when save passes validation, and read by LoadUp. onActivityResult works with its
     * own local of the same name instead.
     */
    String address;
    /**
     * Cached system status-bar background view. It stays null until a lookup finds it.
     */
    private View statusBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView. It runs only once the message queue goes idle, by
        // which time the window's views exist.
        tintStatusBarWhenIdle();
        // Lays content out behind the status bar and asks for dark status-bar icons, which suits
        // the white background painted later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_address_view);
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");
        String addressS = getIntent().getStringExtra("address");
        // Concatenating with "" turns a missing extra into the text "null", which the save check
        // below rejects.
        et_editMyBusinessCardAddress.setText(addressS+"");

    }

    /**
     * One handler for the four views; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_editMyBusinessCardAddress_back, R.id.iv_editMyBusinessCardAddress_del, R.id.tv_editMyBusinessCardAddress_save, R.id.tv_editMyBusinessCardAddress_getAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardAddress_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardAddress_del:
                et_editMyBusinessCardAddress.setText("");
                break;
            case R.id.tv_editMyBusinessCardAddress_save:
                address = et_editMyBusinessCardAddress.getText().toString();
                // Rejects an empty field and the literal "null" that a missing extra produces.
                // Anything else, including whitespace only, is uploaded.
                if (address.equals("") || address.equals("null")){
                    Toast.makeText(EditMyBusinessCardAddressActivity.this,"不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    LoadUp();
                }
                break;
            case R.id.tv_editMyBusinessCardAddress_getAddress:
                Intent i = new Intent(this, LocationSelectActivity.class);
                startActivityForResult(i, REQUEST_SELECT_ADDRESS_CODE);
                break;
        }
    }

    /**
     * Posts the card id and address as form parameters with a bearer token read from SPUtils. If
     * no token is stored, string concatenation makes the header "Bearer null". The result is
     * reported by toast.
     */
    private void LoadUp() {
        OkHttpUtils
                .post()
                .url("https://api.cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(EditMyBusinessCardAddressActivity.this).getString("token",null))
                .addParams("bc_id",bc_id)
                .addParams("address",address)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardAddressActivity.this,"保存失败",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站","==="+response);
                        Gson gson = new Gson();
                        // A body that cannot be parsed yields null and is treated the same as a
                        // failure.
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean == null) {
                            Toast.makeText(EditMyBusinessCardAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Error code 0 is success, and only in that case does the activity close.
                        if (addBusinessCardErrorBean.getError() == 0){
                            Toast.makeText(EditMyBusinessCardAddressActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            // For any other code the same body is parsed a second time as
                            // LoginRegisterBean to read error_msg for the toast.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardAddressActivity.this,loginRegisterBean.getError_msg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址返回
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == REQUEST_SELECT_ADDRESS_CODE) {
            // Reached only when the picker returned result code 2, matching the request code.
            double latitude = data.getDoubleExtra("latitude", 0.0D);
            double longitude = data.getDoubleExtra("longitude", 0.0D);
            // Every "null" substring is removed; for example, "nullPark Road" becomes "Park Road".
            // The text only fills the field and is uploaded when the user taps save.
            String address = data.getStringExtra("address").replace("null", "");
            et_editMyBusinessCardAddress.setText(address);
        }
    }
    //  动态修改标题颜色
    private void tintStatusBarWhenIdle() {
        // Returning false removes this idle handler after its first run, so the layout listener is
        // added only once. From then on, initStatusBar runs on every layout change of the decor
        // view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();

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

    //  系统状态栏更改颜色
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's own view id by name. If no view is found, statusBarView
            // stays null and the lookup is tried again on the next call.
            int rId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(rId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否需要动态更改titlebar颜色
     */
    protected static boolean isStatusBar() {
        // Always true, so the idle handler always tints the status bar.
        return true;

    }
}
