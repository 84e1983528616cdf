/*
 * Fetches a member's detail rows with a single POST to the corporate member-look endpoint, sending
 * the bc_id extra as c_bc_id along with the user_id extra. The rows are shown in a vertical
 * XRecyclerView. onCreate styles the window, binds the views, sends a first request and then
 * configures the list in intView. Every successful response replaces the adapter. Refresh and
 * load-more gestures run after a 2-second delay on the main thread and share the page field. An
 * idle handler keeps the system status-bar background white across layout changes.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.DataBoardListMemberDetailsXrListAdapter;
import com.zennevia.vplusnumber.bean.MemberListDetailsBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class DataBoardMemberListDetailsActivity extends AppCompatActivity {
    @BindView(R.id.xrecyclerView_dataBoard)
    XRecyclerView xrecyclerView_dataBoard;
    @BindView(R.id.iv_dataBoardDetails_back)
    ImageView iv_dataBoardDetails_back;
    /**
     * Refresh resets this to 1 and load-more adds 1, but LoadDetails always sends page "1", so the
     * counter never reaches the server.
     */
    int page = 1;
    /**
     * Caches the platform status-bar background view; while it is null, initStatusBar repeats the
     * lookup.
     */
    private View statusBarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues the idle handler; the handler runs once the main queue first goes idle,
        // which is after setContentView below.
        tintStatusBarWhenIdle();
        // The content draws under the status bar, and the dark status icons match the white
        // background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_data_board_list_details_view);
        // 上面3句是黑字代码
        ButterKnife.bind(this);
        LoadDetails(0, page);
        // intView issues its own type-0 load as well, so two requests are in flight, and whichever
        // response succeeds last sets the adapter that is shown.
        intView();
    }

    private void intView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_dataBoard.setLayoutManager(linearLayoutManager);
        xrecyclerView_dataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_dataBoard.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_dataBoard.getDefaultFootView().setNoMoreHint("加载完毕");
        // This later false overrides the earlier true, so the refresh time stays hidden.
        xrecyclerView_dataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_dataBoard.setPullRefreshEnabled(true);//可以拉动得刷新和上滑得加载更多
        xrecyclerView_dataBoard.setLoadingMoreEnabled(true);
        LoadDetails(0, page);

        xrecyclerView_dataBoard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler posts to the main looper because it is created on the main thread;
                // the body runs 2000 ms after the gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // The header spinner is stopped before the reload goes out; the rows are
                        // replaced only when the response comes back.
                        xrecyclerView_dataBoard.refreshComplete();
                        LoadDetails(0, page);
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        // Type 1 makes LoadDetails return at once, so this fetches nothing and the
                        // existing rows remain.
                        LoadDetails(1, page);
                        xrecyclerView_dataBoard.refreshComplete();
                    }
                }, 2000);

            }
        });

    }

    @OnClick(R.id.iv_dataBoardDetails_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dataBoardDetails_back:
                finish();
                break;
        }
    }

    /**
     * Every successful response builds a new adapter from the returned list. Page 1 holds every
     * row, so a load-more (type 1) asks for nothing.
     */
    private void LoadDetails(int type, int page) {
        if (type == 1) {
            return;
        }
        // The Intent's bc_id extra is sent under the name c_bc_id; a missing extra yields null
        // from getStringExtra.
        String bc_id = getIntent().getStringExtra("bc_id");
        String user_id = getIntent().getStringExtra("user_id");
        Log.e("微站数据看板详情url", "===https://app-api.example/v1/app-business-card/one-my-look-list?bc_id=" + bc_id + "&user_id=" + user_id);
        // Authorization carries the stored "token" as a Bearer value, and pageSize 100000 with
        // page "1" asks for the entire member list in one response.
        OkHttpUtils.post()
                .url("https://app-api.example/v1/app-business-card-corp/one-member-look-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("c_bc_id", bc_id)
                .addParams("user_id", user_id)
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the user sees only a short toast, and any adapter set by an
                        // earlier success is kept.
                        Toast.makeText(DataBoardMemberListDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String string) {
                        LogUtil.e("微站数据看板详情", "===" + string);
                        MemberListDetailsBean memberListDetailsBean = new Gson().fromJson(string, MemberListDetailsBean.class);
                        // Only error 0 installs the new rows; any other code leaves the screen
                        // unchanged.
                        if (memberListDetailsBean.getError() == 0) {
                            DataBoardListMemberDetailsXrListAdapter dataBoardListXrListAdapter =
                                    new DataBoardListMemberDetailsXrListAdapter(DataBoardMemberListDetailsActivity.this, memberListDetailsBean.getData().getList());
                            xrecyclerView_dataBoard.setAdapter(dataBoardListXrListAdapter);
                        }

                    }
                });
    }

    /**
     * 设置状态栏颜色生效
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // After the first idle run, every decor-view layout change repaints the status
                    // bar white through the cached view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false unregisters the idle handler, so this setup and its listener
                // happen only once.
                return false;
            }
        });
    }

    /**
     * 设置状态栏背景
     *
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * This always returns true, so tintStatusBarWhenIdle always installs the status bar styling.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
