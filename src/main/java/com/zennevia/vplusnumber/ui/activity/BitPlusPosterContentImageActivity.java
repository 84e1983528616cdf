/*
 * Shows a poster image together with the signed-in user's card details and a QR image, lets the
 * user replace the QR image, and then records, shares or saves the finished poster. onCreate reads
 * the poster and QR paths from the Intent, loads both images and asks the card endpoint for the
 * avatar, name, position, company and com_id. Replacing the QR runs as a chain: storage
 * permission, a sheet to pick the source, camera or album, system crop, then an upload whose
 * returned path becomes the new QR path. Generating the poster posts a poster record and a share
 * record carrying a fresh share code. Only a successful share record opens the share sheet, which
 * renders the poster layout into a bitmap that can be shared or saved to the media store.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddPosterBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class BitPlusPosterContentImageActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null until setContentView
     * and bind have both run.
     */
    @BindView(R.id.iv_bitPlus_poster_content_image_back)
    ImageView ivBitPlusPosterContentImageBack;
    @BindView(R.id.iv_bitPlus_poster_content_image_erweima)
    ImageView ivBitPlusPosterContentImageErweima;
    @BindView(R.id.tv_bitPlus_poster_content_image_generatePoster)
    TextView tvBitPlusPosterContentImageGeneratePoster;
    @BindView(R.id.iv_bitPlusPosterContentImage_image)
    ImageView iv_bitPlusPosterContentImage_image;
    @BindView(R.id.tv_bitPlusPosterContentImage_userName)
    TextView tv_bitPlusPosterContentImage_userName;
    @BindView(R.id.tv_bitPlusPosterContentImage_position)
    TextView tv_bitPlusPosterContentImage_position;
    @BindView(R.id.tv_bitPlusPosterContentImage_cropName)
    TextView tv_bitPlusPosterContentImage_cropName;
    @BindView(R.id.circleImageView_bitPlusPosterContentImage)
    CircleImageView circleImageView_bitPlusPosterContentImage;
    @BindView(R.id.ll_bitPlus_poster_content_image)
    LinearLayout llBitPlusPosterContentImage;
    @BindView(R.id.iv_bitPlus_poster_content_image_close)
    ImageView ivBitPlusPosterContentImageClose;
    @BindView(R.id.ll_bitPlus_poster_content_item_scanEnterCard)
    LinearLayout llBitPlusPosterContentItemScanEnterCard;
    @BindView(R.id.tv_bitPlus_poster_content_image_btn)
    TextView tvBitPlusPosterContentImageBtn;
    @BindView(R.id.Rl_bitPlusPosterContentImage_image)
    RelativeLayout Rl_bitPlusPosterContentImage_image;
    /**
     * Relative poster image path from the "image" extra. It is appended to the API host for
     * display and sent unchanged as the image parameter of the poster record.
     */
    String image;
    /**
     * name, category, template_publishing_id and poster_id start as empty strings. onCreate then
     * overwrites each one with its Intent extra, which is null when that extra is absent.
     */
    String name = "";
    String category = "";
    String template_publishing_id = "";
    String poster_id = "";
    /**
     * Share code built in LoadArticlesShare: "af", a 14-digit yyyyMMddHHmmss timestamp and a
     * six-digit random number, 22 characters in all.
     */
    String code = "";

    //分享事件回调
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // platform.toString() gives the enum constant name, so each branch matches one of the
            // SHARE_MEDIA values passed to setPlatform in LoadPosterGeneratePoster. Any other
            // platform gets the generic success toast.
            Log.d("plat", "platform" + platform);
            if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(BitPlusPosterContentImageActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(BitPlusPosterContentImageActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(BitPlusPosterContentImageActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BitPlusPosterContentImageActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appears whatever the cause; the Throwable is logged only when one
            // is supplied.
            Toast.makeText(BitPlusPosterContentImageActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BitPlusPosterContentImageActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Company id taken from the card response in LoadDisplay. Until that response arrives it is
     * null, and the "" + u_com_id in LoadArticlesShare then sends the text "null".
     */
    String u_com_id;
    /**
     * Source-choice sheet built in LoadCamera. onActivityResult dismisses it after a crop, so a
     * crop result relies on LoadCamera having run in this instance.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * The last share sheet opened by LoadPosterGeneratePoster, kept so that a successful save can
     * dismiss it from showSaveResult.
     */
    BottomSheetDialog shareDialog;
    /**
     * Camera output Uri set by startCamera and handed to cropPhoto when the camera returns.
     */
    private Uri photoUri = null;
    /**
     * Crop target set in cropPhoto. When the crop result arrives, its path is checked, decoded and
     * uploaded.
     */
    private Uri photoOutputUri = null;
    /**
     * Request codes: 0x00 is the camera permission, and 0x03 to 0x05 are the camera, album and
     * crop activities. WRITE_SDCARD_PERMISSION_REQUEST_CODE and REQUEST_EXTERNAL_STORAGE are both
     * 1, so the storage request from LoadPosterSwitchingCode is answered by the WRITE_SDCARD case
     * of onRequestPermissionsResult.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0x00;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 0x01;
    private static final int TAKE_PHOTO_REQUEST_CODE = 0x03;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 0x04;
    private static final int CROP_PHOTO_REQUEST_CODE = 0x05;
    /**
     * Decoded crop result. It is set and logged in onActivityResult, while the upload works from
     * the file path.
     */
    Bitmap bitmap=null;
    /**
     * Server-relative path of the QR image. It starts from the "qr_image" extra and is replaced by
     * the first path the upload returns. Generating a poster requires it to be non-null, non-empty
     * and not the text "null".
     */
    String pathCirileImage = "";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions, requested together by LoadPosterSwitchingCode.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the status bar tint before the layout is set. The tint runs only once the main
        // queue goes idle, which is after onCreate has returned and the window's views exist.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_bitplus_poster_content_image_view);
        ButterKnife.bind(this);
        // Every extra is read as a String. A missing one leaves its field null, and the image URLs
        // built below then end in the text "null".
        image = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        category = getIntent().getStringExtra("category");
        pathCirileImage = getIntent().getStringExtra("qr_image");
        template_publishing_id = getIntent().getStringExtra("template_publishing_id");
        poster_id = getIntent().getStringExtra("poster_id");

        /*加载网络图片*/
        ImageUtils.gild(BitPlusPosterContentImageActivity.this, "https://api.poster-host.example" + image, iv_bitPlusPosterContentImage_image);
        // The QR view is loaded from the same host plus the qr_image path. LoadImageAuth later
        // reloads it the same way with the uploaded path.
        ImageUtils.gild(BitPlusPosterContentImageActivity.this, "https://api.poster-host.example" + pathCirileImage, ivBitPlusPosterContentImageErweima);

        // Fetches the card details asynchronously. The avatar, name, position and company views
        // keep their layout content until that response arrives.
        LoadDisplay();
    }

    /**
     * The back arrow finishes the screen and the close icon only hides the
     * llBitPlusPosterContentImage panel. The QR image and its button both start QR replacement,
     * and the generate-poster text starts generation.
     */
    @OnClick({R.id.iv_bitPlus_poster_content_image_back, R.id.iv_bitPlus_poster_content_image_close,
            R.id.iv_bitPlus_poster_content_image_erweima, R.id.tv_bitPlus_poster_content_image_generatePoster, R.id.tv_bitPlus_poster_content_image_btn,
            R.id.ll_bitPlus_poster_content_item_scanEnterCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bitPlus_poster_content_image_back:
                finish();
                break;
            case R.id.iv_bitPlus_poster_content_image_close:
                llBitPlusPosterContentImage.setVisibility(View.GONE);
                break;
            case R.id.iv_bitPlus_poster_content_image_erweima://更换二维码
                //适用于android R
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();
                }
                // If getString yields null, equals throws NullPointerException and the catch sends
                // the user to login. That is the same outcome as an empty token or the text
                // "null".
                try {
                    if (SPUtils.getInstance(this).getString("token", null).equals("") || SPUtils.getInstance(this).getString("token", null).equals("null")) {
                        startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                    } else {
                        LoadPosterSwitchingCode();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                }
                break;

            // Same flow as the QR image click: the button and the image both lead to
            // LoadPosterSwitchingCode.
            case R.id.tv_bitPlus_poster_content_image_btn://更换二维码
                //适用于android R
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();
                }
                try {
                    if (SPUtils.getInstance(this).getString("token", null).equals("") || SPUtils.getInstance(this).getString("token", null).equals("null")) {
                        startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                    } else {
                        LoadPosterSwitchingCode();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                }
                break;
            case R.id.tv_bitPlus_poster_content_image_generatePoster:
                try {
                    if (SPUtils.getInstance(this).getString("token", null).equals("") || SPUtils.getInstance(this).getString("token", null).equals("null")) {
                        startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                    } else {
                        // The panel is hidden before the QR check, so it stays hidden even when
                        // the toast below refuses to generate.
                        llBitPlusPosterContentImage.setVisibility(View.GONE);
                        try {
                            // A null path throws NullPointerException on equals and reaches the
                            // same toast as an empty path or the text "null".
                            if (pathCirileImage.equals("null") || pathCirileImage.equals("")) {
                                Toast.makeText(this, "二维码不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                // Both requests start at once and are independent. The poster
                                // record and the share record are posted in parallel, and only the
                                // share response decides whether the share sheet opens.
                                LoadAddPoster();
                                LoadArticlesShare();
                            }
                        } catch (NullPointerException e) {
                            Toast.makeText(this, "二维码不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(BitPlusPosterContentImageActivity.this, RegisterLoginMainActivity.class));
                }
                break;
        }
    }

    private void LoadArticlesShare() {
        // nextInt(999999) gives 0 to 999998. The modulo folds that into 0 to 899999, and adding
        // 100000 gives a six-digit value from 100000 to 999999. For example, 950000 % 900000 =
        // 50000, plus 100000 = 150000.
        int num = new Random().nextInt(999999) % 900000 + 100000;
        // The formatter is created on each call and uses the device's default time zone. The stamp
        // has 14 digits, so every code is "af" followed by 20 digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // code is stored in the field before the request, so the share record carries it as
        // share_code.
        code = "af" + simpleDateFormat.format(date) + num;
        // Posts a share record with share_platform and share_type both "2". The user and card ids
        // come from preferences with default 0, and u_com_id comes from LoadDisplay.
        OkHttpUtils.post()
                .url("https://api.poster-host.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("user_id", "" + SPUtils.getInstance(this).getInt("uid", 0))
                .addParams("u_bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0))
                .addParams("u_com_id", "" + u_com_id)
                .addParams("poster_id", "" + poster_id)
                .addParams("share_platform", "2")
                .addParams("share_type", "2")
                .addParams("share_code", code)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusPosterContentImageActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The screen was closed before the answer: no share sheet opens on it.
                        if (isDestroyed()) {
                            return;
                        }
                        LogUtil.e("分享早报", "===" + response);
                        SharePlatformBean sharePlatformBean = new Gson().fromJson(response, SharePlatformBean.class);
                        // Only error == 0 opens the share sheet; any other value shows the
                        // server's error_msg instead.
                        if (sharePlatformBean.getError() == 0) {
                            LoadPosterGeneratePoster();
                        } else {
                            Toast.makeText(BitPlusPosterContentImageActivity.this, "" + sharePlatformBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*分享弹窗*/
    private void LoadPosterGeneratePoster() {
        // A new sheet is built on each call and stored in shareDialog, so a later save dismisses
        // only the most recent one.
        BottomSheetDialog generatePosterDialog = new BottomSheetDialog(this);
        shareDialog = generatePosterDialog;
        View generatePosterView = LayoutInflater.from(this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        generatePosterDialog.setContentView(generatePosterView);
        TextView tvPosterGeneratePoster_close = (TextView) generatePosterView.findViewById(R.id.tv_posterGeneratePoster_close);
        LinearLayout llPosterGeneratePosterW1 = (LinearLayout) generatePosterView.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout llPosterGeneratePosterW2 = (LinearLayout) generatePosterView.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout llPosterGeneratePosterQw = (LinearLayout) generatePosterView.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        LinearLayout llPosterGeneratePosterBc = (LinearLayout) generatePosterView.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // Clears the background of the bottom sheet container, so only the inflated layout's own
        // background shows.
        View mBottomSheet = generatePosterDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mBottomSheet.setBackgroundResource(android.R.color.transparent);
        generatePosterDialog.show();

        //取消
        tvPosterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sheet restores the panel that was hidden when generation began.
                generatePosterDialog.dismiss();
                llBitPlusPosterContentImage.setVisibility(View.VISIBLE);
            }
        });

        //将view转为image
        UMImage image = new UMImage(BitPlusPosterContentImageActivity.this, createBitmap2(Rl_bitPlusPosterContentImage_image));

        //微信好友
        llPosterGeneratePosterW1.setOnClickListener(new View.OnClickListener() {
            // The shared UMImage was rendered once, when the sheet opened, from
            // Rl_bitPlusPosterContentImage_image at its size then. Each platform button shares
            // that same snapshot and then closes the sheet.
            @Override
            public void onClick(View v) {
                llBitPlusPosterContentImage.setVisibility(View.GONE);
                // ShareAction hands the image off to the platform and returns. The outcome arrives
                // later in umShareListener, whose toast is chosen from the SHARE_MEDIA value set
                // here.
                new ShareAction(BitPlusPosterContentImageActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(image)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                generatePosterDialog.dismiss();
            }
        });

        //微信朋友圈
        llPosterGeneratePosterW2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBitPlusPosterContentImage.setVisibility(View.GONE);
                // Same steps as the button above, with SHARE_MEDIA.WEIXIN_CIRCLE, which
                // umShareListener maps to its own toast.
                new ShareAction(BitPlusPosterContentImageActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(image)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                generatePosterDialog.dismiss();
            }
        });

        //企业微信
        llPosterGeneratePosterQw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBitPlusPosterContentImage.setVisibility(View.GONE);
                // Same steps again with SHARE_MEDIA.WXWORK, the third platform branch in
                // umShareListener.
                new ShareAction(BitPlusPosterContentImageActivity.this)
                        .setPlatform(SHARE_MEDIA.WXWORK)//传入平台
                        .withMedia(image)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                generatePosterDialog.dismiss();
            }
        });

        //保存图片
        llPosterGeneratePosterBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBitPlusPosterContentImage.setVisibility(View.GONE);
                // Saving renders a fresh bitmap rather than reusing the share snapshot, and it
                // does not close the sheet itself. showSaveResult closes shareDialog only when the
                // write succeeds.
                SaveImage(createBitmap2(Rl_bitPlusPosterContentImage_image));
                // This log renders the layout a second time only to print the Bitmap reference.
                Log.e("海报保存图片", "  " + createBitmap2(Rl_bitPlusPosterContentImage_image));
            }
        });

    }

    /*用户名等展示*/
    private void LoadDisplay() {
        // The log shows m_bc_id as a query string, but the request below sends it as a POST
        // parameter.
        Log.e("微站首页url", "===" + "https://api.poster-host.example" + "/v1/app-business-card/get-business-card" + "?m_bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0));
        OkHttpUtils.post()
                .url("https://api.poster-host.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusPosterContentImageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站首页", "==" + response);
                        GetBusinessCardBean businessCardBean = new Gson().fromJson(response, GetBusinessCardBean.class);
                        // Only error == 0 updates the views; any other value leaves them
                        // unchanged, with no message.
                        if (businessCardBean.getError() == 0) {
                            // u_com_id is kept for LoadArticlesShare. The "" + concatenations turn
                            // any null field into the text "null" on screen.
                            u_com_id = "" + businessCardBean.getData().getCom_id();
                            ImageUtils.gild(BitPlusPosterContentImageActivity.this, businessCardBean.getData().getAvatar_url(), circleImageView_bitPlusPosterContentImage);
                            tv_bitPlusPosterContentImage_userName.setText("" + businessCardBean.getData().getName());
                            tv_bitPlusPosterContentImage_position.setText("" + businessCardBean.getData().getPosition());
                            tv_bitPlusPosterContentImage_cropName.setText("" + businessCardBean.getData().getCorp_name());
                        }
                    }
                });
    }

    /**
     * Draws the view at its current laid-out size onto a white ARGB_8888 bitmap, so transparent
     * areas come out white. A view with zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException, so this must run after layout. Memory cost: a 1080 by 1920 view
     * takes 1080*1920*4 = 8,294,400 bytes.
     */
    public Bitmap createBitmap2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Shows the result of SaveImage, which runs on a worker thread, on the main thread. */
    private void showSaveResult(final String text, final boolean dismiss) {
        // Toasts and dialog calls must run on the main thread. dismiss is true only for a
        // successful save, and a null shareDialog is skipped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BitPlusPosterContentImageActivity.this, text, Toast.LENGTH_SHORT).show();
                if (dismiss && shareDialog != null) {
                    shareDialog.dismiss();
                }
            }
        });
    }

    /**
     * The media row is inserted with empty ContentValues, so this code sets no display name or
     * MIME type for the new image.
     */
    private void SaveImage(Bitmap finalBitmap) {
        // Writing runs off the main thread; showSaveResult reports each outcome on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //通过URI的方式写入到公共图片目录中去，会创建一个新的媒体文件
                    ContentValues values = new ContentValues();
                    ContentResolver contentResolver=getContentResolver();
                    // A null result throws on toString and ends in the catch below, which reports the failure.
                    Uri insert=contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                    if(TextUtils.isEmpty(insert.toString())){
                        showSaveResult("保存失败！", false);
                    }else {
                        // openOutputStream writes into the new media row. The finally block closes
                        // the stream whether or not compress throws.
                        OutputStream outputStream=contentResolver.openOutputStream(insert);
                        boolean saved;
                        try {
                            // JPEG at quality 90 stores no alpha channel, which the white fill in
                            // createBitmap2 already accounts for. compress reports failure by
                            // returning false, so the result is checked separately.
                            saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG,90,outputStream);
                        } finally {
                            outputStream.close();
                        }
                        if(saved){
                            showSaveResult("保存成功！", true);
                        }else {
                            showSaveResult("保存失败！", false);
                        }
                    }
                } catch (Exception e) {
                    // Any exception lands here, such as a failed insert or open, and failure is
                    // then reported on the main thread.
                    e.printStackTrace();
                    showSaveResult("保存失败！", false);
                }
            }
        }).start();
    }

    /*换码弹窗*/
    private void LoadPosterSwitchingCode() {
        // The storage permission request is sent but not awaited. The sheet below opens at once
        // whatever the user answers, and the answer reaches onRequestPermissionsResult under code
        // 1.
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh sheet is built on each call; it is held only in this local variable and the
        // listeners below.
        BottomSheetDialog ScanEnterCardHuanMaDialog = new BottomSheetDialog(this);
        View ScanEnterCardHuanMaView = LayoutInflater.from(this).inflate(R.layout.dialog_poster_switching_code_view, null, false);
        ScanEnterCardHuanMaDialog.setContentView(ScanEnterCardHuanMaView);
        TextView tvPosterSwitchingCode_close = (TextView) ScanEnterCardHuanMaView.findViewById(R.id.tv_posterSwitchingCode_close);
        TextView tv_posterScanEnterCard_appletQRCode = (TextView) ScanEnterCardHuanMaView.findViewById(R.id.tv_posterScanEnterCard_appletQRCode);
        TextView tv_posterScanEnterCard_enterpriseWechatQRCode = (TextView) ScanEnterCardHuanMaView.findViewById(R.id.tv_posterScanEnterCard_enterpriseWechatQRCode);
        TextView tv_posterScanEnterCard_wechatQRCode = (TextView) ScanEnterCardHuanMaView.findViewById(R.id.tv_posterScanEnterCard_wechatQRCode);
        View mBottomSheetSleeve = ScanEnterCardHuanMaDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mBottomSheetSleeve.setBackgroundResource(android.R.color.transparent);
        ScanEnterCardHuanMaDialog.show();

        //取消
        tvPosterSwitchingCode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanEnterCardHuanMaDialog.dismiss();
            }
        });

        //小程序二维码
        tv_posterScanEnterCard_appletQRCode.setOnClickListener(new View.OnClickListener() {
            // All three QR kinds take the same path: open the source sheet, then close this one.
            // The choice is not recorded, so the upload carries nothing about which kind was
            // picked.
            @Override
            public void onClick(View v) {
                LoadCamera();
                ScanEnterCardHuanMaDialog.dismiss();
            }
        });

        //企业微信二维码
        tv_posterScanEnterCard_enterpriseWechatQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCamera();
                ScanEnterCardHuanMaDialog.dismiss();
            }
        });

        //微信二维码
        tv_posterScanEnterCard_wechatQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCamera();
                ScanEnterCardHuanMaDialog.dismiss();
            }
        });
    }

    /*拍照、相机*/
    private void LoadCamera() {
        // Stored in the field so that onActivityResult can dismiss it after a crop; each call
        // replaces the previous reference.
        bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(bottomSheetView);
        TextView tvDialog_makingPosters_camera = (TextView) bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tvDialog_makingPosters_album = (TextView) bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = (TextView) bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_close);
        View mBottomSheetSleeve = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mBottomSheetSleeve.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        tvDialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the camera permission, a request goes out and onRequestPermissionsResult
                // starts the camera under code 0x00 once granted. With the permission, the camera
                // opens directly.
                if (ContextCompat.checkSelfPermission(BitPlusPosterContentImageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BitPlusPosterContentImageActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    startCamera();
                }
            }
        });

        tvDialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            // The album picker returns through onActivityResult with
            // CHOICE_FROM_ALBUM_REQUEST_CODE, and its image then goes to cropPhoto.
            @Override
            public void onClick(View view) {
                choiceFromAlbum();
            }
        });

        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Each shot reuses one file, image.jpg in the app's external cache directory. Any old copy is
     * deleted and an empty file is created before the camera writes into it. Creation errors are
     * only printed, and the camera still starts.
     */
    private void startCamera() {
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(BitPlusPosterContentImageActivity.this, "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to photoUri. The result Intent is not
        // read, and onActivityResult crops photoUri instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /*从相册获取图片*/
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /*调用系统裁剪*/
    private void cropPhoto(Uri inputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        // inputUri is either the camera's FileProvider Uri or the album's content Uri; the read
        // grant lets the crop app open either one.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // photoOutputUri is read later when the crop result arrives. Every crop writes to the same
        // fixed file, through a FileProvider Uri the crop app is granted.
        photoOutputUri = Uri.parse("file:////sdcard/image_output1.png");
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        // The result arrives with CROP_PHOTO_REQUEST_CODE, and onActivityResult then checks the
        // file at photoOutputUri's path.
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // An empty grantResults, which the platform delivers when the request is
                // interrupted, counts as denied here. Only the first entry is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 1 is also REQUEST_EXTERNAL_STORAGE, so this case answers the storage request
            // from LoadPosterSwitchingCode. A denial only shows a toast, and the sheet that is
            // already open stays usable.
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored silently, leaving any open sheet as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // The camera result carries no data to use, because the image is already at
                    // photoUri from startCamera.
                    cropPhoto(photoUri);
                    break;
                // The album's data Uri goes to the cropper; a RESULT_OK from the picker is
                // expected to carry a non-null data Intent.
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // 从返回的data中取出所选图片的Uri
                    cropPhoto(data.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    // getPath() turns the file Uri back into a path, and the crop counts as
                    // successful only if that file now exists.
                    if (new File(photoOutputUri.getPath()).exists()) {
                        bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        Log.e("海报二维码", photoOutputUri.getPath() + "==" + bitmap);
                        bottomSheetDialog.dismiss();
                        // The path serves as the upload's file name argument, and the File
                        // supplies its content.
                        LoadImageAuth(photoOutputUri.getPath(), new File(photoOutputUri.getPath()));
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    }

    //assets文件转为bitmap
    private static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Returns null when the asset cannot be opened, or when decodeStream cannot decode its
        // bytes.
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 打开图片
     */
    public static Bitmap openImage(String fileName) {
        // Returns null when the file is missing, unreadable, or not a decodable image.
        Bitmap bitmap = null;
        // 需要缓冲的加载这个
        BufferedInputStream bin = null;
        // 文件输入流
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            bin = new BufferedInputStream(fis);
            bitmap = BitmapFactory.decodeStream(bin);
            bin.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Uploads the cropped file as multipart field upFile together with bc_id. On success, the
     * first returned path becomes the new QR path and its view is reloaded. That path is what
     * LoadAddPoster later sends as qr_image.
     */
    private void LoadImageAuth(String path, File file) {
        Log.e("我的图片上传", "https://api.poster-host.example" + "/api/wx-business-card/up-bc-image?bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0)
                + "&file=" + path + "==path==" + file);
        OkHttpUtils.post()
                .url("https://api.poster-host.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0))
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusPosterContentImageActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("上传照片", "==" + response);
                        try {
                            SubUserUploadImageBean subUserUploadImageBean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (subUserUploadImageBean.getError() == 0) {
                                // get(0) relies on data holding at least one path whenever error
                                // is 0.
                                pathCirileImage = subUserUploadImageBean.getData().get(0);

                                //加载二维码
                                ImageUtils.gild(BitPlusPosterContentImageActivity.this, "https://api.poster-host.example" + pathCirileImage, ivBitPlusPosterContentImageErweima);
                                Log.e("海报保存图片", "==" + pathCirileImage);
                            } else {
                                // On a nonzero error, the same body is parsed again as
                                // ImageErrorBean and the text of its first entry is shown.
                                ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(BitPlusPosterContentImageActivity.this, imageErrorBean.getData().get(0).getData() + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(BitPlusPosterContentImageActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the poster record: the image and qr_image paths, the card and user ids from
     * preferences with default 0, category, name and template_publishing_id from the Intent, and
     * platform "2".
     */
    private void LoadAddPoster() {
        // This log string is built separately and is not the request. The request sends the same
        // fields as POST parameters, plus template_publishing_id.
        Log.e("海报保存url", "===" + "https://api.poster-host.example" + "/v1/poster/poster-add?bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0)
                + "&image=" + image + "&qr_image=" + pathCirileImage + "&user_id=" + SPUtils.getInstance(this).getInt("uid", 0) + "&category=" + category + "&name=" + name + "&platform=" + 2);
        OkHttpUtils.post()
                .url("https://api.poster-host.example/v1/poster/poster-add")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", "" + SPUtils.getInstance(this).getInt("bc_id", 0))
                .addParams("image", image)
                .addParams("qr_image", pathCirileImage)
                .addParams("user_id", SPUtils.getInstance(this).getInt("uid", 0) + "")
                .addParams("category", category)
                .addParams("name", name) //海报名称
                .addParams("platform", "2") //平台
                .addParams("template_publishing_id", template_publishing_id) //发布模板ID
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusPosterContentImageActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("海报保存", "==" + response);
                        AddPosterBean addPosterBean = new Gson().fromJson(response, AddPosterBean.class);
                        // Success and a failed request are reported; a nonzero error ends
                        // silently.
                        if (addPosterBean.getError() == 0) {
                            Toast.makeText(BitPlusPosterContentImageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // The IdleHandler runs the first time the main queue has no pending messages. By then the
        // window's views exist, so the status bar view can be looked up.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    //刚开始打开页面时先执行这个方法
                    initStatusBar();
                    // Applies the colour again on every layout change of the decor view, so it is
                    // set anew whenever the window is laid out again.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            //布局变化时重新设置状态栏
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after this single run; the layout
                // listener added above handles all later updates.
                return false;
            }
        });
    }

    /**
     * The framework's status bar background view, cached once it has been found.
     */
    private View statusBarView;

    private void initStatusBar() {
        if (statusBarView == null) {
            // getIdentifier returns 0 when the framework has no id by that name, and the lookup
            // then finds no view. statusBarView stays null, and the lookup repeats on the next
            // call.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            // Paints the found view with R.color.black; without a view, the call does nothing.
            statusBarView.setBackgroundResource(R.color.black);
        }
    }

    /**
     * Always true, so the status bar colouring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
