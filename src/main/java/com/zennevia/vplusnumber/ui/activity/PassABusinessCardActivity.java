/*
 * Lists the user's business cards fetched from a server and switches between an empty-state layout
 * and the list, with buttons to create a card or go back. onCreate queues the idle-time status-bar
 * tint, sets transparent-bar flags, inflates the layout, binds views with ButterKnife and loads
 * the cards. onResume loads again, so a first launch sends two requests, and coming back from the
 * create screen refreshes the list. The request carries a bearer token read from SPUtils. Gson
 * parses the JSON response, and when its error code is 0 the number of entries decides which of
 * the two layouts is visible.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.PassABusinessCardListAdapter;
import com.zennevia.vplusnumber.bean.BusinessCardMyBcListBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class PassABusinessCardActivity extends AppCompatActivity {
    @BindView(R.id.tv_passABusinessCard_CreateBusinessCard_null)
    TextView tv_passABusinessCard_CreateBusinessCard_null;
    @BindView(R.id.tv_passABusinessCard_CreateBusinessCard)
    TextView tv_passABusinessCard_CreateBusinessCard;
    @BindView(R.id.lv_passABusinessCard)
    ListView lv_passABusinessCard;
    @BindView(R.id.iv_passABusinessCard_back)
    ImageView iv_passABusinessCard_back;
    @BindView(R.id.ll_passABusinessCard_null)
    LinearLayout ll_passABusinessCard_null;
    @BindView(R.id.rl_passABusiness_data)
    RelativeLayout rl_passABusiness_data;
    /**
     * Cached window view reused by the idle task and the layout listener; while it stays null,
     * each tint attempt repeats the lookup.
     */
    private View statusBarView; // 状态栏
    /**
     * A new adapter replaces it on every non-empty load.
     */
    private PassABusinessCardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Queued before setContentView; it runs only after onCreate returns and the window views
        // exist.
        tintStatusBarWhenIdle();

        // 设置透明状态栏，显示黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_pass_a_business_card_view);
        // Must follow setContentView, since LoadPassABusinessCard and the callbacks touch the
        // bound views.
        ButterKnife.bind(this);
        LoadPassABusinessCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start onResume follows onCreate, so this sends a second request; later calls
        // refresh the list after another screen closes.
        LoadPassABusinessCard();
    }

    private void LoadPassABusinessCard() {
        // If no token is stored, getString returns its null default and string concatenation
        // produces the header text "Bearer null".
        OkHttpUtils.post().url("https://api.cards.example/v1/app-business-card/my-bc-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(PassABusinessCardActivity.this).getString("token", null))
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only shows a toast; whichever layout was visible stays as it was.
                        Toast.makeText(PassABusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String string) {
                        LogUtils.e("递微站列表", "===" + string);
                        // Gson maps the response body onto BusinessCardMyBcListBean, whose
                        // getError and getData drive the branches below.
                        BusinessCardMyBcListBean businessCardMyBcListBean = new Gson().fromJson(string, BusinessCardMyBcListBean.class);
                        // A nonzero error code leaves both layouts unchanged and shows no message.
                        if (businessCardMyBcListBean.getError() == 0) {
                            // With 3 cards, the empty-state layout is hidden and the list shows
                            // those 3; with 0 cards, the empty state shows and the list container
                            // is hidden.
                            if (businessCardMyBcListBean.getData().size() > 0) {
                                ll_passABusinessCard_null.setVisibility(View.GONE);
                                rl_passABusiness_data.setVisibility(View.VISIBLE);
                                // Each successful non-empty response builds its adapter from that
                                // response's list, so the displayed rows always match the latest
                                // load.
                                adapter = new PassABusinessCardListAdapter(PassABusinessCardActivity.this, businessCardMyBcListBean.getData());
                                lv_passABusinessCard.setAdapter(adapter);

                            } else {
                                ll_passABusinessCard_null.setVisibility(View.VISIBLE);
                                rl_passABusiness_data.setVisibility(View.GONE);
                            }
                        }

                    }
                });

    }

    /**
     * Both create buttons, one in the empty state and one over the list, open the same screen;
     * onResume reloads the list when the user returns.
     */
    @OnClick({R.id.tv_passABusinessCard_CreateBusinessCard_null, R.id.tv_passABusinessCard_CreateBusinessCard, R.id.iv_passABusinessCard_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_passABusinessCard_CreateBusinessCard_null:
                startActivity(new Intent(this, CreateBusinessCardActivity.class));

                break;
            case R.id.tv_passABusinessCard_CreateBusinessCard:
                startActivity(new Intent(this, CreateBusinessCardActivity.class));


                break;
            case R.id.iv_passABusinessCard_back:
                // Closes the screen without any result.
                finish();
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
                    initStatusBar();
                    // Re-tints after each later layout of the decor view, reusing the cached
                    // status bar view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                                   int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after one run, so only one layout
                // listener is added per onCreate.
                return false;
            }
        });
    }

    private void initStatusBar() {

        // 获取到状态栏布局控件
        if (statusBarView == null) {
            // If the name does not resolve to a view, statusBarView stays null and the next call
            // tries again.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);// 直接设置颜色
        }

    }
}
