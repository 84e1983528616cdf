/*
 * Shows a web page passed in by Intent extras in a WebView under a white status bar, and lets a
 * signed-in user share it to WeChat friends, Moments or WeCom through the Umeng share SDK. On
 * create it also fetches the user's business card. The card's company id and the name and company
 * on it feed the later share. Tapping share first checks the stored token. It then registers the
 * share with the server under a fresh code, and the sheet of share targets opens only on a success
 * response. Every request is tagged with the activity so onDestroy can cancel those still pending.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ArticleShareClickBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Page URL and title come from the "Url" and "title" extras, and the article id and image come
 * from the "id" and "image" extras.
 */
public class WebViewUrlActivity extends AppCompatActivity {
    WebView webview_html;

    /**
     * id is the article id sent as af_id in both server calls; u_com_id stays null until the
     * business card response arrives with error 0.
     */
    String id,thumb,u_com_id;
    private ImageView iv_htmlWebView_back,tv_webUrl_shareNow;
    private TextView tv_web_title;
    private String jxsUrl,title;
    private View statusBarView;
    /**
     * Set by LoadDisplay's response; loadPopShare falls back to empty strings while it is null.
     */
    GetBusinessCardBean beanCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before setContentView, but the handler only runs once the main queue goes
        // idle, after the window and its decor views exist.
        tintStatusBarWhenIdle();
        View view = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the layout draw under the status bar, and LIGHT_STATUS_BAR gives
        // dark icons that stay readable on the white bar painted by initStatusBar.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_webview_url_view);

        iv_htmlWebView_back  = findViewById(R.id.iv_htmlWebView_back);
        tv_webUrl_shareNow  = findViewById(R.id.tv_webUrl_shareNow);
        iv_htmlWebView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webview_html = findViewById(R.id.webview_html);
        jxsUrl = getIntent().getStringExtra("Url");
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        thumb = getIntent().getStringExtra("thumb");

        tv_web_title =(TextView)findViewById(R.id.tv_web_titles);

        Log.e("wap客服","jxsUrl==="+jxsUrl);
        try
        {
            // An empty title or the literal text "null" gets the default heading; a missing extra
            // makes title null, the equals call throws, and the title view keeps whatever the
            // layout set.
            if (title.equals("")||title.equals("null")){
                tv_web_title.setText("资讯详情");
            }else {
                tv_web_title.setText(""+title);
            }
        }catch (NullPointerException e){}

        //开启JavaScript
        webview_html .getSettings().setJavaScriptEnabled(true);
        //设置视图的布局算法
        webview_html .getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //按概览模式加载页面
        webview_html .getSettings().setLoadWithOverviewMode(true);
        //支持缩放
        webview_html .getSettings().setSupportZoom(true);
        //支持viewport
        webview_html .getSettings().setUseWideViewPort(true);
        //使用内置缩放控件
        webview_html .getSettings().setBuiltInZoomControls(true);
        //设置支持文件查看
        webview_html .getSettings().setAllowFileAccess(true);
        // Only an http or https URL is loaded, so a null or other-scheme extra leaves the WebView
        // blank.
        if (isWebUrl(jxsUrl)) {
            webview_html.loadUrl(jxsUrl);//加载到webView
        }
        webview_html.setWebChromeClient(new WebChromeClient());
        webview_html.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false hands a non-web URL such as "tel:123" back to the WebView's own
                // handling, while http and https links load inside this same view.
                if (!isWebUrl(url)) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });

        tv_webUrl_shareNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // A missing token makes getString return null and the equals call throw, which
                    // the catch below routes to login as well, just like an empty token or the
                    // text "null".
                    if (SPUtils.getInstance(WebViewUrlActivity.this).getString("token", null).equals("")||
                            SPUtils.getInstance(WebViewUrlActivity.this).getString("token", null).equals("null")){
                        Intent intent = new Intent(WebViewUrlActivity.this, RegisterLoginMainActivity.class);
                        startActivity(intent);
                    }else {
                        LoadArticlesShare();
                    }
                }catch (NullPointerException e){
                    Intent intent = new Intent(WebViewUrlActivity.this, RegisterLoginMainActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Starts the card fetch as soon as the screen opens, so u_com_id and beanCard are usually
        // ready before the user taps share.
        LoadDisplay();

    }

    @Override
    protected void onDestroy() {
        // Drops every request tagged with this activity so no callback touches the activity after
        // it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Builds the share bottom sheet each time a share is registered, with the save-picture option
     * hidden and three target buttons.
     */
    private void loadPopShare(){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WebViewUrlActivity.this);
        View bottomSheetView = LayoutInflater.from(WebViewUrlActivity.this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        //设置content布局
        bottomSheetDialog.setContentView(bottomSheetView);
        LinearLayout ll_savePicture = (LinearLayout) bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        ll_savePicture.setVisibility(View.GONE);
        LinearLayout ll_wechatFriends = (LinearLayout) bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_sharingCircleFriends = (LinearLayout)bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_enterpriseWechat = (LinearLayout) bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        TextView tv_close = (TextView) bottomSheetView.findViewById(R.id.tv_posterGeneratePoster_close);

        //底部弹窗背景设为透明
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        //分享链接
        String jxsUrl2 = jxsUrl;
        Log.e("分享文章url","=="+jxsUrl2);
        String image2 = getIntent().getStringExtra("image");
        Log.e("分享文章图片","=="+image2);
        UMImage image = new UMImage(WebViewUrlActivity.this, image2);

        Log.e("specialShare",jxsUrl2+" title="+tv_web_title.getText().toString().trim()+" content= image="+image2);

        //微信好友
        UMWeb web = new UMWeb(jxsUrl2);
        // This card, with the page title only, is used for both WeChat friends and WeCom.
        web.setTitle(tv_web_title.getText().toString().trim());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(" ");//描述
        ll_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewUrlActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
                // A friends share also reports a click for the article; the WeCom button below
                // does not.
                LoadShareClick(id);
            }
        });
        //微信朋友圈
        String cardName = (beanCard != null && beanCard.getData() != null) ? "" + beanCard.getData().getName() : "";
        String cardCorp = (beanCard != null && beanCard.getData() != null) ? "" + beanCard.getData().getCorp_name() : "";
        // For example, page title T with card name N and company C gives "T N-C"; with no card
        // loaded yet it is "T -".
        String des = tv_web_title.getText().toString().trim()+" "+cardName+"-"+cardCorp;

        UMWeb web2 = new UMWeb(jxsUrl2);
        web2.setTitle(des);//标题
        web2.setThumb(image);  //缩略图
        web2.setDescription(" ");//描述
        ll_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewUrlActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web2).setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
                LoadShareClick(id);
            }
        });
        //微信企业
        ll_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewUrlActivity.this).setPlatform(SHARE_MEDIA.WXWORK).withMedia(web).setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Posts the article id to count one share click. onError is empty, so a failed report stays
     * silent.
     */
    private void LoadShareClick(String id) {
        OkHttpUtils
                .post()//
                .url("https://api.vplus.example/v1/article-platform-public/get-article-share-click")//
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WebViewUrlActivity.this).getString("token", null))

                .addParams("af_id",""+id)
                .tag(this)//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("点击分享-次数加一","==="+response);
                        Gson gson = new Gson();
                        ArticleShareClickBean beanError = gson.fromJson(response,ArticleShareClickBean.class);
                        int errorCode =beanError.getError();

                    }
                });
    }

    /**
     * Fetches the business card for the stored bc_id, sending 0 when none is saved. On error 0 it
     * keeps the bean for the Moments title and the company id for LoadArticlesShare.
     */
    private void LoadDisplay() {
        Log.e("微站首页url","===https://api.vplus.example/v1/app-business-card/get-business-card?m_bc_id="+SPUtils.getInstance(WebViewUrlActivity.this).getInt("bc_id", 0));
        OkHttpUtils.post()
                .url("https://api.vplus.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WebViewUrlActivity.this).getString("token", null))

                .addParams("m_bc_id", ""+SPUtils.getInstance(WebViewUrlActivity.this).getInt("bc_id", 0))
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response)
                    {
                        LogUtil.e("微站首页","=="+response);
                        Gson gson = new Gson();
                        beanCard = gson.fromJson(response,GetBusinessCardBean.class);
                        int errorCode =beanCard.getError();
                        if (errorCode == 0){
                            u_com_id = ""+beanCard.getData().getCom_id();
                        }
                    }
                });
    }

    /**
     * Registers the share with the server before any share target is offered. If it runs before
     * LoadDisplay's response, u_com_id is still null and goes out as the text "null".
     */
    private void LoadArticlesShare(){
        Random random = new Random();
        // nextInt gives 0..999998, the modulo folds that into 0..899999, and adding 100000 yields
        // a six-digit 100000..999999; for example 950000 becomes 50000 and then 150000.
        int n = random.nextInt(999999)%900000+100000;
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // The code is "af", then a 14-digit timestamp, then the six digits, for example "af" +
        // "20240101120000" + "150000".
        code = "af"+time+n;
        Log.e("分享传值url","==https://api.vplus.example/v1/article-platform-public/share-platform?" +
                "user_id="+SPUtils.getInstance(WebViewUrlActivity.this).getInt("uid", 0)
                +"&u_bc_id="+SPUtils.getInstance(WebViewUrlActivity.this).getInt("bc_id", 0)
                +"&u_com_id="+u_com_id+"&af_id="+id+"&share_platform=2&share_type=4&share_\u206fcode="+code);
        OkHttpUtils.post()
                .url("https://api.vplus.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WebViewUrlActivity.this).getString("token", null))

                .addParams("user_id", ""+SPUtils.getInstance(WebViewUrlActivity.this).getInt("uid", 0))
                .addParams("u_bc_id",""+SPUtils.getInstance(WebViewUrlActivity.this).getInt("bc_id", 0))
                .addParams("u_com_id", ""+u_com_id)
                .addParams("af_id", ""+id)
                .addParams("share_platform", "2")
                .addParams("share_type", "1")
                .addParams("share_code", code)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WebViewUrlActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response)
                    {

                        LogUtil.e("分享早报","==="+response);
                        Gson gson = new Gson();
                        SharePlatformBean bean = gson.fromJson(response,SharePlatformBean.class);
                        int errorCode =bean.getError();
                        String error_msg =bean.getError_msg();
                        // Only an error of 0 opens the share sheet; any other error code shows the
                        // server's error_msg instead.
                        if (errorCode == 0){
                            loadPopShare();
                        }else {
                            Toast.makeText(WebViewUrlActivity.this,""+error_msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Holds the last share code built by LoadArticlesShare.
     */
    String code="";
    /**
     * Receives the Umeng share outcome for all three targets and turns it into a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform"+platform);
            // Matches on the enum constant's name, so each platform's name maps to its own message
            // and any other gives the generic one.
            if(platform.toString().equals("QQ")){
                Toast.makeText(WebViewUrlActivity.this, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            }else if(platform.toString().equals("QZONE")){
                Toast.makeText(WebViewUrlActivity.this, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            }else if(platform.toString().equals("WEIXIN")){
                Toast.makeText(WebViewUrlActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            }else if(platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(WebViewUrlActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            }else if(platform.toString().equals("WXWORK")) {
                Toast.makeText(WebViewUrlActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(WebViewUrlActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewUrlActivity.this, "分享失败", Toast.LENGTH_SHORT).show();

            if(t!=null){
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewUrlActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 沉浸式状态栏
     */
    private void tintStatusBarWhenIdle() {
        // Runs the tint after the first idle moment, when the platform status bar view can be
        // found.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Repaints on every later decor layout change, so the white background is
                    // applied again after each relayout.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void
                        onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler, so this setup runs once per activity.
                return false;
            }
        });
    }

    /**
     * Looks the platform status bar view up by its system resource name and caches it. If it is
     * not found, the field stays null and the lookup is tried again on the next call.
     */
    private void initStatusBar() { //初始化状态栏背景
        int statusBarId;
        if(statusBarView==null) {
            statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView=getWindow().findViewById(statusBarId);
        }
        if(statusBarView!=null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    protected static boolean isStatusBar() {//设置是否为沉浸式状态栏
        return true;
    }
}
