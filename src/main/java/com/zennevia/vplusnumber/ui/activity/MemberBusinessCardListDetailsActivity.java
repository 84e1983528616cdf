/*
 * Shows the members tied to one business card id in a list, with a white status bar and a back
 * button. onCreate binds the views, reads bc_id and user_id from the launching intent and posts
 * one request. The response callback parses the reply and, when its error code is 0, fills the
 * ListView through a new adapter. Requests carry this activity as their tag so onDestroy can
 * cancel them. The status bar is painted white from an idle handler and painted again on each
 * layout of the window.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MemberBusinessCardListDetailsItemListAdapter;
import com.zennevia.vplusnumber.bean.MemberListBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class MemberBusinessCardListDetailsActivity extends AppCompatActivity {
    /**
     * Defaults to "0", but onCreate overwrites it with the intent extra, which getStringExtra
     * returns as null when the caller supplied none.
     */
    String bc_id = "0";
    String user_id = "0";
    @BindView(R.id.lv_memberBusinessCardListDetails)
    ListView lv_memberBusinessCardListDetails;
    @BindView(R.id.iv_memberBusinessCardListDetails_back)
    ImageView iv_memberBusinessCardListDetails_back;
    /**
     * Cached platform status bar background view that initStatusBar paints white; stays null until
     * a lookup finds it.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues an idle handler, so calling it before setContentView works: the tint runs
        // once the message queue first goes idle.
        tintStatusBarWhenIdle();
        //顶部状态栏字体变成黑色，布局延伸到状态栏下。
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_member_business_card_list_details_view);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");
        user_id = getIntent().getStringExtra("user_id");
        // Needs bc_id, so it runs after the extras are read.
        LoadMemberList();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity in LoadMemberList before the activity is
        // torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_memberBusinessCardListDetails_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_memberBusinessCardListDetails_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the whole member list in one page: page 1 with pageSize 100000. The tag ties the
     * request to this activity so it can be cancelled by tag. On a network error the list stays
     * empty.
     */
    private void LoadMemberList() {
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/v1/app-business-card-corp/corp-member-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardListDetailsActivity.this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardListDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        MemberListBean bean = new Gson().fromJson(response, MemberListBean.class);
                        // Error code 0 is the success case; any other code leaves the list as it
                        // is and shows no message.
                        if (bean.getError() == 0) {
                            MemberBusinessCardListDetailsItemListAdapter adapter = new MemberBusinessCardListDetailsItemListAdapter(MemberBusinessCardListDetailsActivity.this, bean.getData().getList());
                            lv_memberBusinessCardListDetails.setAdapter(adapter);
                        }
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // Returning false from queueIdle removes the handler after its first run, so the layout
        // listener below is added only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {

                if (isStatusBar()) {
                    initStatusBar();
                    // 布局变化时重新设置状态栏背景色
                    getWindow().getDecorView().addOnLayoutChangeListener(
                            new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right,
                                                           int bottom, int oldLeft,
                                                           int oldTop, int oldRight, int oldBottom) {
                                    initStatusBar();
                                }
                            }
                    );
                }
                return false;
            }
        });
    }

    /**
     * Looks up the window's status bar background view by its platform resource name and paints it
     * white. If nothing is found the field stays null and the next call, from the next layout
     * pass, tries the lookup again.
     */
    private void initStatusBar() {

        if (statusBarView == null) {
            int statusBarId = getResources()
                    .getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Constant true, so the idle handler always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
