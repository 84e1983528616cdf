/*
 * Shows one poster built from a background image and a QR code, whose server-relative paths come
 * in the launching intent, and the user's business-card details, which are fetched on start.
 * Tapping the background or the QR code checks storage access and then opens a camera/album
 * chooser. The picked image goes through the system crop step and is uploaded, and the returned
 * path replaces the background path or the QR path, depending on bgerType. Edit posts both current
 * paths back to the server, and delete asks for confirmation first. Share registers a share code
 * with the server, then opens a sheet that renders ll_makingPostersDetails to a bitmap so it can
 * be shared through Umeng or saved to MediaStore. bgerType, photoUri and photoOutputUri carry
 * state across the trips to external activities and are kept in the saved instance state.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddPosterBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.PosterDelBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.JsonUtil;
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

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MakingPostersDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_makingPostersDetails_back)
    ImageView ivMakingPostersDetailsBack;
    @BindView(R.id.iv_makingPostersDetails_image)
    ImageView ivMakingPostersDetailsImage;
    @BindView(R.id.ll_makingPosters_del)
    LinearLayout llMakingPostersDel;
    @BindView(R.id.ll_makingPosters_edit)
    LinearLayout llMakingPostersEdit;
    @BindView(R.id.tv_makingPostersDetails_shareNow)
    TextView tv_makingPostersDetails_shareNow;
    @BindView(R.id.circleImageView_makingPostersDetails_auth)
    CircleImageView circleImageViewMakingPostersDetailsAuth;
    @BindView(R.id.tv_makingPostersDetails_userName)
    TextView tvMakingPostersDetailsUserName;
    @BindView(R.id.tv_makingPostersDetails_userType)
    TextView tvMakingPostersDetailsUserType;
    @BindView(R.id.tv_makingPostersDetails_company)
    TextView tvMakingPostersDetailsCompany;
    @BindView(R.id.iv_makingPostersDetails_QRCode)
    ImageView ivMakingPostersDetailsQRCode;
    @BindView(R.id.tv_makingPostersDetails_phone)
    TextView tvMakingPostersDetailsPhone;
    @BindView(R.id.ll_makingPostersDetails)
    LinearLayout ll_makingPostersDetails;
    /**
     * Cached by initStatusBar after the first successful lookup. It stays null while the framework
     * view has not been found, so the lookup is tried again on the next call.
     */
    private View statusBarView;

    /**
     * The share sheet. LoadPosterGeneratePoster replaces it each time it runs, and showSaveResult
     * dismisses whichever instance is current once a save finishes.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * The camera/album chooser. It is replaced on each LoadMakingPosters call and dismissed only
     * after an upload succeeds, so it stays open after a failed upload.
     */
    BottomSheetDialog bottomSheetDialogChoice;

    //动态申请SD卡读取权限的请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under code 1. That code equals
     * WRITE_SDCARD_PERMISSION_REQUEST_CODE, so their result is handled by that branch of
     * onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Replaced in onCreate by the intent extra, then sent by both the edit request and the delete
     * request.
     */
    String poster_id = "";

    /**
     * Set only when LoadDisplay gets a successful response. LoadArticlesShare joins it into a
     * string parameter, so a share made before that response sends the text null.
     */
    String u_com_id;

    /**
     * 1 means the poster background and 2 means the QR code. It is set just before the chooser
     * opens and read later by cropPhoto and by the upload callback. Because the camera or crop app
     * may cause this activity to be recreated, it is saved in the instance state.
     */
    int bgerType = 1;
    /**
     * Share code built in LoadArticlesShare; each share request overwrites it.
     */
    String code = "";


    //友盟分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
            // The platform is matched by the enum constant's name as text. Any platform other than
            // these three names gets the generic success message.
            if (share_media.toString().equals("WEIXIN")) {
                Toast.makeText(MakingPostersDetailsActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(MakingPostersDetailsActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (share_media.toString().equals("WXWORK")) {
                Toast.makeText(MakingPostersDetailsActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MakingPostersDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MakingPostersDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so it is logged only when present.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MakingPostersDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set. The idle handler fires once the main queue has
        // nothing pending, which is after the window and its decor views exist.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN lets the content draw under the status bar. LIGHT_STATUS_BAR switches
        // to dark icons, so they stay visible on the white background that initStatusBar applies.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_making_posters_details_view);
        // Must come after setContentView, because binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // After recreation, onActivityResult still needs the camera URI, the crop output URI and
        // the target type chosen before leaving.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
            bgerType = savedInstanceState.getInt("bgerType", 1);
        }
        // Server-relative paths for the background and the QR code. If an extra is absent,
        // getStringExtra returns null and the field's empty-string default is overwritten.
        pathCirileImagebg = getIntent().getStringExtra("image");
        poster_id = getIntent().getStringExtra("poster_id");
        pathCirileImage = getIntent().getStringExtra("qr_image");
        // Each stored path is relative, so the host is prepended before loading. The upload
        // callback does the same with new paths.
        ImageUtils.gild(this, "https://poster-api.example" + pathCirileImagebg, ivMakingPostersDetailsImage);
        ImageUtils.gild(this, "https://poster-api.example" + pathCirileImage, ivMakingPostersDetailsQRCode);
        // Fills in the author details shown on the poster and sets u_com_id, which the share
        // request uses.
        LoadDisplay();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads back.
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
        outState.putInt("bgerType", bgerType);
    }

    @OnClick({R.id.iv_makingPostersDetails_back, R.id.iv_makingPostersDetails_QRCode, R.id.iv_makingPostersDetails_image, R.id.tv_makingPostersDetails_shareNow, R.id.ll_makingPosters_edit, R.id.ll_makingPosters_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_makingPostersDetails_back:
                finish();
                break;
            case R.id.iv_makingPostersDetails_image:
                try {
                    //检测是否有写的权限
                    int permission = ActivityCompat.checkSelfPermission(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                    // On Android 11 and later, all-files access is required first. Without it, the
                    // system settings page for this package opens under code 1. onActivityResult
                    // has no case for that code, so after returning the user taps the image again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            // Even with all-files access, the runtime WRITE_EXTERNAL_STORAGE grant
                            // is checked before the chooser may open.
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                // 没有写的权限，去申请写的权限，会弹出对话框
                                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            } else {
                                // The target type is set only on the path that opens the chooser.
                                // A denied or pending permission leaves the previous value.
                                bgerType = 1;
                                LoadMakingPosters();
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        }

                    } else {

                        // Below Android 11, only the runtime storage permission is checked.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // 没有写的权限，去申请写的权限，会弹出对话框
                            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            //拥有读写文件权限 上传方法
                            bgerType = 1;
                            LoadMakingPosters();
                        }
                    }


                } catch (Exception e) {
                    // Any exception from the checks or the intents is only printed, and nothing
                    // opens.
                    e.printStackTrace();
                }
                break;
            // Same permission flow as the background branch, but it marks the QR code as the
            // target with bgerType 2.
            case R.id.iv_makingPostersDetails_QRCode:
                try {
                    //检测是否有写的权限
                    int permission = ActivityCompat.checkSelfPermission(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                // 没有写的权限，去申请写的权限，会弹出对话框
                                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            } else {
                                bgerType = 2;
                                LoadMakingPosters();
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        }

                    } else {

                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // 没有写的权限，去申请写的权限，会弹出对话框
                            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            //拥有读写文件权限 上传方法
                            bgerType = 2;
                            LoadMakingPosters();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The share sheet opens only after the share code is registered on the server.
            case R.id.tv_makingPostersDetails_shareNow:
                LoadArticlesShare();
                break;
            case R.id.ll_makingPosters_edit:
                LoadEditPoster();
                break;
            case R.id.ll_makingPosters_del:
                // Opens a confirmation dialog first; the delete request is sent only from its
                // confirm button.
                LoadDel();
                break;
        }
    }

    /**
     * 生成分享码并弹出分享面板
     */
    private void LoadArticlesShare() {
        // Builds a six-digit suffix. nextInt(999999) yields 0 to 999998, which is reduced modulo
        // 900000 and then raised by 100000. For example, 950000 becomes 50000 and then 150000, and
        // 5 becomes 100005. The range is therefore 100000 to 999999.
        Random rand = new Random();
        int max = 999999;
        int min = 100000;
        int rand_num = rand.nextInt(max) % (max - min + 1) + min;

        // The pattern gives 14 digits in 24-hour form. With the two-letter prefix and the
        // six-digit suffix, the code is always 22 characters long.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式 24小时制
        Date date = new Date(System.currentTimeMillis());
        code = "af" + sdf2.format(date) + rand_num;
        // Registers the share with the user id and card id from preferences (0 when missing), the
        // company id, and fixed platform and type values of 2.
        OkHttpUtils.post()
                .url("https://poster-api.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MakingPostersDetailsActivity.this).getString("token", null))
                .addParams("user_id", "" + SPUtils.getInstance(MakingPostersDetailsActivity.this).getInt("uid", 0))
                .addParams("u_bc_id", "" + SPUtils.getInstance(MakingPostersDetailsActivity.this).getInt("bc_id", 0))
                .addParams("u_com_id", "" + u_com_id)
                .addParams("share_platform", "2")
                .addParams("share_type", "2")
                .addParams("share_code", code)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        // The screen was closed before the answer: no share sheet opens on it.
                        if (isDestroyed()) {
                            return;
                        }
                        LogUtil.e("分享早报", "===" + s);
                        // The response is parsed with Gson. Only an error value of 0 opens the
                        // share sheet; any other value shows the server's message.
                        SharePlatformBean sharePlatformBean = new Gson().fromJson(s, SharePlatformBean.class);
                        if (sharePlatformBean.getError() == 0) {
                            LoadPosterGeneratePoster();
                        } else {
                            Toast.makeText(MakingPostersDetailsActivity.this, "" + sharePlatformBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void LoadPosterGeneratePoster() {
        // A new sheet is created on each successful share registration and stored in the field, so
        // later dismiss calls reach this instance.
        bottomSheetDialog = new BottomSheetDialog(MakingPostersDetailsActivity.this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomSheetDialog.setContentView(inflate);
        TextView tv_posterGeneratePoster_close = inflate.findViewById(R.id.tv_posterGeneratePoster_close);
        LinearLayout ll_posterGeneratePoster_wechatFriends = inflate.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = inflate.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = inflate.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        LinearLayout ll_posterGeneratePoster_savePicture = inflate.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // design_bottom_sheet is the container that BottomSheetDialog wraps around the content.
        // Making it transparent lets the inflated layout's own background show instead of the
        // sheet's default background.
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The poster is rendered once, when the sheet opens, and all three share targets reuse
        // that same bitmap.
        UMImage image = new UMImage(this, createBitmap2(ll_makingPostersDetails));
        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MakingPostersDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MakingPostersDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MakingPostersDetailsActivity.this)
                        .setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_savePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders a fresh bitmap at click time. The log line below renders another one
                // only to print it.
                SaveImage(createBitmap2(ll_makingPostersDetails));
                Log.e("海报保存图片", "  " + createBitmap2(ll_makingPostersDetails));
            }
        });
    }

    /**
     * Draws the view at its current laid-out size, so it must be called after layout.
     * Bitmap.createBitmap rejects a width or height of 0. The white fill goes first so that
     * transparent areas come out white in the JPEG and in shared images. At 4 bytes per pixel, a
     * 1080×1920 view takes about 8.3 MB.
     */
    public Bitmap createBitmap2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }


    /** Shows the result of SaveImage, which runs on a worker thread, on the main thread. */
    private void showSaveResult(final String text, final boolean dismiss) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MakingPostersDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
                if (dismiss && bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    //保存图片
    private void SaveImage(Bitmap finalBitmap) {
        // The MediaStore insert and the JPEG compression run off the main thread; showSaveResult
        // reports each outcome on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Inserts an empty MediaStore image row with no name or type values. If insert
                    // returns null, calling toString throws, and the outer catch reports that as a
                    // failure.
                    Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    if (TextUtils.isEmpty(insertUri.toString())) {
                        showSaveResult("保存失败！", true);
                    } else {
                        boolean success;
                        // try-with-resources closes the stream even when compress throws. The
                        // result is read only after the stream has been closed.
                        try (OutputStream os = getContentResolver().openOutputStream(insertUri)) {
                            // JPEG at quality 90. compress returns false when encoding or writing
                            // fails, and that is reported as a failure.
                            success = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        }
                        if (success) {
                            showSaveResult("保存成功！", true);
                        } else {
                            showSaveResult("保存失败！", true);
                        }
                    }

                } catch (Exception e) {
                    // Any exception, such as a failed insert or stream, ends up here and is
                    // reported as a failure.
                    e.printStackTrace();
                    showSaveResult("保存失败！", true);
                }
            }
        }).start();


    }

    /**
     * 编辑海报
     */
    private void LoadEditPoster() {
        Log.e("海报保存url", "===https://poster-api.example/v1/poster/poster-edit?poster_id=" + poster_id + "&image=" + pathCirileImagebg
                + "&qr_image=" + pathCirileImage + "&category=&name=&platform=2");
        // Sends the current paths. After an upload these differ from the intent values, so uploads
        // are persisted only by this request.
        OkHttpUtils.post()
                .url("https://poster-api.example/v1/poster/poster-edit")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MakingPostersDetailsActivity.this).getString("token", null))
                .addParams("poster_id", poster_id)
                .addParams("image", pathCirileImagebg)
                .addParams("qr_image", pathCirileImage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersDetailsActivity.this, "编辑失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("海报保存", "==" + s);
                        // The response is parsed with Gson. Both a failed request and a nonzero
                        // error leave the activity open.
                        AddPosterBean addPosterBean = new Gson().fromJson(s, AddPosterBean.class);
                        // Only success is reported. A nonzero error shows nothing.
                        if (addPosterBean.getError() == 0) {
                            Toast.makeText(MakingPostersDetailsActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取微站首页
     */
    private void LoadDisplay() {
        Log.e("微站首页url", "===https://poster-api.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0));
        OkHttpUtils.post()
                .url("https://poster-api.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("微站首页", "==" + s);
                        GetBusinessCardBean getBusinessCardBean = new Gson().fromJson(s, GetBusinessCardBean.class);
                        if (getBusinessCardBean.getError() == 0) {
                            // The company id is kept as text for the share request's u_com_id
                            // parameter.
                            u_com_id = getBusinessCardBean.getData().getCom_id() + "";
                            // The avatar URL is used as given. Unlike the poster paths, no host is
                            // prepended.
                            ImageUtils.gild(MakingPostersDetailsActivity.this, getBusinessCardBean.getData().getAvatar_url(), circleImageViewMakingPostersDetailsAuth);
                            // String concatenation turns each field into text, whatever its type,
                            // before it is shown.
                            tvMakingPostersDetailsUserName.setText("" + getBusinessCardBean.getData().getName());
                            tvMakingPostersDetailsUserType.setText("" + getBusinessCardBean.getData().getPosition());
                            tvMakingPostersDetailsCompany.setText("" + getBusinessCardBean.getData().getCorp_name());
                            tvMakingPostersDetailsPhone.setText("" + getBusinessCardBean.getData().getPhone());
                        }
                    }
                });
    }


    /**
     * 删除海报
     */
    private void LoadDel() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_centre_del, null);
        TextView close = inflate.findViewById(R.id.tv_makingPostersDetails_close);
        TextView true_ = inflate.findViewById(R.id.tv_makingPostersDetails_true);
        Dialog dialog = new Dialog(this, R.style.DialogCentre);
        // With this setting, tapping outside the dialog closes it the same way the cancel button
        // does.
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Centres the dialog and sizes its width to the content, overriding the window's default
        // attributes from the style.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog stays open while the request runs. Only a successful delete closes the
        // screen.
        true_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadDelDate();
            }
        });
    }

    /**
     * 删除海报执行
     */
    private void LoadDelDate() {
        OkHttpUtils.post()
                .url("https://poster-api.example/v1/poster/poster-del")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MakingPostersDetailsActivity.this).getString("token", null))
                .addParams("poster_id", poster_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersDetailsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("删除海报", "===" + s);
                        PosterDelBean posterDelBean = new Gson().fromJson(s, PosterDelBean.class);
                        // On success the activity finishes and returns to the previous screen. A
                        // nonzero error shows nothing.
                        if (posterDelBean.getError() == 0) {
                            Toast.makeText(MakingPostersDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void LoadMakingPosters() {
        // Each call builds a new chooser, which is dismissed from the close button or after a
        // successful upload.
        bottomSheetDialogChoice = new BottomSheetDialog(MakingPostersDetailsActivity.this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialogChoice.setContentView(inflate);
        TextView tv_dialog_makingPosters_camera = inflate.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = inflate.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = inflate.findViewById(R.id.tv_dialog_makingPosters_close);
        View bottomSheet = bottomSheetDialogChoice.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialogChoice.show();
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测权限
                if (ContextCompat.checkSelfPermission(MakingPostersDetailsActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请相机权限
                    ActivityCompat.requestPermissions(MakingPostersDetailsActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //打开相机，拍照获取图片
                    startCamera();
                }

            }
        });
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开相册选取图片
                choiceFromAlbum();

            }
        });
        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogChoice.dismiss();
            }
        });
    }

    /**
     * Request codes are 0, 1, 3, 4 and 5. REQUEST_EXTERNAL_STORAGE also equals 1, so storage
     * requests from both paths share one result branch.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * photoUri is set by startCamera and photoOutputUri by cropPhoto. Both must survive
     * recreation, because onActivityResult reads them when the external app returns.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null;

    /**
     * Uses the fixed name image.jpg in the external cache directory. The file is deleted and
     * recreated, so each capture overwrites the previous one. A failure to create it is only
     * printed, and the camera still opens.
     */
    private void startCamera() {
        //Java 文件操作 获取文件
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            //判断文件是否存在
            if (outputImage.exists()) {
                //删除文件
                outputImage.delete();
            }
            //创建文件
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //隐式打开拍照的Activity，拍照结束后以TAKE_PHOTO_REQUEST_CODE回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(MakingPostersDetailsActivity.this,
                    "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT, the camera writes the full image to photoUri, so the result intent's
        // data is not used for this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * 从相册选取照片
     */
    private void choiceFromAlbum() {
        // Any app that returns an image can answer. The content URI it returns goes straight to
        // cropPhoto.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 对照片进行裁剪
     * 使用隐式Intent来调用系统裁剪功能
     *
     * @param imageUri
     */
    private void cropPhoto(Uri imageUri) {
        //通过隐式的Intent调用系统自带的裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        //数据 及 类型
        intent.setDataAndType(imageUri, "image/*");

        // Only the background gets a fixed crop. 1152×1920 is 3×384 by 5×384, which keeps the 3:5
        // ratio. With bgerType 2, the QR image is sent with no crop extras, so the cropper's own
        // defaults apply.
        if (bgerType == 1) {
            //海报背景图按 3:5 裁剪
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 5);
            intent.putExtra("outputX", 1152);
            intent.putExtra("outputY", 1920);
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", true);
        }
        //添加读取Uri临时权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output.jpg"));
        // 设置裁剪后图片路径
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 0 and 1 are handled; any other code is ignored.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //成功获取拍照权限
                    startCamera();
                } else {
                    Toast.makeText(MakingPostersDetailsActivity.this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                // A denial shows a toast. A grant does not continue the flow, so the user taps the
                // image or QR code again.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MakingPostersDetailsActivity.this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                // photoUri holds the capture target set in startCamera. It is restored from the
                // bundle if the activity was recreated meanwhile.
                if (resultCode == RESULT_OK) {
                    //裁剪图片 开启裁剪程序
                    cropPhoto(photoUri);

                }
                break;
            case CHOICE_FROM_ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picked image's URI is passed to the cropper unchanged.
                    cropPhoto(data.getData());
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                // Cropped files are read from photoOutputUri, not from the result intent.
                if (resultCode == RESULT_OK) {
                    //上传裁剪后的图片
                    File file = new File(photoOutputUri.getPath());
                    // If the cropper did not write the expected file, nothing is uploaded and a
                    // toast is shown.
                    if (file.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());
                        LoadImageAuth(photoOutputUri.getPath(), file);

                    } else {
                        Toast.makeText(MakingPostersDetailsActivity.this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }

    /**
     * Server-relative QR path, set in onCreate from the intent and replaced after a QR upload.
     * Edit sends it and the share image shows it.
     */
    String pathCirileImage = "";
    /**
     * Server-relative background path, kept the same way as the QR path but for bgerType 1.
     */
    String pathCirileImagebg = "";

    //上传图片
    private void LoadImageAuth(String path, File file) {
        Log.e("我的图片上传", "https://poster-api.example/api/wx-business-card/up-bc-image?bc_id=" + SPUtils.getInstance(MakingPostersDetailsActivity.this).getInt("bc_id", 0) + "&file=" + path + "==path==" + file);

        OkHttpUtils.post()
                .url("https://poster-api.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MakingPostersDetailsActivity.this).getString("token", null))
                .addParams("bc_id", "" + SPUtils.getInstance(MakingPostersDetailsActivity.this).getInt("bc_id", 0))
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersDetailsActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("上传照片", "==" + s);
                        // A null parse result is handled like an unsuccessful response, so neither
                        // path changes.
                        SubUserUploadImageBean subUserUploadImageBean = JsonUtil.fromJsonOrNull(s, SubUserUploadImageBean.class);
                        if (subUserUploadImageBean != null && subUserUploadImageBean.getError() == 0) {
                            if (bgerType == 1) { //海报背景图片
                                // The first entry of the returned list becomes the new path. The
                                // matching image view is reloaded from the host plus that path.
                                pathCirileImagebg = subUserUploadImageBean.getData().get(0);
                                ImageUtils.gild(MakingPostersDetailsActivity.this, "https://poster-api.example" + pathCirileImagebg, ivMakingPostersDetailsImage);
                                if (bottomSheetDialogChoice != null) {
                                    bottomSheetDialogChoice.dismiss();
                                }
                            } else if (bgerType == 2) {  //二维码
                                pathCirileImage = subUserUploadImageBean.getData().get(0);
                                ImageUtils.gild(MakingPostersDetailsActivity.this, "https://poster-api.example" + pathCirileImage, ivMakingPostersDetailsQRCode);
                                if (bottomSheetDialogChoice != null) {
                                    bottomSheetDialogChoice.dismiss();
                                }
                            }
                            Log.e("海报保存图片", "==" + pathCirileImage);
                        }

                    }
                });
    }

    /**
     * 状态栏颜色初始化
     **/
    private void tintStatusBarWhenIdle() {
        //初始化颜色
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so the tint is always applied.
                if (isStatusBar()) {
                    initStatusBar();
                    // The white background is applied again after every layout change of the decor
                    // view, not only once.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after its first run, so the layout
                // listener is added only once.
                return false;
            }
        });
    }


    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // Finds the framework's status bar background view by its resource name at runtime,
            // because the app has no compile-time id for it.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * This always returns true, so the status bar coloring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
