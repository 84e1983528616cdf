/*
 * Shows visit statistics and a paged list of records from the article-statistics endpoint,
 * filtered by four tabs. onCreateView binds the views, sends the first request and wires
 * pull-to-refresh and load-more, each delayed two seconds on the shared handler. onClick switches
 * tabs by restyling them, setting type and reloading from page 1. LoadNewDetails sends one request
 * per call, and its mode argument decides whether the reply replaces the list (0) or is appended
 * to it (1). The fields page, start, type and typeT carry paging and filter state between these
 * callers and the response callbacks.
 */
package com.zennevia.vplusnumber.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.NewDataBoardXrListAdapter;
import com.zennevia.vplusnumber.bean.RadarBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class RadarFragment extends Fragment implements View.OnClickListener {

    /**
     * The list handed to the adapter on each fresh load; load-more replies are appended to this
     * same list object before the adapter is notified.
     */
    List<RadarBean.DataBean.ListInfoBean> listb;
    /**
     * Built anew on each fresh load that returns records; load-more only notifies it.
     */
    NewDataBoardXrListAdapter adapter;
    private View viewLayout;//视图
    /**
     * Runs the two-second delayed refresh and load-more tasks on the main thread.
     */
    private final Handler handler = new Handler();
    XRecyclerView XRecyclerView_newDataBoard;
    TextView tv_newDataBoard_totalVisits;
    TextView tv_newDataBoard_todayVisits;
    CircleImageView circleImageView_newDataBoard_Tx1;
    CircleImageView circleImageView_newDataBoard_Tx2;
    CircleImageView circleImageView_newDataBoard_Tx3;
    /**
     * A TextView, not an avatar image; it shows the total count next to the avatars and is hidden
     * together with them when the reply has no avatars.
     */
    TextView circleImageView_newDataBoard_Tx4;

    TextView tv_radar_all;//所有
    TextView tv_radar_microStation;//雷达微站
    TextView tv_radar_information;//雷达资讯
    TextView tv_radar_brochure;//雷达画册

    /**
     * Shown in place of the list when a fresh load returns no records.
     */
    LinearLayout ll_radar_noData;//暂无记录

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.layout_radar_activity_view, container, false);

        XRecyclerView_newDataBoard = (XRecyclerView) viewLayout.findViewById(R.id.XRecyclerView_newDataBoard);
        ll_radar_noData = (LinearLayout) viewLayout.findViewById(R.id.ll_radar_noData);
        tv_newDataBoard_totalVisits = (TextView) viewLayout.findViewById(R.id.tv_newDataBoard_totalVisits);
        tv_newDataBoard_todayVisits = (TextView) viewLayout.findViewById(R.id.tv_newDataBoard_todayVisits);
        circleImageView_newDataBoard_Tx1 = (CircleImageView) viewLayout.findViewById(R.id.circleImageView_newDataBoard_Tx1);
        circleImageView_newDataBoard_Tx2 = (CircleImageView) viewLayout.findViewById(R.id.circleImageView_newDataBoard_Tx2);
        circleImageView_newDataBoard_Tx3 = (CircleImageView) viewLayout.findViewById(R.id.circleImageView_newDataBoard_Tx3);
        circleImageView_newDataBoard_Tx4 = (TextView) viewLayout.findViewById(R.id.circleImageView_newDataBoard_Tx4);

        tv_radar_all = (TextView) viewLayout.findViewById(R.id.tv_radar_all);
        // All four tabs share this fragment's onClick, which switches on the view id.
        tv_radar_all.setOnClickListener(this);
        tv_radar_microStation = (TextView) viewLayout.findViewById(R.id.tv_radar_microStation);
        tv_radar_microStation.setOnClickListener(this);
        tv_radar_information = (TextView) viewLayout.findViewById(R.id.tv_radar_information);
        tv_radar_information.setOnClickListener(this);
        tv_radar_brochure = (TextView) viewLayout.findViewById(R.id.tv_radar_brochure);
        tv_radar_brochure.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_newDataBoard.setLayoutManager(layoutManager);

        XRecyclerView_newDataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        XRecyclerView_newDataBoard.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_newDataBoard.getDefaultFootView().setNoMoreHint("加载完毕");
        // Overrides the true set three lines up, so the last refresh time stays hidden.
        XRecyclerView_newDataBoard.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        XRecyclerView_newDataBoard.setPullRefreshEnabled(true);//设置下拉刷新可用
        XRecyclerView_newDataBoard.setLoadingMoreEnabled(true);//设置上拉刷新可用

        // The initial load runs in mode 0 for page 1 with type still empty, so the all tab's data
        // is shown first.
        LoadNewDetails(0, page);

        XRecyclerView_newDataBoard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 with mode 0 so the reply replaces the list;
                        // refreshComplete runs right after the request is sent, not when it
                        // answers.
                        page = 1;
                        LoadNewDetails(0, page);
                        XRecyclerView_newDataBoard.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;//上拉刷新，页数+1；
                        // Mode 1 asks for the incremented page and appends the reply. Nothing here
                        // calls refreshComplete: the footer is closed by onError or by a
                        // successful onResponse.
                        LoadNewDetails(1, page);
                    }
                }, 2000);
            }
        });
        return viewLayout;
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed refresh or load-more tasks so they cannot touch this layout's
        // views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Page counter moved by the listeners: reset to 1 by refresh and tab clicks, incremented by
     * load-more, and stepped back by onError when a load-more fails.
     */
    int page = 1;
    /**
     * Empty means the all tab; onClick sets it before each reload, and LoadNewDetails reads it to
     * build the filter parameter.
     */
    private String type = "";//类型 gallery画册 MicroStation雷达微站 article资讯

    @Override
    public void onClick(View v) {
        // Each case restyles the four tabs so the chosen one is bold, 14sp and black_2 while the
        // rest are normal, 13sp and black_6, then sets type and reloads page 1 in mode 0,
        // replacing the list.
        switch (v.getId()) {
            case R.id.tv_radar_all://所有
                page = 1;
                tv_radar_all.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_2));
                tv_radar_all.setTypeface(Typeface.DEFAULT_BOLD);//粗体
                tv_radar_all.setTextSize(14);
                tv_radar_microStation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_microStation.setTypeface(Typeface.DEFAULT);//正常
                tv_radar_microStation.setTextSize(13);
                tv_radar_information.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_information.setTypeface(Typeface.DEFAULT);
                tv_radar_information.setTextSize(13);
                tv_radar_brochure.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_brochure.setTypeface(Typeface.DEFAULT);
                tv_radar_brochure.setTextSize(13);
                type = "";
                LoadNewDetails(0, page);
                break;
            case R.id.tv_radar_microStation://雷达微站
                page = 1;
                tv_radar_all.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_all.setTypeface(Typeface.DEFAULT);
                tv_radar_all.setTextSize(13);
                tv_radar_microStation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_2));
                tv_radar_microStation.setTypeface(Typeface.DEFAULT_BOLD);//粗体
                tv_radar_microStation.setTextSize(14);
                tv_radar_information.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_information.setTypeface(Typeface.DEFAULT);
                tv_radar_information.setTextSize(13);
                tv_radar_brochure.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_brochure.setTypeface(Typeface.DEFAULT);
                tv_radar_brochure.setTextSize(13);
                type = "MicroStation";
                LoadNewDetails(0, page);
                break;
            case R.id.tv_radar_information://雷达资讯
                page = 1;
                tv_radar_all.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_all.setTypeface(Typeface.DEFAULT);
                tv_radar_all.setTextSize(13);
                tv_radar_microStation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_microStation.setTypeface(Typeface.DEFAULT);
                tv_radar_microStation.setTextSize(13);
                tv_radar_information.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_2));
                tv_radar_information.setTypeface(Typeface.DEFAULT_BOLD);//粗体
                tv_radar_information.setTextSize(14);
                tv_radar_brochure.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_brochure.setTypeface(Typeface.DEFAULT);
                tv_radar_brochure.setTextSize(13);
                type = "article";
                LoadNewDetails(0, page);
                break;
            case R.id.tv_radar_brochure://雷达画册
                page = 1;
                tv_radar_all.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_all.setTypeface(Typeface.DEFAULT);
                tv_radar_all.setTextSize(13);
                tv_radar_microStation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_microStation.setTypeface(Typeface.DEFAULT);
                tv_radar_microStation.setTextSize(13);
                tv_radar_information.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_6));
                tv_radar_information.setTypeface(Typeface.DEFAULT);
                tv_radar_information.setTextSize(13);
                tv_radar_brochure.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_2));
                tv_radar_brochure.setTypeface(Typeface.DEFAULT_BOLD);//粗体
                tv_radar_brochure.setTextSize(14);
                type = "gallery";
                LoadNewDetails(0, page);
                break;
        }
    }

    /**
     * The page number actually sent with the request: 1 for mode 0, otherwise the page passed in.
     */
    int start = 1;
    /**
     * Name of the filter parameter: empty when type is empty, otherwise "type".
     */
    String typeT = "";

    //获取最新数据
    private void LoadNewDetails(int downorup, int start) {
        // Mode 0 always requests page 1 whatever start holds; mode 1 requests the given page.
        // Example: after two load-mores page is 3, so this.start becomes 3 and the request carries
        // page=3 with pageSize 10.
        if (downorup == 0) {
            this.start = 1;
        } else if (downorup == 1) {
            this.start = start;
        }
        // With no tab filter, the added parameter has an empty name and an empty value; otherwise
        // it is sent as type, for example type=gallery for the brochure tab.
        if (type.equals("")) {
            typeT = "";
        } else {
            typeT = "type";
        }

        // Logs the same request as a URL with the token masked.
        Log.e("雷达url", "==https://app.host.example/v1/article-platform-public/article-statistics?Authorization=Bearer ***"
                + "&" + typeT + "=" + type + "&page=" + this.start + "&pageSize=10");

        OkHttpUtils.post()
                .url("https://app.host.example/v1/article-platform-public/article-statistics")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token",
                        null))
                .addParams(typeT, type)
                .addParams("page", this.start + "")
                .addParams("pageSize", "10")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    // On an error the views keep their last state; a failed next page is asked
                    // for again by the next load-more.
                    @Override
                    public void onError(Request request, Exception e) {
                        // Rolls page back only for a load-more whose page is still the current
                        // one; if a refresh or tab click has reset page to 1 in the meantime, the
                        // check fails and page stays 1. Example: the request for page 3 fails, and
                        // page returns to 2.
                        if (downorup == 1 && page == start) {
                            page--;
                        }
                        // Closes the header or footer on failure too, since onLoadMore does not
                        // close it itself.
                        XRecyclerView_newDataBoard.refreshComplete();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply that arrives after the fragment has detached is dropped before
                        // any view is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        LogUtils.e("雷达数据", "===" + response);
                        // Gson maps the whole reply onto RadarBean; only an error value of 0
                        // changes the views, and otherwise nothing below runs, including
                        // refreshComplete.
                        RadarBean radarBean = new Gson().fromJson(response, RadarBean.class);

                        if (radarBean.getError() == 0) {

                            // The today field is filled from yesterday_count, and the total count
                            // is written both to the headline and to the TextView beside the
                            // avatars.
                            tv_newDataBoard_totalVisits.setText(radarBean.getData().getCount() + "");
                            tv_newDataBoard_todayVisits.setText(radarBean.getData().getYesterday_count() + "");
                            circleImageView_newDataBoard_Tx4.setText(radarBean.getData().getCount() + "");
                            // Avatars fill from the right: item 0 goes to Tx3, item 1 to Tx2 and
                            // item 2 to Tx1, and items past the third are not shown. Example: two
                            // avatars hide Tx1 and show Tx2 and Tx3; no avatars hide all four
                            // views, the count text included.
                            if (radarBean.getData().getAvatar_info().size() == 1) {
                                circleImageView_newDataBoard_Tx1.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx2.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx3.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx4.setVisibility(View.VISIBLE);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(0).getAvatar_url(), circleImageView_newDataBoard_Tx3);
                            } else if (radarBean.getData().getAvatar_info().size() == 2) {
                                circleImageView_newDataBoard_Tx1.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx2.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx3.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx4.setVisibility(View.VISIBLE);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(1).getAvatar_url(), circleImageView_newDataBoard_Tx2);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(0).getAvatar_url(), circleImageView_newDataBoard_Tx3);
                            } else if (radarBean.getData().getAvatar_info().size() >= 3) {

                                circleImageView_newDataBoard_Tx1.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx2.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx3.setVisibility(View.VISIBLE);
                                circleImageView_newDataBoard_Tx4.setVisibility(View.VISIBLE);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(2).getAvatar_url(), circleImageView_newDataBoard_Tx1);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(1).getAvatar_url(), circleImageView_newDataBoard_Tx2);
                                ImageUtils.gild(getActivity(), radarBean.getData().
                                        getAvatar_info().get(0).getAvatar_url(), circleImageView_newDataBoard_Tx3);
                            } else {
                                circleImageView_newDataBoard_Tx1.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx2.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx3.setVisibility(View.GONE);
                                circleImageView_newDataBoard_Tx4.setVisibility(View.GONE);
                            }

                            //XRecyclerView列表
                            if (downorup == 0) {
                                // A fresh load replaces listb with the reply's list and builds a
                                // new adapter on it; an empty reply hides the list and shows the
                                // no-data layout, leaving the old adapter in place.
                                listb = radarBean.getData().getList_info();
                                if (listb.size() > 0) {
                                    XRecyclerView_newDataBoard.setVisibility(View.VISIBLE);
                                    ll_radar_noData.setVisibility(View.GONE);
                                    adapter = new NewDataBoardXrListAdapter(getActivity(), listb);
                                    XRecyclerView_newDataBoard.setAdapter(adapter);
                                } else {
                                    XRecyclerView_newDataBoard.setVisibility(View.GONE);
                                    ll_radar_noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Appends only when the current list already has entries, so after
                                // an empty first load later pages are not added;
                                // notifyDataSetChanged then redraws from the grown list.
                                if (listb.size() > 0) {
                                    listb.addAll(radarBean.getData().getList_info());
                                    if (listb.size() == 0) {
                                        XRecyclerView_newDataBoard.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }


                            // Closes the refresh header or load-more footer once a successful
                            // reply has been applied.
                            XRecyclerView_newDataBoard.refreshComplete();
                        }

                    }
                });

    }
}
