/*
 * Shows a paged list from the dynamic-good-list endpoint, filtered by three tabs whose type values
 * are "", "comment" and "good". Each tab tap recolours the underlines, sets type and reloads page
 * 1. Pull-to-refresh and load-more wait two seconds on the handler and then call
 * LoadGiveTheThumbsUp with ch 0 or 1. The request uses the token and bc_id stored in SPUtils, and
 * a successful answer either replaces dataList and the adapter or appends to both. onDestroy
 * removes pending runnables and cancels requests tagged with the activity, and an idle handler
 * keeps the status bar background white.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.InformationDynamicMessageXrListAdapter;
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class InformationDynamicMessageActivity extends AppCompatActivity {
    @BindView(R.id.XRecyclerView_information_dynamicMessage)
    XRecyclerView XRecyclerView_information_dynamicMessage;
    @BindView(R.id.iv_informationDynamicMessage_back)
    ImageView iv_informationDynamicMessage_back;
    @BindView(R.id.ll_informationDynamicMessage_all)
    LinearLayout ll_informationDynamicMessage_all;
    @BindView(R.id.ll_informationDynamicMessage_comment)
    LinearLayout ll_informationDynamicMessage_comment;
    @BindView(R.id.ll_informationDynamicMessage_good)
    LinearLayout ll_informationDynamicMessage_good;
    @BindView(R.id.view_informationDynamicMessage_all_line)
    View view_informationDynamicMessage_all_line;
    @BindView(R.id.view_informationDynamicMessage_comment_line)
    View view_informationDynamicMessage_comment_line;
    @BindView(R.id.view_informationDynamicMessage_good_line)
    View view_informationDynamicMessage_good_line;
    @BindView(R.id.tv_informationDynamicMessage_all_text)
    TextView tv_informationDynamicMessage_all_text;
    @BindView(R.id.tv_informationDynamicMessage_comment_text)
    TextView tv_informationDynamicMessage_comment_text;
    @BindView(R.id.tv_informationDynamicMessage_good_text)
    TextView tv_informationDynamicMessage_good_text;
    /**
     * One-based; refresh and every tab tap reset it to 1, and each load-more raises it by one
     * before requesting.
     */
    int page=1;
    /**
     * Never changed here, so every request sends d_status "0".
     */
    int d_status=0;
    private View statusBarView;
    /**
     * Filter sent as the type param: "" for the all tab (the default at start), otherwise
     * "comment" or "good".
     */
    String type="";
    /**
     * Rows behind adapter; replaced on ch 0 and extended on ch 1.
     */
    List<GoodCommentBean.DataBean.ListBean> dataList;
    InformationDynamicMessageXrListAdapter adapter;
    /**
     * Created on the main thread, so the delayed runnables touch views on the main looper.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_information_dynamic_message_view);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_information_dynamicMessage.setLayoutManager(layoutManager);
        // Overridden three lines below by setRefreshTimeVisible(false); the last call wins, so the
        // refresh time is hidden.
        XRecyclerView_information_dynamicMessage.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        XRecyclerView_information_dynamicMessage.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_information_dynamicMessage.getDefaultFootView().setNoMoreHint("加载完毕");
        XRecyclerView_information_dynamicMessage.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        XRecyclerView_information_dynamicMessage.setPullRefreshEnabled(true);
        XRecyclerView_information_dynamicMessage.setLoadingMoreEnabled(true);

        // The first load uses the default type "", which is the all tab.
        LoadGiveTheThumbsUp(0,page);
        XRecyclerView_information_dynamicMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the current tab's type, so refresh reloads the same filter from
                        // page 1.
                        page=1;
                        LoadGiveTheThumbsUp(0,page);
                        // The load is asynchronous, so the header stops before the answer arrives.
                        XRecyclerView_information_dynamicMessage.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 the first load-more asks for page 2 with the
                        // same type.
                        page=page+1;
                        LoadGiveTheThumbsUp(1,page);
                        XRecyclerView_information_dynamicMessage.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops refresh or load-more runnables still waiting out their two-second delay, so none
        // runs after destroy.
        handler.removeCallbacksAndMessages(null);
        // Cancels requests posted with tag(this), so their callbacks do not reach this destroyed
        // activity.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Each tab underlines itself with black_2, sets the other two lines to white, stores its type
     * and reloads from page 1.
     */
    @OnClick({R.id.iv_informationDynamicMessage_back, R.id.ll_informationDynamicMessage_all, R.id.ll_informationDynamicMessage_comment, R.id.ll_informationDynamicMessage_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_informationDynamicMessage_back:
                finish();
                break;
            case R.id.ll_informationDynamicMessage_all:
                view_informationDynamicMessage_all_line.setBackgroundResource(R.color.black_2);
                view_informationDynamicMessage_comment_line.setBackgroundResource(R.color.white);
                view_informationDynamicMessage_good_line.setBackgroundResource(R.color.white);
                // Resetting page matters: without it, a later load-more would continue the old
                // tab's page count under the new type.
                type="";
                page=1;
                LoadGiveTheThumbsUp(0,page);
                break;
            case R.id.ll_informationDynamicMessage_comment:
                view_informationDynamicMessage_all_line.setBackgroundResource(R.color.white);
                view_informationDynamicMessage_comment_line.setBackgroundResource(R.color.black_2);
                view_informationDynamicMessage_good_line.setBackgroundResource(R.color.white);
                type="comment";
                page=1;
                LoadGiveTheThumbsUp(0,page);
                break;
            case R.id.ll_informationDynamicMessage_good:
                view_informationDynamicMessage_all_line.setBackgroundResource(R.color.white);
                view_informationDynamicMessage_comment_line.setBackgroundResource(R.color.white);
                view_informationDynamicMessage_good_line.setBackgroundResource(R.color.black_2);
                type="good";
                page=1;
                LoadGiveTheThumbsUp(0,page);
                break;
        }
    }
    private void LoadGiveTheThumbsUp(int ch,int p) {
        // Logs the parameters as a query-style string for reading only; the request below sends
        // them as POST form fields, not in the URL.
        Log.e("点赞评论列表url","==="+"https://app-host.example/v1/app-business-card/dynamic-good-list"+"&bc_id="+SPUtils.getInstance(this).getInt("bc_id",0)+"&type="+type+"&d_status="+d_status);
        OkHttpUtils
                .post()
                .url("https://app-host.example/v1/app-business-card/dynamic-good-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token",null))
                .addParams("type",type)
                .addParams("bc_id",SPUtils.getInstance(this).getInt("bc_id",0)+"")
                .addParams("d_status",d_status+"")
                .addParams("page",p+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // After a failure, the list, page and selected tab stay as they were.
                        Toast.makeText(InformationDynamicMessageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("点赞评论列表","==="+response);
                        // Parsed with no null check, so the body must be JSON matching
                        // GoodCommentBean.
                        GoodCommentBean goodCommentBean = new Gson().fromJson(response, GoodCommentBean.class);
                        // Only error == 0 touches the list. Other values, or a failed request,
                        // keep the current rows. ch 0 shows the page anew, a load-more (ch 1)
                        // appends it.
                        if (goodCommentBean.getError()==0){
                            // The null test makes a load-more answer that arrives before any first
                            // page build the adapter, instead of appending to a missing list.
                            if (ch == 0 || dataList == null) {
                                dataList = goodCommentBean.getData().getList();
                                // Besides the rows, the adapter is also given the raw JSON text of
                                // this first page.
                                adapter = new InformationDynamicMessageXrListAdapter(InformationDynamicMessageActivity.this, dataList, response);
                                XRecyclerView_information_dynamicMessage.setAdapter(adapter);
                            } else {
                                dataList.addAll(goodCommentBean.getData().getList());
                                // The raw JSON of each appended page is handed to the adapter as
                                // well, before it redraws.
                                adapter.addResponse(response);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
    private void tintStatusBarWhenIdle() {
        // Runs once: returning false below removes the idle handler, so only one layout listener
        // is ever added.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if(isStatusBar()){
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Sets the white background again after every layout of the decor
                            // view.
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
            // Resolves the framework's "statusBarBackground" id by name. The found view is cached,
            // and if none exists the tint is skipped.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            // 设置状态栏背景色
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
