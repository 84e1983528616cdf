/*
 * Shows a two-column, pull-to-refresh grid of posters and picks its data source from the
 * "MyFragment" argument. The category "99999" loads the signed-in user's own posters, but only
 * when a stored token is found; any other category loads the template list for that category.
 * onCreateView wires the views, starts the first-page load and registers refresh and load-more
 * listeners. After a two-second delay these listeners call the same two loaders. The loaders share
 * the page counter with the listeners, replace the list on a first-page load, append on a
 * load-more, and roll the counter back when a load-more fails.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MyPosterListBean;
import com.zennevia.vplusnumber.bean.PosterTemplateListBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class MyFragment extends Fragment {

    public static final String TAG = "MyFragment";
    private TextView tv_myFragment_customPoster, tv_myFragment_editedOfficialPoster;
    /**
     * Replaced in onCreateView from the arguments before any request is made.
     */
    private String posterCategory = "1";
    BitPlusPosterContentXrListAdapter adapter;
    BitPlusMyPosterContentXrListAdapter myPosterAdapter;
    /**
     * Page counter shared by both lists: a refresh resets it to 1, a load-more increments it
     * before the request, and a failed load-more decrements it so the same page is asked for
     * again.
     */
    int page = 1;
    /**
     * Page number sent by the most recent template-list request: 1 for a first-page load,
     * otherwise the page passed in.
     */
    int start = 1;
    /**
     * Same role as start, but for requests for the user's own posters.
     */
    int myPosterStart;
    /**
     * Current template items; a load-more appends to this list and then notifies the adapter.
     */
    List<PosterTemplateListBean.DataBean> listb;
    /**
     * Current own-poster items, kept the same way as listb.
     */
    List<MyPosterListBean.DataBean> myPosterList;
    TextView tv_bitPlusPoster_log;
    ImageView iv_bitPlusPoster_zanwu;
    XRecyclerView xrecyclerView_bitPlus_poster_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // at this point.
        View view = inflater.inflate(R.layout.myfragment , null);
        tv_myFragment_customPoster = view.findViewById(R.id.tv_myFragment_customPoster);
        tv_myFragment_editedOfficialPoster = view.findViewById(R.id.tv_myFragment_editedOfficialPoster);
        xrecyclerView_bitPlus_poster_item= view.findViewById(R.id.xrecyclerView_bitPlus_poster_item);
            tv_bitPlusPoster_log = view.findViewById(R.id.tv_bitPlusPoster_log);
            iv_bitPlusPoster_zanwu = view.findViewById(R.id.iv_bitPlusPoster_zanwu);
        // Requires an argument bundle with a string under the key "MyFragment"; if that string is
        // missing, posterCategory is null and the equals call below throws.
        posterCategory = getArguments().getString("MyFragment");
            //两列网格布局，纵向排列
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //为RecyclerView设置布局管理
            xrecyclerView_bitPlus_poster_item.setLayoutManager(linearLayoutManager);
            xrecyclerView_bitPlus_poster_item.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
            xrecyclerView_bitPlus_poster_item.getDefaultFootView().setLoadingHint ("加载中...");
            xrecyclerView_bitPlus_poster_item.getDefaultFootView().setNoMoreHint ("加载完毕");
            xrecyclerView_bitPlus_poster_item.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
            xrecyclerView_bitPlus_poster_item.setPullRefreshEnabled(true);
            xrecyclerView_bitPlus_poster_item.setLoadingMoreEnabled(true);
        // The value "99999" selects the own-poster path. The views start in the logged-out state
        // (login hint and empty image shown, grid hidden) and switch only if a usable token is
        // found.
        if (posterCategory.equals("99999")) {
            tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
            iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
            xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
        try {
            // A missing token comes back as the null default, so equals throws and the catch below
            // treats it as logged out; an empty string or the literal text "null" is also treated
            // as logged out.
            if (!SPUtils.getInstance(getActivity()).getString("token", null).equals("")
                    && !SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                tv_bitPlusPoster_log.setVisibility(View.GONE);
                iv_bitPlusPoster_zanwu.setVisibility(View.GONE);
                xrecyclerView_bitPlus_poster_item.setVisibility(View.VISIBLE);
                LoadMyPoster(0, page);
            } else {
                tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
                iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
            iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
            xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
        }
        } else {
            LoadPostList(0, page, posterCategory);
        }
            // The login hint opens RegisterLoginMainActivity; within this fragment the token is
            // read again only in onCreateView and in the refresh and load-more listeners.
            tv_bitPlusPoster_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RegisterLoginMainActivity.class);
                    startActivity(intent);
                }
            });
        //监听RecyclerView
        xrecyclerView_bitPlus_poster_item.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //  下拉刷新的代码实现
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from page 1 and passes downorup 0, so the
                        // loaders replace the list instead of appending to it.
                        page = 1;
                        if (posterCategory.equals("99999")) {
                            try {
                                if (!SPUtils.getInstance(getActivity()).getString("token", null).equals("")
                                        && !SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                                    tv_bitPlusPoster_log.setVisibility(View.GONE);
                                    iv_bitPlusPoster_zanwu.setVisibility(View.GONE);
                                    xrecyclerView_bitPlus_poster_item.setVisibility(View.VISIBLE);
                                    LoadMyPoster(0, page);
                                } else {
                                    tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
                                    iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                                    xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                                }
                            } catch (NullPointerException e) {
                                tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
                                iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                                xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                            }
                        } else {
                            LoadPostList(0, page, posterCategory);
                        }
                        // Called as soon as the request is queued, not when it finishes, because
                        // the loaders are asynchronous; the header may close while the response is
                        // still pending.
                        xrecyclerView_bitPlus_poster_item.refreshComplete();
                    }
                }, 2000);
            }
            @Override
            public void onLoadMore() {
                // load more data here
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The increment happens before the request. For example, from page 1 this
                        // asks for page 2; if that request fails, onError sees page == 2 ==
                        // pageNum and sets page back to 1.
                        page++;
                        if (posterCategory.equals("99999")) {
                            try {
                                if (!SPUtils.getInstance(getActivity()).getString("token", null).equals("")
                                        && !SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                                    tv_bitPlusPoster_log.setVisibility(View.GONE);
                                    iv_bitPlusPoster_zanwu.setVisibility(View.GONE);
                                    xrecyclerView_bitPlus_poster_item.setVisibility(View.VISIBLE);
                                    LoadMyPoster(1, page);
                                } else {
                                    tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
                                    iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                                    xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                                }
                            } catch (NullPointerException e) {
                                tv_bitPlusPoster_log.setVisibility(View.VISIBLE);
                                iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                                xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                            }
                        } else {
                            LoadPostList(1, page, posterCategory);
                        }
                        xrecyclerView_bitPlus_poster_item.refreshComplete();
                    }
                }, 2000);
            }
        });
        return view;
    }

    /**
     * Fetches one page of the signed-in user's posters, 20 per page, and either replaces or
     * extends myPosterList. A downorup of 0 means the first page; 1 means append the page given in
     * pageNum.
     */
    private void LoadMyPoster(int downorup, int pageNum) {
        // The logged URL shows a masked bearer value; the real token is sent only in the header of
        // the request below.
        Log.e("海报列表我的url", "===" +"https://api.poster-app.example/v1/poster/my-poster"+"?Authorization="+"Bearer ***"
        +"&bc_id="+
                SPUtils.getInstance(getActivity()).getInt("bc_id", 0)+"&user_id="+
                SPUtils.getInstance(getActivity()).getInt("uid", 0));
        // A downorup value other than 0 or 1 leaves myPosterStart at its previous value.
        if (downorup == 0) {
            myPosterStart = 1;
        } else if (downorup == 1) {
            myPosterStart = pageNum;
        }
        // The token goes in a bearer Authorization header, and bc_id and uid come from stored
        // preferences, defaulting to 0 when absent; the request is tagged with the host activity.
        OkHttpUtils.post().
                url("https://api.poster-app.example/v1/poster/my-poster").
                addHeader("Authorization", "Bearer "+SPUtils.getInstance(getActivity()).getString("token", null)).
                addParams("bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "").
                addParams("user_id", SPUtils.getInstance(getActivity()).getInt("uid", 0) + "").
                addParams("page", myPosterStart+"").
                addParams("pageSize", "20").
                tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The rollback happens only if no later refresh or load-more has changed page
                // since this request was made; otherwise the counter already belongs to a newer
                // request.
                if (downorup == 1 && page == pageNum) {
                    page--;
                }
                // Stops the footer's loading state after a failure.
                xrecyclerView_bitPlus_poster_item.loadMoreComplete();
                // The callback can arrive after the fragment is detached, when getActivity returns
                // null, so the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("海报列表我的", "==" + response);
                // Parsed with Gson. A zero error field means success; any other value is treated
                // like a failed page, but without a toast.
                MyPosterListBean bean = new Gson().fromJson(response, MyPosterListBean.class);
                if (bean.getError() == 0) {
                    if (downorup == 0) {
                        // A first page replaces the list and builds a new adapter on it; an empty
                        // result hides both the grid and the login hint and shows the empty-state
                        // image.
                        myPosterList = bean.getData();
                        if (myPosterList.size() > 0) {
                            xrecyclerView_bitPlus_poster_item.setVisibility(View.VISIBLE);
                            iv_bitPlusPoster_zanwu.setVisibility(View.GONE);
                            myPosterAdapter = new BitPlusMyPosterContentXrListAdapter(getContext(), myPosterList);
                            xrecyclerView_bitPlus_poster_item.setAdapter(myPosterAdapter);
                        } else {
                            xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                            tv_bitPlusPoster_log.setVisibility(View.GONE);
                            iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                        }
                    } else if (downorup == 1) {
                        // Appending happens only when the list already has items, so a load-more
                        // after an empty first page adds nothing. Otherwise the new page's items
                        // go at the end and the adapter is told its whole data set changed.
                        if (myPosterList.size() > 0) {
                            myPosterList.addAll(bean.getData());
                            myPosterAdapter.notifyDataSetChanged();
                            if (myPosterList.size() == 0) {
                                xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                                tv_bitPlusPoster_log.setVisibility(View.GONE);
                                iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (downorup == 1 && page == pageNum) {
                    page--;
                }
            }
        });
    }



    /**
     * Same flow as LoadMyPoster, but for the template list: no Authorization header, a category
     * parameter, and 10 items per page.
     */
    private void LoadPostList(int downorup, int pageNum, String category) {
        if (downorup == 0) {
            start = 1;
        } else if (downorup == 1) {
            start = pageNum;
        }
        Log.e("海报列表url", "===" + "https://api.poster-app.example/v1/poster/template-list?category="+category);
        OkHttpUtils.post().url("https://api.poster-app.example/v1/poster/template-list").
                addParams("category", category).
                addParams("page", "" + start).
                addParams("pageSize", "" + "10").
                tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Same rollback as in LoadMyPoster; for example, a failed request for page 3 while
                // page is still 3 resets page to 2.
                if (downorup == 1 && page == pageNum) {
                    page--;
                }
                xrecyclerView_bitPlus_poster_item.loadMoreComplete();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onResponse(String response) {
                LogUtil.e("海报列表", "===" + response);
                PosterTemplateListBean bean = new Gson().fromJson(response, PosterTemplateListBean.class);
                if (bean.getError() == 0) {
                    if (downorup == 0) {
                        // A first page replaces listb and creates a new adapter, dropping earlier
                        // items; an empty page leaves only the empty-state image visible.
                        listb = bean.getData();
                        if (listb.size() > 0) {
                            xrecyclerView_bitPlus_poster_item.setVisibility(View.VISIBLE);
                            iv_bitPlusPoster_zanwu.setVisibility(View.GONE);
                            adapter = new BitPlusPosterContentXrListAdapter(getContext(), bean.getData());
                            xrecyclerView_bitPlus_poster_item.setAdapter(adapter);
                        } else {
                            xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                            tv_bitPlusPoster_log.setVisibility(View.GONE);
                            iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                        }
                    } else if (downorup == 1) {
                        // As with the user's own posters, appending needs a non-empty listb from
                        // an earlier first-page load.
                        if (listb.size() > 0) {
                            listb.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            if (listb.size() == 0) {
                                xrecyclerView_bitPlus_poster_item.setVisibility(View.GONE);
                                tv_bitPlusPoster_log.setVisibility(View.GONE);
                                iv_bitPlusPoster_zanwu.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (downorup == 1 && page == pageNum) {
                    page--;
                }
            }
        });
    }

}
