/*
 * Lists the user's tracks from a paged POST endpoint in a pull-to-refresh list and lets the user
 * delete several at once. LoadMyTracks is the single loading entry: mode 0 rebuilds the adapter
 * from page 1 with the current zujiSelect, and mode 1 appends a further page to listb. The edit
 * button sets zujiSelect to 2 and reloads, and item taps toggle a checked flag on listb entries.
 * The delete dialog joins the checked ids and posts them; on success it reloads from page 1 and
 * leaves edit mode.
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
import android.view.Window;
import android.view.WindowManager;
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
import com.zennevia.vplusnumber.adapter.MyTracksXrListAdapter;
import com.zennevia.vplusnumber.bean.BusinessCardDelBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.MyTracksBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MyTracksActivity extends AppCompatActivity {

    @BindView(R.id.xrecyclerView_myTracks)
    XRecyclerView xrecyclerView_myTracks;
    @BindView(R.id.iv_myTracks_back)
    ImageView iv_myTracks_back;
    @BindView(R.id.tv_myTracks_edit)
    TextView tv_myTracks_edit;
    @BindView(R.id.ll_myTracks_del)
    LinearLayout ll_myTracks_del;
    @BindView(R.id.tv_myTracks_true)
    TextView tv_myTracks_true;
    /**
     * Last page asked for by load-more. A full reload (isUpDown 0) resets it to 1 and requests page 1.
     */
    int page = 1;
    /**
     * 1 for normal display, 2 for edit mode. It is passed to the adapter only when the adapter is
     * rebuilt, so a mode change shows after a mode-0 reload.
     */
    int zujiSelect = 1;
    String ida = "";
    private View statusBarView;
    /**
     * Items currently listed: a mode-0 load replaces it and a mode-1 load appends to it. The
     * delete dialog reads the checked flags from these entries.
     */
    List<MyTracksBean.DataBean.ListBean> listb;
    /**
     * Replaced with a new instance on every successful mode-0 load.
     */
    public static MyTracksXrListAdapter adapter;
    public static ArrayList<String> id = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        //设置状态栏的颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_tracks_view);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直：VERTICAL
        xrecyclerView_myTracks.setLayoutManager(layoutManager);
        xrecyclerView_myTracks.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_myTracks.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_myTracks.getDefaultFootView().setNoMoreHint("加载完毕");
        // This second call to setRefreshTimeVisible wins, so the refresh time ends up hidden.
        xrecyclerView_myTracks.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_myTracks.setPullRefreshEnabled(true);//是否开启下拉刷新功能
        xrecyclerView_myTracks.setLoadingMoreEnabled(true);//是否开启上拉加载功能
        zujiSelect=1;
        // page is 1 here, but mode 0 ignores it and always requests page 1.
        LoadMyTracks(0,page);
        xrecyclerView_myTracks.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both callbacks wait 2000 ms on a Handler before loading. refreshComplete then
                // runs as soon as the request is queued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LoadMyTracks(0,page);
                        xrecyclerView_myTracks.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after the first load page is 1. The first load-more makes it 2
                        // and requests page 2 with size 10, and the next requests page 3; a
                        // pull-to-refresh sets it back to 1.
                        page++;
                        LoadMyTracks(1,page);
                        xrecyclerView_myTracks.refreshComplete();
                    }
                }, 2000);
            }
        });


    }

    @OnClick({R.id.iv_myTracks_back, R.id.tv_myTracks_edit, R.id.tv_myTracks_true, R.id.ll_myTracks_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myTracks_back:
                finish();
                break;
            case R.id.tv_myTracks_edit:
                // Enters edit mode: shows the delete bar and done button and hides edit. It then
                // reloads from page 1 so the rebuilt adapter gets mode 2; listb is replaced by the
                // fresh first page, dropping any appended pages.
                ll_myTracks_del.setVisibility(View.VISIBLE);
                tv_myTracks_edit.setVisibility(View.GONE);
                tv_myTracks_true.setVisibility(View.VISIBLE);
                zujiSelect=2;
                LoadMyTracks(0,page);
                break;
            case R.id.tv_myTracks_true:
                // Leaves edit mode, mirroring the edit case, and again reloads from page 1 so the
                // adapter gets mode 1.
                ll_myTracks_del.setVisibility(View.GONE);
                tv_myTracks_edit.setVisibility(View.VISIBLE);
                tv_myTracks_true.setVisibility(View.GONE);
                zujiSelect=1;
                LoadMyTracks(0,page);
                break;
            case R.id.ll_myTracks_del:
                LoadDel();

                break;
        }
    }

    /**
     * The dialog has two buttons: close just dismisses it. Delete gathers the ids and hands the
     * dialog to loadLogOff, which dismisses it only on a successful delete.
     */
    private void LoadDel() {
        View inflate = LayoutInflater.from(MyTracksActivity.this).inflate(R.layout.dialog_centre_dy_del, null);
        TextView tv_dialog_dynamics_close = inflate.findViewById(R.id.tv_dialog_dynamics_close);
        TextView tv_dialog_dynamics_del = inflate.findViewById(R.id.tv_dialog_dynamics_del);

        Dialog dialog = new Dialog(MyTracksActivity.this,
                R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        dialogWindow.setAttributes(lp);
        //设置弹出框
        dialog.show();

        tv_dialog_dynamics_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //删除的点击事件，拼接选中条目的id
        tv_dialog_dynamics_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                // Each checked entry adds its id and a comma; for example, entries with ids 5 and
                // 9 checked give "5,9,". A null listb yields an empty string.
                for (int i = 0; listb != null && i < listb.size(); i++) {
                    Log.e("我的足迹删除listb", "==" + listb.get(i).isChecked()+"  "+listb.get(i).getId());
                    if (listb.get(i).isChecked() == true) {
                        sb.append(listb.get(i).getId()+",");
                    }
                }
                loadLogOff(dialog,sb.toString());
            }
        });

    }
    /**
     * Posts the joined ids with the stored token as a bearer header.
     */
    private void loadLogOff(Dialog bottomSheetDialogLogOff, String id) {
        //没有选中任何条目
        if (id.length() == 0) {
            // Nothing is checked: the dialog stays open and no request is made.
            return;
        }
        //去掉末尾的逗号
        String substring = id.substring(0, id.length() - 1);

        Log.e("我的足迹删除url","===https://api.cards.example/v1/app-business-card/del-myfolder?"+"id"+"="+substring);
        OkHttpUtils.post().url("https://api.cards.example/v1/app-business-card/del-myfolder")
                .addHeader("Authorization","Bearer " + SPUtils.getInstance(MyTracksActivity.this).getString("token", null) )
                .addParams("id",substring)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MyTracksActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除微站","=="+response);
                        Gson gson = new Gson();
                        BusinessCardDelBean businessCardDelBean = gson.fromJson(response, BusinessCardDelBean.class);
                        // error 0 means success: the screen leaves edit mode, reloads from page 1
                        // and closes the dialog. Otherwise the same body is parsed again as
                        // LoginRegisterBean to read its error_msg, and the dialog stays open.
                        if (businessCardDelBean.getError()==0){
                            Toast.makeText(MyTracksActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                            ll_myTracks_del.setVisibility(View.GONE);
                            tv_myTracks_edit.setVisibility(View.VISIBLE);
                            tv_myTracks_true.setVisibility(View.GONE);
                            zujiSelect=1;
                            LoadMyTracks(0,page);
                            bottomSheetDialogLogOff.dismiss();
                        }else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(MyTracksActivity.this,loginRegisterBean.getError_msg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    //我的足迹
    int start=1;
    /**
     * The page parameter shadows the field, so this.page names the field. Mode 0 forces start and
     * the field to 1, and mode 1 requests the given page; any other mode leaves start at its last
     * value.
     */
    private void LoadMyTracks(int isUpDown,int page) {
        if (isUpDown==0){
            start=1;
            this.page=1;
        }else if (isUpDown==1){
            start=page;
        }
        OkHttpUtils.post().url("https://api.cards.example/v1/app-business-card/myfolder-list")
                .addHeader("Authorization","Bearer " + SPUtils.getInstance(MyTracksActivity.this).getString("token", null) )
                .addParams("bc_id",SPUtils.getInstance(MyTracksActivity.this).getInt("bc_id",0)+"")
                .addParams("page",start+"")
                .addParams("pageSize","10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MyTracksActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("我的足迹","==="+response);
                        Gson gson = new Gson();
                        MyTracksBean myTracksBean = gson.fromJson(response, MyTracksBean.class);
                        // A non-zero error leaves the list and adapter as they were and shows no
                        // message.
                        if (myTracksBean.getError()==0){
                            if (isUpDown==0){
                                listb = myTracksBean.getData().getList();
                                // The adapter takes the current zujiSelect, which is how edit mode
                                // reaches the rows.
                                adapter = new MyTracksXrListAdapter(MyTracksActivity.this, listb,zujiSelect);
                                xrecyclerView_myTracks.setAdapter(adapter);

                            }else {
                                // Appending happens only when listb already holds items; if the
                                // first page came back empty, later pages are not added.
                                if (listb.size()>0){
                                    listb.addAll(myTracksBean.getData().getList());
                                    if (listb.size()==0){
                                        xrecyclerView_myTracks.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Reinstalled after every successful load. A tap flips the checked
                            // flag of the listb entry at that position, false to true and then
                            // back to false on a second tap; these flags decide what the delete
                            // dialog sends.
                            adapter.setOnItemClickListener(new MyTracksXrListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.e("我的足迹删除TAG","position="+position);
                                    listb.get(position).setChecked(!listb.get(position).isChecked());
                                    //取反
                                    MyTracksBean.DataBean.ListBean person = listb.get(position);
                                    Log.e("我的足迹删除TAG","person="+person.isChecked());
                                }


                            });
                        }
                    }
                });


    }

    /**
     * Always true, so the tint branch in the idle handler always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void tintStatusBarWhenIdle() {

        // Returning false removes the idle handler after one run; the layout-change listener it
        // adds then reapplies the white tint after each relayout.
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
            // Looks up the platform status-bar background by name. If it is not found, nothing is
            // tinted and the lookup repeats on the next layout change.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);

        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
