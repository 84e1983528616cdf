/*
 * Fetches the areas for the area_id extra with one POST when the screen is created, parses the
 * JSON into AddressBean and, when its error code is 0, fills the list with one row per area. A row
 * tap writes that area's name and id into the static Contig fields and finishes the activity, so
 * the screen that resumes reads the choice from Contig rather than from a result Intent.
 * Separately, an idle handler paints the system status bar background white after the first layout
 * work is done and again after every layout change of the decor view.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddressBean;
import com.zennevia.vplusnumber.utils.Contig;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * Last step of the region picker (province, city, area): lists the areas under the area_id the
 * city screen passes. A tap stores the area in Contig, next to the province and city, and closes
 * this screen, which returns to the form that opened the picker.
 */
public class AreaActivity extends AppCompatActivity {

    /**
     * Holds the area rows; the id comes from layout_province_view, the layout this screen
     * inflates. It stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.lv_province)
    ListView lv_province;
    /**
     * System status bar background view, looked up by initStatusBar and cached; it stays null
     * while no view with that framework id is found.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues an idle handler here; the tint itself runs after onCreate returns and the
        // main queue drains, by which time setContentView has run.
        tintStatusBarWhenIdle();
        // Lays the content out behind the status bar and asks for dark status bar icons, which
        // suit the white background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_province_view);
        // Must follow setContentView so the list view can be found; LoadArea relies on lv_province
        // already being bound.
        ButterKnife.bind(this);
        LoadArea();
    }

    /**
     * 加载区县
     */
    private void LoadArea() {
        // Read from the launching Intent and sent unchanged as the area_id form parameter.
        String area_id = getIntent().getStringExtra("area_id");
        // tag(this) marks the request with this activity, so it can be cancelled through
        // OkHttpUtils by that tag.
        OkHttpUtils.post().url("https://api.cards.example/v1/app-join/area-list")
                .addParams("area_id", area_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network or HTTP failure only a toast is shown; the list stays empty
                        // and nothing retries.
                        Toast.makeText(AreaActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        AddressBean addressBean = new Gson().fromJson(s, AddressBean.class);
                        // Any error value other than 0 leaves the list empty with no message.
                        if (addressBean.getError() == 0) {
                            // Each successful response sets a new adapter, replacing any earlier
                            // one.
                            lv_province.setAdapter(new AreaItemListAdapter(AreaActivity.this, addressBean.getData().getArea_list()));
                        }
                    }
                });
    }

    /**
     * One row per area, in the same row layout as the province and city lists.
     */
    class AreaItemListAdapter extends BaseAdapter {
        private Context context;
        private List<AddressBean.DataBean.AreaListBean> list;

        AreaItemListAdapter(Context context, List<AddressBean.DataBean.AreaListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the position as the id; the area's own id is used only when a row is tapped.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when the ListView offers one; otherwise inflates the shared
            // row layout without a parent.
            if (view == null) {
                view = View.inflate(context, R.layout.layout_address_list_item_adapter_view, null);
            }
            TextView tv_address_item = view.findViewById(R.id.tv_address_item);
            final AddressBean.DataBean.AreaListBean dataBean = list.get(i);
            // Concatenating with "" turns the name into a String, so a null name shows as the text
            // "null".
            tv_address_item.setText("" + dataBean.getArea_name());
            // A new listener is set on every bind, so a recycled row always refers to the area now
            // at position i; dataBean is final so the listener can capture it.
            tv_address_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both values are written before finish(), so the screen that resumes next
                    // already sees them set.
                    Contig.area = dataBean.getArea_name();
                    Contig.areaId = dataBean.getArea_id();
                    finish();
                }
            });
            return view;
        }
    }

    /**
     * Registers a one-shot idle handler on the main looper's queue: when the queue first goes idle
     * it tints the status bar and adds a layout listener that re-tints it after each layout pass.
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
                // Returning false removes the idle handler after its first run, so the layout
                // listener is added only once.
                return false;
            }
        });
    }

    /**
     * Looks up the framework status bar background view by its id name and paints it with this
     * app's white colour; the lookup is repeated on each call until a view is found.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Fixed at true, so the idle handler always tints the bar.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
