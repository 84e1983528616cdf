/*
 * Shows a web page in a full-screen WebView whose address comes from the launching intent's "Url"
 * extra, with a back arrow that closes the screen. onCreate schedules status bar tinting for when
 * the main thread goes idle, lays the window out under the status bar with dark status icons, then
 * sets up the WebView and loads the page. Links the user follows load inside the same WebView.
 * Once the UI settles, the status bar background is painted white and repainted after every layout
 * change of the window.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevia.vplusnumber.R;

public class PrivacyPolicyActivity extends AppCompatActivity
{

    private String jxsUrl;
    private View statusBarView;
    WebView webview_html;
    private TextView tv_web_title;
    private ImageView iv_htmlWebView_back;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The idle handler is registered before setContentView, but it cannot run until onCreate
        // has returned and the main message queue has emptied, so the layout exists by then.
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_privacy_policy_view);
        iv_htmlWebView_back = findViewById(R.id.iv_htmlWebView_back);
        iv_htmlWebView_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        webview_html = (WebView) findViewById(R.id.webview_html);
        jxsUrl = getIntent().getStringExtra("Url");
        tv_web_title = findViewById(R.id.tv_web_title);


        Log.e("wap客服", "jxsUrl===" + jxsUrl);
        webview_html.getSettings().setJavaScriptEnabled(true);
        webview_html.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm
                .SINGLE_COLUMN); // 支持内容重新布局
        webview_html.getSettings().setLoadWithOverviewMode(true);
        webview_html.getSettings().setSupportZoom(true); // 支持缩放
        webview_html.getSettings().setUseWideViewPort(true); // 调整图片至适合webview的大小
        webview_html.getSettings().setBuiltInZoomControls(true); // 设置支持缩放
        webview_html.getSettings().setAllowFileAccess(true); // 允许访问文件
        webview_html.loadUrl(jxsUrl);
        webview_html.setWebChromeClient(new WebChromeClient());
        webview_html.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });

    }


    private void tintStatusBarWhenIdle()
    {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler()
        {
            @Override
            public boolean queueIdle()
            {
                // isStatusBar always returns true, so this branch always runs.
                if (isStatusBar())
                {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener()
                    {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                        {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after its first run, so the
                // layout-change listener is added only once.
                return false;
            }
        });
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar()
    {
        // The system status bar background view is looked up by name in the android package and
        // cached. If nothing is found, statusBarView stays null and the lookup is retried on the
        // next call.
        if (statusBarView == null)
        {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null)
        {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否启用
     *
     * @return True or False
     */
    protected static boolean isStatusBar()
    {
        return true;
    }
}
