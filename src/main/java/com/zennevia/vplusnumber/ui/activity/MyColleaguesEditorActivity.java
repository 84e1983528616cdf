/*
 * Lists the members of my company's card site once, on create, with no pull to refresh or paging.
 * The request sends the stored card id under the name id and asks for page 1 with a large page
 * size; on success the parsed member list goes to a new adapter, and a network failure shows a
 * toast. The status bar is tinted by the same idle-time pass as the other screens here: a one-shot
 * idle task paints the platform status bar background white and repaints it on each layout.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MyColleaguesListXrAdapter;
import com.zennevia.vplusnumber.bean.MyColleaguesBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The colleague section of the card editing hub: lists the members of my company's card site.
 */
public class MyColleaguesEditorActivity extends AppCompatActivity {

    private ImageView iv_myColleaguesEditor_back;
    private XRecyclerView xrecyclerView_myColleaguesEditor;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Content goes under the status bar, and the status bar icons turn dark for the white
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_colleagues_editor_view);
        iv_myColleaguesEditor_back = (ImageView) findViewById(R.id.iv_myColleaguesEditor_back);
        xrecyclerView_myColleaguesEditor = (XRecyclerView) findViewById(R.id.xrecyclerView_myColleaguesEditor);

        // Views are found by hand here rather than bound; findViewById gives null for an id
        // missing from the layout, and this call would then throw.
        iv_myColleaguesEditor_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_myColleaguesEditor.setLayoutManager(layoutManager);
        // Pull and load-more are both off, so LoadColleagues runs only from onCreate.
        xrecyclerView_myColleaguesEditor.setPullRefreshEnabled(false);
        xrecyclerView_myColleaguesEditor.setLoadingMoreEnabled(false);
        LoadColleagues();
    }

    /**
     * 我的同事：公司微站成员列表
     */
    private void LoadColleagues() {
        // The card id goes out as id, not bc_id; with nothing stored it is sent as 0.
        OkHttpUtils.post().url("https://cards.example/v1/app-business-card-corp/corp-user-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only a toast; the list stays empty.
                        Toast.makeText(MyColleaguesEditorActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("我的同事", "==" + response);
                        // Gson maps the body onto MyColleaguesBean; a non-zero error is dropped
                        // without a toast, leaving the list empty.
                        MyColleaguesBean bean = new Gson().fromJson(response, MyColleaguesBean.class);
                        if (bean.getError() == 0) {
                            xrecyclerView_myColleaguesEditor.setAdapter(new MyColleaguesListXrAdapter(MyColleaguesEditorActivity.this, bean.getData().getList()));
                        }
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // queueIdle returns false, so this runs once, at the first idle moment of the main queue.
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
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the framework's status bar background by name on each call until the view
            // is found, then reuses the cached view.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the tint step in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
