/*
 * Builds the app's home tab: a pull-to-refresh list whose single header holds server-driven
 * sections, a news card, headlines, poster templates, hot and recommended articles, the signed-in
 * user's business card, and shortcuts to other screens. Three POST requests feed it. The home-page
 * request fills `bean` and rebuilds the section container, the card request fills `beanCard`, and
 * the switch request shows or hides the article library; onCreateView starts all three and
 * onResume repeats the last two. Sharing chains a share registration request, a bottom sheet of
 * platform targets and a click count request, with the share code kept in `code` between them.
 * Poster making chains permission checks, a camera or album pick and a system crop into the
 * external cache, then opens MakingPostersActivity, with both photo URIs kept across recreation.
 */
package com.zennevia.vplusnumber.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.BitPlusRecommendedArticlesListAdapter;
import com.zennevia.vplusnumber.adapter.BitPlusRecommendedPosterAdapter;
import com.zennevia.vplusnumber.adapter.Home5HhuaAdapter;
import com.zennevia.vplusnumber.adapter.HomePageGridImage2Adapter;
import com.zennevia.vplusnumber.adapter.HomePageGridImage2Home3XrGridAdapter;
import com.zennevia.vplusnumber.adapter.HomePageShopGridImage2Adapter;
import com.zennevia.vplusnumber.adapter.MyMainAdapter;
import com.zennevia.vplusnumber.bean.ApiHomePageInformationBean;
import com.zennevia.vplusnumber.bean.ArticleShareClickBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.OpenOffBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.DataStatisticsActivity;
import com.zennevia.vplusnumber.ui.activity.LookTheBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MakingPostersActivity;
import com.zennevia.vplusnumber.ui.activity.SpecialActivity;
import com.zennevia.vplusnumber.ui.activity.TheBrochureActivity;
import com.zennevia.vplusnumber.ui.activity.WebViewUrlActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesActivity;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.GlideImageLoader;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.utils.library.utils.LogUtil;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Fragment for the home tab. Nearly all view fields are bound by ButterKnife into the header
 * layout, not into viewLayout, so they are usable only after onCreateView has bound that header.
 * The fields bean, beanCard, code, photoUri and photoOutputUri carry state between network
 * callbacks, click handlers and activity results that run at different times.
 */
public class HomePageFragment extends Fragment {

    /**
     * The camera permission request is sent with this code, and its result case starts the
     * camera once access is granted.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    /**
     * Request code sent with PERMISSIONS_STORAGE and with the app's all-files settings screen. It
     * has the same value, 1, as WRITE_SDCARD_PERMISSION_REQUEST_CODE, so a storage permission
     * result is handled by that constant's case in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private View viewLayout;
    /**
     * Runs the delayed refresh and load-more steps of the list. onDestroyView removes every
     * pending callback on it, so no delayed step runs after the view is gone.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.banner_homePage)
    Banner banner_homePage;

    /**
     * Image URL buffer shared by all adv_list sections. LoadHomeAdvList clears it and refills it
     * in item order before handing it to that section's banner, so banner position n matches item
     * n.
     */
    ArrayList<String> imagebanner = new ArrayList<>();
    @BindView(R.id.iv_homePage_article_image_hot1)
    ImageView iv_homePage_article_image_hot1;
    @BindView(R.id.iv_homePage_article_image_hot2)
    ImageView iv_homePage_article_image_hot2;
    @BindView(R.id.tv_homePage_article_source_hot1)
    TextView tv_homePage_article_source_hot1;
    @BindView(R.id.tv_homePage_article_source_hot2)
    TextView tv_homePage_article_source_hot2;
    @BindView(R.id.tv_homePage_article_longTime_hot1)
    TextView tv_homePage_article_longTime_hot1;
    @BindView(R.id.tv_homePage_article_longTime_hot2)
    TextView tv_homePage_article_longTime_hot2;

    @BindView(R.id.tv_homePage_article_shareNum_hot1)
    TextView tv_homePage_article_shareNum_hot1;
    @BindView(R.id.tv_homePage_article_shareNum_hot2)
    TextView tv_homePage_article_shareNum_hot2;

    @BindView(R.id.tv_homePage_article_title_hot1)
    TextView tv_homePage_article_title_hot1;
    @BindView(R.id.tv_homePage_article_title_hot2)
    TextView tv_homePage_article_title_hot2;

    @BindView(R.id.lv_bitPlus_recommendedArticles)
    MyListView lv_bitPlus_recommendedArticles;
    @BindView(R.id.recyclerView_bitplus_recommendedPoster)
    RecyclerView recyclerView_bitplus_recommendedPoster;
    @BindView(R.id.ll_homePage_article_more)
    LinearLayout ll_homePage_article_more;

    /**
     * Page counter for the list: set back to 1 by the refresh runnable and raised by one on each
     * load-more.
     */
    int page = 1;
    int mmRvScrollY = 0;
    @BindView(R.id.ll_recommendedArticlesList_item_hot1)
    LinearLayout ll_recommendedArticlesList_item_hot1;
    @BindView(R.id.ll_recommendedArticlesList_item_hot2)
    LinearLayout ll_recommendedArticlesList_item_hot2;
    @BindView(R.id.tv_homePage_Article_lookNum_hot1)
    TextView tv_homePage_Article_lookNum_hot1;
    @BindView(R.id.tv_homePage_Article_lookNum_hot2)
    TextView tv_homePage_Article_lookNum_hot2;
    @BindView(R.id.ll_homePage_poster_more)
    LinearLayout ll_homePage_poster_more;
    @BindView(R.id.ll_home_page_poster)
    LinearLayout ll_home_page_poster;
    @BindView(R.id.ll_home_page_library)
    LinearLayout ll_home_page_library;
    @BindView(R.id.tv_bitPlusCommendedPoster_isHot_hot1)
    TextView tv_bitPlusCommendedPoster_isHot_hot1;
    @BindView(R.id.tv_bitPlusCommendedPoster_isHot_hot2)
    TextView tv_bitPlusCommendedPoster_isHot_hot2;
    @BindView(R.id.ll_Home_itemPtye_home)
    LinearLayout ll_Home_itemPtye_home;
    /**
     * These title bar views are looked up with findViewById on viewLayout in onCreateView, because
     * ButterKnife is bound only to the header view and would not reach them.
     */
    LinearLayout ll_home_page_title_bg;
    TextView tv_home_page_address, tv_home_page_title;
    @BindView(R.id.ll_homePage_toutiao1)
    LinearLayout ll_homePage_toutiao1;
    @BindView(R.id.tv_homePage_toutiao1)
    TextView tv_homePage_toutiao1;
    @BindView(R.id.ll_homePage_toutiao2)
    LinearLayout ll_homePage_toutiao2;
    @BindView(R.id.tv_homePage_toutiao2)
    TextView tv_homePage_toutiao2;
    @BindView(R.id.ll_homePage_toutiao3)
    LinearLayout ll_homePage_toutiao3;
    @BindView(R.id.tv_homePage_toutiao3)
    TextView tv_homePage_toutiao3;
    @BindView(R.id.ll_homePage_toutiao4)
    LinearLayout ll_homePage_toutiao4;
    @BindView(R.id.tv_homePage_toutiao4)
    TextView tv_homePage_toutiao4;
    @BindView(R.id.ll_homePage_touTiao_more)
    LinearLayout ll_homePage_touTiao_more;

    /**
     * Last parsed home-page response, assigned in LoadApiHomePage before its error code is
     * checked. Click listeners read it when tapped, and LoadArticlesShare and loadPopShare read
     * its news id, title, source and picture path, so those paths expect a loaded response. It
     * stays null until the first response arrives.
     */
    ApiHomePageInformationBean bean;
    @BindView(R.id.circleImageView_homePage_userAvatar)
    CircleImageView circleImageView_homePage_userAvatar;
    @BindView(R.id.tv_homePage_userName)
    TextView tv_homePage_userName;
    @BindView(R.id.tv_homePage_position)
    TextView tv_homePage_position;
    @BindView(R.id.tv_homePage_cropName)
    TextView tv_homePage_cropName;
    @BindView(R.id.ll_bitPlus_businessCard)
    LinearLayout ll_bitPlus_businessCard;
    @BindView(R.id.ll_homePage_notLoggedIn)
    LinearLayout ll_homePage_notLoggedIn;
    /**
     * Last parsed business-card response from LoadDisplay. It is assigned even when the error code
     * is non-zero, in which case its data can be null; that is why LoadArticlesShare tests both
     * the field and its data before sharing.
     */
    GetBusinessCardBean beanCard;
    /**
     * Starts at 1 and becomes 2 on the first home3 section. While it is 1, meeting a home3 section
     * makes LoadApiHomePage issue one extra home-page request, so at most one such extra request
     * happens per fragment instance.
     */
    int flagApiHome=1;

    @BindView(R.id.tv_homePage_news_title)
    TextView tv_homePage_news_title;
    @BindView(R.id.tv_homePage_news_shareNumber)
    TextView tv_homePage_news_shareNumber;
    @BindView(R.id.tv_homePage_news_getNumber)
    TextView tv_homePage_news_getNumber;
    @BindView(R.id.ll_homePage_news)
    LinearLayout ll_homePage_news;
    @BindView(R.id.tv_homePage_oneClickSharing)
    TextView tv_homePage_oneClickSharing;
    @BindView(R.id.circleImageView_top_bitPlus_sharing1)
    CircleImageView circleImageView_top_bitPlus_sharing1;
    @BindView(R.id.circleImageView_top_bitPlus_sharing2)
    CircleImageView circleImageView_top_bitPlus_sharing2;
    @BindView(R.id.circleImageView_top_bitPlus_sharing3)
    CircleImageView circleImageView_top_bitPlus_sharing3;
    @BindView(R.id.circleImageView_top_bitPlus_sharing4)
    CircleImageView circleImageView_top_bitPlus_sharing4;
    /**
     * Kept as a field so the option click listeners, created inside LoadMakingArticles, can
     * dismiss the sheet after acting.
     */
    BottomSheetDialog bottomSheetDialogArticles;

    @BindView(R.id.ll_homePage_makingArticles)
    LinearLayout ll_homePage_makingArticles;
    @BindView(R.id.ll_homePage_makingPosters)
    LinearLayout ll_homePage_makingPosters;
    /**
     * Poster source sheet created in LoadMakingPosters. It is a field because onActivityResult
     * dismisses it after the cropped image opens MakingPostersActivity, long after
     * LoadMakingPosters has returned. The null check there covers a result arriving before any
     * sheet was made.
     */
    BottomSheetDialog bottomSheetDialog;

    @BindView(R.id.ll_home_page_dataBoard)
    LinearLayout ll_home_page_dataBoard;
    @BindView(R.id.ll_home_page_PassABusinessCard)
    LinearLayout ll_home_page_PassABusinessCard;
    @BindView(R.id.ll_homePage_theBrochure)
    LinearLayout ll_homePage_theBrochure;
    /**
     * Camera output URI set in startCamera and handed to cropPhoto when the capture returns.
     * onSaveInstanceState stores it and onCreateView restores it, so the capture result can still
     * find the file if the fragment is rebuilt while the camera app is in front.
     */
    private Uri photoUri = null;

    /**
     * Share code built in LoadArticlesShare and sent as share_code. loadPopShare puts the same
     * value into the shared link as share_id, which ties the registered share to the link that is
     * actually sent. It is overwritten on every new share.
     */
    String code="";

    /**
     * Inflates the root layout and, separately, the header layout that ButterKnife binds, then
     * sets up the refreshable list, attaches the header and starts the three loads. Only the root
     * is returned; the header reaches the screen as the list's header view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.layout_home_page_activity_view, container, false);
        // Restores the camera and crop URIs saved by onSaveInstanceState. Both are needed when the
        // fragment is rebuilt between starting the camera or crop activity and receiving its
        // result; on a fresh start the bundle is null and both stay null.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        XRecyclerView XRecyclerView_homePage = viewLayout.findViewById(R.id.XRecyclerView_homePage);
        ll_home_page_title_bg = viewLayout.findViewById(R.id.ll_home_page_title_bg);
        tv_home_page_address = viewLayout.findViewById(R.id.tv_home_page_address);
        tv_home_page_title = viewLayout.findViewById(R.id.tv_home_page_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_homePage.setLayoutManager(linearLayoutManager);
        //刷新后显示最后刷新时间
        XRecyclerView_homePage.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Header inflated with no parent and bound by ButterKnife, so every @BindView field points
        // into this view. Binding happens before any loader starts, so the network callbacks
        // always find the bound fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_home_page_activity_view, null);
        ButterKnife.bind(HomePageFragment.this, view);
        XRecyclerView_homePage.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_homePage.getDefaultFootView().setNoMoreHint("- 到底了 -");
        // This call runs after the earlier setRefreshTimeVisible(true), and the later value wins,
        // so the last-refresh time is not shown in the pull-down header.
        XRecyclerView_homePage.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        //设置下拉刷新是否可用
        XRecyclerView_homePage.setPullRefreshEnabled(true);
        //设置加载更多是否可用
        XRecyclerView_homePage.setLoadingMoreEnabled(true);

        // First load of the dynamic sections. LoadOpenOff and LoadDisplay are started further
        // down, after the loading listener, adapter and header are in place.
        LoadApiHomePage();

        // Both callbacks wait a fixed 2000 ms on handler before acting. refreshComplete is called
        // right after the requests are started, not when their responses arrive, so the refresh
        // header closes after the delay whatever the network time is, and the views update later
        // when each callback returns.
        XRecyclerView_homePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        LoadApiHomePage();
                        // A pull-to-refresh reloads the sections and the library switch; the
                        // business card is reloaded only by onCreateView and onResume.
                        LoadOpenOff();
                        page = 1;
                        XRecyclerView_homePage.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        page++;

                        XRecyclerView_homePage.refreshComplete();
                    }
                }, 2000);
            }
        });
        ArrayList<String> list = new ArrayList<>();
        // The list adapter gets an empty list; the visible home content is the header view added
        // on the next line.
        XRecyclerView_homePage.setAdapter(new MyMainAdapter(getActivity(), list));
        XRecyclerView_homePage.addHeaderView(view);

        // Starts the library switch request and then the card request. Their callbacks run later
        // and may change visibility of header views that were already laid out.
        LoadOpenOff();


        LoadDisplay();

        return viewLayout;
    }

    /**
     * Saves both photo URIs under the same keys onCreateView reads back. Either may be null, which
     * a Bundle stores as a null entry, and restoring then gives null again.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }


    /*首页顶部*/
    private void LoadApiHomePage() {
        // Posts to the home-page endpoint with a single empty parameter pair, tagged with the host
        // activity. On failure a load-failure toast appears only while the fragment is attached.
        // On success the body is parsed into bean and, for error 0, the header is rebuilt in this
        // order: dynamic sections, news card, headlines, poster strip, hot articles and
        // recommended articles.
        OkHttpUtils.post()
                .url("https://api.example/v1/app-index/home-page-information")
                .addParams("", "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(final String response) {
                        // The response can arrive after the fragment is detached. getActivity() is
                        // then null, and nearly every step below needs it for views, image loading
                        // or intents, so the response is dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        LogUtils.e("首页广告块", "首页广告块====" + response);

                        Gson gson = new Gson();
                        bean = gson.fromJson(response, ApiHomePageInformationBean.class);

                        // A non-zero error code leaves every header view as the last good response
                        // left it, although bean now holds this failed response.
                        if (bean.getError() == 0) {

                            // Empties the dynamic section container before any builder runs.
                            // Without it, a refresh or the extra request started for home3 would
                            // stack a second copy of every section under the first.
                            ll_Home_itemPtye_home.removeAllViews();

                            // Each entry's itemType selects one builder, and each builder appends
                            // its view to ll_Home_itemPtye_home, so the server's list order
                            // becomes the on-screen order. An entry with any other itemType adds
                            // nothing. A response with types adv_list, home2, home5 gives a
                            // banner, then a left-one-right-two block, then a poster strip.
                            for (int j = 0; j < bean.getData().getHomeChangeData().size(); j++) {
                                Log.e("首页广告块", "home2s==" + bean.getData().getHomeChangeData().get(j).getItemType());
                                if (bean.getData().getHomeChangeData().get(j).getItemType().equals("adv_list")) {
//                                        轮播图
                                    LoadHomeAdvList(bean.getData().getHomeChangeData().get(j).getItem());
                                } else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home1")) {
                                    LoadHome1(bean.getData().getHomeChangeData().get(j).getItem());
                                } else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home2")) {
                                    LoadHome2(bean.getData().getHomeChangeData().get(j).getItem());
                                } else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home3")) {
                                    LoadHome3(bean.getData().getHomeChangeData().get(j).getItem());
                                    // On the first home3 entry a second home-page request starts
                                    // and the flag moves to 2, so home3 entries in later responses
                                    // never request again. The loop still finishes this response;
                                    // when the second response arrives it clears the container and
                                    // builds every section again from its own data.
                                    if (flagApiHome==1){
                                        LoadApiHomePage();
                                        flagApiHome=2;
                                    }
                                } else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home4")) {
                                    LoadHome4(bean.getData().getHomeChangeData().get(j).getItem());
                                } else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home5")) {
                                    LoadHome5(bean.getData().getHomeChangeData().get(j).getItem());
                                }else if (bean.getData().getHomeChangeData().get(j).getItemType().equals("home6")) {
                                    LoadHome6(bean.getData().getHomeChangeData().get(j).getItem());
                                }
                            }
                            //                                    企业快讯
                            tv_homePage_news_title.setText(bean.getData().getNews().getTitle() + "");
                            // Builds the line from visitors_nums and set_look_nums by string
                            // concatenation; a null value appears as the text null.
                            tv_homePage_news_shareNumber.setText("访问" + bean.getData().getNews().getVisitors_nums() + "人，浏览" + bean.getData().getNews().getSet_look_nums());
                            tv_homePage_news_getNumber.setText(bean.getData().getNews().getCoins_nums() + "");
                            try {
                                // Shows one avatar view per entry, up to four: three entries show
                                // views 1 to 3 and hide view 4, six entries show all four views
                                // and ignore entries 5 and 6, an empty list reaches the last
                                // branch and hides all four. A null avatar list makes size() throw
                                // inside the try, and the catch hides all four as well.
                                if (bean.getData().getNews().getArticle_avatar().size() == 1) {
                                    //                                  分享头像
                                    circleImageView_top_bitPlus_sharing1.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing2.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing3.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing4.setVisibility(View.GONE);
                                    //                                  分享头像
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(0).getAvatar_url(), circleImageView_top_bitPlus_sharing1);
                                } else if (bean.getData().getNews().getArticle_avatar().size() == 2) {
                                    circleImageView_top_bitPlus_sharing1.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing2.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing3.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing4.setVisibility(View.GONE);
                                    //                                  分享头像
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(0).getAvatar_url(), circleImageView_top_bitPlus_sharing1);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(1).getAvatar_url(), circleImageView_top_bitPlus_sharing2);
                                } else if (bean.getData().getNews().getArticle_avatar().size() == 3) {
                                    circleImageView_top_bitPlus_sharing1.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing2.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing3.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing4.setVisibility(View.GONE);
                                    //                                  分享头像
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(0).getAvatar_url(), circleImageView_top_bitPlus_sharing1);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(1).getAvatar_url(), circleImageView_top_bitPlus_sharing2);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(2).getAvatar_url(), circleImageView_top_bitPlus_sharing3);
                                } else if (bean.getData().getNews().getArticle_avatar().size() >= 4) {
                                    circleImageView_top_bitPlus_sharing1.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing2.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing3.setVisibility(View.VISIBLE);
                                    circleImageView_top_bitPlus_sharing4.setVisibility(View.VISIBLE);
                                    //                                  分享头像
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(0).getAvatar_url(), circleImageView_top_bitPlus_sharing1);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(1).getAvatar_url(), circleImageView_top_bitPlus_sharing2);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(2).getAvatar_url(), circleImageView_top_bitPlus_sharing3);
                                    ImageUtils.gild(getActivity(), bean.getData().getNews().getArticle_avatar().get(3).getAvatar_url(), circleImageView_top_bitPlus_sharing4);
                                } else {
                                    //                                  分享头像
                                    circleImageView_top_bitPlus_sharing1.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing2.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing3.setVisibility(View.GONE);
                                    circleImageView_top_bitPlus_sharing4.setVisibility(View.GONE);
                                }

                            } catch (NullPointerException e) {
                                //                                  分享头像
                                circleImageView_top_bitPlus_sharing1.setVisibility(View.GONE);
                                circleImageView_top_bitPlus_sharing2.setVisibility(View.GONE);
                                circleImageView_top_bitPlus_sharing3.setVisibility(View.GONE);
                                circleImageView_top_bitPlus_sharing4.setVisibility(View.GONE);
                            }

                            // The listener reads bean at click time, not now, so it opens the news
                            // id of whichever response was parsed last. The id is turned into text
                            // before it is put in the intent.
                            ll_homePage_news.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                    intent.putExtra("id", bean.getData().getNews().getId() + "");
                                    startActivity(intent);
                                }
                            });

//                                    头条
                            if (bean.getData().getHeadlines().size() == 1) {
                                // This chain shows one headline row per entry only for sizes one
                                // to four. Any other size, zero included, reaches the last branch
                                // and hides all four rows; rows beyond the list size are hidden,
                                // so their stale titles are not seen.
                                ll_homePage_toutiao1.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao2.setVisibility(View.GONE);
                                ll_homePage_toutiao3.setVisibility(View.GONE);
                                ll_homePage_toutiao4.setVisibility(View.GONE);
                                tv_homePage_toutiao1.setText(bean.getData().getHeadlines().get(0).getTitle());
                            } else if (bean.getData().getHeadlines().size() == 2) {
                                ll_homePage_toutiao1.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao2.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao3.setVisibility(View.GONE);
                                ll_homePage_toutiao4.setVisibility(View.GONE);
                                tv_homePage_toutiao1.setText(bean.getData().getHeadlines().get(0).getTitle());
                                tv_homePage_toutiao2.setText(bean.getData().getHeadlines().get(1).getTitle());
                            } else if (bean.getData().getHeadlines().size() == 3) {
                                ll_homePage_toutiao1.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao2.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao3.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao4.setVisibility(View.GONE);
                                tv_homePage_toutiao1.setText(bean.getData().getHeadlines().get(0).getTitle());
                                tv_homePage_toutiao2.setText(bean.getData().getHeadlines().get(1).getTitle());
                                tv_homePage_toutiao3.setText(bean.getData().getHeadlines().get(2).getTitle());
                            } else if (bean.getData().getHeadlines().size() == 4) {
                                ll_homePage_toutiao1.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao2.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao3.setVisibility(View.VISIBLE);
                                ll_homePage_toutiao4.setVisibility(View.VISIBLE);
                                tv_homePage_toutiao1.setText(bean.getData().getHeadlines().get(0).getTitle());
                                tv_homePage_toutiao2.setText(bean.getData().getHeadlines().get(1).getTitle());
                                tv_homePage_toutiao3.setText(bean.getData().getHeadlines().get(2).getTitle());
                                tv_homePage_toutiao4.setText(bean.getData().getHeadlines().get(3).getTitle());
                            } else {
                                ll_homePage_toutiao1.setVisibility(View.GONE);
                                ll_homePage_toutiao2.setVisibility(View.GONE);
                                ll_homePage_toutiao3.setVisibility(View.GONE);
                                ll_homePage_toutiao4.setVisibility(View.GONE);
                            }

                            // Listeners go on the title TextViews and index bean's headlines at
                            // click time. A title inside a GONE row cannot be tapped, so a row
                            // past the current list size never reaches its get call.
                            tv_homePage_toutiao1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                    intent.putExtra("id", bean.getData().getHeadlines().get(0).getId());
                                    startActivity(intent);
                                }
                            });

                            tv_homePage_toutiao2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                    intent.putExtra("id", bean.getData().getHeadlines().get(1).getId());
                                    startActivity(intent);
                                }
                            });
                            tv_homePage_toutiao3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                    intent.putExtra("id", bean.getData().getHeadlines().get(2).getId());
                                    startActivity(intent);
                                }
                            });
                            tv_homePage_toutiao4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                    intent.putExtra("id", bean.getData().getHeadlines().get(3).getId());
                                    startActivity(intent);
                                }
                            });
                            // The headline more link and the article more link further down both
                            // open BitPlusLibraryActivity with no extras.
                            ll_homePage_touTiao_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryActivity.class);
                                    startActivity(intent);
                                }
                            });
                            //                                    微站海报
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            // Horizontal strip of poster templates from templateArr. A new adapter
                            // is created on each successful response, replacing the previous one
                            // and its data.
                            recyclerView_bitplus_recommendedPoster.setLayoutManager(layoutManager);
                            BitPlusRecommendedPosterAdapter bitPlusRecommendedPosterAdapter = new BitPlusRecommendedPosterAdapter(getActivity(), bean.getData().getTemplateArr());
                            recyclerView_bitplus_recommendedPoster.setAdapter(bitPlusRecommendedPosterAdapter);
//                                    海报更多
                            ll_homePage_poster_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusPosterActivity.class);
                                    startActivity(intent);
                                }
                            });

//                                    微站热门
                            try {

                                // Hot articles fill at most two fixed slots. Size 1 fills slot one
                                // and hides slot two, size 2 or more fills both and ignores the
                                // rest, size 0 hides both. A null list makes size() throw, and the
                                // outer catch also hides both slots.
                                if (bean.getData().getArticle_hot().size() == 1) {
                                    ll_recommendedArticlesList_item_hot1.setVisibility(View.VISIBLE);
                                    ll_recommendedArticlesList_item_hot2.setVisibility(View.GONE);
                                    // 图片
                                    if (bean.getData().getArticle_hot().get(0).getThumb() != null) {
                                        try {
                                            // Chooses the image host from the path: characters 1
                                            // to 8 of thumb are compared with the literal
                                            // ntj_data. A thumb of /ntj_data/a.jpg gives ntj_data
                                            // and loads from the CDN host; /upload/a.jpg gives
                                            // upload/a and loads from the API host. A thumb
                                            // shorter than nine characters throws
                                            // StringIndexOutOfBoundsException, which is caught,
                                            // and no image is requested for that slot.
                                            String by = bean.getData().getArticle_hot().get(0).getThumb().substring(1, 9);
                                            Log.e("图片前缀", "===" + by);
                                            if (by.equals("ntj_data")) {
                                                Log.e("图片前缀", "===https://cdn.example" + bean.getData().getArticle_hot().get(0).getThumb());
                                                ImageUtils.gild(getActivity(), "https://cdn.example" + bean.getData().getArticle_hot().get(0).getThumb(), iv_homePage_article_image_hot1);
                                            } else {
                                                ImageUtils.gild(getActivity(), "https://api.example" + bean.getData().getArticle_hot().get(0).getThumb(), iv_homePage_article_image_hot1);
                                            }
                                        } catch (StringIndexOutOfBoundsException a) {

                                        }
                                    }


                                    // 标题
                                    try {
                                        // A title equal to the text null shows blank, and a real
                                        // null makes equals throw, which the catch also turns into
                                        // blank text. Source and reading time below follow the
                                        // same pattern, each in its own try so one bad field does
                                        // not stop the others.
                                        if (bean.getData().getArticle_hot().get(0).getTitle().equals("null")) {
                                            tv_homePage_article_title_hot1.setText("");
                                        } else {
                                            tv_homePage_article_title_hot1.setText(bean.getData().getArticle_hot().get(0).getTitle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_title_hot1.setText("");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getSource().equals("null")) {
                                            tv_homePage_article_source_hot1.setText("");
                                        } else {
                                            tv_homePage_article_source_hot1.setText(bean.getData().getArticle_hot().get(0).getSource() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_source_hot1.setText("");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getLook_time_handle().equals("null")) {
                                            tv_homePage_article_longTime_hot1.setText("");
                                        } else {
                                            tv_homePage_article_longTime_hot1.setText(bean.getData().getArticle_hot().get(0).getLook_time_handle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_longTime_hot1.setText("");
                                    }
                                    //                                            分享次数
                                    try {
                                        // A share_nums value that is null or the text null shows
                                        // 0; any other value leads to visitors_nums being shown in
                                        // this text view.
                                        if (bean.getData().getArticle_hot().get(0).getShare_nums().equals("null")) {
                                            tv_homePage_article_shareNum_hot1.setText("0");
                                        } else {
                                            tv_homePage_article_shareNum_hot1.setText(bean.getData().getArticle_hot().get(0).getVisitors_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_shareNum_hot1.setText("0");
                                    }
                                    //                                            浏览次数
                                    try {
                                        // A look_nums value that is null or the text null shows 0;
                                        // any other value leads to set_look_nums being shown.
                                        if (bean.getData().getArticle_hot().get(0).getLook_nums().equals("null")) {
                                            tv_homePage_Article_lookNum_hot1.setText("0");
                                        } else {
                                            tv_homePage_Article_lookNum_hot1.setText(bean.getData().getArticle_hot().get(0).getSet_look_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_Article_lookNum_hot1.setText("0");
                                    }
                                    try {
                                        // The hot badge shows only when is_hot is exactly the
                                        // string 1; any other value hides it, and a null is_hot
                                        // throws into the catch, which hides it too.
                                        if (bean.getData().getArticle_hot().get(0).getIs_hot().equals("1")) {
                                            tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.GONE);
                                        }
                                    } catch (NullPointerException e) {
                                        tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.GONE);
                                    }

                                    // The slot listener is set again on every successful response
                                    // and reads bean at click time, so it opens the first hot
                                    // article of the newest data.
                                    ll_recommendedArticlesList_item_hot1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                            intent.putExtra("id", bean.getData().getArticle_hot().get(0).getId());
                                            startActivity(intent);
                                        }
                                    });

                                } else if (bean.getData().getArticle_hot().size() >= 2) {
                                    // Slot one is filled exactly as in the single-article branch;
                                    // the block after it repeats every step for slot two with
                                    // index 1 and the hot2 views, including the same image host
                                    // rule.
                                    ll_recommendedArticlesList_item_hot1.setVisibility(View.VISIBLE);
                                    ll_recommendedArticlesList_item_hot2.setVisibility(View.VISIBLE);
                                    // 图片
                                    if (bean.getData().getArticle_hot().get(0).getThumb() != null) {
                                        try {
                                            String by = bean.getData().getArticle_hot().get(0).getThumb().substring(1, 9);
                                            Log.e("图片前缀", "===" + by);
                                            if (by.equals("ntj_data")) {
                                                Log.e("图片前缀", "===https://cdn.example" + bean.getData().getArticle_hot().get(0).getThumb());
                                                ImageUtils.gild(getActivity(), "https://cdn.example" + bean.getData().getArticle_hot().get(0).getThumb(), iv_homePage_article_image_hot1);
                                            } else {
                                                ImageUtils.gild(getActivity(), "https://api.example" + bean.getData().getArticle_hot().get(0).getThumb(), iv_homePage_article_image_hot1);
                                            }
                                        } catch (StringIndexOutOfBoundsException a) {

                                        }
                                    }


                                    // 标题
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getTitle().equals("null")) {
                                            tv_homePage_article_title_hot1.setText("");
                                        } else {
                                            tv_homePage_article_title_hot1.setText(bean.getData().getArticle_hot().get(0).getTitle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_title_hot1.setText("");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getSource().equals("null")) {
                                            tv_homePage_article_source_hot1.setText("");
                                        } else {
                                            tv_homePage_article_source_hot1.setText(bean.getData().getArticle_hot().get(0).getSource() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_source_hot1.setText("");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getLook_time_handle().equals("null")) {
                                            tv_homePage_article_longTime_hot1.setText("");
                                        } else {
                                            tv_homePage_article_longTime_hot1.setText(bean.getData().getArticle_hot().get(0).getLook_time_handle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_longTime_hot1.setText("");
                                    }
                                    //                                            分享次数
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getShare_nums().equals("null")) {
                                            tv_homePage_article_shareNum_hot1.setText("0");
                                        } else {
                                            tv_homePage_article_shareNum_hot1.setText(bean.getData().getArticle_hot().get(0).getVisitors_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_shareNum_hot1.setText("0");
                                    }
                                    //                                            浏览次数
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getLook_nums().equals("null")) {
                                            tv_homePage_Article_lookNum_hot1.setText("0");
                                        } else {
                                            tv_homePage_Article_lookNum_hot1.setText(bean.getData().getArticle_hot().get(0).getSet_look_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_Article_lookNum_hot1.setText("0");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(0).getIs_hot().equals("1")) {
                                            tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.GONE);
                                        }
                                    } catch (NullPointerException e) {
                                        tv_bitPlusCommendedPoster_isHot_hot1.setVisibility(View.GONE);
                                    }

                                    ll_recommendedArticlesList_item_hot1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                            intent.putExtra("id", bean.getData().getArticle_hot().get(0).getId());
                                            startActivity(intent);
                                        }
                                    });

                                    // 图片
                                    if (bean.getData().getArticle_hot().get(1).getThumb() != null) {
                                        try {
                                            String by = bean.getData().getArticle_hot().get(1).getThumb().substring(1, 9);
                                            Log.e("图片前缀", "===" + by);
                                            if (by.equals("ntj_data")) {
                                                Log.e("图片前缀", "===https://cdn.example" + bean.getData().getArticle_hot().get(1).getThumb());
                                                ImageUtils.gild(getActivity(), "https://cdn.example" + bean.getData().getArticle_hot().get(1).getThumb(), iv_homePage_article_image_hot2);
                                            } else {
                                                ImageUtils.gild(getActivity(), "https://api.example" + bean.getData().getArticle_hot().get(1).getThumb(), iv_homePage_article_image_hot2);
                                            }
                                        } catch (StringIndexOutOfBoundsException a) {

                                        }
                                    }
                                    // 标题
                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getTitle().equals("null")) {
                                            tv_homePage_article_title_hot2.setText("");
                                        } else {
                                            tv_homePage_article_title_hot2.setText(bean.getData().getArticle_hot().get(1).getTitle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_title_hot2.setText("");
                                    }

                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getSource().equals("null")) {
                                            tv_homePage_article_source_hot2.setText("");
                                        } else {
                                            tv_homePage_article_source_hot2.setText(bean.getData().getArticle_hot().get(1).getSource() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_source_hot2.setText("");
                                    }

                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getLook_time_handle().equals("null")) {
                                            tv_homePage_article_longTime_hot2.setText("");
                                        } else {
                                            tv_homePage_article_longTime_hot2.setText(bean.getData().getArticle_hot().get(1).getLook_time_handle() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_longTime_hot2.setText("");
                                    }

//                                                        分享次数
                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getShare_nums().equals("null")) {
                                            tv_homePage_article_shareNum_hot2.setText("0");
                                        } else {
                                            tv_homePage_article_shareNum_hot2.setText(bean.getData().getArticle_hot().get(1).getVisitors_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_article_shareNum_hot2.setText("0");
                                    }
//                                                        浏览次数
                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getLook_nums().equals("null")) {
                                            tv_homePage_Article_lookNum_hot2.setText("0");
                                        } else {
                                            tv_homePage_Article_lookNum_hot2.setText(bean.getData().getArticle_hot().get(1).getSet_look_nums() + "");
                                        }
                                    } catch (NullPointerException e) {
                                        tv_homePage_Article_lookNum_hot2.setText("0");
                                    }
                                    try {
                                        if (bean.getData().getArticle_hot().get(1).getIs_hot().equals("1")) {
                                            tv_bitPlusCommendedPoster_isHot_hot2.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_bitPlusCommendedPoster_isHot_hot2.setVisibility(View.GONE);
                                        }
                                    } catch (NullPointerException e) {
                                        tv_bitPlusCommendedPoster_isHot_hot2.setVisibility(View.GONE);
                                    }

                                    ll_recommendedArticlesList_item_hot2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                                            intent.putExtra("id", bean.getData().getArticle_hot().get(1).getId());
                                            startActivity(intent);
                                        }
                                    });

                                } else if (bean.getData().getArticle_hot().size() < 1) {
                                    ll_recommendedArticlesList_item_hot1.setVisibility(View.GONE);
                                    ll_recommendedArticlesList_item_hot2.setVisibility(View.GONE);
                                }
                            } catch (NullPointerException e) {
                                // Reached when article_hot is null, or when a getter used outside
                                // the per-field try blocks throws; both slots are hidden.
                                ll_recommendedArticlesList_item_hot1.setVisibility(View.GONE);
                                ll_recommendedArticlesList_item_hot2.setVisibility(View.GONE);
                            }
                            //                                    微站文章
                            BitPlusRecommendedArticlesListAdapter bitPlusRecommendedArticlesListAdapter = new BitPlusRecommendedArticlesListAdapter(getActivity(), bean.getData().getArticle());
                            // Recommended articles list, rebuilt with a new adapter from the
                            // article list of each successful response.
                            lv_bitPlus_recommendedArticles.setAdapter(bitPlusRecommendedArticlesListAdapter);
//                                    文章更多
                            ll_homePage_article_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BitPlusLibraryActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }

                    }
                });


    }

    //    home11   单图左右间距
    private void LoadHome11(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        View view = View.inflate(getActivity(), R.layout.layout_image_home11_view, null);
        ImageView iv_home11_image = view.findViewById(R.id.iv_home11_image);
        ImageUtils.gild(getActivity(), item.get(0).getImage(), iv_home11_image);

        iv_home11_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.get(0).getType().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getType().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getData());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getData());
                        intent.putExtra("title", item.get(0).getImage_title());
                        intent.putExtra("image", item.get(0).getImage());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getData());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getData());
                        startActivity(intent);
                    }
                }
            }
        });
        ll_Home_itemPtye_home.addView(view);
    }

    //    home6  宫格
    private void LoadHome6(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Grid section for home6. Only the nested item list of entry 0 feeds the adapter, so the
        // section needs at least one entry.
        View view = View.inflate(getActivity(), R.layout.layout_grid2_view, null);
        GridView grid2 = view.findViewById(R.id.gv_grid2);
        grid2.setAdapter(new HomePageGridImage2Adapter(getActivity(), item.get(0).getItem()));

        ll_Home_itemPtye_home.addView(view);
    }

    //    home5  海报
    private void LoadHome5(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Poster strip section for home5: the title and subtitle come from entry 0, and entry 0's
        // nested items feed a horizontal Home5HhuaAdapter. The view is added to the container
        // before the more listener is set; the listener sits on a child view, so the order makes
        // no difference.
        View view = View.inflate(getActivity(), R.layout.layout_poster_view, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_Home5Hhua);
        TextView tv_poster_title = view.findViewById(R.id.tv_poster_title);
        TextView tv_poster_title_sub = view.findViewById(R.id.tv_poster_title_sub);
        LinearLayout ll_poster_more = view.findViewById(R.id.ll_poster_more);
        tv_poster_title.setText(item.get(0).getTitle() + "");
        // An empty subtitle or the text null leaves the subtitle blank. Any other value is shown
        // after a separator, so a sub_title of Spring becomes " | Spring" next to the title.
        if (item.get(0).getSub_title().equals("") || item.get(0).getSub_title().equals("null")) {
            tv_poster_title_sub.setText("");
        } else {
            tv_poster_title_sub.setText(" | " + item.get(0).getSub_title());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        Home5HhuaAdapter bitPlusRecommendedPosterAdapter = new Home5HhuaAdapter(getActivity(), item.get(0).getItem());
        recyclerView.setAdapter(bitPlusRecommendedPosterAdapter);
        ll_Home_itemPtye_home.addView(view);
//                                    海报更多
        ll_poster_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //        home4
    private void LoadHome4(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Block with two rectangles on the left and one square on the right, all read from entry
        // 0. Each image has its own type, data and image fields, and each tap is routed by its own
        // type: keyword does nothing, and special, url, article and gallery open SpecialActivity,
        // WebViewUrlActivity, BitPlusLibraryDetailsActivity and LookTheBrochureDetailsActivity.
        // Any other type also does nothing.
        View view = View.inflate(getActivity(), R.layout.layout_left2right1_view, null);
        ImageView iv_left2right1_image_left_1 = view.findViewById(R.id.iv_left2right1_image_left_1);
        ImageView iv_left2right1_image_left_2 = view.findViewById(R.id.iv_left2right1_image_left_2);
        ImageView iv_left2right1_image_right = view.findViewById(R.id.iv_left2right1_image_right);
        Log.e("首页广告块", item.get(0).getSquare_image() + "==" + item.get(0).getRectangle1_image());
        // The square image goes to the right-hand view here, while LoadHome2 puts the square on
        // the left.
        ImageUtils.gild(getActivity(), item.get(0).getSquare_image(), iv_left2right1_image_right);
        ImageUtils.gild(getActivity(), item.get(0).getRectangle1_image(), iv_left2right1_image_left_1);
        ImageUtils.gild(getActivity(), item.get(0).getRectangle2_image(), iv_left2right1_image_left_2);
        iv_left2right1_image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//   方块
                if (!item.get(0).getSquare_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getSquare_type().equals("special")) {
                        // Every destination receives the same data value, under a different extra
                        // key: special_id, Url, id or galleryId. Only the url case also passes a
                        // page title and the tapped image URL.
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getSquare_data());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getSquare_data());
                        // Page titles differ per image: the square uses image_title, rectangle 1
                        // uses image_title2 and rectangle 2 uses image_title3, and each passes its
                        // own image URL.
                        intent.putExtra("title", item.get(0).getImage_title());
                        intent.putExtra("image", item.get(0).getSquare_image());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getSquare_data());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getSquare_data());
                        startActivity(intent);
                    }
                }
            }
        });

        iv_left2right1_image_left_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//   长方形1
                if (!item.get(0).getRectangle1_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getRectangle1_type().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getRectangle1_data());
                        intent.putExtra("title", item.get(0).getImage_title2());
                        intent.putExtra("image", item.get(0).getRectangle1_image());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    }
                }
            }
        });

        iv_left2right1_image_left_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//  长方形2
                if (!item.get(0).getRectangle2_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getRectangle2_type().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getRectangle2_data());
                        intent.putExtra("title", item.get(0).getImage_title3());
                        intent.putExtra("image", item.get(0).getRectangle2_image());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    }
                }
            }
        });
        ll_Home_itemPtye_home.addView(view);
    }

    //    home3  宫格
    private void LoadHome3(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Two-column grid section for home3, fed by entry 0's nested items.
        View view = View.inflate(getActivity(), R.layout.layout_grid2_home3_view, null);
        RecyclerView grid2 = view.findViewById(R.id.rv_grid2);

        // Overrides canScrollVertically to false so the grid does not scroll by itself inside the
        // header; vertical drags are left to the outer list, which scrolls the header as a whole.
        GridLayoutManager appProductLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        appProductLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        grid2.setLayoutManager(appProductLayoutManager);
        grid2.setAdapter(new HomePageGridImage2Home3XrGridAdapter(getActivity(), item.get(0).getItem()));
        ll_Home_itemPtye_home.addView(view);
    }

    //    home2  左边单图右边双图
    private void LoadHome2(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Same layout and routing as LoadHome4 but with the square on the left and the two
        // rectangles on the right.
        Log.e("首页广告块", item + "进来了==");
        View view = View.inflate(getActivity(), R.layout.layout_left1right2_view, null);
        ImageView iv_left1right2_image_left = view.findViewById(R.id.iv_left1right2_image_left);
        ImageView iv_left1right2_image_right_1 = view.findViewById(R.id.iv_left1right2_image_right_1);
        ImageView iv_left1right2_image_right_2 = view.findViewById(R.id.iv_left1right2_image_right_2);
        // Images load only when the list has entries; the tap handlers below still read entry 0
        // when clicked.
        if (!item.isEmpty()) {
            Log.e("首页广告块", item.get(0).getSquare_image() + "==" + item.get(0).getRectangle1_image());
            ImageUtils.gild(getActivity(), item.get(0).getSquare_image(), iv_left1right2_image_left);
            ImageUtils.gild(getActivity(), item.get(0).getRectangle1_image(), iv_left1right2_image_right_1);
            ImageUtils.gild(getActivity(), item.get(0).getRectangle2_image(), iv_left1right2_image_right_2);
        }
        // Square tap: routed by square_type and square_data in the same way as every other
        // section, with image_title as the page title for urls.
        iv_left1right2_image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//   方块
                if (!item.get(0).getSquare_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getSquare_type().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getSquare_data());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getSquare_data());
                        intent.putExtra("title", item.get(0).getImage_title());
                        intent.putExtra("image", item.get(0).getSquare_image());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getSquare_data());
                        startActivity(intent);
                    } else if (item.get(0).getSquare_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getSquare_data());
                        startActivity(intent);
                    }
                }
            }
        });
        iv_left1right2_image_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//   长方形1
                if (!item.get(0).getRectangle1_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getRectangle1_type().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getRectangle1_data());
                        intent.putExtra("title", item.get(0).getImage_title2() + "");
                        intent.putExtra("image", item.get(0).getRectangle1_image());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle1_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getRectangle1_data());
                        startActivity(intent);
                    }
                }
            }
        });
        iv_left1right2_image_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//   长方形2
                if (!item.get(0).getRectangle2_type().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getRectangle2_type().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getRectangle2_data());
                        intent.putExtra("title", item.get(0).getImage_title3() + "");
                        intent.putExtra("image", item.get(0).getRectangle2_image());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    } else if (item.get(0).getRectangle2_type().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getRectangle2_data());
                        startActivity(intent);
                    }
                }
            }
        });
        ll_Home_itemPtye_home.addView(view);
    }

    //    home1  通栏
    private void LoadHome1(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Full-width single image from entry 0. A tap is routed by type and data exactly like a
        // banner item, with image_title as the page title when the type is url.
        View view = View.inflate(getActivity(), R.layout.layout_image_view, null);
        ImageView iv_home1_image = view.findViewById(R.id.iv_home1_image);
        ImageUtils.gild(getActivity(), item.get(0).getImage(), iv_home1_image);

        iv_home1_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.get(0).getType().equals("keyword")) {
                    //                    专题
                    if (item.get(0).getType().equals("special")) {
                        Intent intent = new Intent(getActivity(), SpecialActivity.class);
                        intent.putExtra("special_id", item.get(0).getData());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("url")) {
                        Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                        intent.putExtra("Url", item.get(0).getData());
                        intent.putExtra("title", item.get(0).getImage_title() + "");
                        intent.putExtra("image", item.get(0).getImage());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("article")) {
                        Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", item.get(0).getData());
                        startActivity(intent);
                    } else if (item.get(0).getType().equals("gallery")) {
                        Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", item.get(0).getData());
                        startActivity(intent);
                    }
                }
            }
        });
        ll_Home_itemPtye_home.addView(view);
    }

    //轮播图
    private void LoadHomeAdvList(List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // Banner section for adv_list. Every entry's image URL is collected in order, so banner
        // position n and item n stay aligned for the click handler in initBannera. An empty list
        // still adds the layout but sets up no banner.
        View view = View.inflate(getActivity(), R.layout.layout_ad_view, null);
        Banner banner_ad_image = view.findViewById(R.id.banner_ad_image);
        imagebanner.clear();
        if (item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {
                imagebanner.add(item.get(i).getImage());
            }
            initBannera(imagebanner, banner_ad_image, item);
        }
        ll_Home_itemPtye_home.addView(view);
    }

    //    home
    private void LoadHome() {
        View view = View.inflate(getActivity(), R.layout.layout_model3_view, null);
        ImageView iv_model3_image_1 = view.findViewById(R.id.iv_model3_image_1);
        ImageView iv_model3_image_2 = view.findViewById(R.id.iv_model3_image_2);
        ImageView iv_model3_image_3 = view.findViewById(R.id.iv_model3_image_3);
        ll_Home_itemPtye_home.addView(view);
//home  商城宫格布局
        View shopGridView = View.inflate(getActivity(), R.layout.layout_shopgrid2_view, null);
        GridView gv_shopGrid2 = shopGridView.findViewById(R.id.gv_shopGrid2);

        ArrayList<String> arrayList = new ArrayList<>();
        gv_shopGrid2.setAdapter(new HomePageShopGridImage2Adapter(getActivity(), arrayList));
        ll_Home_itemPtye_home.addView(shopGridView);
    }

    /**
     * Switch request for the library area. Status 1 shows the library entry and the recommended
     * articles list, status 2 hides both, and any other status or a non-zero error leaves them as
     * they are. It runs from onCreateView, from the refresh runnable and from every onResume.
     */
    private void LoadOpenOff() {
        OkHttpUtils.post()
                .url("https://staging.example/v1/app-business-card/plate-form-status1")
                .addParams("", "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("开关", "===" + response);

                        OpenOffBean openOffBean = new Gson().fromJson(response, OpenOffBean.class);
                        if (openOffBean.getError() == 0) {
                            //                        判断微评是否开开关
                            if (openOffBean.getData().getStatus().equals("1")) {
                                ll_home_page_library.setVisibility(View.VISIBLE);
                                lv_bitPlus_recommendedArticles.setVisibility(View.VISIBLE);
                            } else if (openOffBean.getData().getStatus().equals("2")) {
                                ll_home_page_library.setVisibility(View.GONE);
                                lv_bitPlus_recommendedArticles.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Removes all pending runnables before the view goes away, so a delayed refresh cannot
        // call LoadApiHomePage or refreshComplete on views that no longer exist.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Re-reads the switch, sets the login prompt or the card from the stored token, then refetches
     * the card. An empty token or the text null counts as signed out. LoadDisplay's response can
     * later override this: error 0 shows the card and error 10001 shows the prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoadOpenOff();
        if (SPUtils.getInstance(getActivity()).getString("token", "").equals("")||SPUtils.getInstance(getActivity()).getString("token", "").equals("null")) {
            ll_homePage_notLoggedIn.setVisibility(View.VISIBLE);
            ll_bitPlus_businessCard.setVisibility(View.GONE);
        } else {
            ll_homePage_notLoggedIn.setVisibility(View.GONE);
            ll_bitPlus_businessCard.setVisibility(View.VISIBLE);
        }
        LoadDisplay();
    }

    //    轮播图
    private void initBannera(ArrayList<String> images, Banner banner, List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean> item) {
        // The image loader and images must be set before start(); the click listener is attached
        // after it. Any exception during setup is swallowed, leaving that banner without images or
        // clicks while the rest of the page still builds.
        try {
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the same item list the images were built from, so a tap on
                    // the third slide routes item 2. Keyword items do nothing, and the four other
                    // types open the same screens as the other sections.
                    if (!item.get(position).getType().equals("keyword")) {
                        //                    专题
                        if (item.get(position).getType().equals("special")) {
                            Intent intent = new Intent(getActivity(), SpecialActivity.class);
                            intent.putExtra("special_id", item.get(position).getData());
                            startActivity(intent);
                        } else if (item.get(position).getType().equals("url")) {
                            Intent intent = new Intent(getActivity(), WebViewUrlActivity.class);
                            intent.putExtra("Url", item.get(position).getData());
                            intent.putExtra("title", item.get(position).getImage_title() + "");
                            intent.putExtra("image", item.get(position).getImage());
                            startActivity(intent);
                        } else if (item.get(position).getType().equals("article")) {
                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                            intent.putExtra("id", item.get(position).getData());
                            startActivity(intent);
                        } else if (item.get(position).getType().equals("gallery")) {
                            Intent intent = new Intent(getActivity(), LookTheBrochureDetailsActivity.class);
                            intent.putExtra("galleryId", item.get(position).getData());
                            startActivity(intent);
                        }
                    }
                }
            });
        } catch (Exception a) {
        }
    }

    //本地轮播图
    private void initBanner(ArrayList<String> images) {
        try {
            //设置图片加载器
            banner_homePage.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner_homePage.setImages(images);
            //banner设置方法全部调用完毕时最后调用
            banner_homePage.start();
            banner_homePage.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        } catch (Exception a) {
        }
    }

    //dp转换成px的方法
    public static int dip2px(Context context, float dipValue) {
        // Scales by screen density and adds 0.5 before the int cast to round to nearest: with
        // density 2.75, 16 dp gives 16 * 2.75 + 0.5 = 44.5, cast to 44 pixels.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //根据手机的分辨率从px(像素)转换成dp
    public static int px2dp(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding: with density 2.75, 44 px gives 44 / 2.75 + 0.5
        // = 16.5, cast to 16 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * ButterKnife routes clicks on the nine listed header views here, so the ids must be views
     * inside the header bound in onCreateView. Most cases check the token first and send a
     * signed-out user to RegisterLoginMainActivity; the login prompt, library and poster shortcuts
     * skip that check.
     */
    @OnClick({R.id.ll_home_page_poster, R.id.ll_home_page_library, R.id.ll_homePage_makingArticles, R.id.ll_homePage_makingPosters, R.id.ll_homePage_notLoggedIn, R.id.ll_homePage_theBrochure, R.id.tv_homePage_oneClickSharing, R.id.ll_home_page_PassABusinessCard, R.id.ll_home_page_dataBoard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page_PassABusinessCard:
                try {
                    // Empty text or the text null means signed out. getString is given a null
                    // default, so if it yields null the equals call throws and the catch sends the
                    // user to login as well. The data board, sharing, brochure, article and poster
                    // cases repeat this check.
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), BusinessCardDisplayActivity.class);
                        // The card id is passed as a String extra built from the stored bc_id,
                        // with 0 as the getInt default.
                        intent.putExtra("m_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "");
                        startActivity(intent);
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_home_page_dataBoard:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), DataStatisticsActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.tv_homePage_oneClickSharing:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        // Sharing starts with the registration request in LoadArticlesShare; the
                        // share sheet opens only after that request succeeds.
                        LoadArticlesShare();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_homePage_theBrochure:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TheBrochureActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_homePage_notLoggedIn:
                /*jump   registerOrLogin*/
                startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                break;
            case R.id.ll_homePage_makingArticles:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        // Opens the article source sheet; only signed-in users reach it.
                        LoadMakingArticles();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_homePage_makingPosters:
                /*跳转到海报页面*/
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
//        申请获得访问所有文件权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            // Opens the general all-files access list when running on Android 11
                            // or later without that access. The else toast below runs both when
                            // access is already held and on every version before Android 11.
                            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                        } else {
                            Toast.makeText(getActivity(), "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();
                        }
                        try {
                            // Reads the write permission once, then: on Android 11 and later with
                            // all-files access, asks for the storage permissions if missing or
                            // else opens the poster sheet; on 11 and later without it, opens this
                            // app's own all-files settings page; below 11, only the runtime
                            // permission decides. Any exception here is printed and the tap ends.
                            int permission = ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
//                                先判断有没有权限
                                if (Environment.isExternalStorageManager()) {
                                    if (permission != PackageManager.PERMISSION_GRANTED) {
                                        // Its code equals WRITE_SDCARD_PERMISSION_REQUEST_CODE,
                                        // and that case in onRequestPermissionsResult only reports
                                        // a denial, so after a grant the sheet opens on the next
                                        // tap.
                                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                    } else {
                                        LoadMakingPosters();

                                    }
                                } else {

                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    // onActivityResult has no case for code 1, so returning from
                                    // this settings page starts nothing; the poster sheet opens on
                                    // the next tap.
                                    startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                                }
                            } else {
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                } else {
                                    LoadMakingPosters();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_home_page_library:
                // Library and poster shortcuts open their screens with no login check and no
                // extras.
                startActivity(new Intent(getActivity(), BitPlusLibraryActivity.class));

                break;
            case R.id.ll_home_page_poster:
                /*首页海报库*/
                startActivity(new Intent(getActivity(), BitPlusPosterActivity.class));

                break;
        }
    }

    /*分享*/
    private void LoadArticlesShare() {
        // beanCard is filled by LoadDisplay. Until a card with data has arrived, sharing stops
        // here with a toast, before any request is sent.
        if (beanCard == null || beanCard.getData() == null) {
            Toast.makeText(getActivity(), "名片信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Registers the share with the server before the share sheet opens. It reads the company
        // id from beanCard (set by LoadDisplay) and the news id from bean (set by
        // LoadApiHomePage), which becomes af_id. The sheet opens only on error 0. Other errors
        // show the server's error_msg.
        Random random = new Random();
        // nextInt(999999) gives 0 to 999998; taking it modulo 900000 gives 0 to 899999, and adding
        // 100000 gives a six-digit number from 100000 to 999999. For example 950000 % 900000 =
        // 50000, plus 100000 gives 150000.
        int result = random.nextInt(999999) % (999999 - 100000 + 1) + 100000;


        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String retStrFormatNowDate = sdFormatter.format(nowTime);

        // code is af, then a 14-digit local timestamp from the pattern yyyyMMddHHmmss, then the
        // six-digit number: 22 characters in all. It is kept in the field so loadPopShare can put
        // the same value into the link.
        code = "af" + retStrFormatNowDate + result;

        // The logged line masks the token; the request below sends the real bearer token in a
        // header.
        Log.e("分享传值url", "==https://api.example/v1/article-platform-public/share-platform?" + "Authorization=Bearer ***" + "&user_id=" + SPUtils.getInstance(getActivity()).getInt("uid", 0)
                + "&u_bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id", 0)
                + "&u_com_id=" + beanCard.getData().getCom_id()
                + "&af_id=" + bean.getData().getNews().getId()
                + "&share_platform=" + "2"
                + "&share_type=" + "4"
                + "&share_\u206fcode=" + code);
        // Sends user id and card id from the stored preferences, the company id from beanCard, the
        // news id from bean as af_id, the fixed values share_platform 2 and share_type 4, and the
        // new code. bean must already hold a loaded home-page response, since its news id is read
        // here and in loadPopShare.
        OkHttpUtils.post()
                .url("https://api.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("user_id", SPUtils.getInstance(getActivity()).getInt("uid", 0) + "")
                .addParams("u_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "")
                .addParams("u_com_id", beanCard.getData().getCom_id() + "")
                .addParams("af_id", bean.getData().getNews().getId() + "")
                .addParams("share_platform", "2")
                .addParams("share_type", "4")
                .addParams("share_code", code)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // A detached fragment drops the response, since both the toast and the
                        // share sheet need the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        LogUtil.e("分享早报", "===" + response);

                        SharePlatformBean sharePlatformBean = new Gson().fromJson(response, SharePlatformBean.class);
                        if (sharePlatformBean.getError() == 0) {
                            loadPopShare();
                        } else {
                            Toast.makeText(getActivity(), sharePlatformBean.getError_msg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Builds the share sheet for the current news item. The link carries code as share_id and the
     * news id as af_id, so it matches the share registered just before. Friends and enterprise
     * targets send the same web card; the moments target sends a variant whose title adds the
     * user's name and company. The local dialog here is separate from the poster sheet field of
     * the same name.
     */
    private void loadPopShare() {
        // 分享功能实现

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomSheetDialog.setContentView(view);
        LinearLayout ll_posterGeneratePoster_savePicture = view.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // The save-picture row is hidden; only the three link targets and close stay visible in
        // this sheet.
        ll_posterGeneratePoster_savePicture.setVisibility(View.GONE);
        LinearLayout ll_posterGeneratePoster_wechatFriends = view.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = view.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = view.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        TextView tv_posterGeneratePoster_close = view.findViewById(R.id.tv_posterGeneratePoster_close);
//        实现对话框父级布局透明
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        // The sheet is shown before the listeners are attached. They are set in the same UI-thread
        // call, so no tap can be handled before they exist.
        bottomSheetDialog.show();
//        取消
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
//        微信分享

        String shareUrl = "https://api.example/v1/article-platform-public/article-share?"
                + "share_id=" + code
                + "&af_id=" + bean.getData().getNews().getId();
        // A trailing space is appended to the title, and a null title appears as the text null.
        String shareTitle = bean.getData().getNews().getTitle() + " ";
        // Three-line description: the news source, then the user's name, then the company name
        // from beanCard.
        String shareDescription = "采编：" + bean.getData().getNews().getSource() + "\n"
                + "我是：" + beanCard.getData().getName() + "\n"
                + "来自：" + beanCard.getData().getCorp_name() + " ";
        String shareImageUrl = "";
        try {
            if (bean.getData().getNews().getPath_pic() != null) {
                try {
                    // Same host rule for the news picture. A null or too-short path leaves
                    // shareImageUrl empty, and the share thumbnail then falls back to the bundled
                    // image below.
                    String by = bean.getData().getNews().getPath_pic().substring(1, 9);
                    Log.e("图片前缀", "===" + by);
                    if (by.equals("ntj_data")) {
                        Log.e("图片前缀", "===https://cdn.example" + bean.getData().getNews().getPath_pic());
                        shareImageUrl = "https://cdn.example" + bean.getData().getNews().getPath_pic();
                    } else {
                        shareImageUrl = "https://api.example" + bean.getData().getNews().getPath_pic();
                    }
                } catch (StringIndexOutOfBoundsException a) {

                }
            }
        } catch (StringIndexOutOfBoundsException a) {

        }
        UMImage image;
        // The same UMImage is the thumbnail for both web cards built below, whichever source it
        // came from.
        if (shareImageUrl.equals("")) {
            image = new UMImage(getActivity(), R.mipmap.log);
        } else {
            image = new UMImage(getActivity(), shareImageUrl);
        }
//        构造网页分享链接
        Log.e("specialShare", shareUrl + " title=" + shareTitle + " content=" + shareDescription + "image=" + shareImageUrl);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);

        web.setThumb(image);
        web.setDescription(shareDescription);

        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the friends card to the WEIXIN target, closes the sheet, then reports the
                // click for the news id; the count request does not wait for the share outcome.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
                LoadShareClick(bean.getData().getNews().getId());
            }
        });
//        微信朋友圈分享
        String shareTitle_friends = shareTitle + " " + beanCard.getData().getName() + "-" + beanCard.getData().getCorp_name();
//        构造网页分享链接
        UMWeb web_friends = new UMWeb(shareUrl);
        // The moments card is titled with the news title followed by the user's name and company
        // joined by a hyphen, and its description is a single space.
        web_friends.setTitle(shareTitle_friends);

        web_friends.setThumb(image);
        web_friends.setDescription(" ");
        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares to WEIXIN_CIRCLE, closes the sheet and reports the click for the same
                // news id.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web_friends)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
                LoadShareClick(bean.getData().getNews().getId());

            }
        });
//        企业微信分享
        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enterprise target reuses the friends card web and closes the sheet after
                // starting the share.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * One listener serves all share targets. onResult picks a toast from the platform's enum name,
     * and any name other than the five listed gets a generic success toast. onError shows a
     * failure toast and logs the throwable's message when one is given; onCancel shows a cancel
     * toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            if (platform.toString().equals("QQ")) {
                Toast.makeText(getActivity(), "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(getActivity(), "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(getActivity(), "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(getActivity(), "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(getActivity(), "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /*分享次数+1*/
    private void LoadShareClick(final int id) {
        // Reports one share click for the article id with the bearer token. A failed request is
        // ignored, and a response is only logged and parsed, so the screen never changes because
        // of it.
        OkHttpUtils.post()
                .url("https://api.example/v1/article-platform-public/get-article-share-click")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("af_id", id + "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("点击分享-次数加一", "===" + response);

                        ArticleShareClickBean articleShareClickBean = new Gson().fromJson(response, ArticleShareClickBean.class);
                        articleShareClickBean.getError();
                    }
                });

    }

    /*获取名片信息*/
    private void LoadDisplay() {
        // The logged line masks the token; the request sends the real one in its header.
        Log.e("微站首页url", "===https://api.example/v1/app-business-card/get-business-card?" + "m_bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id", 0)
                + "&Authorization=Bearer ***");

        // Fetches the business card for the stored bc_id with the bearer token. It runs from
        // onCreateView and from every onResume, so each return to this tab refetches the card.
        OkHttpUtils.post()
                .url("https://api.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // A detached fragment drops the response before touching views or
                        // preferences.
                        if (getActivity() == null) {
                            return;
                        }
                        LogUtil.e("微站首页", "==" + response);
                        Gson gson = new Gson();
                        try {
                            // Assigned to the field before the error check, because
                            // LoadArticlesShare reads it later. A parse failure throws before the
                            // assignment, so the previous value stays, and the catch at the end
                            // only logs.
                            beanCard = gson.fromJson(response, GetBusinessCardBean.class);
                            if (beanCard.getError() == 0) {
                                ll_homePage_notLoggedIn.setVisibility(View.GONE);
                                ll_bitPlus_businessCard.setVisibility(View.VISIBLE);

                                ImageUtils.gild(getActivity(), beanCard.getData().getAvatar_url(), circleImageView_homePage_userAvatar);
                                // name, position and corp_name equal to the text null show blank.
                                // A real null makes equals throw, and the catch then skips the
                                // remaining field updates and the uid save.
                                if (beanCard.getData().getName().equals("null")) {
                                    tv_homePage_userName.setText("");
                                } else {
                                    tv_homePage_userName.setText(beanCard.getData().getName() + "");
                                }
                                if (beanCard.getData().getPosition().equals("null")) {
                                    tv_homePage_position.setText("");
                                } else {
                                    tv_homePage_position.setText(beanCard.getData().getPosition() + "");
                                }
                                if (beanCard.getData().getCorp_name().equals("null")) {
                                    tv_homePage_cropName.setText("");
                                } else {
                                    tv_homePage_cropName.setText(beanCard.getData().getCorp_name() + "");
                                }


                                // Stores the card's user id as uid in the maigoo preferences.
                                // commit writes synchronously, so the value is saved before this
                                // callback returns.
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("maigoo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("uid", beanCard.getData().getUser_id());
                                editor.commit();

                            } else {
                                // Parses the same body again as LoginRegisterBean only to read its
                                // error code. 10001 switches to the login prompt; any other code
                                // leaves the visibility onResume set.
                                LoginRegisterBean jsonHttpBean = gson.fromJson(response, LoginRegisterBean.class);
                                if (jsonHttpBean.getError() == 10001) {
                                    ll_homePage_notLoggedIn.setVisibility(View.VISIBLE);
                                    ll_bitPlus_businessCard.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception a) {
                            Log.e("Json微站首页", "==" + a);
                        }
                    }
                });
    }

    /**
     * Two-option sheet for making an article. The write-original option opens
     * WriteOriginalArticlesActivity with flagArticlesEdit set to 1 and then closes the sheet.
     */
    private void LoadMakingArticles() {
        bottomSheetDialogArticles = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_making_articles_view, null, false);
        // setContentView must run before the background change below, because it creates the
        // design_bottom_sheet container that the lookup finds.
        bottomSheetDialogArticles.setContentView(view);

        LinearLayout ll_makingArticles_writeOriginalArticles = view.findViewById(R.id.ll_makingArticles_writeOriginalArticles);
        LinearLayout ll_makingArticles_reprintArticle = view.findViewById(R.id.ll_makingArticles_reprintArticle);


//        实现对话框父级布局透明
        bottomSheetDialogArticles.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        bottomSheetDialogArticles.show();

        ll_makingArticles_writeOriginalArticles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WriteOriginalArticlesActivity.class);
                intent.putExtra("flagArticlesEdit", "1");
                startActivity(intent);
                bottomSheetDialogArticles.dismiss();

            }
        });


//        转载文章
        ll_makingArticles_reprintArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialogArticles.dismiss();
            }
        });
    }

    /**
     * Read and write storage are requested together under REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //选择图片
    private void LoadMakingPosters() {
        // Source sheet for a poster photo. The camera option checks the CAMERA permission first,
        // the album option opens the picker at once, and close dismisses. Both picks come back
        // through onActivityResult and end in cropPhoto.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(view);

        TextView tv_dialog_makingPosters_camera = view.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = view.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = view.findViewById(R.id.tv_dialog_makingPosters_close);


//        实现对话框父级布局透明
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        bottomSheetDialog.show();

        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 检查是否有拍照权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The result case for this code starts the camera once access is granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    startCamera();
                }
            }
        });

//      去相册选取照片
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceFromAlbum();
            }
        });
        //        关闭
        tv_dialog_makingPosters_close.setOnClickListener(view16 -> {
            bottomSheetDialog.dismiss();

        });
    }

    /**
     * Uses a fixed image.jpg in the external cache directory, deleting any earlier file first, so
     * each capture replaces the last. An IOException is printed and the camera still launches with
     * the URI.
     */
    private void startCamera() {
        // 将拍摄的照片存储在外部缓存目录下的"image.jpg"中
        File outputImage = new File(getActivity().getExternalCacheDir(), "image.jpg");

        try {
            // 如果已经有该文件(image.jpg)，就把它删除
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // 新建文件
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 如果设备的系统版本大于等于Android7.0，调用FileProvider.getUriForFile(Context context, String authority, File file)，将该image.jpg文件封装成Uri对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getActivity(), "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        // 启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The capture returns under TAKE_PHOTO_REQUEST_CODE, where photoUri is passed to
        // cropPhoto.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);

    }

    /**
     * The picker's chosen URI comes back in the result intent's data under
     * CHOICE_FROM_ALBUM_REQUEST_CODE and goes straight to cropPhoto.
     */
    private void choiceFromAlbum() {
        // 启动本地相册图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * Crop output location. cropPhoto sets it before the crop starts and onActivityResult reads it
     * when CROP_PHOTO_REQUEST_CODE returns; it is also saved with the instance state.
     */
    private Uri photoOutputUri = null;

    //    裁切图片
    private void cropPhoto(Uri uri) {
        // 调用系统裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks for a 3:5 crop scaled to 1152 by 1920 pixels, which is itself exactly 3:5 (1152 / 3
        // = 1920 / 5 = 384). With return-data false the image is not returned inside the result
        // intent; it is expected at photoOutputUri instead.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
//         设置裁剪图片的宽高比
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 5);
//         裁剪后图片的宽高
        intent.putExtra("outputX", 1152);
        intent.putExtra("outputY", 1920);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // The input can be a FileProvider URI from the camera or a picker content URI, so the crop
        // app is granted read access to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Fixed image_output.jpg in the external cache; each crop overwrites it, and
        // onActivityResult reads it back through getPath.
        photoOutputUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "image_output.jpg"));
        BitmapUtil.putCropOutput(getActivity(), intent, photoOutputUri);

        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array counts as a denial in both cases, so an interrupted request
        // shows the denial toast.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(getActivity(), "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }


    }

    /**
     * Activity result codes 3 to 5 are kept apart from the permission codes 0 and 1.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    /**
     * Only RESULT_OK is handled; a cancelled camera, picker or crop changes nothing. The steps
     * chain: a capture or a pick leads to a crop, and a finished crop leads to the poster editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断返回码
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    cropPhoto(photoUri); // 裁剪图片
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The picker returns its selection as the result intent's data URI, which is
                    // cropped next.
                    Uri uri = data.getData();

                    cropPhoto(uri); // 裁剪图片

                    break;
                case CROP_PHOTO_REQUEST_CODE:

                    // photoOutputUri is a file URI, so getPath is the file system path of
                    // image_output.jpg. If no file is there, a not-found toast appears and the
                    // sheet stays open.
                    File file = new File(photoOutputUri.getPath());
                    if (file.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());

                        Intent intent = new Intent(getActivity(), MakingPostersActivity.class);
                        // The editor receives the file path, not the URI, and the poster source
                        // sheet is closed once the editor is started.
                        intent.putExtra("path", photoOutputUri.getPath());
                        startActivity(intent);
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "找不到照片", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }

        }
    }
}
