/*
 * Shows an enterprise-news list in a pull-to-refresh XRecyclerView under a white status bar.
 * onCreate binds the list, sets up its header and footer, calls LoadNews once and registers
 * listeners. On refresh the listeners wait 2000 ms, reset the page counter and call LoadNews with
 * down 0; on load more they wait the same time, advance the counter and call it with down 1. After
 * either load they end the refreshing state. LoadNews puts a new adapter over a fresh list on
 * every call.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.InformationNotificationEnterpriseNewsXrListAdapter;

import java.util.ArrayList;

public class NotificationEnterpriseNewsActivity extends AppCompatActivity {

    @BindView(R.id.XRecyclerView_enterpriseNews)
    XRecyclerView XRecyclerView_enterpriseNews;
    /**
     * Cached platform status-bar view; while it is null, initStatusBar retries the lookup and
     * skips tinting.
     */
    private View statusBarView;
    /**
     * Page counter, reset to 1 on refresh and incremented before each load more; it is passed to
     * LoadNews.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued before the layout is set; the tint runs only once the main queue is idle and the
        // decor exists.
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_notification_enterprise_news_view);
        // Must follow setContentView, because binding looks up the list in the inflated layout.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_enterpriseNews.setLayoutManager(linearLayoutManager);
        XRecyclerView_enterpriseNews.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        XRecyclerView_enterpriseNews.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_enterpriseNews.getDefaultFootView().setNoMoreHint("加载完毕");
        // This second call overrides the earlier setRefreshTimeVisible, so the header shows no
        // refresh time.
        XRecyclerView_enterpriseNews.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        XRecyclerView_enterpriseNews.setPullRefreshEnabled(true);
        XRecyclerView_enterpriseNews.setLoadingMoreEnabled(true);
        LoadNews(0, page);
        XRecyclerView_enterpriseNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each gesture creates its own Handler on the main looper, whose runnable runs
                // 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LoadNews(0, page);
                        // LoadNews sets its adapter synchronously, so the header closes with the
                        // new adapter already in place.
                        XRecyclerView_enterpriseNews.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ++page;
                        LoadNews(1, page);
                        XRecyclerView_enterpriseNews.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Sets a new adapter built over a new ArrayList on every call, replacing the previous one
     * whatever down and page are.
     */
    private void LoadNews(int down, int page) {
        ArrayList<String> list = new ArrayList<>();
        InformationNotificationEnterpriseNewsXrListAdapter adapter = new InformationNotificationEnterpriseNewsXrListAdapter(this, list);
        XRecyclerView_enterpriseNews.setAdapter(adapter);
    }

    private void tintStatusBarWhenIdle() {
        // Defers tinting until the main queue is idle, when the platform status-bar view can be
        // found.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after one run, so the layout listener
                // is added only once.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the framework's status-bar background view by its platform id name; the
            // result is cached once found.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar() {
        return true;
    }
}
