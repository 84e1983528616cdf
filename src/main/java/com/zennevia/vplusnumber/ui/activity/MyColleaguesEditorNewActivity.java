/*
 * Shows a header with my stored avatar and nickname and a role label, above a pull-to-refresh list
 * of my company card site's members. onCreate starts two independent requests: LoadAuthType fills
 * the role label once, and LoadColleagues fills the list. A pull repeats only LoadColleagues, so
 * the role label is not refreshed. Both requests send the stored card id, the first as bc_id and
 * the second as id. A one-time idle task paints the platform status bar background white and
 * repaints it after each layout.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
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
import com.zennevia.vplusnumber.adapter.MyColleaguesListXrAdapter;
import com.zennevia.vplusnumber.bean.GetAuthTypeBean;
import com.zennevia.vplusnumber.bean.MyColleaguesBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * My colleagues (from the "Me" tab): my avatar, name and role in the company on top, then the
 * members of my company's card site.
 */
public class MyColleaguesEditorNewActivity extends AppCompatActivity {

    /**
     * These bound fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.iv_myColleaguesEditor_new_back)
    ImageView ivMyColleaguesEditorNewBack;
    @BindView(R.id.circleImageView_myColleagues_image_new)
    CircleImageView circleImageViewMyColleaguesImageNew;
    @BindView(R.id.tv_myColleagues_fullName_new)
    TextView tvMyColleaguesFullNameNew;
    @BindView(R.id.tv_myColleagues_employeeType_new)
    TextView tvMyColleaguesEmployeeTypeNew;
    @BindView(R.id.Xrecycler_view_list_new)
    XRecyclerView XrecyclerViewListNew;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_colleagues_editor_new_view);
        // Must follow setContentView, because binding looks up views in the content just set.
        ButterKnife.bind(this);

        // The header shows what login stored.
        ImageUtils.gild(this, SPUtils.getInstance(this).getString("avatar_url", ""), circleImageViewMyColleaguesImageNew);
        // The nickname defaults to an empty string, leaving the name blank when login stored none.
        tvMyColleaguesFullNameNew.setText(SPUtils.getInstance(this).getString("nick_name", "") + "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XrecyclerViewListNew.setLayoutManager(layoutManager);
        // Hides the time of the last refresh in the pull header.
        XrecyclerViewListNew.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        XrecyclerViewListNew.setPullRefreshEnabled(true);
        XrecyclerViewListNew.setLoadingMoreEnabled(false);
        // A pull reloads only the member list; the role label keeps its first result.
        XrecyclerViewListNew.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadColleagues();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // The two requests run independently; their answers may arrive in either order, and each
        // one touches only its own views.
        LoadAuthType();
        LoadColleagues();
    }

    @OnClick({R.id.iv_myColleaguesEditor_new_back})
    public void onViewClicked(View view) {
        // Back is the only id bound to this handler.
        if (view.getId() == R.id.iv_myColleaguesEditor_new_back) {
            finish();
        }
    }

    /**
     * 我的角色: 1 super admin, 2 admin, 10000 ordinary user; anything else hides the label.
     */
    private void LoadAuthType() {
        // The card id is sent as bc_id; with none stored it goes out as 0.
        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card-corp/get-auth-type")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the role label keeps its layout state.
                        Toast.makeText(MyColleaguesEditorNewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        GetAuthTypeBean bean = new Gson().fromJson(response, GetAuthTypeBean.class);
                        // A non-zero error also leaves the label as the layout set it.
                        if (bean.getError() == 0) {
                            int auth_user = bean.getData().getAuth_user();
                            // Example: auth_user 2 shows the label with the second text; 5 matches
                            // no branch and hides the label.
                            if (auth_user == 1) {
                                tvMyColleaguesEmployeeTypeNew.setVisibility(View.VISIBLE);
                                tvMyColleaguesEmployeeTypeNew.setText("超级管理员");
                            } else if (auth_user == 2) {
                                tvMyColleaguesEmployeeTypeNew.setVisibility(View.VISIBLE);
                                tvMyColleaguesEmployeeTypeNew.setText("普通管理员");
                            } else if (auth_user == 10000) {
                                tvMyColleaguesEmployeeTypeNew.setVisibility(View.VISIBLE);
                                tvMyColleaguesEmployeeTypeNew.setText("普通用户");
                            } else {
                                tvMyColleaguesEmployeeTypeNew.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 我的同事：公司微站成员列表
     */
    private void LoadColleagues() {
        // The card id goes out as id here; page 1 with a large page size asks for all members at
        // once.
        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card-corp/corp-user-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only ends the pull spinner, with no toast, unlike LoadAuthType.
                        XrecyclerViewListNew.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("我的同事", "==" + response);
                        MyColleaguesBean bean = new Gson().fromJson(response, MyColleaguesBean.class);
                        if (bean.getError() == 0) {
                            // Each success builds a new adapter, replacing the rows shown before.
                            XrecyclerViewListNew.setAdapter(new MyColleaguesListXrAdapter(MyColleaguesEditorNewActivity.this, bean.getData().getList()));
                        }
                        // Runs on every parsed answer, success or not, so the spinner stops.
                        XrecyclerViewListNew.refreshComplete();
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // Queued before setContentView, but it runs only once the main queue is idle; returning
        // false removes it after that first run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Keeps the background white across later layouts of the decor view.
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
            // The identifier is looked up by name in the android package; the found view is cached
            // so later layouts skip the lookup.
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
