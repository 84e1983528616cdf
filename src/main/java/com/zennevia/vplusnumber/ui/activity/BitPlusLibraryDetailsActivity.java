/*
 * Shows one article, fetched by the id intent extra, and lets a signed-in user share it. The
 * detail response fills the title, the source and time line, the visit counts, up to five sharer
 * avatars, an article WebView and a collapsible document WebView. Both HTML bodies pass through
 * getNewContent, unescapeHtml4 and stripScripts before loading. onCreate sets up the article
 * WebView and starts four independent POSTs, each tagged with the activity so onDestroy can cancel
 * them: the detail, the user's business card and two view-count requests. Sharing runs in a fixed
 * order: a tap checks the stored token, LoadArticlesShare registers a fresh share code, and only
 * on success does loadPopShare build links that need that code, the loaded article and, if
 * present, the card.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ArticleDetailaBean;
import com.zennevia.vplusnumber.bean.ArticleShareClickBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.bean.ShareUserAvaterBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Keeps the parsed detail (beanArticleDetails), the parsed card (beanCard), u_com_id and the share
 * code as fields, because the network callbacks that fill them and the click handlers that read
 * them run at different times.
 */
public class BitPlusLibraryDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_bitPlusLibraryDetails_back)
    ImageView ivBitPlusLibraryDetailsBack;
    //标题
    @BindView(R.id.tv_bitPlusLibraryDetails_title)
    TextView tvBitPlusLibraryDetailsTitle;
    //分享
    @BindView(R.id.tv_bitPlusLibraryDetails_shareNow)
    ImageView tvBitPlusLibraryDetailsShareNow;
    //文章标题
    @BindView(R.id.tv_bitPlusLibraryDetails_contentTitle)
    TextView tvBitPlusLibraryDetailsContentTitle;
    //时间
    @BindView(R.id.tv_bitPlusLibraryDetails_time)
    TextView tvBitPlusLibraryDetailsTime;
    @BindView(R.id.tv_bitPlusLibraryDetails_deng)
    TextView tv_bitPlusLibraryDetails_deng;
    //标题头像1
    @BindView(R.id.circleImageView_bitPlusLibraryDetails_head1)
    CircleImageView circleImageViewBitPlusLibraryDetailsHead1;
    //标题头像2
    @BindView(R.id.circleImageView_bitPlusLibraryDetails_head2)
    CircleImageView circleImageViewBitPlusLibraryDetailsHead2;
    //标题头像3
    @BindView(R.id.circleImageView_bitPlusLibraryDetails_head3)
    CircleImageView circleImageViewBitPlusLibraryDetailsHead3;
    //标题头像4
    @BindView(R.id.circleImageView_bitPlusLibraryDetails_head4)
    CircleImageView circleImageViewBitPlusLibraryDetailsHead4;
    //标题头像5
    @BindView(R.id.circleImageView_bitPlusLibraryDetails_head5)
    CircleImageView circleImageViewBitPlusLibraryDetailsHead5;
    //浏览的次数
    @BindView(R.id.tv_bitPlusLibraryDetails_shareNumber)
    TextView tvBitPlusLibraryDetailsShareNumber;
    //webview
    @BindView(R.id.webView_bitPlusLibraryDetails)
    WebView webViewBitPlusLibraryDetails;
    /**
     * Row the user taps to expand or collapse the attached document; its click listener is only
     * set once the article detail response has arrived with code 0.
     */
    @BindView(R.id.ll_bitPlusLibrary_doc)
    LinearLayout ll_bitPlusLibrary_doc;
    //发布人
    @BindView(R.id.tv_bitPlusLibraryDetails_keNumber)
    TextView tvBitPlusLibraryDetailsKeNumber;
    /**
     * Arrow whose image is switched between the up and down drawables each time docFlag changes.
     */
    @BindView(R.id.iv_bitPlusLibraryDetails_doc_xiala)
    ImageView iv_bitPlusLibraryDetails_doc_xiala;
    /**
     * Document body view; it is made visible and reloaded on every expand, and hidden on every
     * collapse.
     */
    @BindView(R.id.wv_bitPlusLibrary_doc)
    WebView wv_bitPlusLibrary_doc;

    /**
     * Filled from the document's doc_title, or emptied when the detail has no document.
     */
    @BindView(R.id.tv_bitPlusLibraryDetails_docTitle)
    TextView tv_bitPlusLibraryDetails_docTitle;

    //素材详情实体类
    ArticleDetailaBean beanArticleDetails;
    /**
     * Cached status bar background view found by initStatusBar; while it is null the lookup is
     * retried on the next call.
     */
    private View statusBarView;


    /**
     * Business card of the current user, set by LoadDisplay whenever its response parses, even
     * when error is non-zero; it stays null until then, which is why loadPopShare checks both the
     * bean and its data before reading the name and company.
     */
    GetBusinessCardBean beanCard;
    /**
     * Read from the intent extra of the same name, with 0 when the extra is absent.
     */
    int myLibray = 0;
    /**
     * Company id copied from the card only when the card response has error 0; until then it is
     * null, and LoadArticlesShare sends the text "null" in u_com_id.
     */
    String u_com_id;

    /**
     * ButterKnife.bind must follow setContentView so the bound views exist. The status bar hook
     * can be queued first because it only fires later, when the main thread goes idle. The four
     * requests are started without waiting on one another, so their answers may arrive in any
     * order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Lays content out under the status bar and asks for dark status bar icons, which stay
        // readable on the white background that initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_bitplus_library_details_view);
        ButterKnife.bind(this);

        myLibray = getIntent().getIntExtra("myLibray", 0);

        // These settings apply only to the article WebView; the document WebView keeps its
        // defaults.
        WebSettings webSettings = webViewBitPlusLibraryDetails.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its own viewport width and then
        // scales it to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);//支持放大缩小
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Renders page text at 250 percent of the default size.
        webSettings.setTextZoom(250);
        // SINGLE_COLUMN reflows content to the WebView width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // Mixed content mode only exists from API 21 (LOLLIPOP), hence the version check;
        // ALWAYS_ALLOW lets http resources load inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e("详情webview", "进来了");
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Keeps network images loading, so the img tags widened by getNewContent actually display.
        webSettings.setBlockNetworkImage(false);

        //素材详情
        LoadLibraryDetails();
        //获取名片首页
        LoadDisplay();

        // Both view-count posts are sent on every onCreate, independent of whether the detail
        // request succeeds.
        LoadLookClick();
        LoadLookClick1();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before teardown, so pending detail,
        // card, count and share calls are dropped.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Collects img src values with a case-insensitive regex: group 1 is the optional opening
     * quote, and group 2 is the address up to a quote, line break or '>', which may end in one of
     * the listed image extensions. For <img class="a" src="pic/x.png">, group 1 is the double
     * quote and group 2 is pic/x.png. It returns null, not an empty array, when no tag matches, so
     * callers must accept a null array.
     */
    public static String[] returnImageUrlsFromHtml(String htmlCode) {
        //定义一个列表用来存储图片地址
        List<String> imgSrcList = new ArrayList<>();
        String pattern = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        while (m.find()) {
            String quote = m.group(1);
            // A quoted src is kept whole; for an unquoted one, the captured text goes through
            // split and only its first piece is kept.
            String src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("//s+")[0] : m.group(2);
            imgSrcList.add(src);
        }
        if (imgSrcList.size() == 0) {
            return null;
        }
        return imgSrcList.toArray(new String[imgSrcList.size()]);
    }

    /**
     * Posts the article id from the intent to the look-click endpoint with the stored bearer
     * token. The reply is only logged and parsed, nothing on screen changes, and failures are
     * ignored. With no stored token the header carries the text "Bearer null".
     */
    private void LoadLookClick() {
        String id = getIntent().getStringExtra("id");

        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/get-article-look-click")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("af_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("点击详情-浏览加一", "===" + response);

                // The parsed error code is read but not acted on.
                new Gson().fromJson(response, ArticleShareClickBean.class).getError();
            }
        });
    }

    /**
     * Same request shape as LoadLookClick, sent to the look-click1 endpoint with the same af_id
     * and token; both run from onCreate.
     */
    private void LoadLookClick1() {
        String id = getIntent().getStringExtra("id");

        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/get-article-look-click1")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("af_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("点击详情-浏览加一", "===" + response);

                new Gson().fromJson(response, ArticleShareClickBean.class).getError();
            }
        });
    }

    /**
     * Fetches sharer avatars for the article id and lays them out with the same one-to-five head
     * rule as the detail callback.
     */
    private void LoadShreAvater() {

        String id = getIntent().getStringExtra("id");

        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/share-user-avatar")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("af_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("文章分享头像", "===" + response);
                ShareUserAvaterBean bean = new Gson().fromJson(response, ShareUserAvaterBean.class);
                // Only an error of 0 touches the avatar views; any other value leaves them as they
                // were.
                if (bean.getError() == 0) {

                    try {
                        // Shows as many heads as there are avatars, at most five. With 3 entries,
                        // heads 1 to 3 load entries 0 to 2 and heads 4 and 5 are hidden; with 7
                        // entries, only entries 0 to 4 appear. An empty list falls to the final
                        // else and hides all five.
                        if (bean.getData().size() == 1) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                        } else if (bean.getData().size() == 2) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                        } else if (bean.getData().size() == 3) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                        } else if (bean.getData().size() == 4) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(3).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead4);
                        } else if (bean.getData().size() >= 5) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.VISIBLE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(3).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead4);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, bean.getData().get(4).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead5);
                        } else {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                        circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Builds and shows the bottom-sheet share menu. It must run after LoadArticlesShare has set
     * code, since the link carries it, and after the detail has loaded, since beanArticleDetails
     * is read here without a check. The WEIXIN and WXWORK buttons share web, the WEIXIN_CIRCLE
     * button shares web_friendCircle, and all three report to umShareListener.
     */
    private void loadPopShare() {
        BottomSheetDialog dialogShare = new BottomSheetDialog(BitPlusLibraryDetailsActivity.this);
        View serviceDialogView = LayoutInflater.from(BitPlusLibraryDetailsActivity.this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        dialogShare.setContentView(serviceDialogView);
        //保存图片
        LinearLayout ll_posterGeneratePoster_savePicture = serviceDialogView.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        //微信好友
        LinearLayout ll_posterGeneratePoster_wechatFriends = serviceDialogView.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        //微信朋友圈
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = serviceDialogView.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        //企业微信
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = serviceDialogView.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        //关闭
        TextView tv_posterGeneratePoster_close = serviceDialogView.findViewById(R.id.tv_posterGeneratePoster_close);

        // The save-picture entry of this reused dialog layout is hidden, leaving the three share
        // targets and the close text.
        ll_posterGeneratePoster_savePicture.setVisibility(View.GONE);
        // Clears the default background of the sheet container, so only the inflated layout's own
        // background shows.
        dialogShare.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Showing before the listeners are attached is fine: taps are handled only after this
        // method returns on the main thread.
        dialogShare.show();
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
            }
        });
        //分享地址
        String url = "https://api.example/v1/article-platform-public/article-share?share_id=" + code
                + "&af_id=" + beanArticleDetails.getData().getId();
        // The url just built joins the share endpoint with code as share_id and the article id as
        // af_id, so two share taps produce links with two different codes.
        Log.e("分享文章url", "==" + url);
        //分享标题
        String title = beanArticleDetails.getData().getTitle() + " ";
        // Name and company fall back to empty strings when the card has not arrived or has no
        // data; the leading "" + turns a null name or company into the text "null".
        String cardName = (beanCard != null && beanCard.getData() != null) ? "" + beanCard.getData().getName() : "";
        String cardCorp = (beanCard != null && beanCard.getData() != null) ? "" + beanCard.getData().getCorp_name() : "";
        //文章描述
        String description = "采编：" + beanArticleDetails.getData().getSource()
                + "\n我是：" + cardName + "\n来自：" + cardCorp + " ";
        //图片地址
        String img_url = "";

        try {
            if (beanArticleDetails.getData().getThumb() != null) {
                // substring(1, 9) takes the eight characters after the first one, so a thumb such
                // as /ntj_data/a.jpg yields ntj_data and gets the first host prefix, while any
                // other path gets the second. A thumb shorter than nine characters throws
                // StringIndexOutOfBoundsException, which the catch below turns into an empty
                // img_url.
                String tempHead = beanArticleDetails.getData().getThumb().substring(1, 9);
                Log.e("图片前缀", "===" + tempHead);
                if (tempHead.equals("ntj_data")) {
                    Log.e("图片前缀", "===" + "https://shop.example" + beanArticleDetails.getData().getThumb());
                    img_url = "https://shop.example" + beanArticleDetails.getData().getThumb();
                } else {
                    img_url = "https://api.example" + beanArticleDetails.getData().getThumb();
                }
            } else {
                img_url = "";
            }
        } catch (StringIndexOutOfBoundsException e) {
            img_url = "";
        }

        UMImage image;
        // An empty img_url, from a null thumb or a too-short one, falls back to the bundled
        // R.mipmap.log image as the thumbnail.
        if (img_url.equals("")) {
            image = new UMImage(BitPlusLibraryDetailsActivity.this, R.mipmap.log);
        } else {
            image = new UMImage(BitPlusLibraryDetailsActivity.this, img_url);//网络图片
        }
        Log.e("specialShare", url + " title=" + title + " content=" + description + "image=" + img_url);
        // Card used by the WEIXIN and WXWORK buttons: the title with a trailing space, the
        // thumbnail, and a three-line description of source, card name and company.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);

        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the share through the share SDK, then immediately posts a share click
                // without waiting for the outcome, so a cancelled share is counted too.
                new ShareAction(BitPlusLibraryDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dialogShare.dismiss();

                LoadShareClick(beanArticleDetails.getData().getId());
            }
        });

        // The circle variant puts name and company into the title, as in "Title Name-Corp", and
        // sends a single space as its description.
        String title_friendCircle = beanArticleDetails.getData().getTitle() + " " + cardName + "-" + cardCorp;
        String description_friendCircle = " ";

        UMWeb web_friendCircle = new UMWeb(url);
        web_friendCircle.setTitle(title_friendCircle);
        web_friendCircle.setThumb(image);
        web_friendCircle.setDescription(description_friendCircle);

        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ShareAction(BitPlusLibraryDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web_friendCircle)
                        .setCallback(umShareListener)
                        .share();
                dialogShare.dismiss();

                LoadShareClick(beanArticleDetails.getData().getId());

            }
        });

        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the same web object as the WEIXIN button; unlike the other two buttons,
                // this one posts no share click.
                new ShareAction(BitPlusLibraryDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dialogShare.dismiss();
            }
        });
    }

    /**
     * Posts the numeric article id, converted to text, to the share-click counter; like the view
     * counters it only logs and parses the reply and ignores failures.
     */
    private void LoadShareClick(int id) {

        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/get-article-share-click")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("af_id", id + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("点击分享-次数加一", "===" + response);

                new Gson().fromJson(response, ArticleShareClickBean.class).getError();
            }
        });
    }

    /**
     * Fetches the user's business card using bc_id from stored preferences, or 0 when none is
     * stored. The parsed bean is kept in beanCard for the share texts, and the company id goes to
     * u_com_id only when error is 0. On a network error nothing is set and beanCard stays null.
     */
    private void LoadDisplay() {
        Log.e("名片首页url", "===" + "https://api.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("bc_id", 0));
        OkHttpUtils.post().url("https://api.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("bc_id", 0) + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }


            @Override
            public void onResponse(String response) {
                LogUtil.e("名片首页", "==" + response);
                Gson gson = new Gson();
                // Assigned before the error check, so beanCard may hold a bean whose data is null;
                // its readers check getData for that reason.
                beanCard = gson.fromJson(response, GetBusinessCardBean.class);

                if (beanCard.getError() == 0) {
                    u_com_id = beanCard.getData().getCom_id() + "";
                }

            }
        });
    }

    /**
     * Share code of the latest share attempt: empty until LoadArticlesShare runs, and replaced on
     * every tap of the share button.
     */
    String code = "";

    /**
     * Registers a new share with the server before any menu appears. It builds a fresh code and
     * posts it with the user id, card id, company id, article id and fixed platform and type
     * values. The menu opens only when the reply's error is 0; otherwise the server's error_msg is
     * toasted.
     */
    private void LoadArticlesShare() {
        // A tap before the detail response has arrived, or after one that carried no data, does
        // nothing.
        if (beanArticleDetails == null || beanArticleDetails.getData() == null) {
            return;
        }

        Random random = new Random();
        int x = random.nextInt(999999);
        // x lies in 0..999998, so x % 900000 lies in 0..899999 and y always has six digits,
        // 100000..999999. For x = 950123, x % 900000 = 50123 and y = 150123.
        int y = x % 900000 + 100000;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The code is "af", then 14 digits of local date and time, then the six random digits: 22
        // characters. Two taps in the same second can differ only in y.
        code = "af" + format.format(date) + y;
        Log.e("分享传值url", "==" + "https://api.example/v1/article-platform-public/share-platform" +
                "?user_id=" + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("uid", 0) + "&u_bc_id=" + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("bc_id", 0) + "&u_com_id=" + u_com_id
                + "&af_id=" + beanArticleDetails.getData().getId()
                +
                "&share_platform=" + 2 +
                "&share_type=" + 4 +
                "&share_\u206fcode=" + code);

        // Token, user id and card id are read from preferences at call time; a missing int is sent
        // as 0.
        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null))
                .addParams("user_id", SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("uid", 0) + "")
                .addParams("u_bc_id", SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getInt("bc_id", 0) + "")
                .addParams("u_com_id", u_com_id + "")
                .addParams("af_id", beanArticleDetails.getData().getId() + "")
                .addParams("share_platform", 2 + "")
                .addParams("share_type", 1 + "")
                .addParams("share_code", code)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(String response) {
                LogUtil.e("分享早报", "===" + response);

                SharePlatformBean beans = new Gson().fromJson(response, SharePlatformBean.class);
                // Only error 0 opens the share menu, which reads code; code was set above, before
                // this request was sent.
                if (beans.getError() == 0) {
                    //弹出分享对话框
                    loadPopShare();
                } else {
                    Toast.makeText(BitPlusLibraryDetailsActivity.this, "" + beans.getError_msg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Loads the article by the id extra, without an Authorization header, and fills every detail
     * view in the callback. A field that is null or holds the literal text "null" blanks its view
     * instead of being shown.
     */
    private void LoadLibraryDetails() {
        String id = getIntent().getStringExtra("id");
        Log.e("文章详情url", "url==" + "https://api.example/v1/article-platform-public/get-article-detail?id=" + id);
        OkHttpUtils.post().url("https://api.example/v1/article-platform-public/get-article-detail")
                .addParams("id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("文章详情", "===" + response);
                Gson gson = new Gson();
                // Stored in the field so the share flow and the document toggle can read it later.
                // This response is judged by getCode, while the other calls use getError.
                beanArticleDetails = gson.fromJson(response, ArticleDetailaBean.class);
                //文章详情
                if (beanArticleDetails.getCode() == 0) {

                    try {
                        //文章标题
                        if (beanArticleDetails.getData().getTitle().equals("null")) {
                            tvBitPlusLibraryDetailsContentTitle.setText("");
                        } else {
                            tvBitPlusLibraryDetailsContentTitle.setText(beanArticleDetails.getData().getTitle());
                        }
                    }catch (NullPointerException e){
                        tvBitPlusLibraryDetailsContentTitle.setText("");
                    }
                    try {
                        //采编与发布时间
                        if (beanArticleDetails.getData().getSource().equals("null") && beanArticleDetails.getData().getLook_time().equals("null")) {
                            tvBitPlusLibraryDetailsTime.setText("");
                        } else {
                            if (beanArticleDetails.getData().getSource().equals("null")) {
                                tvBitPlusLibraryDetailsTime.setText("\t" + beanArticleDetails.getData().getLook_time());
                            } else if (beanArticleDetails.getData().getLook_time().equals("null")) {
                                tvBitPlusLibraryDetailsTime.setText("采编：" + beanArticleDetails.getData().getSource() + "\t\t");
                            } else {
                                tvBitPlusLibraryDetailsTime.setText("采编：" + beanArticleDetails.getData().getSource() + "\t\t" + beanArticleDetails.getData().getLook_time());
                            }
                        }
                    }catch (NullPointerException e){
                        tvBitPlusLibraryDetailsTime.setText("");
                    }
                    try {
                        // With no document, getDocument() is null and the catch empties the title.
                        tv_bitPlusLibraryDetails_docTitle.setText(beanArticleDetails.getData().getDocument().getDoc_title());
                    }catch (NullPointerException e){
                        tv_bitPlusLibraryDetails_docTitle.setText("");
                    }

                    // Taps switch docFlag between 1, collapsed, and 2, expanded. At 1 with no
                    // document the tap does nothing, so the arrow and panel stay collapsed.
                    ll_bitPlusLibrary_doc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (docFlag == 1 && beanArticleDetails.getData().getDocument() != null) {
                                iv_bitPlusLibraryDetails_doc_xiala.setImageResource(R.mipmap.new_my_huijiantou_shang);
                                docFlag = 2;
                                wv_bitPlusLibrary_doc.setVisibility(View.VISIBLE);

                                String content = "";
                                // Same pipeline as the article body: widen images, unescape HTML
                                // entities, then strip scripts. Because unescaping comes before
                                // stripping, markup written as entities is stripped too. The
                                // content is rebuilt on every expand.
                                content = stripScripts(StringEscapeUtils.unescapeHtml4(BitPlusLibraryDetailsActivity.getNewContent(beanArticleDetails.getData().getDocument().getDoc_content())));

                                Log.e("详情", "==" + content);
                                wv_bitPlusLibrary_doc.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
                            } else if (docFlag == 2) {
                                iv_bitPlusLibraryDetails_doc_xiala.setImageResource(R.mipmap.new_my_huijiantou_xia);
                                docFlag = 1;
                                wv_bitPlusLibrary_doc.setVisibility(View.GONE);
                            }
                        }
                    });
                    //文章内容
                    try {
                        // A body holding the text "null" hides the article WebView; a null body
                        // throws, and the catch hides it as well.
                        if (beanArticleDetails.getData().getContent().equals("null")) {
                            webViewBitPlusLibraryDetails.setVisibility(View.GONE);
                        } else {
                            webViewBitPlusLibraryDetails.setVisibility(View.VISIBLE);

                            String content1 = "";
                            content1 = stripScripts(StringEscapeUtils.unescapeHtml4(BitPlusLibraryDetailsActivity.getNewContent(beanArticleDetails.getData().getContent())));

                            Log.e("详情", "==" + content1);
                            webViewBitPlusLibraryDetails.loadDataWithBaseURL("", content1, "text/html", "UTF-8", null);

                            // Exposes the bridge as window.imagelistner; the name must match the
                            // one called by the script MyWebViewClient injects. The URL array
                            // comes from the cleaned HTML and is null when the body has no img
                            // tag.
                            webViewBitPlusLibraryDetails.addJavascriptInterface(new JavascriptInterface(BitPlusLibraryDetailsActivity.this, returnImageUrlsFromHtml(content1)), "imagelistner");

                            // MyWebViewClient adds the image tap handlers each time a page
                            // finishes loading.
                            webViewBitPlusLibraryDetails.setWebViewClient(new MyWebViewClient());

                        }
                    }catch (NullPointerException e){
                        webViewBitPlusLibraryDetails.setVisibility(View.GONE);
                    }

                    //访问人数和浏览次数
                    tvBitPlusLibraryDetailsShareNumber.setText("访问" + beanArticleDetails.getData().getVisitors_nums() + "人，浏览" + beanArticleDetails.getData().getSet_look_nums());
                    //文章分享头像

                    try {
                        // Same five-head rule as LoadShreAvater, fed from the detail's
                        // article_avatar list: for example, 2 avatars show heads 1 and 2 and hide
                        // heads 3 to 5.
                        if (beanArticleDetails.getData().getArticle_avatar().size() == 1) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                        } else if (beanArticleDetails.getData().getArticle_avatar().size() == 2) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                        } else if (beanArticleDetails.getData().getArticle_avatar().size() == 3) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                        } else if (beanArticleDetails.getData().getArticle_avatar().size() == 4) {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(3).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead4);
                        } else if (beanArticleDetails.getData().getArticle_avatar().size() >= 5) {

                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.VISIBLE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.VISIBLE);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(0).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead1);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(1).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead2);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(2).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead3);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(3).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead4);
                            ImageUtils.gild(BitPlusLibraryDetailsActivity.this, beanArticleDetails.getData().getArticle_avatar().get(4).getAvatar_url(), circleImageViewBitPlusLibraryDetailsHead5);
                        } else {
                            circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                            circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                        }
                    }catch (NullPointerException e){
                        // A null avatar list, or a null entry in it, hides every head.
                        circleImageViewBitPlusLibraryDetailsHead1.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead2.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead3.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead4.setVisibility(View.GONE);
                        circleImageViewBitPlusLibraryDetailsHead5.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    /**
     * Sets width 100% and height auto on every img tag so pictures fit the WebView width. The
     * result is Jsoup's full document serialization, including the html, head and body wrappers it
     * adds. If an exception is thrown, the input is returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    /**
     * Removes script, object and embed elements. From every remaining element it then drops any
     * attribute whose name starts with on or equals srcdoc, and any attribute whose value, with
     * whitespace and control characters removed and lowercased, starts with javascript: or
     * vbscript:. For example, href=" Java\tScript:go()" normalises to javascript:go() and is
     * removed.
     */
    private static String stripScripts(String html) {
        Document doc = Jsoup.parse(html);
        doc.select("script, object, embed").remove();
        for (Element element : doc.getAllElements()) {
            // Names are gathered first and removed after the inner loop, so attributes are not
            // removed from the collection while it is being iterated.
            List<String> names = new ArrayList<>();
            for (Attribute attribute : element.attributes()) {
                String key = attribute.getKey().toLowerCase(Locale.ROOT);
                String value = attribute.getValue().replaceAll("[\\s\\x00-\\x1f]", "").toLowerCase(Locale.ROOT);
                if (key.startsWith("on") || key.equals("srcdoc")
                        || value.startsWith("javascript:") || value.startsWith("vbscript:")) {
                    names.add(attribute.getKey());
                }
            }
            for (String name : names) {
                element.removeAttr(name);
            }
        }
        return doc.toString();
    }

    /**
     * Document panel state, 1 for collapsed and 2 for expanded; it starts at 1, and only the
     * document row's listener changes it.
     */
    int docFlag = 1;

    /**
     * Shared by all three share buttons. onResult picks a toast by the platform enum's name, with
     * a generic message for any other platform; onError toasts a failure and logs the throwable's
     * message when there is one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
            if (share_media.toString().equals("QQ")) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("QZONE")) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("WEIXIN")) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("WXWORK")) {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BitPlusLibraryDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(BitPlusLibraryDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();

            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(BitPlusLibraryDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 沉浸式
     */
    private void tintStatusBarWhenIdle() {
        //主线程空闲时回调
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            // Runs the first time the main thread's queue goes idle after onCreate, when the
            // window's views exist; returning false removes the handler, so it runs only once.
            @Override
            public boolean queueIdle() {

                if (isStatusBar()) {
                    //初始化状态栏背景
                    initStatusBar();
                    // After the first tint, this listener repaints the status bar background on
                    // every layout of the decor view, so the white background is reapplied after
                    // each relayout.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }

                return false;
            }
        });
    }

    /**
     * 初始化状态栏背景
     */
    private void initStatusBar() {
        // Looks up the platform's statusBarBackground view by resource name and caches it; if no
        // such view is found, statusBarView stays null and nothing is tinted on that call.
        if (statusBarView == null) {

            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);

        }

    }

    /**
     * 是否开启沉浸式
     */
    protected static boolean isStatusBar() {
        // Always true, so tintStatusBarWhenIdle always installs the status bar handling.
        return true;
    }

    /**
     * Back finishes the activity. Share checks the stored token first: empty, the text "null", or
     * absent sends the user to RegisterLoginMainActivity, and any other token starts
     * LoadArticlesShare.
     */
    @OnClick({R.id.iv_bitPlusLibraryDetails_back, R.id.tv_bitPlusLibraryDetails_shareNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bitPlusLibraryDetails_back:
                finish();
                break;
            case R.id.tv_bitPlusLibraryDetails_shareNow:
                try {
                    // An absent token makes getString return null, so equals throws
                    // NullPointerException and the catch below opens the login screen.
                    if (SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null).equals("") ||
                            SPUtils.getInstance(BitPlusLibraryDetailsActivity.this).getString("token", null).equals("null")) {
                        startActivity(new Intent(this, RegisterLoginMainActivity.class));
                    } else {
                        LoadArticlesShare();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(this, RegisterLoginMainActivity.class));
                }
                break;
        }
    }

    /**
     * Used only by the article WebView: it keeps the default URL handling and injects the image
     * tap script after each page finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);

            // The injected script numbers each img with pos in document order and binds its
            // onclick to window.imagelistner.openImage(src, pos). It runs once per finished page,
            // so images added later by page script get no handler.
            super.onPageFinished(view, url);
            //为每张图片绑定点击事件，回调到imagelistner.openImage
            view.loadUrl("javascript:(function(){" +
                    "var imgs=document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "imgs[i].pos = i;" +
                    "imgs[i].onclick=function(){" +
                    "window.imagelistner.openImage(this.src,this.pos);" +
                    "}}" +
                    "})()");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);
            Log.e("html点击", "==进搜索来");

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e("html点击", "==进来啊啊");

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Bridge object handed to the article WebView; from API 17 up, page script can call only
     * methods that carry the annotation. Because this class's own name matches the annotation, the
     * annotation has to be written fully qualified.
     */
    public class JavascriptInterface {

        private Context context;
        /**
         * URL array from returnImageUrlsFromHtml for the loaded body; it may be null.
         */
        String[] imageUrls;

        public JavascriptInterface(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            Log.e("html点击", "=JavascriptInterface=进来");
        }

        /**
         * 点击WEB中图片的点击事件处理方法
         *
         * @param img //图片地址
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img, int postion) {
            // Called from page script on a WebView background thread, not on the main thread, with
            // the tapped image's src; it starts ShowWebImageActivity with that address in the
            // image extra.
            Log.e("html点击", "==进来");
            Log.e("html点击", "==" + img);
            Intent intent = new Intent();
            intent.putExtra("image", img);
            // context is the activity, so startActivity needs no new-task flag.
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);

            System.out.println(img);
        }
    }

}
