/*
 * Shows one brochure as a paged image viewer and lets the user share it. onCreate reads the
 * gallery id from the launching Intent and posts it to the gallery-info endpoint. A successful
 * reply fills imageList, sets maxIndex, shows the first image with a "1/N" counter and only then
 * wires the share button. The left and right arrows move photoIndex around the list in a loop.
 * Sharing first posts a share record carrying a newly generated share code, and only a zero error
 * in that reply opens the bottom-sheet dialog that hands a web link to the share SDK.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.GetGalleryInfoBean;
import com.zennevia.vplusnumber.bean.ShareGalleryBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class LookTheBrochureDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_lookBrochureDetails_back)
    ImageView iv_lookBrochureDetails_back;//返回
    @BindView(R.id.iv_lookBrochureDetails_zuo)
    ImageView iv_lookBrochureDetails_zuo;
    @BindView(R.id.iv_lookBrochureDetails_you)
    ImageView iv_lookBrochureDetails_you;
    @BindView(R.id.iv_lookBrochureDetails_image)
    ImageView iv_lookBrochureDetails_image;//图片
    @BindView(R.id.tv_lookBrochureDetails_number)
    TextView tv_lookBrochureDetails_number;//个数
    @BindView(R.id.tv_lookTheBrochure_share)
    TextView tv_lookTheBrochure_share;//分享
    private View statusBarView;//状态栏
    /**
     * Read from the "galleryId" Intent extra in onCreate; it is null if the extra is absent and is
     * sent as-is in both requests.
     */
    String galleryId = "";//宣传册id
    /**
     * Zero-based position in imageList of the image on screen; the counter shows it plus one.
     */
    private int photoIndex = 0;//当前图片索引
    /**
     * Holds 5 only until a successful load replaces it with imageList.size() - 1.
     */
    private int maxIndex = 5;//最大索引
    /**
     * Full image URLs in server order, filled once by the info request and read by the arrow
     * handler.
     */
    ArrayList<String> imageList = new ArrayList<>();//宣传册图片集合
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView; the idle callback runs once the main queue first goes
        // idle, after the window has a decor view.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LIGHT_STATUS_BAR gives
        // dark status icons to suit the white bar set by initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_look_the_brochure_details_view);
        ButterKnife.bind(this);
        galleryId = getIntent().getStringExtra("galleryId");
        LoadBrochureDetails();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no callback runs against a destroyed
        // screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_lookBrochureDetails_back, R.id.iv_lookBrochureDetails_you, R.id.iv_lookBrochureDetails_zuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lookBrochureDetails_back:
                finish();
                break;
            case R.id.iv_lookBrochureDetails_you://向右
                // Right arrow wraps from the last index back to 0; with 3 images maxIndex is 2, so
                // at 2 the next tap gives 0 and the counter reads "1/3".
                if (photoIndex == maxIndex)
                    photoIndex = 0;
                else
                    photoIndex = photoIndex += 1;
                tv_lookBrochureDetails_number.setText((photoIndex + 1) + "/" + imageList.size());
                break;
            case R.id.iv_lookBrochureDetails_zuo://向左
                // Left arrow wraps from 0 to maxIndex; with 3 images, a tap at 0 gives 2 and the
                // counter reads "3/3".
                if (photoIndex == 0)//显示的最后一张
                    photoIndex = maxIndex;
                else
                    photoIndex = photoIndex -= 1;
                tv_lookBrochureDetails_number.setText((photoIndex + 1) + "/" + imageList.size());
                break;
            default:
                break;
        }
        // Before the list is filled there is nothing to load, so the index is reset to 0 and the
        // image view is left as it is.
        if (imageList.isEmpty()) {
            //图片尚未加载
            photoIndex = 0;
            return;
        }
        ImageUtils.gild(this, imageList.get(photoIndex), iv_lookBrochureDetails_image);
    }

    //加载宣传册详情
    private void LoadBrochureDetails() {
        // Tagged with this so onDestroy can cancel it; the reply arrives through StringCallback.
        OkHttpUtils.post()
                .url("https://api.brochure.example/v1/business-card-corp-gallery/get-gallery-info")
                .addParams("gallery_id", galleryId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(LookTheBrochureDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("宣传册详情", "==" + response);
                        Gson gson = new Gson();
                        final GetGalleryInfoBean bean = gson.fromJson(response, GetGalleryInfoBean.class);
                        // A non-zero error leaves the list empty and the share button without the
                        // listener set below.
                        if (bean.getError() == 0) {
                            // The image field is a comma-separated list of server paths;
                            // "/a.jpg,/b.jpg" becomes two full URLs after the host prefix.
                            String[] split = bean.getData().getImage().split(",");
                            for (int i = 0; i < split.length; i++) {
                                imageList.add("https://api.brochure.example" + split[i]);
                            }
                            // Keeps the arrow wrap in step with the list: two images give maxIndex
                            // 1.
                            maxIndex = imageList.size() - 1;
                            // photoIndex is 0 here, since any arrow tap made while the list was
                            // empty reset it to 0.
                            ImageUtils.gild(LookTheBrochureDetailsActivity.this, imageList.get(photoIndex), iv_lookBrochureDetails_image);
                            tv_lookBrochureDetails_number.setText((1) + "/" + imageList.size());
                            //分享
                            tv_lookTheBrochure_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // An empty or "null" token opens login; a missing token
                                        // returns null, equals throws, and the catch below opens
                                        // login as well.
                                        if (SPUtils.getInstance(LookTheBrochureDetailsActivity.this).getString("token", null).equals("") ||
                                                SPUtils.getInstance(LookTheBrochureDetailsActivity.this).getString("token", null).equals("null")) {//登录
                                            Intent intent = new Intent(LookTheBrochureDetailsActivity.this, RegisterLoginMainActivity.class);
                                            startActivity(intent);
                                        } else {
                                            LoadShare(galleryId,bean.getData());
                                        }
                                    } catch (NullPointerException e) {
                                        Intent intent = new Intent(LookTheBrochureDetailsActivity.this, RegisterLoginMainActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
    }
    //分享统计
    private void LoadShare(String galleryId, GetGalleryInfoBean.DataBean data) {
        Random rand = new Random();//生成100000-999999的随机整数
        // nextInt gives 0..999998, the modulo 900000 folds it into 0..899999, and adding 100000
        // yields six digits; for example 950000 % 900000 = 50000, giving 150000.
        int randNum = rand.nextInt(999999) % (999999 - 100000 + 1) + 100000;
        // The code is "g", then 14 timestamp digits, then the six random digits: 21 characters in
        // all, reused later as share_id in the shared link.
        String prefix = "g" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String share_code = prefix + randNum;
        Log.e("宣传册分享url=", "https://api.brochure.example/v1/business-card-corp-gallery/share-gallery" + "?Authorization=Bearer ***" + "&share_code=" + share_code +
                "&gallery_id=" + galleryId + "&share_platform=" + 2);
        // The stored login token goes in a Bearer header; the share button's check means a token
        // is present by this point.
        OkHttpUtils.post()
                .url("https://api.brochure.example/v1/business-card-corp-gallery/share-gallery")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("share_code", share_code)
                .addParams("gallery_id", galleryId)
                .addParams("share_platform", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(LookTheBrochureDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("宣传册分享", "==" + response);
                        Gson gson = new Gson();
                        ShareGalleryBean bean2 = gson.fromJson(response, ShareGalleryBean.class);
                        // The share dialog opens only after the statistics call succeeds. A
                        // non-zero error shows nothing.
                        if (bean2.getError() == 0) {
                            loadPopShare(data, share_code);
                        }
                    }
                });
    }
    //加载分享框
    private void loadPopShare(GetGalleryInfoBean.DataBean data, String share_code) {
        //使用BottomSheetDialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Inflated with a null parent; the dialog's setContentView then supplies the layout
        // parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        dialog.setContentView(view);
        LinearLayout ll_posterGeneratePoster_savePicture = (LinearLayout) view.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // The same dialog layout has a save-picture row, which is hidden here because this screen
        // offers only the three share targets.
        ll_posterGeneratePoster_savePicture.setVisibility(View.GONE);
        LinearLayout ll_posterGeneratePoster_wechatFriends = (LinearLayout) view.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = (LinearLayout) view.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = (LinearLayout) view.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        TextView tv_posterGeneratePoster_close = (TextView) view.findViewById(R.id.tv_posterGeneratePoster_close);
        //设置背景颜色透明
        FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        dialog.show();
        //总的关闭
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
//分享其它的地址
        String specialShareurl = "https://api.brochure.example/v1/business-card-corp-gallery/gallery-share?gallery_id=" + data.getId() + "&share_id=" + share_code;
        String specialShareTitle = data.getName() + " ";
        String specialShareContent = data.getDescribe() + " ";
        // The thumbnail is the first path in the comma-separated image field, with the same host
        // prefix as the viewer images.
        String specialShareImage = "https://api.brochure.example" + data.getImage().split(",")[0];
        UMImage image = new UMImage(this, specialShareImage);//网络图片
        Log.e("specialShare", specialShareurl + " title=" + specialShareTitle + " content=" + specialShareContent + "image=" + specialShareImage);
        // One UMWeb object is built per dialog and shared by all three rows; they differ only in
        // the SHARE_MEDIA platform.
        final UMWeb web = new UMWeb(specialShareurl);
        web.setTitle(specialShareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(specialShareContent);//描述
        //微信好友
        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row starts the share, reports through umShareListener, and closes the
                // dialog right away without waiting for the result.
                new ShareAction(LookTheBrochureDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                dialog.dismiss();
            }
        });
        //微信朋友圈
        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LookTheBrochureDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                dialog.dismiss();
            }
        });
        //企业微信
        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(LookTheBrochureDetailsActivity.this).setPlatform(SHARE_MEDIA.WXWORK).withMedia(web).setCallback(umShareListener).share();
                dialog.dismiss();
            }
        });
    }
    /**
     * 自定义分享的Listener
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Picks the toast by the enum's string form; the QQ and QZONE branches go unused by
            // this screen's dialog, and any other platform gets the generic message.
            if (platform.toString().equals("QQ")) {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LookTheBrochureDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LookTheBrochureDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            // The throwable is logged only when present; the toast is shown either way.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LookTheBrochureDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    //空闲时设置状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Runs once: returning false from queueIdle removes the handler after its first call.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // The system may recreate or repaint its status bar background on relayout, so
                    // the white background is set again on every layout change.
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
    //初始化状态栏
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's status-bar background view by name in the "android" package;
            // the found view is cached, so the lookup runs only until it succeeds.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        // If the platform has no such view, this does nothing.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);//设置沉浸式状态栏颜色
        }
    }
    /**
     * Always true, so the idle handler always tints the status bar.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
