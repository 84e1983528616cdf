/*
 * Shows the exchanged cards returned by the business-card-holder endpoint in a pull-to-refresh
 * list under an inflated header, and lets the user delete a chosen set of them. Each load replaces
 * listba and installs a new adapter built with the current zujiSelect mode. The edit button
 * switches to mode 2 and reloads; item clicks then flip the checked flag on listba's beans. The
 * delete bar opens a dialog whose confirm button joins the checked ids into one string for
 * LoadDelWZJ, and a successful delete returns to mode 1 and reloads. The status bar is tinted once
 * the queue goes idle.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.RongDelChangeBcBean;
import com.zennevia.vplusnumber.ui.activity.ry.BusinessCardHolderBean;
import com.zennevia.vplusnumber.ui.activity.ry.adapter.MemberCardListItemMyXrListAdapter;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * 微站夹
 */
public class MicroStationClampListActivity extends AppCompatActivity {

    @BindView(R.id.xrecyclerView_microStationClamp)
    XRecyclerView xrecyclerView_microStationClamp;
    @BindView(R.id.iv_microStationClamp_back)
    ImageView iv_microStationClamp_back;
    @BindView(R.id.tv_microStationClamp_edit)
    TextView tv_microStationClamp_edit;
    @BindView(R.id.tv_microStationClamp_true)
    TextView tv_microStationClamp_true;
    @BindView(R.id.ll_microStationClamp_del)
    LinearLayout ll_microStationClamp_del;
    MyListView mylv_card_member_top;
    /**
     * Reset to 1 by a refresh and counted up by each load more.
     */
    int page = 1;//初始页数
    /**
     * Display mode handed to every new adapter: 1 in normal view, 2 while editing. Each switch is
     * followed by a reload, so the new mode takes effect.
     */
    int zujiSelect = 1;
    /**
     * Cards from the latest successful load, null until the first one. The adapter, the item click
     * handler and the delete dialog all work on these same bean objects, so the checked flags set
     * by clicks are what LoadDel reads.
     */
    List<BusinessCardHolderBean.DataBean.ChangeBcBean> listba;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_micro_station_clamp_view);
        ButterKnife.bind(this);
        //设置RecyclerView的布局管理
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_microStationClamp.setLayoutManager(manager);

        xrecyclerView_microStationClamp.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//让下拉刷新头，显示上次刷新的时间
        // Footer texts shown while more rows load and once loading has ended.
        xrecyclerView_microStationClamp.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_microStationClamp.getDefaultFootView().setNoMoreHint("加载完毕");
        xrecyclerView_microStationClamp.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        // Inflated with no parent and added as the list's header, so it sits above the card rows.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_card_member_top_activity_view, null);
        mylv_card_member_top = header.findViewById(R.id.mylv_card_member_top);
        xrecyclerView_microStationClamp.addHeaderView(header);
        xrecyclerView_microStationClamp.setPullRefreshEnabled(true);
        xrecyclerView_microStationClamp.setLoadingMoreEnabled(true);
        // First load, in normal mode; the list stays empty until its response arrives.
        LoadMember(0, page);
        //设置监听
        xrecyclerView_microStationClamp.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新时，重置页数的值
                        page = 1;
                        LoadMember(0, page);
                        //刷新完成后，记得调用此方法
                        xrecyclerView_microStationClamp.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {

                //上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is still counted up, but LoadMember asks for nothing on a load more.
                        page++;
                        LoadMember(1, page);
                        //加载完成后，记得调用此方法
                        xrecyclerView_microStationClamp.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.iv_microStationClamp_back, R.id.tv_microStationClamp_edit, R.id.tv_microStationClamp_true, R.id.ll_microStationClamp_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_microStationClamp_back:
                finish();
                break;
            case R.id.tv_microStationClamp_edit:
                // Enters edit mode: shows the delete bar, swaps edit for done and reloads with
                // mode 2. Checks made before live on the old beans and are dropped with the list
                // the reload replaces.
                ll_microStationClamp_del.setVisibility(View.VISIBLE);
                tv_microStationClamp_edit.setVisibility(View.GONE);
                tv_microStationClamp_true.setVisibility(View.VISIBLE);
                zujiSelect = 2;
                LoadMember(0, page);
                break;
            case R.id.tv_microStationClamp_true:
                // Leaves edit mode the same way, reloading with mode 1.
                ll_microStationClamp_del.setVisibility(View.GONE);
                tv_microStationClamp_edit.setVisibility(View.VISIBLE);
                tv_microStationClamp_true.setVisibility(View.GONE);
                zujiSelect = 1;
                LoadMember(0, page);
                break;
            case R.id.ll_microStationClamp_del:
                LoadDel();
                break;
        }
    }

    private void LoadDel() {
        // Builds a new centred confirmation dialog each time. Cancel only dismisses it; the
        // request goes out from the confirm button.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_centre_dy_del, null);
        final TextView tv_dialog_dynamics_close = dialogView.findViewById(R.id.tv_dialog_dynamics_close);
        final TextView tv_dialog_dynamics_del = dialogView.findViewById(R.id.tv_dialog_dynamics_del);
        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        // Touching outside closes the dialog without deleting anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        tv_dialog_dynamics_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_dialog_dynamics_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Joins the ids of checked beans, each followed by a comma. Checked ids 7 and 12
                // around an unchecked 9 give "7,12,". With no checks, or a null list, the string
                // is empty and is still sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; listba != null && i < listba.size(); i++) {
                    Log.e("微站夹删除listb", "==" + listba.get(i).isChecked() + "  " + listba.get(i).getIm_exchange_id());
                    if (listba.get(i).isChecked()) {
                        stringBuffer.append(listba.get(i).getIm_exchange_id() + ",");
                    }
                }
                Log.e("微站夹删除listb", "==" + stringBuffer.toString());
                LoadDelWZJ(dialog, stringBuffer.toString());

            }
        });
    }

    /**
     * On error 0 it closes the dialog, leaves edit mode and reloads. Any other code leaves the
     * dialog open and edit mode on. A failed request does the same, with a toast.
     */
    private void LoadDelWZJ(final Dialog dialog, String wzjID) {
        OkHttpUtils.post().url("https://app-server.example/v1/rong-cloud/del-change-bc")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("im_exchange_id", wzjID)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MicroStationClampListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("微站夹", "删除==" + response);
                        RongDelChangeBcBean rongDelChangeBcBean = new Gson().fromJson(response, RongDelChangeBcBean.class);
                        if (rongDelChangeBcBean.getError() == 0) {
                            Toast.makeText(MicroStationClampListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            ll_microStationClamp_del.setVisibility(View.GONE);
                            tv_microStationClamp_edit.setVisibility(View.VISIBLE);
                            tv_microStationClamp_true.setVisibility(View.GONE);
                            zujiSelect = 1;
                            LoadMember(0, page);
                        }
                    }
                });
    }


    /**
     * Every successful call replaces listba and installs a new adapter, so the list shows only the
     * latest response and never appends to it. business-card-holder answers every card at once, so
     * a load-more (loadType 1) asks for nothing and the cards checked for deletion stay checked.
     */
    private void LoadMember(int loadType, int page) {
        if (loadType == 1) {
            return;
        }
        // The token is read from SPUtils on every call, and the body carries one empty name and
        // value pair.
        OkHttpUtils.post().url("https://app-server.example/v1/rong-cloud/business-card-holder")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("", "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MicroStationClampListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("融云", "微站夹交换名片列表==" + response);
                BusinessCardHolderBean businessCardHolderBean = new Gson().fromJson(response, BusinessCardHolderBean.class);

                // A non-zero error changes nothing, so the previous list and adapter stay on
                // screen.
                if (businessCardHolderBean.getError() == 0) {
                    listba = businessCardHolderBean.getData().getChange_bc();
                    final MemberCardListItemMyXrListAdapter memberCardListItemMyXrListAdapterTop = new MemberCardListItemMyXrListAdapter(MicroStationClampListActivity.this, listba, zujiSelect);
                    xrecyclerView_microStationClamp.setAdapter(memberCardListItemMyXrListAdapterTop);
                    // The click position indexes listba directly. Because the adapter was built on
                    // the same list, the flag change is what LoadDel later reads.
                    memberCardListItemMyXrListAdapterTop.setOnItemClickListener(new MemberCardListItemMyXrListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.e("微站夹删除TAG", "position=" + position);
                            BusinessCardHolderBean.DataBean.ChangeBcBean person = listba.get(position);
                            person.setChecked(!person.isChecked());
                            Log.e("微站夹删除TAG", "person=" + person.isChecked());
                        }
                    });

                }
            }
        });

    }


    /**
     * Platform status bar view, cached by initStatusBar after the first successful lookup.
     */
    private View statusBarView;

    private void tintStatusBarWhenIdle() {
        // Returning false below removes the idle handler after its first run, so the layout
        // listener is added once and repaints the bar on every layout change.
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
            // Finds the platform's status bar background by resource name. If it is not found the
            // field stays null, and each later call retries.
            int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarID);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);//在此修改颜色
        }
    }

    /**
     * Always true, so the idle handler always installs the colouring.
     */
    protected static boolean isStatusBar() {
        return true;
    }


}
