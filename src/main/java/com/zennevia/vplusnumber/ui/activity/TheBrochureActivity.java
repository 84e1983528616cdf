/*
 * Shows a paged list of brochures fetched from a server, with a company tab and an own tab whose
 * list can be filtered by review status through a drop-down popup. Tab clicks, popup choices,
 * pull-to-refresh, load-more and onResume all end in LoadTheBrochure, which posts the shared
 * fields type and status with a page number, then either rebuilds the adapter or appends to listb.
 * page counts load-more pages and is set back to 1 by tab, popup and pull-to-refresh actions but
 * not by onResume, while start is the page actually sent. Separately, an idle handler tints the
 * status bar background white once the main queue is idle and again on every later layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.TheBrochureListXrListAdapter;
import com.zennevia.vplusnumber.bean.BrochureListBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class TheBrochureActivity extends AppCompatActivity {


    @BindView(R.id.iv_theBrochure_back)
    ImageView iv_theBrochure_back;
    @BindView(R.id.ll_theBrochure_theBrochure)
    LinearLayout ll_theBrochure_theBrochure;
    @BindView(R.id.ll_theBrochure_myTheBrochure)
    LinearLayout ll_theBrochure_myTheBrochure;
    @BindView(R.id.iv_theBrochure_type_shenhe)
    ImageView iv_theBrochure_type_shenhe;
    @BindView(R.id.iv_theBrochure_addBrochure_btn)
    ImageView iv_theBrochure_addBrochure_btn;
    @BindView(R.id.tv_theBrochure_theBrochure_text)
    TextView tv_theBrochure_theBrochure_text;
    @BindView(R.id.tv_theBrochure_myTheBrochure_text)
    TextView tv_theBrochure_myTheBrochure_text;
    @BindView(R.id.view_theBrochure_theBrochure_line)
    View view_theBrochure_theBrochure_line;
    @BindView(R.id.view_theBrochure_myTheBrochure_line)
    View view_theBrochure_myTheBrochure_line;
    /**
     * Shown, with the list hidden, when a refresh returns an empty list.
     */
    @BindView(R.id.ll_theBrochure_noData)
    LinearLayout ll_theBrochure_noData;

    @BindView(R.id.XRecyclerView_theBrochure)
    XRecyclerView XRecyclerView_theBrochure;

    /**
     * Popup of status filters, created anew each time the arrow is tapped and set back to null by
     * its dismiss listener.
     */
    PopupWindow popupWindow;

    /**
     * Replaced on each non-empty refresh; load-more only notifies it after appending to listb.
     */
    TheBrochureListXrListAdapter adapter;

    /**
     * Page number for load-more; it is raised before each load-more request and lowered again if
     * that request fails.
     */
    int page = 1;

    int flagTheBrochure = 1;//默认1:公司宣传册   2:我的宣传册

    String status = "1";//状态 1.审核通过获取列表   0.待审核列表  2.驳回列表
    String type = "com";//类型 com.公司列表  self.自己列表

    /**
     * Items on screen: replaced by the data of each successful refresh and grown by each
     * load-more; it is also the list object handed to the adapter.
     */
    List<BrochureListBean.DataBean> listb;

    /**
     * Page actually sent to the server: 1 for a refresh, the passed page for a load-more.
     */
    int start = 1;

    /**
     * Cached system status bar background view, looked up again by initStatusBar until it is
     * found.
     */
    private View statusBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only registers an idle handler here; it runs once the main queue has gone idle, after
        // the content set below is in place.
        tintStatusBarWhenIdle();
        //设置白底黑字
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_the_brochure_view);
        // Binds the annotated view fields and the onViewClicked handler; every use of those fields
        // must come after this call.
        ButterKnife.bind(this);


        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);//纵向滚动
        XRecyclerView_theBrochure.setLayoutManager(ms);

        XRecyclerView_theBrochure.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        XRecyclerView_theBrochure.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_theBrochure.getDefaultFootView().setNoMoreHint("加载完毕");
        XRecyclerView_theBrochure.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        XRecyclerView_theBrochure.setPullRefreshEnabled(true);
        XRecyclerView_theBrochure.setLoadingMoreEnabled(true);

        // First load of page 1 with the default company type and approved status; onResume, which
        // follows onCreate, sends the same request again.
        LoadTheBrochure(0, page);


        //上啦下拉刷新
        XRecyclerView_theBrochure.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload waits two seconds, and refreshComplete is called as soon as the
                // asynchronous request is sent, not when its response arrives, so the header
                // closes whatever the network result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LoadTheBrochure(0, page);
                        XRecyclerView_theBrochure.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page only grows here, and tab or filter changes set it back to 1.
                        // onResume passes it with loadType 0, so page 1 is requested anyway.
                        page = page + 1;
                        LoadTheBrochure(1, page);
                        XRecyclerView_theBrochure.refreshComplete();
                    }
                }, 2000);
            }
        });


    }


    /**
     * ButterKnife routes clicks on these five views here; the own tab is bound through its text
     * view, while the layout holding it is used as the popup's anchor.
     */
    @OnClick({R.id.iv_theBrochure_back, R.id.iv_theBrochure_addBrochure_btn, R.id.ll_theBrochure_theBrochure, R.id.tv_theBrochure_myTheBrochure_text, R.id.iv_theBrochure_type_shenhe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_theBrochure_back:
                finish();
                break;
            // Company tab: both titles keep the same colour, so the selection shows only through
            // the underline colour and the bold typeface. status is not changed here, so the
            // filter last chosen in the popup is still sent along with type com.
            case R.id.ll_theBrochure_theBrochure:
                page = 1;
                tv_theBrochure_theBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_theBrochure_line.setBackgroundResource(R.color.main);
                tv_theBrochure_theBrochure_text.setTypeface(Typeface.DEFAULT_BOLD);
                tv_theBrochure_myTheBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_myTheBrochure_line.setBackgroundResource(R.color.white);
                tv_theBrochure_myTheBrochure_text.setTypeface(Typeface.DEFAULT);

                // Adding is offered only on the own tab.
                iv_theBrochure_addBrochure_btn.setVisibility(View.GONE);

                flagTheBrochure = 1;
                type = "com";
                LoadTheBrochure(0, page);

                break;
            // Own tab: neither the tab label nor status is reset, so whichever popup filter was
            // last chosen stays in effect.
            case R.id.tv_theBrochure_myTheBrochure_text:
                page = 1;
                tv_theBrochure_theBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_theBrochure_line.setBackgroundResource(R.color.white);
                tv_theBrochure_theBrochure_text.setTypeface(Typeface.DEFAULT);
                tv_theBrochure_myTheBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_myTheBrochure_line.setBackgroundResource(R.color.main);
                tv_theBrochure_myTheBrochure_text.setTypeface(Typeface.DEFAULT_BOLD);
                iv_theBrochure_addBrochure_btn.setVisibility(View.VISIBLE);


                // flagTheBrochure is read only when a refresh creates the adapter, so the new
                // value reaches the list through the reload below.
                flagTheBrochure = 2;
                type = "self";
                LoadTheBrochure(0, page);


                break;
            // Turns the arrow up while the popup is open; the dismiss listener turns it back down.
            case R.id.iv_theBrochure_type_shenhe:
                iv_theBrochure_type_shenhe.setImageResource(R.mipmap.xuanchuangce_xiala_shang);
                LoadTheBrochureTypePop();
                break;
            case R.id.iv_theBrochure_addBrochure_btn:
                // Opens the editor in add mode; coming back here triggers onResume, which reloads
                // page 1 of the current tab and filter.
                Intent i = new Intent(TheBrochureActivity.this, AddBrochureActivity.class);
                i.putExtra("flagEdit", "1");//新增宣传册
                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * 加载我的宣传册 类型
     */
    private void LoadTheBrochureTypePop() {
        // Builds a new popup on each call, holding three filter entries: the approved list, under
        // review and rejected.
        View contentView = View.inflate(this, R.layout.layout_the_brochure_pop_shehe_view, null);

        TextView tv_theBrochure_pop_myTheBrochure = contentView.findViewById(R.id.tv_theBrochure_pop_myTheBrochure);

        TextView tv_theBrochure_pop_underReview = contentView.findViewById(R.id.tv_theBrochure_pop_underReview);

        TextView tv_theBrochure_pop_Rejected = contentView.findViewById(R.id.tv_theBrochure_pop_Rejected);


        // Being focusable lets the back key dismiss it, and with a background drawable set,
        // outside touches dismiss it as well.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);

        // Semi-transparent black, so the full-size popup dims the screen below its anchor.
        ColorDrawable dw = new ColorDrawable(0x70000000);
        popupWindow.setBackgroundDrawable(dw);

        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        ll_theBrochure_myTheBrochure.getLocationOnScreen(location);

        popupWindow.setAnimationStyle(R.style.style_pop_animation);//设置动画

        //在控件下面显示
        popupWindow.showAsDropDown(ll_theBrochure_myTheBrochure);


        // Clearing the field and resetting the arrow here covers every way the popup closes,
        // including outside touches and the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                iv_theBrochure_type_shenhe.setImageResource(R.mipmap.xuanchuangce_xiala);
            }
        });

        // The own tab's label doubles as the current filter: its text, set by the entry handlers
        // below, decides which entry is highlighted. A label with any other text highlights no
        // entry.
        if (tv_theBrochure_myTheBrochure_text.getText().toString().trim().equals("我的宣传册")) {
            tv_theBrochure_pop_myTheBrochure.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.main));
            tv_theBrochure_pop_underReview.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
            tv_theBrochure_pop_Rejected.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));

        } else if (tv_theBrochure_myTheBrochure_text.getText().toString().trim().equals("审核中")) {
            tv_theBrochure_pop_myTheBrochure.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
            tv_theBrochure_pop_underReview.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.main));
            tv_theBrochure_pop_Rejected.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));

        } else if (tv_theBrochure_myTheBrochure_text.getText().toString().trim().equals("已驳回")) {
            tv_theBrochure_pop_myTheBrochure.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
            tv_theBrochure_pop_underReview.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
            tv_theBrochure_pop_Rejected.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.main));

        }

        // Each entry handler repeats the own-tab selection styling, then sets type self and its
        // own status value and reloads from page 1.
        tv_theBrochure_pop_myTheBrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Dismissing runs the listener, which nulls popupWindow; nothing after this line
                // reads the field.
                popupWindow.dismiss();
                iv_theBrochure_type_shenhe.setImageResource(R.mipmap.xuanchuangce_xiala);

                // The label text set here is what the highlight check compares against the next
                // time the popup opens.
                tv_theBrochure_myTheBrochure_text.setText("我的宣传册");

                tv_theBrochure_theBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_theBrochure_line.setBackgroundResource(R.color.white);
                tv_theBrochure_theBrochure_text.setTypeface(Typeface.DEFAULT);
                tv_theBrochure_myTheBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_myTheBrochure_line.setBackgroundResource(R.color.main);
                tv_theBrochure_myTheBrochure_text.setTypeface(Typeface.DEFAULT_BOLD);
                iv_theBrochure_addBrochure_btn.setVisibility(View.VISIBLE);


                flagTheBrochure = 2;
                type = "self";
                status = "1";
                LoadTheBrochure(0, page);

            }
        });
        // Same steps as the entry above, sending status 0.
        tv_theBrochure_pop_underReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                popupWindow.dismiss();
                iv_theBrochure_type_shenhe.setImageResource(R.mipmap.xuanchuangce_xiala);

                tv_theBrochure_myTheBrochure_text.setText("审核中");

                tv_theBrochure_theBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_theBrochure_line.setBackgroundResource(R.color.white);
                tv_theBrochure_theBrochure_text.setTypeface(Typeface.DEFAULT);
                tv_theBrochure_myTheBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_myTheBrochure_line.setBackgroundResource(R.color.main);
                tv_theBrochure_myTheBrochure_text.setTypeface(Typeface.DEFAULT_BOLD);
                iv_theBrochure_addBrochure_btn.setVisibility(View.VISIBLE);

                flagTheBrochure = 2;
                type = "self";
                status = "0";
                LoadTheBrochure(0, page);
            }
        });
        // Same steps again, sending status 2.
        tv_theBrochure_pop_Rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                popupWindow.dismiss();
                iv_theBrochure_type_shenhe.setImageResource(R.mipmap.xuanchuangce_xiala);

                tv_theBrochure_myTheBrochure_text.setText("已驳回");


                tv_theBrochure_theBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_theBrochure_line.setBackgroundResource(R.color.white);
                tv_theBrochure_theBrochure_text.setTypeface(Typeface.DEFAULT);
                tv_theBrochure_myTheBrochure_text.setTextColor(ContextCompat.getColor(TheBrochureActivity.this, R.color.black_2));
                view_theBrochure_myTheBrochure_line.setBackgroundResource(R.color.main);
                tv_theBrochure_myTheBrochure_text.setTypeface(Typeface.DEFAULT_BOLD);
                iv_theBrochure_addBrochure_btn.setVisibility(View.VISIBLE);

                flagTheBrochure = 2;
                type = "self";
                status = "2";
                LoadTheBrochure(0, page);
            }
        });

    }

    /**
     * 加载宣传册列表
     *
     * @param loadType 0 刷新，1 加载更多
     * @param pageNo 加载更多时的页码
     */
    private void LoadTheBrochure(final int loadType, int pageNo) {
        // loadType 0 asks for page 1 whatever pageNo is; loadType 1 asks for pageNo, and any other
        // value leaves start unchanged. Example: after page 2 has loaded, onLoadMore raises page
        // to 3 and this sends start 3.
        if (loadType == 0) {
            start = 1;
        } else if (loadType == 1) {
            start = pageNo;
        }

        // Only the log shows type and status as query text; the request itself sends them, along
        // with page and pageSize, as POST form parameters.
        Log.e("宣传册列表url", "==https://api.example/v1/business-card-corp-gallery/gallery-list?type=" + type +
                "&status=" + status);

        // The bearer token is read from SPUtils under the key token, and each page holds 10 items.
        // The call returns at once and the callback runs later.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/business-card-corp-gallery/gallery-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("type", type)
                .addParams("status", status)
                .addParams("page", start + "")
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(TheBrochureActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed load-more gives its page back so the next scroll asks for it
                        // again. The page == pageNo check skips this when page has changed
                        // meanwhile: page 3 failing while page is still 3 drops it to 2, but if a
                        // tab switch has set page to 1 it stays 1.
                        if (loadType == 1 && page == pageNo) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("宣传册列表", "==" + response);
                        BrochureListBean lb = new Gson().fromJson(response.toString(), BrochureListBean.class);

                        // Only a zero error code is handled. Any other code, like onError,
                        // leaves the list, the adapter and the views as they were, and takes a
                        // load-more's page back.
                        if (lb.getError() == 0) {
                            // Refresh: listb is replaced outright, dropping earlier pages. With
                            // items, a new adapter is built over this list with the current
                            // flagTheBrochure; with none, the empty view is shown and the old
                            // adapter stays on the hidden list.
                            if (loadType == 0) {
                                listb = lb.getData();
                                if (listb.size() > 0) {
                                    ll_theBrochure_noData.setVisibility(View.GONE);
                                    XRecyclerView_theBrochure.setVisibility(View.VISIBLE);

                                    adapter = new TheBrochureListXrListAdapter(TheBrochureActivity.this, listb, flagTheBrochure);
                                    XRecyclerView_theBrochure.setAdapter(adapter);
                                } else {
                                    ll_theBrochure_noData.setVisibility(View.VISIBLE);
                                    XRecyclerView_theBrochure.setVisibility(View.GONE);
                                }
                            } else {
                                // Load-more appends only when listb already has items, so after an
                                // empty refresh the list stays hidden and further pages are not
                                // added.
                                if (listb.size() > 0) {
                                    ll_theBrochure_noData.setVisibility(View.GONE);
                                    XRecyclerView_theBrochure.setVisibility(View.VISIBLE);
                                    listb.addAll(lb.getData());
                                    if (listb.size() == 0) {
                                        XRecyclerView_theBrochure.setVisibility(View.GONE);
                                    }
                                    // The adapter was created with this same listb object, so it
                                    // is notified here rather than rebuilt.
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        } else if (loadType == 1 && page == pageNo) {
                            page--;
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, such as back from the add screen, and reloads the
        // current type and status from page 1.
        LoadTheBrochure(0, page);
    }


    private void tintStatusBarWhenIdle() {
        // The handler runs when the main looper's queue goes idle, and returning false below
        // removes it, so this setup happens once; the layout listener then keeps reapplying the
        // tint after each layout pass of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    TheBrochureActivity.this.initStatusBar();
                    TheBrochureActivity.this.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                                   int oldBottom) {
                            TheBrochureActivity.this.initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Fixed to true, so the status bar tint is always set up.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void initStatusBar() {

        // Looks the view up by the id name statusBarBackground in the android package; if nothing
        // is found the field stays null, no colour is set, and the lookup is tried again on the
        // next call.
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            //设置状态栏颜色为白色
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
