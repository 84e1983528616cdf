/*
 * Shows the signed-in user's business card and lets the user share it. On create, two independent
 * POST requests run. One fetches the profile fields; the other fetches the share URL and the QR
 * image. Both send the "sub_id" and bearer token read from SPUtils. Their callbacks fill the bound
 * views and overwrite the shared fields linkHref, titl, contenta and imageUM. The share button
 * reads those fields at tap time to build a bottom-sheet dialog, so an early tap uses whatever
 * values they hold then. Separately, an idle handler paints the system status-bar background with
 * a gradient and repaints it on decor layout changes.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardShareUrlBean;
import com.zennevia.vplusnumber.bean.CardInfoBean;
import com.zennevia.vplusnumber.utils.ClipboardUtils;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.QRCodeUtil;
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

public class BitPlusBusinessCardActivity extends AppCompatActivity {


    @BindView(R.id.iv_bitplus_businessCard_back)
    ImageView iv_bitplus_businessCard_back;
    @BindView(R.id.iv_bitplusBusinessCard_edit)
    ImageView iv_bitplusBusinessCard_edit;
    @BindView(R.id.iv_bitplus_businessCard_QRCode)
    ImageView iv_bitplus_businessCard_QRCode;
    @BindView(R.id.tv_bitPlusBusinessCard_name)
    TextView tv_bitPlusBusinessCard_name;
    @BindView(R.id.tv_bitPlusBusinessCard_position)
    TextView tv_bitPlusBusinessCard_position;
    @BindView(R.id.tv_bitPlusBusinessCard_phone)
    TextView tv_bitPlusBusinessCard_phone;
    @BindView(R.id.tv_bitPlusBusinessCard_email)
    TextView tv_bitPlusBusinessCard_email;
    @BindView(R.id.tv_bitPlusBusinessCard_address)
    TextView tv_bitPlusBusinessCard_address;
    @BindView(R.id.tv_bitPlusBusinessCard_corpName)
    TextView tv_bitPlusBusinessCard_corpName;
    @BindView(R.id.CircleImageView_bitPlusBusinessCard)
    CircleImageView CircleImageView_bitPlusBusinessCard;

    /**
     * Share payload fields. LoadBusinessCard replaces linkHref and LoadInfo replaces the other
     * three, each only on an error code of 0, so until then a share uses these initial values.
     */
    String linkHref = "https://www.baidu.com";
    String titl = "";
    String contenta = "";
    String imageUM = "";

    /**
     * Platform status-bar background view, cached after the first successful lookup in
     * initStatusBar and reused on every later repaint.
     */
    private View statusBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tintStatusBarWhenIdle only registers an idle handler, so calling it before setContentView is fine.
        // The status bar view is looked up later, once the main queue is idle and the window has
        // been set up.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_bitplus_business_card_view_new);
        // Binding must come after setContentView, because the generated binding looks up every
        // annotated view under the window's decor view and fails on a missing one. Both loads
        // below write into those views.
        ButterKnife.bind(this);

        // The two requests do not wait for each other, so their callbacks may arrive in either
        // order. Each one writes a separate set of views and fields, so the order does not change
        // the final state.
        LoadInfo();
        LoadBusinessCard();
    }

    //加载信息
    private void LoadInfo() {
        // The logged URL shows a masked placeholder instead of the token, plus the sub_id that is
        // actually sent.
        Log.e("编辑", "信息===" + "https://vcard.example/api/business-card/get-business-card-info" + "?" + "Authorization=" + "Bearer" + " " + "***" + "&sub_id=" + SPUtils.getInstance(this).getInt("local_sub", 0));
        // sub_id falls back to 0 when no local_sub is stored. String concatenation turns a missing
        // token into the literal text "null" after "Bearer ". The request is tagged with this
        // activity.
        OkHttpUtils.post()
                .url("https://vcard.example/api/business-card/get-business-card-info")
                .addHeader("Authorization", "Bearer" + " " + SPUtils.getInstance(this).getString("token", null))
                .addParams("sub_id", SPUtils.getInstance(this).getInt("local_sub", 0) + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑", "信息==" + response);
                        CardInfoBean bean = GsonUtils.fromJson(response, CardInfoBean.class);
                        // Views and share fields are filled only when error is 0. On any other
                        // code, or on a network failure, the views keep their layout defaults
                        // and the share fields keep their initial values.
                        if (bean.getError() == 0) {
                            // The empty-string prefix renders a null field as the text "null"
                            // instead of passing null to setText. The address line concatenates
                            // province and address with no separator, so "A" and "B" display as
                            // "AB".
                            tv_bitPlusBusinessCard_name.setText("" + bean.getData().getName());
                            tv_bitPlusBusinessCard_position.setText("" + bean.getData().getPosition());
                            tv_bitPlusBusinessCard_phone.setText("" + bean.getData().getPhone());
                            tv_bitPlusBusinessCard_email.setText("" + bean.getData().getEmail());
                            tv_bitPlusBusinessCard_address.setText(bean.getData().getProvince() + bean.getData().getAddress());
                            tv_bitPlusBusinessCard_corpName.setText(bean.getData().getCorp_name());

                            // The avatar value is treated as a path under the server host. The
                            // same full URL goes to the displayed circle image and to imageUM,
                            // which becomes the share thumbnail.
                            ImageUtils.gild(BitPlusBusinessCardActivity.this, "https://vcard.example" + bean.getData().getAvatar_url(), CircleImageView_bitPlusBusinessCard);
                            titl = bean.getData().getName();
                            contenta = bean.getData().getContent();
                            imageUM = "https://vcard.example" + bean.getData().getAvatar_url();
                        }
                    }
                });
    }

    //加载递微站
    private void LoadBusinessCard() {
        Log.e("编辑", "递微站二维码url==" + "https://vcard.example/api/business-card/share-url" + "?" + "Authorization=" + "Bearer" + " " + "***" + "&sub_id=" + SPUtils.getInstance(this).getInt("local_sub", 0));
        OkHttpUtils.post()
                .url("https://vcard.example/api/business-card/share-url")
                .addHeader("Authorization", "Bearer" + " " + SPUtils.getInstance(this).getString("token", null))
                .addParams("sub_id", SPUtils.getInstance(this).getInt("local_sub", 0) + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the QR view is left untouched and linkHref keeps its initial
                        // value, so the share dialog and the copy action use that default link.
                        Toast.makeText(BitPlusBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑", "递微站==" + response);
                        BusinessCardShareUrlBean bean = GsonUtils.fromJson(response, BusinessCardShareUrlBean.class);
                        if (bean.getError() == 0) {
                            // On success the QR image is loaded from the server-given path, and
                            // linkHref switches to the returned URL for both sharing and copying.
                            ImageUtils.gild(BitPlusBusinessCardActivity.this, "https://vcard.example" + bean.getData().getQrcode().getPath(), iv_bitplus_businessCard_QRCode);
                            linkHref = bean.getData().getUrl();
                        }
                    }
                });
    }

    private void initView() {
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap("https://www.baidu.com", 480, 480);
        iv_bitplus_businessCard_QRCode.setImageBitmap(qrCode);
    }

    @OnClick({R.id.iv_bitplusBusinessCard_edit, R.id.iv_bitplus_businessCard_back, R.id.tv_bitPlusBusinessCard_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bitplus_businessCard_back:
                finish();
                break;
            case R.id.iv_bitplusBusinessCard_edit:
                startActivity(new Intent(BitPlusBusinessCardActivity.this, BusinessCardEditActivity.class));
                break;
            case R.id.tv_bitPlusBusinessCard_share:
                // imageUM is still an empty string if LoadInfo has not succeeded, and in that case
                // the thumbnail is built from it as is.
                UMImage image = new UMImage(this, imageUM);
                Log.e("specialShare", linkHref + " title=" + titl + " content=" + contenta + "image=" + imageUM);
                loadPopShare(linkHref, titl, contenta, image);
                break;

        }
    }

    //底部弹窗分享
    private void loadPopShare(String linkHref, String title, String content, UMImage image) {
        // A new dialog is built on each share tap. Its parameters shadow the fields, and every
        // platform listener captures the one UMWeb built from them, so field updates made after
        // this call do not reach an open dialog.
        final Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);

        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_shareDialog_cancel);
        TextView tv_wx = (TextView) root.findViewById(R.id.tv_shareDialog_wx);
        TextView tv_wxFriend = (TextView) root.findViewById(R.id.tv_shareDialog_wxFriend);
        TextView tv_wxWork = (TextView) root.findViewById(R.id.tv_shareDialog_WXWork);
        TextView tv_qqZone = (TextView) root.findViewById(R.id.tv_shareDialog_QQZone);
        TextView tv_qrCode = (TextView) root.findViewById(R.id.tv_shareDialog_QRcode);
        TextView tv_copy = (TextView) root.findViewById(R.id.tv_shareDialog_Copy);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Measuring with unspecified specs (0, 0) makes the layout report its natural height. That
        // height then sizes the window, so the sheet spans the full screen width and is exactly as
        // tall as its content.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        // Listeners attached after show still catch every click, because clicks are delivered
        // later on this same main thread.
        mCameraDialog.show();//显示
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();//取消
            }
        });

        // One web payload is shared by the four platform buttons; each button differs only in the
        // SHARE_MEDIA target.
        UMWeb web = new UMWeb(linkHref);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(BitPlusBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // Each platform button dismisses the dialog right after starting its share. The
                // outcome is reported later through umShareListener.
                mCameraDialog.dismiss();
            }
        });
        tv_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(BitPlusBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });
        tv_wxWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(BitPlusBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });
        tv_qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(BitPlusBusinessCardActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy puts the current link on the clipboard and shows a toast but leaves the
                // dialog open, unlike the platform buttons.
                ClipboardUtils.copyText(linkHref);
                Toast.makeText(BitPlusBusinessCardActivity.this, "复制链接成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Callback shared by every share started from the dialog; it turns each outcome into a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The platform's string form is compared to enum constant names such as "QZONE" or
            // "WXWORK". Any platform not listed falls through to the generic success message.
            if (platform.toString().equals("QQ")) {
                Toast.makeText(BitPlusBusinessCardActivity.this, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(BitPlusBusinessCardActivity.this, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(BitPlusBusinessCardActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(BitPlusBusinessCardActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(BitPlusBusinessCardActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BitPlusBusinessCardActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BitPlusBusinessCardActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            // The throwable is logged only when present; the failure toast shows either way.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BitPlusBusinessCardActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    //状态栏颜色 start
    private void tintStatusBarWhenIdle() {
        // 主线程空闲时设置状态栏背景
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so the first paint and the layout listener are
                // both always set up.
                if (isStatusBar()) {
                    initStatusBar();
                    //状态栏颜色的回调监听
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Runs on every layout pass of the decor view. Once the status-bar
                            // view is cached, each pass only resets its background.
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after its first run, so the layout
                // listener above is registered exactly once per call.
                return false;
            }
        });
    }


    private void initStatusBar() {
        // The lookup repeats on each call until a view is found. getIdentifier yields 0 when the
        // platform has no id of that name.
        if (statusBarView == null) {
            //获取status_bar_view
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        // If no status-bar view is found, nothing is painted and the next call tries again.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }


    /**
     * Static switch for the status-bar tint; it is fixed to true here.
     */
    protected static boolean isStatusBar() {
        return true;
    }
//状态栏颜色 end
}
