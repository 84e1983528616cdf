/*
 * Shows a scrolling list of posts fetched from the dynamic-list endpoint and opens a compose
 * screen from an add button. onCreateView sets up the XRecyclerView, sends the first load and
 * wires pull-to-refresh and load-more, each of which waits two seconds on the shared handler
 * before calling LoadPrivateDomainCircle. That method sends at most one request per call and, on a
 * successful reply, replaces the whole list by building a fresh adapter. onResume calls it again,
 * so the first display sends a second request right after onCreateView. The page and start fields
 * carry paging state between the listeners and the loader.
 */
package com.zennevia.vplusnumber.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.PrivateDomainCircleXrListAdapter;
import com.zennevia.vplusnumber.ui.activity.AddSendOutDynamicActivity;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateDomainCircleFragment extends Fragment {
    private View viewLayout;//视图

    private ImageView iv_privateDomainCircle_addBtn;//添加按钮
    private XRecyclerView xrecyclerView_privateDomainCircle;//内容布局
    /**
     * Runs the two-second delayed refresh and load-more tasks on the main thread; onDestroyView
     * clears it so a pending task never touches the views of a destroyed layout.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.layout_private_domain_circle_activity_view, container, false);
        ButterKnife.bind(getActivity());

        iv_privateDomainCircle_addBtn = (ImageView) viewLayout.findViewById(R.id.iv_privateDomainCircle_addBtn);
        xrecyclerView_privateDomainCircle = (XRecyclerView) viewLayout.findViewById(R.id.xrecyclerView_privateDomainCircle);

        LinearLayoutManager layoutManager=new       LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_privateDomainCircle.setLayoutManager(layoutManager);

        xrecyclerView_privateDomainCircle.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_privateDomainCircle.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_privateDomainCircle.getDefaultFootView().setNoMoreHint("加载完毕");
        // Overrides the true set two lines up, so the last refresh time ends up hidden.
        xrecyclerView_privateDomainCircle.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_privateDomainCircle.setPullRefreshEnabled(true);//设置下拉刷新可用
        xrecyclerView_privateDomainCircle.setLoadingMoreEnabled(true);//设置上拉刷新可用

       // The first load uses mode 0, which resets start to 1; page still holds its initial value
       // of 1 here.
       LoadPrivateDomainCircle(0,page);

        xrecyclerView_privateDomainCircle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging before the reload; refreshComplete runs before the request
                        // is sent, so the header closes without waiting for data.
                        page=1;
                        xrecyclerView_privateDomainCircle.refreshComplete();
                        LoadPrivateDomainCircle(0,page);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       // page only reaches this.start. The request below always sends page "1"
                       // and pageSize "1000000", which holds every post, so a load-more asks for
                       // nothing.
                       page++;
                        LoadPrivateDomainCircle(1,page);
                        xrecyclerView_privateDomainCircle.refreshComplete();
                    }
                }, 2000);
            }
        });

        iv_privateDomainCircle_addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddSendOutDynamicActivity.class);
                // Passes the stored bc_id to the compose screen, or 0 when none has been saved.
                intent.putExtra("bc_id",SPUtils.getInstance(getActivity()).getInt("bc_id",0));
                startActivity(intent);
            }
        });

        return viewLayout;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads whenever the fragment returns to the foreground, so a post added on the compose
        // screen is fetched once that screen is closed.
        LoadPrivateDomainCircle(0,page);
    }

    int page=1;
    int start=1;
    //加载私域圈微站动态列表
    private void LoadPrivateDomainCircle(int downorup,int start){
        // Mode 0 resets start to 1 and sends the request; mode 1 only records start and returns
        // without any network call.
        if (downorup==0){
            this.start=1;
        }else if (downorup==1){
            this.start=start;
            return;
        }
        OkHttpUtils.post()
                .url("https://app.host.example/v1/app-business-card/dynamic-list")
                .addHeader("Authorization","Bearer "+SPUtils.getInstance(getActivity()).getString("token",null))
                .addParams("bc_id","")
                .addParams("page","1")
                .addParams("pageSize","1000000")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    // On a failure the adapter already shown stays in place.
                    @Override
                    public void onError(Request request, Exception e) {
                        // Skips the toast when the fragment is no longer attached, since
                        // getActivity then returns null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply that arrives after the fragment has detached is ignored, so no
                        // view or adapter is built without a context.
                        if (getActivity() == null) {
                            return;
                        }
                        LogUtils.e("私域圈微站动态列表","=="+response);
                        JSONObject jsonObject= null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Only an error value of 0 updates the list; any other value, like a
                            // parse failure caught below, leaves the current list unchanged.
                            if (jsonObject.getInt("error")==0){
                                JSONObject jsonO=new JSONObject(jsonObject.getString("data"));
                                JSONArray list=jsonO.getJSONArray("list");
                                // A new adapter over the full returned list replaces the old one
                                // on each successful load, so the list is rebuilt rather than
                                // appended to.
                                PrivateDomainCircleXrListAdapter xrListAdapter=new PrivateDomainCircleXrListAdapter(getActivity(),list);
                                xrecyclerView_privateDomainCircle.setAdapter(xrListAdapter);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

    }

}
