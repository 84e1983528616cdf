/*
 * Shows a list of areas fetched from the server for the area id passed in the intent. onCreate
 * schedules the white status bar tint, sets the layout, binds lv_province and posts the request.
 * On success, the response's area list feeds a CityItemListAdapter. The status bar handling uses
 * the same idle-handler and layout-listener scheme as the card list screen, with statusBarView
 * cached after the first successful lookup.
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
import com.zennevia.vplusnumber.adapter.CityItemListAdapter;
import com.zennevia.vplusnumber.bean.AddressBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class CityActivity extends AppCompatActivity {

    @BindView(R.id.lv_province)
    ListView lv_province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        //布局延伸到状态栏下，状态栏文字为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_province_view);
        ButterKnife.bind(this);
        //加载省 市 县 镇  数据
        LoadAddressProcice();
    }

    /**
     * 加载省 市 县 镇  数据
     */
    private void LoadAddressProcice() {
        //区ID
        String area_id = getIntent().getStringExtra("area_id");
        // area_id comes from the "area_id" intent extra and is null when the caller did not put
        // one. It is the only form parameter sent, and no authorization header is added.
        OkHttpUtils.post().url("https://api.cards.example/v1/app-join/area-list")
                .addParams("area_id", area_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Failures are reported to the user, and the list stays empty.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CityActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        //解析数据
                        AddressBean addressBean = new Gson().fromJson(s,AddressBean.class);
                        // Only an error value of 0 fills the list: getData().getArea_list() is
                        // handed straight to the adapter. Any other value leaves the list empty
                        // with no message.
                        if (addressBean.getError()==0){
                            CityItemListAdapter cityItemListAdapter = new CityItemListAdapter(CityActivity.this,addressBean.getData().getArea_list());
                            lv_province.setAdapter(cityItemListAdapter);

                        }
                    }
                });
    }

    /**
     * 状态栏就的解决方案的业务逻辑
     */
    private View statusBarView;
    /**
     * One-shot idle handler: it runs once the looper has no pending messages, tints the status
     * bar, and registers a layout listener so every later layout of the decor view reapplies the
     * white background.
     */
    private void tintStatusBarWhenIdle() {
        // 处理布局等组件的绘制 当MessageQueue中没有消息时会调用它的IdleHandler方法
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            /**
             * 其返回值为false 则实现了一个一次性的handler
             */
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        /**
                         * 在view的布局发生发生改变的时候回调
                         */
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
     * 将状态栏背景设为白色
     */
    private void initStatusBar() {
        // Cached after the first successful lookup. While the platform view is not found the cache
        // stays null, each call tries again, and the tint is skipped.
        if (statusBarView == null) {
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否设置状态栏背景
     */
    protected static boolean isStatusBar() {
        // Always returns true, so the idle handler always installs the tint and the layout
        // listener.
        return true;
    }

}
