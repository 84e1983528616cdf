/*
 * Shows visit details for one data-board entry in a pull-to-refresh list, picking one of three
 * endpoints from the intent's "type" extra: "article", "bc" or "gallery". onCreate binds the
 * views, reads the type and calls intView. intView sets up the XRecyclerView, fires the first load
 * and installs refresh and load-more listeners, which run after 2000 ms on the shared handler.
 * Each load method posts form parameters taken from intent extras, plus a bearer token from
 * SPUtils, parses the reply with Gson and, when its error code is 0, replaces the list adapter
 * with a new one over the returned data. onDestroy drops pending runnables and cancels requests
 * tagged with this activity, while an idle handler paints the system status-bar background white.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.NewDataBoardListArticleDetailsXrListAdapter;
import com.zennevia.vplusnumber.adapter.NewDataBoardListBoardDetailsXrListAdapter;
import com.zennevia.vplusnumber.adapter.NewDataBoardListDetailsXrListAdapter;
import com.zennevia.vplusnumber.bean.ArticleVisitDetailsBean;
import com.zennevia.vplusnumber.bean.BoardVisitDetailsBean;
import com.zennevia.vplusnumber.bean.VisitDetailsBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class NewDataBoardListDetailsActivity extends AppCompatActivity {


    /**
     * Cached platform view that sits behind the status bar, looked up by initStatusBar; while it
     * is null the lookup is tried again on the next call and tinting is skipped.
     */
    private View statusBarView;

    @BindView(R.id.xrecyclerView_dataBoard)
    XRecyclerView xrecyclerView_dataBoard;
    @BindView(R.id.iv_dataBoardDetails_back)
    ImageView iv_dataBoardDetails_back;
    /**
     * Page counter, reset to 1 on refresh and incremented on load more; the load methods take it
     * as page1, while the request bodies send page "1" with pageSize "100000".
     */
    int page = 1;
    /**
     * Detail kind taken from the "type" extra; a value other than "article", "bc" or "gallery"
     * matches no branch, so no load is made and the list gets no adapter.
     */
    String type = "";
    /**
     * Created during construction on the main thread, so the delayed refresh and load-more
     * runnables run on the UI thread; kept in a field so onDestroy can remove those still pending.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set; the idle handler runs only once the main queue
        // drains, by which time the window decor and its status-bar view exist.
        tintStatusBarWhenIdle();
        // Lays content out behind the status bar and asks for dark status-bar icons, matching the
        // white background set in initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_data_board_list_details_view);
        // Must follow setContentView, because binding finds the list and back button in the
        // inflated layout and wires the back click to onViewClicked.
        ButterKnife.bind(this);
        // Read once here and used by intView and both listeners, so it has to be set before
        // intView runs.
        type = getIntent().getStringExtra("type");
        intView();
    }

    @OnClick({R.id.iv_dataBoardDetails_back})
    public void onViewClicked(View view) {

        // Only the back button is bound to this handler, and it simply closes the activity.
        switch (view.getId()) {
            case R.id.iv_dataBoardDetails_back:
                finish();
                break;

        }
    }

    /**
     * Sets up the list, makes the first load with down 0 and page 1, then registers listeners that
     * repeat the same type dispatch.
     */
    private void intView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_dataBoard.setLayoutManager(linearLayoutManager);
        xrecyclerView_dataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_dataBoard.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_dataBoard.getDefaultFootView().setNoMoreHint("加载完毕");
        // This second setRefreshTimeVisible call overrides the earlier one, so the header shows no
        // refresh time.
        xrecyclerView_dataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_dataBoard.setPullRefreshEnabled(true);
        xrecyclerView_dataBoard.setLoadingMoreEnabled(true);
        // down 0 marks a full load that replaces the adapter; down 1 marks load more.
        if(type.equals("article")){
            LoadDetailsArt(0, page);

        }else if(type.equals("bc")){
            LoadDetails(0, page);

        }else if(type.equals("gallery")){
            LoadDetailsGallery(0, page);

        }
        xrecyclerView_dataBoard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Posted on the field handler, so onDestroy can remove it if the activity closes
                // within the 2000 ms delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Ends the header's refreshing state before the request goes out; the rows
                        // change only later, when the response sets a new adapter.
                        xrecyclerView_dataBoard.refreshComplete();
                        if(type.equals("article")){
                            LoadDetailsArt(0, page);

                        }else if(type.equals("bc")){
                            LoadDetails(0, page);

                        }else if(type.equals("gallery")){
                            LoadDetailsGallery(0, page);

                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances the counter, then dispatches with down 1, which each load
                        // method treats as a load-more call.
                        page++;
                        if(type.equals("article")){
                            LoadDetailsArt(1, page);

                        }else if(type.equals("bc")){
                            LoadDetails(1, page);

                        }else if(type.equals("gallery")){
                            LoadDetailsGallery(1, page);

                        }
                    }
                }, 2000);
            }
        });
    }

    //宣传册雷达详情
    private void LoadDetailsGallery(final int down, int page1) {
        // For down 1 the method only ends the footer's loading state and returns; a request is
        // made only for down 0.
        if (down == 1) {
            xrecyclerView_dataBoard.loadMoreComplete();
            return;
        }
        getIntent().getStringExtra("user_id");
        getIntent().getStringExtra("shareId");
        String unionid = getIntent().getStringExtra("unionid");
        // Both values come straight from extras into the form body; a missing extra yields null
        // here.
        String ga_id = getIntent().getStringExtra("ga_id");
        // The token is read from SPUtils under "token" with a null default, so with nothing stored
        // the header reads "Bearer null"; tag(this) lets onDestroy cancel the call through
        // cancelTag.
        OkHttpUtils
                .post()
                .url("https://api.databoard.example/v1/article-platform-public/gallery-visit-details")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(NewDataBoardListDetailsActivity.this).getString("token", null))
                .addParams("unionid", unionid)
                .addParams("ga_id", ga_id)
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast appears; the adapter and rows already shown stay
                        // as they were.
                        Toast.makeText(NewDataBoardListDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("宣传册雷达详情", "===" + response);
                        // Gson maps the raw body onto BoardVisitDetailsBean; when the error code
                        // is not 0 the response is dropped without any message.
                        BoardVisitDetailsBean visitDetailsBean = new Gson().fromJson(response, BoardVisitDetailsBean.class);
                        if (visitDetailsBean.getError() == 0) {
                            // A new adapter is built for each successful response and set on the
                            // list, so the rows are replaced, not appended.
                            NewDataBoardListBoardDetailsXrListAdapter xrListAdapter = new NewDataBoardListBoardDetailsXrListAdapter(NewDataBoardListDetailsActivity.this, visitDetailsBean.getData());
                            xrecyclerView_dataBoard.setAdapter(xrListAdapter);

                        }

                    }


                });
    }

    //微站数据详情
    private void LoadDetails(final int down, int page1) {
        if (down == 1) {
            xrecyclerView_dataBoard.loadMoreComplete();
            return;
        }
        // This endpoint is keyed only by the "user_id" extra, sent under the name f_user_id.
        String f_user_id = getIntent().getStringExtra("user_id");
        // Logs the endpoint with the token masked; the actual call is a POST carrying form
        // parameters, not this query string.
        Log.e("微站雷达详情url", "===https://api.databoard.example/v1/article-platform-public/bc-visit-details?Authorization=Bearer ***&f_user_id=" + f_user_id);

        OkHttpUtils
                .post()
                .url("https://api.databoard.example/v1/article-platform-public/bc-visit-details")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(NewDataBoardListDetailsActivity.this).getString("token", null))
                .addParams("f_user_id", f_user_id)
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(NewDataBoardListDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站雷达详情", "===" + response);
                        // Same flow as the gallery load, but parsed into VisitDetailsBean and
                        // shown through its own adapter.
                        VisitDetailsBean visitDetailsBean = new Gson().fromJson(response, VisitDetailsBean.class);
                        if (visitDetailsBean.getError() == 0) {
                            NewDataBoardListDetailsXrListAdapter xrListAdapter = new NewDataBoardListDetailsXrListAdapter(NewDataBoardListDetailsActivity.this, visitDetailsBean.getData());
                            xrecyclerView_dataBoard.setAdapter(xrListAdapter);

                        }

                    }


                });
    }
    //文章详情
    private void LoadDetailsArt(final int down, int page1) {
        if (down == 1) {
            xrecyclerView_dataBoard.loadMoreComplete();
            return;
        }
        // The request body carries share_id, unionid and af_id read from extras alongside this
        // value.
        String f_user_id = getIntent().getStringExtra("f_user_id");
        String share_id = getIntent().getStringExtra("shareId");
        String unionid = getIntent().getStringExtra("unionid");
        String af_id = getIntent().getStringExtra("af_id");
        Log.e("文章雷达详情url", "===https://api.databoard.example/v1/article-platform-public/bc-visit-details?Authorization=Bearer ***&f_user_id=" + f_user_id+"&share_id="+share_id+"&unionid="+unionid+"&af_id="+af_id);

        OkHttpUtils
                .post()
                .url("https://api.databoard.example/v1/article-platform-public/article-visit-details")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(NewDataBoardListDetailsActivity.this).getString("token", null))
                .addParams("share_id", share_id+"")
                .addParams("unionid", unionid)
                .addParams("af_id", af_id)
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(NewDataBoardListDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章雷达详情", "===" + response);
                        ArticleVisitDetailsBean visitDetailsBean = new Gson().fromJson(response, ArticleVisitDetailsBean.class);
                        // Only a zero error code swaps in a new article adapter; any other code
                        // leaves the list unchanged.
                        if (visitDetailsBean.getError() == 0) {
                            NewDataBoardListArticleDetailsXrListAdapter xrListAdapter = new NewDataBoardListArticleDetailsXrListAdapter(NewDataBoardListDetailsActivity.this, visitDetailsBean.getData());
                            xrecyclerView_dataBoard.setAdapter(xrListAdapter);

                        }

                    }


                });
    }

    @Override
    protected void onDestroy() {
        // Removes every pending delayed refresh or load-more runnable, so none of them touches the
        // list after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Cancels in-flight requests tagged with this activity by the three load methods, so their
        // callbacks do not run.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void tintStatusBarWhenIdle() {
        // Waits until the main message queue is idle, after the first layout, before looking up
        // the status-bar view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            // Re-applies the white background after each layout pass of the decor
                            // view.
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after its first run, so only one layout
                // listener is ever added.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the framework's status-bar background view by its platform id name rather
            // than by a compile-time id.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so tintStatusBarWhenIdle always installs the status-bar handler.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
