/*
 * Builds an XRecyclerView in code, with load-more on and pull-to-refresh off, and fills it by
 * posting paged requests of ten articles for one category. The category comes from this fragment's
 * index argument and the hosting BitPlusLibraryActivity's categoryId list. Parsed items are
 * appended to articleList, which the adapter reads directly. page advances only after an accepted
 * response, so a failed load is retried with the same page number on the next scroll to the end.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.adapter.BitPlusLibraryXrListAdapter;
import com.zennevia.vplusnumber.bean.ArticleListBean;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of BitPlusLibraryActivity's ViewPager: the article list of one category, ten a page,
 * more loaded at the end of the list.
 */
public class TabLayoutFragment extends Fragment {
    private static final String ARG_INDEX = "index";

    XRecyclerView xrecyclerView;
    List<ArticleListBean.DataBean.ListBean> articleList = new ArrayList<>();
    BitPlusLibraryXrListAdapter adapter;
    /**
     * Last page accepted from the server. It starts at 1, and onLoadMore asks for page + 1.
     */
    int page = 1;

    /**
     * index is the 1-based tab position; the category id is the host's categoryId at index - 1.
     */
    public static TabLayoutFragment newInstance(int index) {
        TabLayoutFragment fragment = new TabLayoutFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file is used; the list view is the fragment's whole view.
        xrecyclerView = new XRecyclerView(inflater.getContext());
        xrecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        xrecyclerView.setPullRefreshEnabled(false);
        xrecyclerView.setLoadingMoreEnabled(true);
        adapter = new BitPlusLibraryXrListAdapter(getActivity(), articleList);
        xrecyclerView.setAdapter(adapter);
        // onRefresh is left empty because pull-to-refresh is turned off above.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                LoadArticles(page + 1);
            }
        });
        // onCreateView can run again on the same fragment instance. Without this reset, the old
        // items would stay and page 1 would be appended a second time.
        page = 1;
        articleList.clear();
        LoadArticles(1);
        return xrecyclerView;
    }

    private String category() {
        // Missing arguments or a missing key fall back to index 1. For example, index 3 reads
        // categoryId.get(2), while an index past the end of the list yields an empty category
        // parameter.
        int index = getArguments() == null ? 1 : getArguments().getInt(ARG_INDEX, 1);
        // The cast requires the host to be BitPlusLibraryActivity; any other host throws
        // ClassCastException.
        List<String> ids = ((BitPlusLibraryActivity) getActivity()).categoryId;
        return index - 1 < ids.size() ? ids.get(index - 1) : "";
    }

    private void LoadArticles(final int pa) {
        // Sends category, page as a decimal string and a fixed pageSize of 10 as post parameters.
        // Tagging the request with this fragment lets OkHttpUtils cancel it by that tag.
        OkHttpUtils
                .post()
                .url("https://api.articles.example/v1/article-platform-public/get-article-list")
                .addParams("category", category())
                .addParams("page", pa + "")
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only stops the load-more indicator, and page is left as
                        // it was.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("分类文章", "===" + response);
                        ArticleListBean bean = JsonUtil.fromJsonOrNull(response, ArticleListBean.class);
                        // A response is accepted only if it parses, code is 0, and data and list
                        // are present. Example: with page at 1, reaching the end sends pa 2, and
                        // on acceptance page becomes 2 and up to ten items are appended. A
                        // rejected response appends nothing and leaves page unchanged.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getList() != null) {
                            page = pa;
                            articleList.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        // The load-more indicator is stopped whether or not the response was
                        // accepted, so scrolling can trigger another attempt.
                        xrecyclerView.loadMoreComplete();
                    }
                });
    }
}
