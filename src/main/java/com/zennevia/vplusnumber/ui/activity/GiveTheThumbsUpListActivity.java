/*
 * Shows a paged list from the dynamic-good-list endpoint for one item, identified by the "d_id"
 * and "bc_id" intent extras, in an XRecyclerView. onCreate loads page 1. The pull-to-refresh and
 * load-more callbacks each wait two seconds on the main-thread handler and then call
 * LoadGiveTheThumbsUp, which posts the request tagged with this activity and either replaces or
 * extends dataList. onDestroy drops pending handler posts and cancels tagged requests, so no
 * callback runs against a finished screen. Separately, an idle handler paints the status bar
 * background white once the window is set up.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.GivetTheThumbsUpXrListAdapter;
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class GiveTheThumbsUpListActivity extends AppCompatActivity {
    @BindView(R.id.xrecyclerView_giveTheThumbsUp)
    XRecyclerView xrecyclerView_giveTheThumbsUp;
    @BindView(R.id.iv_giveTheThumbsUp_back)
    ImageView iv_giveTheThumbsUp_back;
    private View statusBarView;
    /**
     * Read in onCreate from the "d_id" string extra; it is null when the extra is absent and is
     * sent as is.
     */
    String d_id;
    /**
     * Comes from the "bc_id" int extra, 0 when absent, and is sent as text, so 12 becomes "12".
     */
    int bc_id;
    /**
     * One-based page number of the last request. Refresh sets it back to 1 and load-more raises it
     * before requesting, so after the first load the first load-more asks for page 2.
     */
    int page = 1;
    /**
     * Rows shown by adapter; a ch 0 response swaps in the server's list and a load-more response
     * appends to it.
     */
    List<GoodCommentBean.DataBean.ListBean> dataList;
    GivetTheThumbsUpXrListAdapter adapter;
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so the
     * delayed runnables run on the main looper, where view calls are allowed.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the content view exists; the idle handler only fires once the queued
        // messages are done, by which time the window decor is in place.
        tintStatusBarWhenIdle();
        // Lets content draw under the status bar and asks for dark status icons, which stay
        // readable on the white background set by initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_give_the_thumbs_up_list_view);
        ButterKnife.bind(this);
        d_id=getIntent().getStringExtra("d_id");
        bc_id=getIntent().getIntExtra("bc_id",0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_giveTheThumbsUp.setLayoutManager(layoutManager);
        xrecyclerView_giveTheThumbsUp.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_giveTheThumbsUp.getDefaultFootView().setNoMoreHint("加载完毕");
        xrecyclerView_giveTheThumbsUp.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_giveTheThumbsUp.setPullRefreshEnabled(true);
        xrecyclerView_giveTheThumbsUp.setLoadingMoreEnabled(true);
        LoadGiveTheThumbsUp(0,page);
        xrecyclerView_giveTheThumbsUp.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request itself is asynchronous, so the refreshComplete below ends the header
                // animation as soon as the request is sent, not when its answer arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        LoadGiveTheThumbsUp(0,page);
                        xrecyclerView_giveTheThumbsUp.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the call, so LoadGiveTheThumbsUp receives the page being
                        // asked for, not the last one shown.
                        page=page+1;
                        LoadGiveTheThumbsUp(1,page);
                        xrecyclerView_giveTheThumbsUp.refreshComplete();
                    }
                }, 2000);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Clears both delayed refresh and load-more runnables; without this they could fire up to
        // two seconds after destroy and touch released views.
        handler.removeCallbacksAndMessages(null);
        // Cancels in-flight calls registered with tag(this) in LoadGiveTheThumbsUp.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_giveTheThumbsUp_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_giveTheThumbsUp_back:
                finish();
                break;
        }
    }

    /**
     * The token is read with a null default, so with no stored token the header becomes "Bearer
     * null". A successful response to ch 0 replaces the adapter with a new one built from the
     * returned list; a load-more (ch 1) appends page p to the shown list.
     */
    private void LoadGiveTheThumbsUp(int ch,int p) {
        OkHttpUtils
                .post()
                .url("https://app-host.example/v1/app-business-card/dynamic-good-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token",null))
                .addParams("d_id",d_id)
                .addParams("type","good")
                .addParams("bc_id",bc_id+"")
                .addParams("d_status","")
                .addParams("page",p+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Only shows a toast; dataList, adapter and page are left as they were.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(GiveTheThumbsUpListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈点赞列表","==="+response);
                        // Parsed with no null check, so the response body must be JSON matching
                        // GoodCommentBean.
                        GoodCommentBean goodCommentBean = new Gson().fromJson(response, GoodCommentBean.class);
                        if (goodCommentBean.getError()==0){
                            // The null check covers a load-more answer that arrives before any
                            // first page was shown. It is then treated as a first page, so adapter
                            // exists before notifyDataSetChanged is ever called.
                            if (ch == 0 || dataList == null) {
                                dataList = goodCommentBean.getData().getList();
                                adapter = new GivetTheThumbsUpXrListAdapter(GiveTheThumbsUpListActivity.this, dataList);
                                xrecyclerView_giveTheThumbsUp.setAdapter(adapter);
                            } else {
                                dataList.addAll(goodCommentBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // Returning false from queueIdle removes this idle handler after one run, so the layout
        // listener below is added only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if(isStatusBar()){
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Runs initStatusBar again after every layout of the decor view, so
                            // the white background is reapplied each time the window lays out.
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
            // Looks up the framework's status bar background view by resource name; the result is
            // cached in statusBarView, so the lookup repeats only until it is found.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        // When no such view exists, the tint is skipped silently.
        if (statusBarView != null) {
            // 设置状态栏背景色
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so tintStatusBarWhenIdle always installs the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
