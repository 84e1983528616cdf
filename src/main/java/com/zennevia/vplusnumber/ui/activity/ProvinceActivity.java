/*
 * Lists provinces fetched from a remote area-list endpoint. onCreate sets up the same idle-time
 * white status-bar tint as the other activities, inflates the layout and binds lv_province before
 * it starts the request, so the list view is set before the callback can use it. The callback
 * parses the body with Gson into AddressBean, and it attaches a ProvinceItemListAdapter over the
 * returned area list only when the error code is 0. A failed request shows a toast.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.ProvinceItemListAdapter;
import com.zennevia.vplusnumber.bean.AddressBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ProvinceActivity extends AppCompatActivity {

    @BindView(R.id.lv_province)
    ListView lv_province;
    /**
     * Cached system status-bar background view; null until initStatusBar finds it.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取状态栏颜色
        tintStatusBarWhenIdle();
        //设置SystemUIVisibility
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_province_view);
        ButterKnife.bind(this);

        //加载省份
        LoadAddressProcice();
    }

    private void LoadAddressProcice() {
        // The request is tagged with this activity, which OkHttpUtils can use to cancel it by tag.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-join/area-list")
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network or HTTP failure only shows a short toast; the list stays empty
                        // and nothing retries.
                        Toast.makeText(ProvinceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The whole body is mapped onto AddressBean, and the provinces are read
                        // from data's area_list.
                        AddressBean addressBean = new Gson().fromJson(response, AddressBean.class);
                        int error = addressBean.getError();
                        // Any non-zero error code leaves the list as it was, with no message to
                        // the user.
                        if (error == 0) {
                            // A new adapter is built for each successful response, so a repeated
                            // load replaces the list rather than appending to it.
                            ProvinceItemListAdapter provinceItemListAdapter = new ProvinceItemListAdapter(ProvinceActivity.this, addressBean.getData().getArea_list());
                            lv_province.setAdapter(provinceItemListAdapter);
                        }
                    }
                });
    }

    // 获取状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Runs once the main queue is idle, after the window decor has been built.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Keeps the status bar white on each later layout of the decor view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the handler after one run, so only one layout listener
                // is added.
                return false;
            }
        });
    }

    // 设置状态栏颜色
    private void initStatusBar() {
        if (statusBarView == null) {
            // The view is looked up by name from the android package; the null check below handles
            // its absence.
            statusBarView = getWindow().findViewById(getResources().getIdentifier("statusBarBackground", "id", "android"));
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否使用状态栏
     */
    protected static boolean isStatusBar() {
        // Always true, so the tint is always applied.
        return true;
    }
}
