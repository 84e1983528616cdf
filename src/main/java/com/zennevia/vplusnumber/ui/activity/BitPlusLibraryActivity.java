/*
 * Shows article categories as scrollable tabs above a paged, pull-to-refresh article list.
 * onCreate sets up the status bar and the XRecyclerView, then LoadCategory fetches category names
 * and ids into the parallel lists tabTitle and categoryId. Only after that reply succeeds does
 * initView build one fragment per category, link the TabLayout to the ViewPager and request the
 * first category's articles. Tab selection, pull-to-refresh and load-more all go through
 * LoadLibrary. LoadLibrary shares the page counter, the selected categorId and the
 * articleList/adapter pair with those listeners.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.BitPlusLibraryMyXrListAdapter;
import com.zennevia.vplusnumber.adapter.BitPlusLibraryXrListAdapter;
import com.zennevia.vplusnumber.bean.ArticleListBean;
import com.zennevia.vplusnumber.bean.LibraryClassBean;
import com.zennevia.vplusnumber.bean.MyPlatformBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BitPlusLibraryActivity extends AppCompatActivity {
    @BindView(R.id.iv_bitPlusLibrary_back)
    ImageView iv_bitPlusLibrary_back;
    @BindView(R.id.xrecyclerView_library)
    XRecyclerView xrecyclerViewLibrary;
    @BindView(R.id.tv_bitPlusLibrary_log)
    TextView tv_bitPlusLibrary_log;
    @BindView(R.id.iv_bitPlusLibrary_zanwu)
    ImageView iv_bitPlusLibrary_zanwu;
    BitPlusLibraryMyXrListAdapter myAdapter;
    BitPlusLibraryXrListAdapter adapter;
    /**
     * Rows for the "my column" list: a refresh reply replaces this list, and a load-more reply
     * appends to it.
     */
    List<MyPlatformBean.DataBean> platformList;
    /**
     * Backing list of the article adapter. A refresh replaces the reference and sets a new
     * adapter, while load-more appends into this same list and notifies the existing adapter, so
     * load-more depends on an earlier successful refresh.
     */
    List<ArticleListBean.DataBean.ListBean> articleList;
    /**
     * Page the listeners ask LoadLibrary for. Tab changes and refresh reset it to 1, load-more
     * raises it by one, and a failed load-more lowers it back.
     */
    int page = 1;
    /**
     * Page actually sent by LoadMySpecialColumn.
     */
    int start1 = 1;
    /**
     * Page actually sent by LoadLibrary: 1 for a refresh, otherwise the page passed in.
     */
    int start = 1;

    private TabLayout tablayout;
    private ViewPager viewpager;
    ArrayList<String> tabTitle = new ArrayList<>();
    /**
     * Same index order as tabTitle, so position i in both lists describes the same category.
     */
    ArrayList<String> categoryId = new ArrayList<>();//文章所需分类Id
    String tabtitle = "";
    /**
     * Category of the selected tab; refresh and load-more read it so they keep querying the tab on
     * screen.
     */
    String categorId = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局延伸到状态栏，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Only queues an idle handler, so the tint runs later, after setContentView below has
        // built the window's views.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_bitplus_library_view);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerViewLibrary.setLayoutManager(linearLayoutManager);
        xrecyclerViewLibrary.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerViewLibrary.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerViewLibrary.getDefaultFootView().setNoMoreHint("加载完毕");
        // This later call wins over the earlier setRefreshTimeVisible(true), so the refresh time
        // stays hidden.
        xrecyclerViewLibrary.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerViewLibrary.setPullRefreshEnabled(true);
        xrecyclerViewLibrary.setLoadingMoreEnabled(true);

        // The list has no adapter until the categories arrive and initView requests the first
        // page.
        LoadCategory();

    }

    /**
     * ButterKnife's binding class routes clicks on both views here, and the view id picks the
     * action.
     */
    @OnClick({R.id.iv_bitPlusLibrary_back, R.id.tv_bitPlusLibrary_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bitPlusLibrary_back:
                finish();
                break;
            case R.id.tv_bitPlusLibrary_log:
                startActivity(new Intent(BitPlusLibraryActivity.this, RegisterLoginMainActivity.class));
                break;
        }
    }

    /**
     * 我的专栏
     *
     * @param downorup 刷新，加载标志
     */

    private void LoadMySpecialColumn(final int downorup, int pa) {
        // The list stays hidden until a reply decides. downorup 0 restarts at page 1, 1 uses pa,
        // and any other value keeps the previous start1.
        xrecyclerViewLibrary.setVisibility(View.GONE);
        if (downorup == 0) {
            start1 = 1;
        } else if (downorup == 1) {
            start1 = pa;
        }
        // Sends the stored token as a bearer header, and bc_id falls back to 0 when nothing is
        // stored.
        OkHttpUtils
                .post()
                .url("https://api.articles.example/v1/article-platform-public/my-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("page", start1 + "")
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章我的专栏", "===" + response);
                        MyPlatformBean bean = new Gson().fromJson(response, MyPlatformBean.class);
                        // Only error 0 changes the screen; onError is empty, so a failed request
                        // leaves the list hidden.
                        if (bean.getError() == 0) {
                            if (downorup == 0) {
                                platformList = bean.getData();
                                // An empty first page hides the list, the log text and the empty
                                // image together.
                                if (platformList.size() > 0) {
                                    xrecyclerViewLibrary.setVisibility(View.VISIBLE);
                                    myAdapter = new BitPlusLibraryMyXrListAdapter(BitPlusLibraryActivity.this, platformList);
                                    xrecyclerViewLibrary.setAdapter(myAdapter);
                                } else {
                                    xrecyclerViewLibrary.setVisibility(View.GONE);
                                    tv_bitPlusLibrary_log.setVisibility(View.GONE);
                                    iv_bitPlusLibrary_zanwu.setVisibility(View.GONE);
                                }

                            } else {
                                // Load-more appends only when rows are already shown, then redraws
                                // through the existing adapter.
                                if (platformList.size() > 0) {
                                    platformList.addAll(bean.getData());
                                    if (platformList.size() == 0) {
                                        xrecyclerViewLibrary.setVisibility(View.GONE);
                                        tv_bitPlusLibrary_log.setVisibility(View.GONE);
                                        iv_bitPlusLibrary_zanwu.setVisibility(View.GONE);
                                    }
                                    myAdapter.notifyDataSetChanged();//更新网络数据
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 文章分类列表
     *
     * @param downorup 刷新,加载标志
     * @param pa       页数
     * @param category 分类
     */

    private void LoadLibrary(final int downorup, int pa, String category) {
        // downorup 0 ignores pa. For example, a refresh after reaching page 3 sends page=1, while
        // a load-more with pa=4 sends page=4.
        if (downorup == 0) {
            start = 1;
        } else if (downorup == 1) {
            start = pa;
        }
        Log.e("文章分类列表url", "==https://api.articles.example/v1/article-platform-public/get-article-list?category=" + category + "&page=" + start + "&pageSize=10");
        OkHttpUtils
                .post()
                .url("https://api.articles.example/v1/article-platform-public/get-article-list")
                .addParams("category", category + "")
                .addParams("page", start + "")
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("文章", "===" + e);
                        Toast.makeText(BitPlusLibraryActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        // Undoes onLoadMore's increment only if page still equals the value this
                        // request was made for. For example, if page 3 fails while page is 3, page
                        // drops to 2 and the next load-more asks for page 3 again.
                        if (downorup == 1 && page == pa) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章", "===" + response);
                        ArticleListBean bean = new Gson().fromJson(response, ArticleListBean.class);
                        // Only code 0 updates the list; other codes and onError leave the shown
                        // list as it was and take a load-more's page back.
                        if (bean.getCode() == 0) {
                            if (downorup == 0) {
                                // A refresh swaps in the new list and a fresh adapter; an empty
                                // reply shows the empty image instead of the list.
                                articleList = bean.getData().getList();
                                if (articleList.size() > 0) {
                                    xrecyclerViewLibrary.setVisibility(View.VISIBLE);
                                    iv_bitPlusLibrary_zanwu.setVisibility(View.GONE);
                                    adapter = new BitPlusLibraryXrListAdapter(BitPlusLibraryActivity.this, articleList);
                                    xrecyclerViewLibrary.setAdapter(adapter);
                                } else {
                                    xrecyclerViewLibrary.setVisibility(View.GONE);
                                    tv_bitPlusLibrary_log.setVisibility(View.GONE);
                                    iv_bitPlusLibrary_zanwu.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Appends only when the list already has items, so a page that
                                // arrives while the list is empty is not shown.
                                if (articleList.size() > 0) {
                                    articleList.addAll(bean.getData().getList());
                                    if (articleList.size() == 0) {
                                        xrecyclerViewLibrary.setVisibility(View.GONE);
                                        tv_bitPlusLibrary_log.setVisibility(View.GONE);
                                        iv_bitPlusLibrary_zanwu.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();//更新网络数据
                                }

                            }
                        } else if (downorup == 1 && page == pa) {
                            page = page - 1;
                        }
                    }
                });
    }


    /**
     * 文章分类
     */
    private void LoadCategory() {
        // Clearing both lists first keeps them the same length and in step when they are refilled.
        tabTitle.clear();
        categoryId.clear();
        Log.e("文章分类url", "==" + "https://api.articles.example/v1/article-platform-public/get-category-list");
        OkHttpUtils
                .post()
                .url("https://api.articles.example/v1/article-platform-public/get-category-list")
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusLibraryActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章分类", "文章分类==" + response);
                        LibraryClassBean bean = new Gson().fromJson(response, LibraryClassBean.class);
                        if (bean.getCode() == 0) {
                            // Fills both lists at the same index, which the index lookups in
                            // initView and onTabSelected depend on.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                tabTitle.add(i, bean.getData().get(i).getName());
                                categoryId.add(i, bean.getData().get(i).getId());
                            }
                            // Tabs are built only on code 0. Otherwise the message is read from
                            // the nested "datas" → "error" JSON, and a parse failure is only
                            // printed.
                            initView();
                        } else {
                            try {
                                String datas = new JSONObject(response).getString("datas");
                                String error = new JSONObject(datas).getString("error");
                                Toast.makeText(BitPlusLibraryActivity.this, error, Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initView() {
        // These two views are looked up directly rather than bound by ButterKnife.
        viewpager = (ViewPager) findViewById(R.id.vp_view_HomeFurnishing_kill);
        tablayout = (TabLayout) findViewById(R.id.tab_HomeFurnishing_tabs);

        final List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabTitle.size(); i++) {
            // Each fragment gets its 1-based tab position.
            list.add(TabLayoutFragment.newInstance(i+1));
        }

        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(),list);
        viewpager.setAdapter(tabAdapter);
        viewpager.setCurrentItem(0);
        // Needs at least one category, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        categorId = categoryId.get(0);
        // The first tab's articles are loaded here because the selection listener is added further
        // down and does not fire for the starting tab.
        LoadLibrary(0, page, categorId);
        //将TabLayout和ViewPager关联起来。
        tablayout.setupWithViewPager(viewpager);
        //设置可以滑动
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selecting a tab resets paging and reloads page 1 of that tab's category.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                tabtitle = tabTitle.get(tab.getPosition());
                categorId = categoryId.get(tab.getPosition());
                LoadLibrary(0, page, categorId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        xrecyclerViewLibrary.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms later on this thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LoadLibrary(0, page, categorId);
                        // Called right after the request is sent, not when its reply arrives, so
                        // the header can close before new rows appear.
                        xrecyclerViewLibrary.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page 1 becomes 2 and LoadLibrary(1, 2, categorId) sends
                        // page=2; if that reply fails, page goes back to 1.
                        page = page + 1;
                        LoadLibrary(1, page, categorId);
                        xrecyclerViewLibrary.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /***
     * 设置viewpager的适配器
     */
    class TabAdapter extends FragmentPagerAdapter {
        /**
         * Fragments in tab order; getPageTitle reads the outer tabTitle by the same index, so the
         * two must stay the same length.
         */
        private List<Fragment> fragments;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle.get(position);
        }
    }

    /**
     * Cached after the first successful lookup so later layout passes skip the search.
     */
    private View statusBarView;

    /**
     * The idle handler returns false, so it runs once. It then adds a layout listener so that
     * every later layout of the decor view applies the white background again.
     */
    private void tintStatusBarWhenIdle() {
        // 主线程空闲时执行一次（返回false后移除）
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * 执行设置
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's "statusBarBackground" view by name in the "android" package.
            // If it is not found, statusBarView stays null, no colour is set and the next call
            // searches again.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) {
            // 设置状态栏颜色
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 状态栏颜色是否可变
     */
    protected static boolean isStatusBar() {
        // Always true, so tintStatusBarWhenIdle always installs the status bar handling.
        return true;
    }
}
