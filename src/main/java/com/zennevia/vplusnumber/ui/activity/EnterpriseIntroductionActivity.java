/*
 * Lets a user edit a company introduction and attach one cropped image, then saves both to a
 * server. The image flow starts from a bottom-sheet choice (camera or gallery), goes through the
 * system crop screen and back to onActivityResult, and ends in an upload whose reply sets
 * pathCirileImage. Saving later sends that path together with the text. photoUri and
 * photoOutputUri carry state across the external activities and are kept in the saved-instance
 * bundle, so a recreated activity can still find them. An image is only included if a successful
 * upload happened before the save; otherwise corp_image is sent empty.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.bean.UpCropInfoBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

//企业简介
public class EnterpriseIntroductionActivity extends AppCompatActivity {

    //返回
    @BindView(R.id.iv_enterpriseIntroduction_back)
    ImageView iv_enterpriseIntroduction_back;
    //企业简介内容
    @BindView(R.id.et_enterpriseIntroduction_cropIntroduce)
    EditText et_enterpriseIntroduction_cropIntroduce;
    //裁剪图片
    @BindView(R.id.iv_enterpriseIntroduction_cropImage)
    ImageView iv_enterpriseIntroduction_cropImage;
    @BindView(R.id.ll_enterpriseIntroduction_cropImage_upload)
    LinearLayout ll_enterpriseIntroduction_cropImage_upload;

    //保存
    @BindView(R.id.tv_enterpriseIntroduction_save)
    TextView tv_enterpriseIntroduction_save;

    @BindView(R.id.tv_enterpriseIntroduction_shangchuan)
    TextView tv_enterpriseIntroduction_shangchuan;

    /**
     * Card id taken from the launching intent's "bc_id" extra. It stays 0 when the extra is absent
     * and is sent as a string parameter in both requests.
     */
    int bc_id = 0;

    /**
     * Holds the editor text captured on save. LoadUpCrop reads this field, so it must be set
     * before that call.
     */
    String cropIntroduce = "";
    BottomSheetDialog bottomSheetDialog;

    private Uri photoUri = null;//拍照后，存储图片uri
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult. Codes must stay
     * distinct within the callback that checks them.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;// 拍照权限
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1; // 读写存储卡内容
    private static final int TAKE_PHOTO_REQUEST_CODE = 3; // 拍照
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4; // 从相册选取
    private static final int CROP_PHOTO_REQUEST_CODE = 5; // 调用系统裁剪
    private Uri photoOutputUri = null;//裁切后照片储存路径
    /**
     * Server path of the last uploaded image, set only by a successful upload reply. It is null
     * until then, and the save request turns null into an empty string.
     */
    String pathCirileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idle handler is queued here but runs only once the main queue empties. By then the
        // window and its status bar view exist.
        tintStatusBarWhenIdle();
        // LIGHT_STATUS_BAR gives dark status icons to match the white background set by
        // initStatusBar. LAYOUT_FULLSCREEN lets content extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//修改状态栏字体颜色
        setContentView(R.layout.layout_enterprise_introduction_view);
        ButterKnife.bind(this);
        // Restores the camera and crop Uris if the system destroyed this activity while the camera
        // or crop screen was in front. Without this, the result handlers would see null.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }

        bc_id = this.getIntent().getIntExtra("bc_id", 0);
        String cropContent = this.getIntent().getStringExtra("cropContent");
        // Concatenating with "" turns a missing extra into the literal text "null", which the save
        // check below treats as empty.
        et_enterpriseIntroduction_cropIntroduce.setText(cropContent + "");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onCreate.
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }


    @OnClick({R.id.iv_enterpriseIntroduction_back, R.id.ll_enterpriseIntroduction_cropImage_upload,
            R.id.tv_enterpriseIntroduction_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_enterpriseIntroduction_back://返回
                finish();
                break;
            case R.id.ll_enterpriseIntroduction_cropImage_upload://上传照片
                LoadCamera();
                break;
            case R.id.tv_enterpriseIntroduction_save://保存
                cropIntroduce = et_enterpriseIntroduction_cropIntroduce.getText().toString();

                // Rejects only an empty field or the exact word "null"; text made only of spaces
                // still passes.
                if (cropIntroduce.equals("") || cropIntroduce.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        LoadUpCrop();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Sends the introduction and the uploaded image path to the update endpoint. corp_content is
     * not the raw text but a JSON object string: for example, text Hi becomes {"text":"Hi"}. On
     * error code 0 the activity closes. Otherwise the same reply is parsed again as
     * LoginRegisterBean and its error_msg is shown.
     */
    private void LoadUpCrop() throws UnsupportedEncodingException {

        JSONArray mJsonArray = new JSONArray();

        JSONObject sonuserItem = new JSONObject();
        try {
            sonuserItem.put("text", cropIntroduce);
            mJsonArray.put(sonuserItem);

            System.out.println(sonuserItem.toString());
        } catch (Exception e) {

        }

        String corpContent = sonuserItem.toString();
        Log.e("微站企业信息公司url", "===https://app.example/v1/app-business-card-corp/update-corp?bc_id=" + bc_id + "&corp_content=" + corpContent + "&corp_image=" + pathCirileImage);

        String tokenID = SPUtils.getInstance(EnterpriseIntroductionActivity.this).getString("token", null);

        // The request is tagged with this activity. The callbacks show toasts and may call finish
        // on it.
        OkHttpUtils
                .post()
                .url("https://app.example/v1/app-business-card-corp/update-corp")
                .addHeader("Authorization", "Bearer " + tokenID)
                .addParams("bc_id", "" + bc_id)
                .addParams("corp_content", corpContent)
                .addParams("corp_image", pathCirileImage == null ? "" : pathCirileImage)
                .addParams("android", 123456 + "")
                .tag(this)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Request arg0, Exception arg1) {
                        LogUtil.e("编辑我的微站", arg1 + "===" + arg0);
                        Toast.makeText(EnterpriseIntroductionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        UpCropInfoBean upCropInfoBean = gson.fromJson(response, UpCropInfoBean.class);
                        if (upCropInfoBean.getError() == 0) {
                            Toast.makeText(EnterpriseIntroductionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EnterpriseIntroductionActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Builds a new bottom sheet on each tap and replaces the bottomSheetDialog reference. Choosing
     * camera or album does not dismiss the sheet; only the close button does.
     */
    private void LoadCamera() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(dialogView);

        TextView tv_dialog_makingPosters_camera = (TextView) dialogView.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = (TextView) dialogView.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = (TextView) dialogView.findViewById(R.id.tv_dialog_makingPosters_close);
        // Clears the default sheet container background so the inflated layout's own background
        // shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {// 拍照
            @Override
            public void onClick(View v) {
                // If CAMERA is not yet granted, startCamera is deferred to
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(EnterpriseIntroductionActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EnterpriseIntroductionActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);

                } else {
                    startCamera();
                }
            }
        });

        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {// 从相册中选取
            @Override
            public void onClick(View v) {
                choiceFromAlbum();
            }
        });

        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    // 拍照，照片存到缓存目录的 image.jpg
    private void startCamera() {

        // The fixed file name means each shot replaces the previous one. Deleting and recreating
        // the file gives the camera an empty target. An IOException is only printed, and the
        // camera is still launched.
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
            photoUri = FileProvider.getUriForFile(this, "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        // The camera writes the full image to photoUri rather than returning it in the result
        // intent. That is why the TAKE_PHOTO result reads photoUri and not data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    // 从相册中选取
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image's Uri returns as data.getData() and goes straight to cropPhoto.
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    // 调用系统裁剪
    private void cropPhoto(Uri uri) {
        final Intent intent = new Intent("com.android.camera.action.CROP"); // 打开系统自带的裁剪图片的intent
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read a content Uri from the FileProvider or the gallery.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪后图片保存路径
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output1.jpg"));

        // The crop app writes the result through a FileProvider Uri for photoOutputUri's file, which
        // onActivityResult reads back as a plain file path.
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);// 更改系统默认存储路径

        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    // 权限申请返回结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the CAMERA case retries an action when the permission is granted. A denial, or a
        // cancelled request with empty grantResults, shows a toast.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                // Only a denial is reported; a grant starts nothing.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    // 调用系统相册以及裁剪返回结果
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing, so the previous image and pathCirileImage stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // Both image sources go through cropPhoto, so the uploaded file is always the
                    // cropped output, not the original.
                    cropPhoto(data.getData());
                    break;
                case TAKE_PHOTO_REQUEST_CODE:
                    cropPhoto(photoUri);
                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    File out = new File(photoOutputUri.getPath());

                    if (out.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // The same path serves as the upload file name and as the source of the
                        // File body.
                        LoadImageAuth(photoOutputUri.getPath(), out);
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }


    /**
     * Uploads the cropped file as multipart field "upFile" together with bc_id. On error code 0,
     * the first entry of the reply's data list becomes pathCirileImage. An empty or "null" path
     * shows the upload prompt text and hides the preview; any other path shows the preview. A
     * nonzero error code changes nothing and shows no message.
     */
    private void LoadImageAuth(String pathSalesImage, File file) {

        String tokenID = SPUtils.getInstance(EnterpriseIntroductionActivity.this).getString("token", null);
        Log.e("微站我的图片上传", "https://app.example/api/wx-business-card/up-bc-image?bc_id=" + bc_id + "&file=" + pathSalesImage + "==path==" + file);
        OkHttpUtils
                .post()
                .url("https://app.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + tokenID)
                .addParams("bc_id", "" + bc_id)
                .addFile("upFile", pathSalesImage, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request arg0, Exception arg1) {
                        Toast.makeText(EnterpriseIntroductionActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtil.e("微站上传照片", "==" + response);
                        SubUserUploadImageBean subUserUploadImageBean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);

                        if (subUserUploadImageBean.getError() == 0) {
                            pathCirileImage = subUserUploadImageBean.getData().get(0);
                            if (pathCirileImage.equals("") || pathCirileImage.equals("null")) {
                                tv_enterpriseIntroduction_shangchuan.setVisibility(View.VISIBLE);
                                iv_enterpriseIntroduction_cropImage.setVisibility(View.GONE);

                            } else {
                                tv_enterpriseIntroduction_shangchuan.setVisibility(View.GONE);
                                iv_enterpriseIntroduction_cropImage.setVisibility(View.VISIBLE);
                                // The returned path is appended to the host string as is, with no
                                // separator added.
                                ImageUtils.gild(EnterpriseIntroductionActivity.this, "https://app.example" + pathCirileImage, iv_enterpriseIntroduction_cropImage);
                            }
                        }
                    }
                });
    }

    //改变状态栏颜色，不影响其他Activity
    private View statusBarView;

    /**
     * Defers the tint until the main looper is idle, when the decor view has been laid out.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // 布局变化时重新设置状态栏背景
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v,
                                                   int left,
                                                   int top,
                                                   int right,
                                                   int bottom,
                                                   int oldLeft,
                                                   int oldTop,
                                                   int oldRight,
                                                   int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after one run, so the layout listener
                // is registered only once.
                return false;
            }
        });
    }

    /**
     * Looks up the platform status bar background view by its "android" id name and caches it. If
     * no view is found, the field stays null and the next call looks again.
     */
    private void initStatusBar() {
        // 获取状态栏布局
        if (statusBarView == null) {
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        // 设置状态栏背景色
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the branch in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
