/*
 * Shows an evaluation list in an XRecyclerView with pull-to-refresh and load-more, plus a back
 * icon and a status bar painted white. onCreate first queues the status-bar tint as an idle task.
 * It then sets full-screen, light-status-bar flags, inflates the layout, lets ButterKnife fill the
 * bound fields and click handler, and only after that configures the list. Refresh and load-more
 * each wait two seconds on the main thread, adjust the page counter and tell the list the
 * operation has finished. The status bar view is looked up once and cached in a field that the
 * idle task and every later layout change share.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class OtherEvaluationActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after the binding is
     * unbound.
     */
    @BindView(R.id.tv_othersEvaluation_passBusinessCard)
    TextView tv_othersEvaluation_passBusinessCard;
    @BindView(R.id.iv_othersEvaluation_back)
    ImageView iv_othersEvaluation_back;
    @BindView(R.id.xrecyclerView_othersEvaluation)
    XRecyclerView xrecyclerView_othersEvaluation;
    /**
     * Cached window view found by its platform id name; while it stays null, each tint attempt
     * repeats the lookup.
     */
    private View statusBarView; // 状态栏
    /**
     * Starts at 1; a refresh resets it to 1 and each finished load-more adds one, so a refresh
     * followed by two load-mores leaves 3.
     */
    private int page = 1;
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        // Registering before setContentView works because the idle handler runs only after the
        // current message, including this onCreate, has finished, so the window views exist by
        // then.
        tintStatusBarWhenIdle();
 
        // 设置透明状态栏，显示黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_others_evaluation_view);
        // Must follow setContentView, because binding searches the views already inflated; fields
        // read earlier would be null.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_othersEvaluation.setLayoutManager(linearLayoutManager);
        xrecyclerView_othersEvaluation.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    
        xrecyclerView_othersEvaluation.getDefaultFootView().setLoadingHint("加载中...");//上拉加载时状态
        xrecyclerView_othersEvaluation.getDefaultFootView().setNoMoreHint("- 到底了 -");//没有更多数据时状态
        // Replaces the true set a few lines above on the same header, so the last refresh time
        // stays hidden.
        xrecyclerView_othersEvaluation.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);//下拉刷新状态不显示上次刷新日期
        xrecyclerView_othersEvaluation.setPullRefreshEnabled(true);//下拉刷新是否可用
        xrecyclerView_othersEvaluation.setLoadingMoreEnabled(true);//上拉加载更多是否可用
        xrecyclerView_othersEvaluation.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                     
                    // The Handler binds to the looper of the thread that calls onRefresh, so the
                    // Runnable runs on that same thread two seconds later and may touch the list
                    // view.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
 
                         
                                page=1;
                         
                            // Ends the refresh state so the header collapses; without it the
                            // header would stay in refreshing mode.
                            xrecyclerView_othersEvaluation.refreshComplete();
                       
                        }
                    }, 2000);

                }
 
                @Override
                public void onLoadMore() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The counter grows only when the delayed task runs, so it counts
                            // completed load-more rounds rather than requests.
                            page++;
                            // Clears the footer's loading state so the next scroll to the bottom
                            // can trigger another load-more.
                            xrecyclerView_othersEvaluation.loadMoreComplete();
                        }
                    }, 2000);
                }
            });

    }

    /**
     * Both bound ids arrive here; the back icon closes the screen, and the business-card text has
     * no case body.
     */
    @OnClick({R.id.iv_othersEvaluation_back, R.id.tv_othersEvaluation_passBusinessCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_othersEvaluation_back:
                finish();
                break;
            case R.id.tv_othersEvaluation_passBusinessCard:
                break;
        }
    }

    /**
     * Returns true, so the idle task installs the layout listener every time it runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void tintStatusBarWhenIdle() {
        // 在onCreate方法中调用
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {

                // 需要设置状态栏颜色时，布局变化后重新着色
                if (isStatusBar()) {
                    // Colors the bar once immediately, before any further layout happens.
                    initStatusBar();
                    // Each later layout of the decor view calls initStatusBar again, which reuses
                    // the cached view and only reapplies the color.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                                   int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after its first run, so the layout
                // listener is added once per onCreate.
                return false;
            }
        });
    }

    private void initStatusBar() {

        // 获取到状态栏布局控件
        if (statusBarView == null) {
            // If the platform id name does not resolve to a view, statusBarView stays null and the
            // lookup runs again on the next call.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);// 直接设置颜色
        }

    }
}
