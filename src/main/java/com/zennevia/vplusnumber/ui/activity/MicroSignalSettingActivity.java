/*
 * Collects one trimmed text value and saves it through the add-business-card endpoint. onCreate
 * reads the token and sub id from SPUtils once. The save click checks the field and calls
 * LoadMicroSignalSetting. A response with error 0 hands the value back to the caller as the
 * wx_code extra with RESULT_OK and closes the screen. Separately, the status bar background is
 * painted with R.color.white once the main queue first goes idle, and again after every layout
 * change of the decor view.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class MicroSignalSettingActivity extends AppCompatActivity {

    @BindView(R.id.iv_microSignal_setting_back)
    ImageView iv_microSignal_setting_back;
    @BindView(R.id.tv_microSignal_setting_save)
    TextView tv_microSignal_setting_save;
    @BindView(R.id.et_microSignal_setting_wxNumber)
    EditText et_microSignal_setting_wxNumber;
    /**
     * Read once in onCreate from the "token" key, null when none is stored, and sent as the Bearer
     * value of every save.
     */
    String token;
    /**
     * Read from the "local_sub" key, 0 when absent, and posted as the sub_id text.
     */
    int sub_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only registers an idle handler, so the tinting runs after setContentView and the
        // first layout, when the platform status bar view can exist.
        tintStatusBarWhenIdle();
        // Draws the content under the status bar with dark status icons, which is why
        // initStatusBar paints the bar's background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_micro_signal_setting_view);
        // Must follow setContentView, since the binding looks the views up in the decor view.
        ButterKnife.bind(this);
        token = SPUtils.getInstance(this).getString("token", null);
        sub_id = SPUtils.getInstance(this).getInt("local_sub", 0);
    }

    @OnClick({R.id.iv_microSignal_setting_back, R.id.tv_microSignal_setting_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_microSignal_setting_back:
                finish();
                break;
            case R.id.tv_microSignal_setting_save:
                String wixin = et_microSignal_setting_wxNumber.getText().toString().trim();
                // Text that trims to empty, or to the literal word null, is refused with a toast.
                // For example "  null " becomes "null" and is rejected, while "abc " passes and
                // LoadMicroSignalSetting reads the field again itself.
                if (et_microSignal_setting_wxNumber.getText().toString().trim().equals("")||
                et_microSignal_setting_wxNumber.getText().toString().trim().equals("null")){
                    Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    LoadMicroSignalSetting();
                }
                break;
        }
    }

    private void LoadMicroSignalSetting() {
        String wixin = et_microSignal_setting_wxNumber.getText().toString().trim();
        // The log shows wx_code as a query string, but the request below sends it as a form
        // parameter.
        Log.e("微信号设置","url=="+"https://app-server.example/api/business-card/add-business-card?wx_code="+wixin);
        OkHttpUtils.post().url("https://app-server.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " +token)
                .addParams("sub_id",sub_id+"")
                .addParams("wx_code",wixin)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MicroSignalSettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("微信号设置","保存=="+response);
                AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                // Only error 0 shows the toast and closes the screen. Any other code leaves the
                // screen open with the server's message.
                if (addBusinessCardBean.getError()==0){
                    Toast.makeText(MicroSignalSettingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // wixin is the trimmed text read when the request was built, so edits made to
                    // the field while waiting do not change the returned extra.
                    setResult(RESULT_OK, new Intent().putExtra("wx_code", wixin));
                    finish();
                } else {
                    // The same response is parsed a second time as LoginRegisterBean, only to read
                    // its error_msg for the toast.
                    Toast.makeText(MicroSignalSettingActivity.this, GsonUtils.fromJson(response, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private View statusBarView;
    /**
     * The idle handler returns false, so it runs once and adds the layout listener only once.
     * Every later layout change repaints the bar through initStatusBar.
     */
    private void tintStatusBarWhenIdle() {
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

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks the platform's status bar background up by resource name and caches it. When
            // the lookup finds nothing the field stays null, and the next call tries again.
            int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarID);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);//在此修改颜色
        }
    }

    /**
     * This always returns true, so tintStatusBarWhenIdle always installs the colouring.
     */
    protected static boolean isStatusBar() {
        return true;
    }


}
