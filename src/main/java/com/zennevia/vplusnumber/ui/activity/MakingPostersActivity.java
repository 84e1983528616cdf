/*
 * Builds a poster from an image file passed in the launching Intent and the current user's
 * business card, lets the user swap in a cropped photo, and then records, shares or saves the
 * poster. onCreate uploads the launching image and requests the card data; both answers arrive
 * asynchronously and fill fields (the uploaded URLs, u_com_id) and views. Tapping the lower image
 * or the button walks through storage permission, a sheet of three choices, a camera-or-album
 * sheet, the system crop activity, compression and a second upload. Generating the poster sends
 * the two stored URLs to the server and registers a share code; on success a sheet opens that
 * shares or saves a bitmap drawn from rl_makingPoster. The bottomSheetDialog field holds whichever
 * sheet LoadCamera or LoadPosterGeneratePoster built last.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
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
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.Compressor;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.Constants;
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

public class MakingPostersActivity extends AppCompatActivity {

    @BindView(R.id.iv_makingPosters_close)
    ImageView iv_makingPosters_close;
    @BindView(R.id.iv_makingPosters_image)
    ImageView ivMakingPostersImage;
    /**
     * Shows the cropped photo once onActivityResult has it; tapping it starts the same permission
     * and sheet flow as tv_makingPosters_btn_click.
     */
    @BindView(R.id.iv_makingPosters_imageErWeiMa)
    ImageView iv_makingPosters_imageErWeiMa;
    @BindView(R.id.tv_makingPosters_image_generatePoster)
    TextView tv_makingPosters_image_generatePoster;
    /**
     * The layout that createBitmap2 draws for sharing and saving, so whatever it shows at that
     * moment is what gets captured.
     */
    @BindView(R.id.rl_makingPoster)
    RelativeLayout rl_makingPoster;
    @BindView(R.id.tv_makingPosters_btn_click)
    TextView tv_makingPosters_btn_click;
    /**
     * Hidden when the poster is generated, when a share or save option is tapped, or by
     * iv_makingPosters_dis. It is shown again only when the share sheet is closed with its close
     * button.
     */
    @BindView(R.id.ll_makingPosters_image_qie)
    LinearLayout ll_makingPosters_image_qie;
    @BindView(R.id.iv_makingPosters_dis)
    ImageView iv_makingPosters_dis;
    @BindView(R.id.circleImageView_makingPosters)
    CircleImageView circleImageView_makingPosters;
    @BindView(R.id.tv_makingPosters_userName)
    TextView tv_makingPosters_userName;
    @BindView(R.id.tv_makingPosters_position)
    TextView tv_makingPosters_position;
    @BindView(R.id.tv_makingPosters_cropName)
    TextView tv_makingPosters_cropName;
    @BindView(R.id.tv_makingPosters_phone)
    TextView tv_makingPosters_phone;
    /**
     * Company id copied from the business card response in LoadDisplay; LoadArticlesShare sends
     * it, so it carries a server value only once that response has arrived.
     */
    String u_com_id;
    /**
     * Holds the share code built by the latest LoadArticlesShare call; each call overwrites it.
     */
    String code = "";

    /**
     * tintStatusBarWhenIdle only queues an idle handler, so it can run before setContentView.
     * ButterKnife.bind must follow setContentView so the bound views exist. The launching Intent
     * must carry a "path" extra, because new File(null) throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_making_posters_view);
        ButterKnife.bind(this);
        // Restores the camera and crop Uris saved in onSaveInstanceState, so a result that arrives
        // after the activity was recreated still finds the file it should crop or read.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        String path = getIntent().getStringExtra("path");
        File file = new File(path);
        // Uploads the passed image with pathCode 1, so its URL lands in pathCirileImagebg for
        // LoadAddPoster; the upload and the local decode below run independently.
        LoadImageAuth(file.getPath(),file,1);
        // decodeFile returns null when the file cannot be decoded, which leaves the image view
        // empty.
        Bitmap bm = BitmapFactory.decodeFile(path);
        ivMakingPostersImage.setImageBitmap(bm);
        // Requests the business card that fills the name, position, company and phone views and
        // sets u_com_id.
        LoadDisplay();
    }

    /**
     * Stores both Uris under the same keys onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    /**
     * LoadCamera and LoadPosterGeneratePoster each replace this field; onActivityResult and
     * showSaveResult dismiss whichever sheet it holds at that moment.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * The image case and the button case run identical permission checks before
     * LoadPosterSwitchingCode; the other three cases act directly.
     */
    @OnClick({R.id.iv_makingPosters_close, R.id.tv_makingPosters_image_generatePoster, R.id.iv_makingPosters_imageErWeiMa, R.id.tv_makingPosters_btn_click, R.id.iv_makingPosters_dis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_makingPosters_close:
                finish();
                break;
            case R.id.iv_makingPosters_dis:
                // The dismiss icon only hides the overlay.
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                break;
            case R.id.iv_makingPosters_imageErWeiMa:
                try {
                    int permission = ActivityCompat.checkSelfPermission(MakingPostersActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // From API 30 (R) the flow first needs all-files access; without it the user
                    // is sent to this package's settings screen. That result returns with
                    // REQUEST_EXTERNAL_STORAGE, which onActivityResult has no case for, so the
                    // user taps again afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                // onRequestPermissionsResult does not call LoadPosterSwitchingCode
                                // on a grant, so the sheet appears only on a later tap.
                                ActivityCompat.requestPermissions(MakingPostersActivity.this, PERMISSIONS_STORAGE, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                            } else {
                                LoadPosterSwitchingCode();
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        }
                    } else {
                        // Below R only the runtime storage permission is checked.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MakingPostersActivity.this, PERMISSIONS_STORAGE, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                        } else {
                            LoadPosterSwitchingCode();
                        }
                    }
                } catch (Exception e) {
                    // The catch also covers startActivityForResult, which throws
                    // ActivityNotFoundException when no activity handles the settings Intent; the
                    // exception is only printed.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_makingPosters_image_generatePoster:
                // LoadAddPoster and LoadArticlesShare are both asynchronous and are fired back to
                // back, so their responses can arrive in either order.
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                // Sends the upload URLs stored at this moment; an upload that has not answered yet
                // leaves its field at its initial value.
                LoadAddPoster();//保存海报
                // The share sheet opens only after the share-platform call returns error 0. On any
                // other error, or a network error, the user sees a toast.
                LoadArticlesShare();//分享海报
                break;
            // Same permission flow as the iv_makingPosters_imageErWeiMa case.
            case R.id.tv_makingPosters_btn_click:
                try {
                    int permission = ActivityCompat.checkSelfPermission(MakingPostersActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MakingPostersActivity.this, PERMISSIONS_STORAGE, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                            } else {
                                LoadPosterSwitchingCode();
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        }
                    } else {
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MakingPostersActivity.this, PERMISSIONS_STORAGE, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                        } else {
                            LoadPosterSwitchingCode();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 海报/分享素材
     */
    private void LoadArticlesShare() {
        //分享码：af + 时间 + 六位随机数
        Random r = new Random();
        // nextInt(999999) gives 0 to 999998, % 900000 folds that to 0 to 899999, and + 100000
        // shifts it to 100000 to 999999. For example, 950000 % 900000 = 50000, and 50000 + 100000
        // = 150000.
        int numItem = r.nextInt(999999) % 900000 + 100000;
        // The pattern yields 14 digits in the device's default time zone, so the code is "af" plus
        // 14 time digits plus 6 random digits, 22 characters in all.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentTime = formatter.format(new Date(System.currentTimeMillis()));
        code = "af" + currentTime + numItem;
        // Registers the share with the user, card and company ids and the fresh code;
        // share_platform and share_type are fixed at 2.
        OkHttpUtils.post()
                .url("https://api.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MakingPostersActivity.this).getString("token", null))
                .addParams("user_id", SPUtils.getInstance(MakingPostersActivity.this).getInt("uid", 0) + "")
                .addParams("u_bc_id", SPUtils.getInstance(MakingPostersActivity.this).getInt("bc_id", 0) + "")
                .addParams("u_com_id", u_com_id + "")
                .addParams("share_platform", "2")
                .addParams("share_type", "2")
                .addParams("share_code", code)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only a toast: no sheet opens, and code keeps the value just generated.
                        Toast.makeText(MakingPostersActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The screen was closed before the answer: no share sheet opens on it.
                        if (isDestroyed()) {
                            return;
                        }
                        LogUtil.e("分享早报", "===" + response);
                        SharePlatformBean sharePlatformBean = new Gson().fromJson(response, SharePlatformBean.class);
                        if (sharePlatformBean.getError() == 0) {
                            // The sheet is built only now, so the poster it captures is the layout
                            // as it looks when this response arrives.
                            LoadPosterGeneratePoster();
                        } else {
                            Toast.makeText(MakingPostersActivity.this, "" + sharePlatformBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 海报分享
     */
    private void LoadPosterGeneratePoster() {
        // This local dialog shadows the field. It is also stored in the field so SaveImage can
        // dismiss this share sheet after saving.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        this.bottomSheetDialog = bottomSheetDialog;
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomSheetDialog.setContentView(views);
        TextView tv_posterGeneratePoster_close = views.findViewById(R.id.tv_posterGeneratePoster_close);
        LinearLayout ll_posterGeneratePoster_wechatFriends = views.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = views.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = views.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        LinearLayout ll_posterGeneratePoster_savePicture = views.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // Makes the material container behind the sheet transparent, so only the inflated layout's
        // own background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the button restores the overlay, which the share and save options
                // leave hidden.
                bottomSheetDialog.dismiss();
                ll_makingPosters_image_qie.setVisibility(View.VISIBLE);
            }
        });
        // The poster is drawn once, when the sheet opens, and all three share options reuse this
        // UMImage, so later changes to rl_makingPoster are not in it. rl_makingPoster must already
        // be laid out, because createBitmap2 sizes the bitmap from its width and height.
        UMImage image = new UMImage(this, createBitmap2(rl_makingPoster));//图片
        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                // Each share option hides the overlay, starts the share through ShareAction with
                // umShareListener reporting the outcome, and then dismisses the sheet.
                new ShareAction(MakingPostersActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                new ShareAction(MakingPostersActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                new ShareAction(MakingPostersActivity.this)
                        .setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
        ll_posterGeneratePoster_savePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_makingPosters_image_qie.setVisibility(View.GONE);
                // Saving draws a fresh bitmap, unlike the shares. The sheet stays open until
                // SaveImage reports success through showSaveResult.
                SaveImage(createBitmap2(rl_makingPoster));
                Log.e("海报保存图片", "  " + createBitmap2(rl_makingPoster));
            }
        });
    }

    /**
     * Receives the outcome of every ShareAction started in LoadPosterGeneratePoster and turns it
     * into a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) {

        }

        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Matches the platform by its string form; any SHARE_MEDIA value other than the three
            // named ones gets the generic success text.
            if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(MakingPostersActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(MakingPostersActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(MakingPostersActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MakingPostersActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MakingPostersActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        // The sheet was already dismissed when the share started, so a cancel only produces this
        // toast.
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MakingPostersActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * View转Bitmap
     *
     * @param view
     * @return
     */
    public Bitmap createBitmap2(View view) {
        // Allocates width × height × 4 bytes for ARGB_8888, so a 1080 × 1920 view takes 8,294,400
        // bytes. Bitmap.createBitmap throws IllegalArgumentException for a zero width or height,
        // so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //先铺白色底色
        canvas.drawColor(Color.WHITE);
        // The white fill drawn first makes transparent parts of the view opaque white in the
        // bitmap; JPEG, which SaveImage writes, has no alpha channel.
        view.draw(canvas);//把view中的内容绘制在画布上
        return bitmap;
    }

    /** Shows the result of SaveImage, which runs on a worker thread, on the main thread. */
    private void showSaveResult(final String text, final boolean dismiss) {
        // Toasts and dialogs must be handled on the main thread; runOnUiThread posts this work
        // there when SaveImage calls from its worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MakingPostersActivity.this, text, Toast.LENGTH_SHORT).show();
                // Only a successful save passes dismiss = true. If LoadCamera built a sheet after
                // the share sheet, the field holds that later sheet, and it is the one dismissed.
                if (dismiss && bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap png/jpg图片
     */
    private void SaveImage(final Bitmap bitmap) {
        // Compression and writing run on a new Thread, so the click handler returns at once; every
        // outcome goes back through showSaveResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OutputStream os;
                try {
                    // Empty ContentValues let MediaStore pick the name and defaults. insert can
                    // return null, which is reported as a failure.
                    Uri url = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    // A null or empty Uri from insert ends the save as a failure before any stream
                    // is opened.
                    if (url == null || TextUtils.isEmpty(url.toString())) {
                        showSaveResult("保存失败！", false);
                        return;
                    }
                    // openOutputStream can return null; compress then throws, and the outer catch
                    // turns that into the failure toast.
                    os = getContentResolver().openOutputStream(url);
                    boolean saved;
                    try {
                        // Quality is 90 on a 0 to 100 scale. compress returns false when encoding
                        // fails, and that is reported as a failure.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } finally {
                        // The stream is closed in finally, so it is released even when compress
                        // throws.
                        os.close();
                    }
                    if (saved) {
                        showSaveResult("保存成功！", true);
                    } else {
                        showSaveResult("保存失败！", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showSaveResult("保存失败！", false);
                }
            }
        }).start();
    }

    /**
     * Requests the card for the stored bc_id, or 0 when none is stored. Only error 0 fills the
     * views; any other error value leaves them unchanged without a message.
     */
    private void LoadDisplay() {
        // The logged URL carries only the card id, not the token.
        Log.e("微站首页url", "===https://api.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0));
        OkHttpUtils.post().url("https://api.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(MakingPostersActivity.this).getInt("bc_id", 0) + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站首页", "==" + response);
                        // A null result from JsonUtil.fromJsonOrNull is treated like a network
                        // error.
                        GetBusinessCardBean businessCardBean = JsonUtil.fromJsonOrNull(response, GetBusinessCardBean.class);
                        if (businessCardBean == null) {
                            Toast.makeText(MakingPostersActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (businessCardBean.getError() == 0) {
                            // LoadArticlesShare reads this value when the poster is shared.
                            u_com_id = businessCardBean.getData().getCom_id() + "";
                            ImageUtils.gild(MakingPostersActivity.this, businessCardBean.getData().getAvatar_url(), circleImageView_makingPosters);
                            tv_makingPosters_userName.setText(businessCardBean.getData().getName() + "");
                            tv_makingPosters_position.setText(businessCardBean.getData().getPosition() + "");
                            tv_makingPosters_cropName.setText(businessCardBean.getData().getCorp_name() + "");
                            tv_makingPosters_phone.setText(businessCardBean.getData().getPhone() + "");
                        }
                    }
                });
    }

    /**
     * Shows the choice sheet, whose dialog is local and reachable only from its own listeners. All
     * three options lead to the same LoadCamera sheet, and the choice is not recorded anywhere.
     */
    private void LoadPosterSwitchingCode() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View views = LayoutInflater.from(MakingPostersActivity.this).inflate(R.layout.dialog_poster_switching_code_view, null, false);
        bottomSheetDialog.setContentView(views);
        TextView tv_posterScanEnterCard_appletQRCode = views.findViewById(R.id.tv_posterScanEnterCard_appletQRCode);
        TextView tv_posterScanEnterCard_enterpriseWechatQRCode = views.findViewById(R.id.tv_posterScanEnterCard_enterpriseWechatQRCode);
        TextView tv_posterScanEnterCard_wechatQRCode = views.findViewById(R.id.tv_posterScanEnterCard_wechatQRCode);
        TextView tv_posterSwitchingCode_close = views.findViewById(R.id.tv_posterSwitchingCode_close);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_posterSwitchingCode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_posterScanEnterCard_appletQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换小程序码
                LoadCamera();
                bottomSheetDialog.dismiss();
            }
        });
        tv_posterScanEnterCard_enterpriseWechatQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadCamera();
                bottomSheetDialog.dismiss();
            }
        });
        tv_posterScanEnterCard_wechatQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadCamera();
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Builds the camera-or-album sheet. The camera needs the CAMERA runtime permission; when it is
     * missing, the request goes out with TAKE_PHOTO_PERMISSION_REQUEST_CODE, and
     * onRequestPermissionsResult starts the camera on a grant.
     */
    private void LoadCamera() {
        // This is assigned to the field, not a local, so onActivityResult can dismiss it after the
        // crop.
        bottomSheetDialog = new BottomSheetDialog(this);
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(views);
        TextView tv_dialog_makingPosters_camera = views.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = views.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = views.findViewById(R.id.tv_dialog_makingPosters_close);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(MakingPostersActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MakingPostersActivity.this,
                            new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    startCamera();
                }
            }
        });
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No permission is requested for the album; the picker returns a Uri whose read
                // access is granted to this activity.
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
     * 拍照
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    /**
     * Uri of image.jpg handed to the camera; onActivityResult passes it to cropPhoto, and
     * onSaveInstanceState keeps it across recreation.
     */
    private Uri photoUri = null;

    /**
     * Prepares an empty image.jpg in the app's external cache and asks a camera app to write the
     * picture into it.
     */
    private void startCamera() {
        File outputImage = new File(getExternalCacheDir(), "image.jpg");  // 创建File对象用于存储拍照后的图片
        try {
            // Deleting and recreating the file gives the camera an empty file each time; an
            // IOException is only printed, and the camera is still launched.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Because EXTRA_OUTPUT is set, onActivityResult ignores the returned Intent for this code
        // and crops photoUri.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);  // 启动相机程序
    }

    /**
     * 选择照片
     */
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;

    /**
     * Asks an app that handles GET_CONTENT for an image; the chosen Uri comes back in
     * data.getData() with CHOICE_FROM_ALBUM_REQUEST_CODE.
     */
    private void choiceFromAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪照片
     */
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    private Uri photoOutputUri = null;

    /**
     * Serves both sources, the camera's Uri and the album's Uri. BitmapUtil.putCropOutput receives
     * the intent and the output Uri before the crop activity is launched.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // Grants the crop activity read access to the source Uri, which a FileProvider or picker
        // content Uri needs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file name is fixed, so each crop overwrites the previous output.
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output1.png")); // 裁剪后输出图片的Uri路径
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Requests are told apart by their code. Only grantResults[0] is checked, and for the
        // storage request that is READ_EXTERNAL_STORAGE, the first entry of PERMISSIONS_STORAGE.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // An empty grantResults, which is what an interrupted request returns, counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                // A storage grant only closes the system dialog; the flow continues when the user
                // taps again.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 拍照或获取本地照片返回回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Any result other than RESULT_OK is ignored, so the camera-or-album sheet stays open
        // after a cancel.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // Chains into the crop, so the camera's picture is never shown uncropped.
                    cropPhoto(photoUri);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    cropPhoto(data.getData());
                    break;
                // Compresses the crop output to JPEG in a folder chosen by SDK level, then shows
                // the uncompressed crop and uploads the compressed file.
                case CROP_PHOTO_REQUEST_CODE:
                    File file = null;
                    // From R the target is getDownloadPath; below R it is the public Pictures
                    // folder. An IOException leaves file null, which falls through to the
                    // not-found toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            file = new Compressor(this)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(getDownloadPath(this))
                                    .compressToFile(photoOutputUri.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            file = new Compressor(this)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                    .compressToFile(photoOutputUri.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (file != null && file.exists()) {
                        // Decodes the crop output, not the compressed copy, for display.
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        Log.e("海报二维码", photoOutputUri.getPath() + "==" + bitmap);
                        iv_makingPosters_imageErWeiMa.setImageBitmap(bitmap);
                        // Dismisses the camera-or-album sheet that LoadCamera stored in the field.
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                        // pathCode 2 routes the returned URL into pathCirileImage. The compressed
                        // file is the upload content, and the crop output path is passed as the
                        // path argument.
                        LoadImageAuth(photoOutputUri.getPath(), file,2);
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存，下载图片路径
     *
     * @param mContext
     * @return
     */
    public static String getDownloadPath(Context mContext) {
        // From R the result is the directory from Constants.SDCardConstants.getDir plus a
        // separator; below R it is a winetalk folder at the external storage root. Either way the
        // result ends in a separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Constants.SDCardConstants.getDir(mContext) + File.separator;
        } else {
            return Environment.getExternalStorageDirectory() + "/winetalk/";

        }
    }

    /**
     * 读取assets中的图片
     *
     * @param fileName
     * @return
     */
    private static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Returns null when the asset cannot be opened or decoded.
        Resources r = context.getResources();
        AssetManager am = r.getAssets();
        InputStream is;
        Bitmap image = null;
        try {
            is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 通过路径加载图片
     *
     * @param path
     * @return
     */
    public static Bitmap openImage(String path) {
        // Returns the decoded bitmap, or null when the file is missing, unreadable or not an
        // image; finally closes the stream in every case.
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            // The decode finishes before finally closes the stream, so the returned bitmap does
            // not depend on the open stream.
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Both click cases request this read and write pair together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code for the all-files settings screen. It shares the value 1 with
     * WRITE_SDCARD_PERMISSION_REQUEST_CODE, but one arrives in onActivityResult and the other in
     * onRequestPermissionsResult, so the two never collide.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;//拍照权限标识Code
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;

    /**
     * 上传图片接口
     */
    String pathCirileImage = "";
    /**
     * pathCirileImagebg receives the server URL of the launching image (pathCode 1) and
     * pathCirileImage that of the cropped photo (pathCode 2); LoadAddPoster sends them as image
     * and qr_image.
     */
    String pathCirileImagebg = "";

    /**
     * Uploads the file as multipart under the form field upFile, together with bc_id. On error 0
     * the first URL in the response's data list goes into the field that pathCode selects; any
     * pathCode other than 1 or 2 stores nothing.
     */
    private void LoadImageAuth(String path, File file,int pathCode) {
        // The token is masked in the logged line.
        Log.e("我的图片上传", "https://api.example/api/wx-business-card/up-bc-image?Authorization=Bearer ***" +
                "&bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0) + "&file=" + path+"==path=="+file);
        OkHttpUtils.post()
                .url("https://api.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(MakingPostersActivity.this).getInt("bc_id", 0) + "")
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MakingPostersActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("上传照片", "==" + response);
                        SubUserUploadImageBean upLoadImagBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        if (upLoadImagBean != null && upLoadImagBean.getError() == 0) {
                            if (pathCode==1){
                                pathCirileImagebg = upLoadImagBean.getData().get(0);
                            }else if (pathCode==2){
                                pathCirileImage = upLoadImagBean.getData().get(0);
                            }
                            Log.e("海报保存图片", "==" + pathCirileImage);
                        }
                    }
                });

    }

    /**
     * 海报保存
     */
    private void LoadAddPoster() {
        Log.e("海报保存url", "===https://api.example/v1/poster/poster-add?Authorization=Bearer ***" +
                "&bc_id=" +
                SPUtils.getInstance(this).getInt("bc_id", 0) + "&image=" + pathCirileImage + "&user_id=" + SPUtils.getInstance(MakingPostersActivity.this).getInt("uid", 0) + "&category=&name=&platform=2");
        // Records the poster with both stored image URLs, the card and user ids, an empty category
        // and name, and platform 2. Only error 0 gets a toast; other error values stay silent.
        OkHttpUtils.post()
                .url("https://api.example/v1/poster/poster-add")
                .addHeader("Authorization", "Bearer " +
                        SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("image", pathCirileImagebg)
                .addParams("qr_image", pathCirileImage)
                .addParams("user_id", SPUtils.getInstance(MakingPostersActivity.this).getInt("uid", 0) + "")
                .addParams("category", "")//分类
                .addParams("name", "")//原创名称
                .addParams("platform", "2")//平台
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MakingPostersActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("海报保存", "==" + response);
                AddPosterBean addPosterBean = new Gson().fromJson(response, AddPosterBean.class);
                if (addPosterBean.getError() == 0) {
                    Toast.makeText(MakingPostersActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Platform status bar background view, looked up by initStatusBar and cached here.
     */
    private View statusBarView;

    /**
     * The IdleHandler runs when the main thread's queue next has nothing to do rather than during
     * onCreate, and returning false removes it after that single run. The layout listener it adds
     * then reapplies the colour after each layout change of the decor view.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Looks up the framework id named statusBarBackground in the android package; getIdentifier
     * returns 0 when no such id exists. If no view is found, statusBarView stays null and the
     * lookup repeats on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarBackgroundId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarBackgroundId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.black);
        }
    }

    protected static boolean isStatusBar() {
        boolean isStatusBar = true;
        // This always returns true, so the status bar branch in tintStatusBarWhenIdle always runs.
        return isStatusBar;
    }
}
