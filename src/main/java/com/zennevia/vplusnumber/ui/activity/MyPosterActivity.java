/*
 * Shows the signed-in user's posters in a three-column grid with pull-to-refresh and paging.
 * onCreate sets up the XRecyclerView and makes the first request, and the loading listener then
 * drives LoadMyPoster. LoadMyPoster posts a page request with the stored token, bc_id and uid, and
 * Gson parses the reply. A refresh (mode 0) replaces dataList and the adapter; a load-more (mode
 * 1) appends to the same list and notifies the adapter that an earlier refresh created. An idle
 * handler paints the status bar background white once the window is laid out.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.BitPlusMyPosterContentXrListAdapter;
import com.zennevia.vplusnumber.bean.MyPosterListBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class MyPosterActivity extends AppCompatActivity {

    @BindView(R.id.xrecyclerView_myPoster)
    XRecyclerView xrecyclerView_myPoster;
    @BindView(R.id.iv_myPoster_zanwu)
    ImageView iv_myPoster_zanwu;
    @BindView(R.id.iv_myPoster_back)
    ImageView iv_myPoster_back;
    private View statusBarView;
    /**
     * Shared with the adapter: a successful refresh replaces it, and a load-more extends it in
     * place, so notifyDataSetChanged shows the appended rows.
     */
    List<MyPosterListBean.DataBean> dataList;
    BitPlusMyPosterContentXrListAdapter adapter;
    /**
     * Page number actually sent: forced to 1 for a refresh, otherwise the pageIndex passed in.
     */
    int startPage;
    /**
     * Last page the listener asked for. It is incremented before a load-more and rolled back if
     * that load fails. Example: a request for page 3 fails, page returns to 2, and the next
     * load-more retries page 3.
     */
    int page=1;//页码
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.layout_my_poster_view);
        ButterKnife.bind(this);

        // GridLayoutManager extends LinearLayoutManager, so it fits this variable; it places three
        // items per row.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_myPoster.setLayoutManager(layoutManager);

        xrecyclerView_myPoster.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        xrecyclerView_myPoster.getDefaultFootView().setLoadingHint("加载中...");

        xrecyclerView_myPoster.getDefaultFootView().setNoMoreHint("加载完毕");

        // Overrides the earlier true, so the refresh time ends up hidden.
        xrecyclerView_myPoster.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        xrecyclerView_myPoster.setPullRefreshEnabled(true);//设置支持下拉刷新
        xrecyclerView_myPoster.setLoadingMoreEnabled(true);//设置支持上拉加载（否则不会自动回调加载更多方法）

        // The first load is a refresh of page 1, made before the listener is attached.
        LoadMyPoster(0,page);
        xrecyclerView_myPoster.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting here means the next load-more asks for page 2.
                page=1;
                LoadMyPoster(0,page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the call so the request targets the next page; the callbacks
                // undo this on failure.
                page++;
                LoadMyPoster(1,page);
            }
        });
    }

    @OnClick({R.id.iv_myPoster_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_myPoster_back) {
            finish();
        }
    }



    /**
     * downorup picks the mode: 0 reloads from page 1 and replaces the list, 1 fetches pageIndex
     * and appends. pageIndex is captured by the callback to check whether page has moved on.
     */
    private void LoadMyPoster(final int downorup,int pageIndex) {
        Log.e("海报列表我的url","===https://api.poster-app.example/v1/poster/my-poster?bc_id="+SPUtils.getInstance(this).getInt("bc_id",0)+"&user_id="+SPUtils.getInstance(this).getInt("uid",0));
        if (downorup == 0) {
            startPage = 1;
        } else if (downorup == 1) {
            startPage = pageIndex;
        }
        // Form POST with 20 items per page. SPUtils defaults give 0 for missing ids and null for a
        // missing token, and string concatenation turns a null token into the header "Bearer
        // null".
        OkHttpUtils
                .post()
                .url("https://api.poster-app.example/v1/poster/my-poster")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0))
                .addParams("user_id", "" + SPUtils.getInstance(this).getInt("uid", 0))
                .addParams("page", "" + startPage)
                .addParams("pageSize", "20")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MyPosterActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        // Rolls back only if no later load-more has advanced page. Example: the
                        // request for 3 fails while page is still 3, so page becomes 2.
                        if (downorup == 1 && page == pageIndex) {
                            page--;
                        }
                        xrecyclerView_myPoster.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("海报列表我的", "==" + response);
                        Gson gson = new Gson();
                        MyPosterListBean bean = gson.fromJson(response, MyPosterListBean.class);
                        // An error field of 0 marks success; any other value goes to the rollback
                        // branch below.
                        if (bean.getError() == 0) {

                            if (downorup == 0) {
                                dataList = bean.getData();
                                // An empty first page hides the list and shows the empty-state
                                // image instead.
                                if (dataList.size() > 0) {
                                    xrecyclerView_myPoster.setVisibility(View.VISIBLE);
                                    iv_myPoster_zanwu.setVisibility(View.GONE);
                                    adapter = new BitPlusMyPosterContentXrListAdapter(MyPosterActivity.this, dataList);
                                    xrecyclerView_myPoster.setAdapter(adapter);
                                } else {
                                    xrecyclerView_myPoster.setVisibility(View.GONE);
                                    iv_myPoster_zanwu.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // Appends only when the list already holds items, so an earlier
                                // empty result leaves the empty state as it is.
                                if (dataList.size() > 0) {
                                    dataList.addAll(bean.getData());
                                    if (dataList.size()==0){
                                        xrecyclerView_myPoster.setVisibility(View.GONE);
                                        iv_myPoster_zanwu.setVisibility(View.VISIBLE);
                                    }
                                    // The adapter holds this same list object, so notifying it is
                                    // enough to show the new rows.
                                    adapter.notifyDataSetChanged();

                                }
                            }
                            xrecyclerView_myPoster.refreshComplete();
                        } else if (downorup == 1 && page == pageIndex) {
                            page--;
                        }
                        // Stops the header and footer loading indicators on every response path.
                        xrecyclerView_myPoster.refreshComplete();
                    }
                });

    }



    /**
     * 获取颜色并修改状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // Runs once the main queue goes idle, after setContentView has built the window's views.
        // Returning false removes the handler after that one run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Applies the colour again after every layout pass of the decor view, not just
                    // once.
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

    /**
     * 初始化时修改状态栏颜色
     */
    private void initStatusBar() {
        // Looks up the framework's statusBarBackground view by name and caches it. If no view is
        // found, the field stays null, nothing is painted, and the next call retries the lookup.
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    /**
     * Always true, so the status bar tint is always installed.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
