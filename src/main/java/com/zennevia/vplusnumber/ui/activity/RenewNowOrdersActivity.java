/*
 * Shows renewal orders in an XRecyclerView with pull-to-refresh and load-more. onCreate sets the
 * layout manager and the header and footer, makes a first LoadOrder call for page 1, and then
 * registers a listener whose handlers each wait two seconds before loading. The page field is
 * shared by those handlers: refresh resets it to 1 and load-more increments it. Each LoadOrder
 * call installs a new adapter, replacing what the view showed before.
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
import com.zennevia.vplusnumber.adapter.RenewNowOrdersListXrListAdapter;

import java.util.ArrayList;

public class RenewNowOrdersActivity extends AppCompatActivity {
    @BindView(R.id.xRecyclerView_renewNowOrders)
    XRecyclerView xRecyclerView_renewNowOrders;
    /**
     * Page of the last load; starts at 1, is reset to 1 on refresh and is incremented before each
     * load-more.
     */
    int page = 1;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取状态栏颜色
        tintStatusBarWhenIdle();
        //设置SystemUIVisibility
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.layout_renew_now_orders_view);
        ButterKnife.bind(this);

        // XRecyclerView needs a layout manager before it can lay out rows; a vertical
        // LinearLayoutManager gives a single-column list.
        LinearLayoutManager orderListLayoutManager = new LinearLayoutManager(this);
        orderListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_renewNowOrders.setLayoutManager(orderListLayoutManager);

        // setRefreshTimeVisible(false) is called a few lines below, so the header ends up hiding
        // the refresh time.
        xRecyclerView_renewNowOrders.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置加载更多的样式（可选）
        xRecyclerView_renewNowOrders.getDefaultFootView().setLoadingHint("加载中...");
        xRecyclerView_renewNowOrders.getDefaultFootView().setNoMoreHint("加载完毕");
        //下拉刷新不显示时间
        xRecyclerView_renewNowOrders.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        //下拉刷新可用
        xRecyclerView_renewNowOrders.setPullRefreshEnabled(true);
        //加载更多可用
        xRecyclerView_renewNowOrders.setLoadingMoreEnabled(true);

        // First load for page 1 with mode 0, the same arguments that refresh uses.
        LoadOrder(0, page);

        //刷新，加载监听
        xRecyclerView_renewNowOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that calls onRefresh, and the load runs on
                // that thread's looper after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Resetting page here means the next load-more asks for page 2 again.
                        page = 1;
                        LoadOrder(0, page);
                        // Hides the pull header once the load call has returned.
                        xRecyclerView_renewNowOrders.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the call: starting from 1, the first load-more
                        // loads page 2 and the next loads page 3.
                        page++;
                        LoadOrder(1, page);
                        xRecyclerView_renewNowOrders.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Each call builds an adapter over a new list and sets it on the view, so earlier rows are
     * replaced rather than appended to.
     */
    private void LoadOrder(int mode, int page) {
        ArrayList<String> strings = new ArrayList<>();
        RenewNowOrdersListXrListAdapter renewNowOrdersListXrListAdapter = new RenewNowOrdersListXrListAdapter(this, strings);
        xRecyclerView_renewNowOrders.setAdapter(renewNowOrdersListXrListAdapter);
    }

    // 获取状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Deferred until the main queue is idle, so the system bar view can be found after the
        // decor is built.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                                   int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the handler after one run, so the layout listener is
                // added once.
                return false;
            }
        });
    }

    // 设置状态栏颜色
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looked up once by name from the android package and cached for later layout passes.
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
        // Always true, so the tint always runs.
        return true;
    }
}
