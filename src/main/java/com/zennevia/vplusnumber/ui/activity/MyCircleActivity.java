/*
 * Shows the posts returned for the stored card id in a pull-to-refresh list, or a placeholder
 * image when there are none. LoadMyCircle is the only loader: onResume calls it on every return to
 * the screen, the first included, and a pull calls it again. Each successful answer builds a new
 * adapter from the JSON list. Before the content view is set, onCreate queues a one-time idle task
 * that paints the platform status bar background white and repaints it after each later layout.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MyCircleXrListAdapter;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My circle: the circle posts of my own card (the dynamic list filtered by the stored bc_id),
 * each with like, delete and open.
 */
public class MyCircleActivity extends AppCompatActivity {

    /**
     * Replaced on each successful load rather than updated in place.
     */
    private MyCircleXrListAdapter adapter;

    @BindView(R.id.iv_myCircle_back)
    ImageView iv_myCircle_back;
    @BindView(R.id.xrecyclerView_myCircle)
    XRecyclerView xrecyclerView_myCircle;
    @BindView(R.id.iv_myCircle_zanwu)
    ImageView iv_myCircle_zanwu;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues the idle task; it runs after setContentView below, once the window's views
        // exist.
        tintStatusBarWhenIdle();
        // Content is laid out under the status bar, and the status bar icons are drawn dark so
        // they show on the white background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.layout_my_circle_view);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_myCircle.setLayoutManager(layoutManager);
        xrecyclerView_myCircle.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_myCircle.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_myCircle.getDefaultFootView().setNoMoreHint("加载完毕");
        xrecyclerView_myCircle.setPullRefreshEnabled(true);
        // The whole list comes in one request, so there is nothing more to load.
        xrecyclerView_myCircle.setLoadingMoreEnabled(false);
        // A pull re-sends the whole request; onLoadMore stays empty because loading more is off.
        xrecyclerView_myCircle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadMyCircle();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from a post's details, so like and comment counts are current.
        LoadMyCircle();
    }

    @OnClick({R.id.iv_myCircle_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.iv_myCircle_back) {
            finish();
        }
    }

    /**
     * 我的圈子动态列表
     */
    private void LoadMyCircle() {
        // The stored bc_id is sent as text, for example 42 becomes "42", and 0 when none is
        // stored; page 1 with this page size asks for the whole list in one answer.
        OkHttpUtils.post()
                .url("https://api.circle-app.example/v1/app-business-card/dynamic-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("page", "1")
                .addParams("pageSize", "1000000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Ends the pull spinner; the list keeps whatever it showed before.
                        xrecyclerView_myCircle.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("我的圈子", "==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // error 0 is success; any other value leaves the views as they were.
                            if (jsonObject.getInt("error") == 0) {
                                JSONArray list = jsonObject.getJSONObject("data").getJSONArray("list");
                                adapter = new MyCircleXrListAdapter(MyCircleActivity.this, list);
                                xrecyclerView_myCircle.setAdapter(adapter);
                                // Example: three posts show the list and hide the placeholder; an
                                // empty array hides the list and shows the placeholder.
                                if (list.length() > 0) {
                                    xrecyclerView_myCircle.setVisibility(View.VISIBLE);
                                    iv_myCircle_zanwu.setVisibility(View.GONE);
                                } else {
                                    xrecyclerView_myCircle.setVisibility(View.GONE);
                                    iv_myCircle_zanwu.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the catch so the spinner stops even when the body is not
                        // the expected JSON or lacks data.list.
                        xrecyclerView_myCircle.refreshComplete();
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // Returning false below removes the handler after its first run, so the layout listener is
        // added only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so this branch always runs.
                if (isStatusBar()) {
                    initStatusBar();
                    // Repaints after every later layout of the decor view, so the background stays
                    // white.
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
            // Looks up the platform's status bar background view by resource name; once found it
            // is cached in statusBarView, and a lookup that finds nothing is tried again on the
            // next call.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Fixed at true; it gates the tinting in tintStatusBarWhenIdle.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
