/*
 * Pages through the user's articles from the my-platform endpoint, ten per request, and page holds
 * the number of the last page requested. Refresh and onResume reset page to 1 and replace both the
 * list and the adapter. Load-more increments page first and appends the results, then rolls the
 * counter back if that request fails, so the next pull retries the same page. Each response or
 * error ends both XRecyclerView spinners, whatever the outcome.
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

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.BitPlusLibraryMyXrListAdapter;
import com.zennevia.vplusnumber.bean.MyPlatformBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * Lists the current user's own articles (my column) with pull-to-refresh and load-more; each row
 * offers open, edit, delete and share through BitPlusLibraryMyXrListAdapter. A placeholder image
 * is shown when the first page comes back empty.
 */
public class MyArticlesActivity extends AppCompatActivity {

    @BindView(R.id.xrecyclerView_myArticles)
    XRecyclerView xrecyclerView_myArticles;
    @BindView(R.id.iv_myArticles_zanwu)
    ImageView iv_myArticles_zanwu;
    @BindView(R.id.iv_myArticles_back)
    ImageView iv_myArticles_back;
    private View statusBarView;
    /**
     * Stays null until the first successful response, and a load-more result arriving before then
     * takes the replace branch.
     */
    List<MyPlatformBean.DataBean> dataList;
    /**
     * A new adapter is created on each replace and bound to the new dataList. Appends notify
     * whichever instance is current.
     */
    BitPlusLibraryMyXrListAdapter adapter;
    /**
     * For example, after one refresh and two successful load-mores, page is 3.
     */
    int page = 1;//页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.layout_my_articles_view);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_myArticles.setLayoutManager(layoutManager);
        xrecyclerView_myArticles.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_myArticles.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_myArticles.getDefaultFootView().setNoMoreHint("加载完毕");
        xrecyclerView_myArticles.setPullRefreshEnabled(true);
        xrecyclerView_myArticles.setLoadingMoreEnabled(true);
        xrecyclerView_myArticles.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the request, so the following load-more asks for page 2.
                page = 1;
                LoadMyArticles(0, page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, for example from 2 to 3, and rolled back to 2 if
                // page 3 fails.
                page++;
                LoadMyArticles(1, page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from the editor, so edits and deletes show up.
        page = 1;
        LoadMyArticles(0, page);
    }

    @OnClick({R.id.iv_myArticles_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_myArticles_back) {
            finish();
        }
    }

    /**
     * 我的专栏：downorup 0 replaces the list with page 1, 1 appends the given page.
     */
    private void LoadMyArticles(final int downorup, int pageIndex) {
        OkHttpUtils.post()
                .url("https://api.cardhub.example/v1/article-platform-public/my-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("type", "1")
                .addParams("page", pageIndex + "")
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Rolled back only if no other request has moved page in the meantime. If
                        // a refresh has reset it to 1, page no longer equals pageIndex and the
                        // reset is kept.
                        if (downorup == 1 && page == pageIndex) {
                            page--;
                        }
                        // Both spinners are stopped because the code does not track which one is
                        // running.
                        xrecyclerView_myArticles.refreshComplete();
                        xrecyclerView_myArticles.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("我的文章", "==" + response);
                        MyPlatformBean bean = new Gson().fromJson(response, MyPlatformBean.class);
                        if (bean.getError() == 0) {
                            // A replace happens on refresh, and also when no page has loaded yet.
                            if (downorup == 0 || dataList == null) {
                                dataList = bean.getData();
                                // A new adapter is needed because dataList now refers to a
                                // different list object.
                                adapter = new BitPlusLibraryMyXrListAdapter(MyArticlesActivity.this, dataList);
                                xrecyclerView_myArticles.setAdapter(adapter);
                            } else {
                                dataList.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // Visibility depends on the whole list, so an empty later page keeps
                            // the loaded rows. The placeholder appears only when nothing at all
                            // has loaded.
                            if (dataList.size() > 0) {
                                xrecyclerView_myArticles.setVisibility(View.VISIBLE);
                                iv_myArticles_zanwu.setVisibility(View.GONE);
                            } else {
                                xrecyclerView_myArticles.setVisibility(View.GONE);
                                iv_myArticles_zanwu.setVisibility(View.VISIBLE);
                            }
                        } else if (downorup == 1 && page == pageIndex) {
                            page--;
                        }
                        // Reached on every parsed response, so neither spinner is left running.
                        xrecyclerView_myArticles.refreshComplete();
                        xrecyclerView_myArticles.loadMoreComplete();
                    }
                });
    }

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
                // Returning false removes the idle handler after its single run.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the tint branch always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
