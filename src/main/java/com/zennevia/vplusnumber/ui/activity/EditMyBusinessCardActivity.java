/*
 * Shows one business card, chosen by the "bc_id" intent extra, and lets the user edit it. Each
 * text field opens its own edit screen, and the card is fetched again on every resume so the
 * changes appear on return. The avatar and the QR-code image are replaced through one chain of
 * steps: a bottom sheet, then camera or album, then an external crop, then a multipart upload, and
 * finally a save call that stores the returned server path on the card. flagImage, photoUri and
 * photoOutputUri carry state across these separate activity results and are kept in the
 * saved-instance bundle. The status bar is tinted white from an idle handler once the window is
 * set up.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

public class EditMyBusinessCardActivity extends AppCompatActivity {
    @BindView(R.id.iv_editMyBusinessCard_back)
    ImageView iv_editMyBusinessCard_back;
    @BindView(R.id.rv_editMyBusinessCard_headPortrait)
    RelativeLayout rv_editMyBusinessCard_headPortrait;
    @BindView(R.id.circleImageView_editMyBusinessCard)
    CircleImageView circleImageView_editMyBusinessCard;
    @BindView(R.id.ll_editMyBusinessCard_name)
    LinearLayout ll_editMyBusinessCard_name;
    @BindView(R.id.tv_editMyBusinessCard_name)
    TextView tv_editMyBusinessCard_name;
    @BindView(R.id.ll_editMyBusinessCrd_company)
    LinearLayout ll_editMyBusinessCrd_company;
    @BindView(R.id.tv_editMyBusinessCard_cropName)
    TextView tv_editMyBusinessCard_cropName;
    @BindView(R.id.ll_editMyBusinessCard_rank)
    LinearLayout ll_editMyBusinessCard_rank;
    @BindView(R.id.tv_editMyBusinessCard_position)
    TextView tv_editMyBusinessCard_position;
    @BindView(R.id.ll_editMyBusinessCard_phone)
    LinearLayout ll_editMyBusinessCard_phone;
    @BindView(R.id.tv_editMyBusinessCard_phone)
    TextView tv_editMyBusinessCard_phone;
    @BindView(R.id.ll_editMyBusinessCard_email)
    LinearLayout ll_editMyBusinessCard_email;
    @BindView(R.id.tv_editMyBusinessCard_email)
    TextView tv_editMyBusinessCard_email;
    @BindView(R.id.ll_editMyBusinessCard_tel)
    LinearLayout ll_editMyBusinessCard_tel;
    @BindView(R.id.tv_editMyBusinessCard_tel)
    TextView tv_editMyBusinessCard_tel;
    @BindView(R.id.ll_editMyBusinessCard_address)
    LinearLayout ll_editMyBusinessCard_address;
    @BindView(R.id.tv_editMyBusinessCard_address)
    TextView tv_editMyBusinessCard_address;
    @BindView(R.id.ll_editMyBusinessCard_wxCodeImage)
    LinearLayout ll_editMyBusinessCard_wxCodeImage;
    @BindView(R.id.iv_editMyBusinessCard_wxCodeImage)
    ImageView iv_editMyBusinessCard_wxCodeImage;
    /**
     * Shown only while a cropped image is being uploaded. Every use is null-checked because the
     * binding may not find the view.
     */
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;
    /**
     * Cached framework status-bar background view, looked up lazily by initStatusBar and retried
     * while still null.
     */
    private View statusBarView;
    /**
     * Card id from the intent; null if the extra is missing. It is sent as m_bc_id when fetching,
     * as bc_id when uploading and saving, and passed on to every field edit screen.
     */
    String bc_id;
    BottomSheetDialog bottomSheetDialog;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    /**
     * Permission request codes and activity request codes belong to separate callbacks, so 0 and 1
     * here cannot collide with 3, 4 and 5 below.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    /**
     * Activity result codes in flow order: camera (3) or album (4), each leading to crop (5),
     * whose result triggers the upload.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Target file URI handed to the camera. It is read back when TAKE_PHOTO_REQUEST_CODE returns,
     * possibly after recreation, which is why it goes into the bundle.
     */
    private Uri photoUri = null;
    /**
     * Crop output file URI. It is always a file URI, so getPath yields a real filesystem path for
     * the upload.
     */
    private Uri photoOutputUri = null;
    /**
     * Selects which image an upload replaces: 1 means avatar, 2 means QR code. Any other value
     * makes a successful upload update nothing.
     */
    int flagImage = 1;
    /**
     * Server-relative paths returned by the last avatar (no suffix) and QR-code ("a" suffix)
     * uploads.
     */
    String pathCirileImage,pathCirileImagea;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // tintStatusBarWhenIdle only queues work for later, so calling it before setContentView is fine.
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Asks for dark status-bar icons and lets the layout extend under the status bar, which
        // the white tint in initStatusBar then backs.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.layout_edit_my_business_card_view);
        ButterKnife.bind(this);
        // Restores crop-flow state if the activity was recreated while the camera, picker or crop
        // screen was in front. Without it the pending result would find null URIs.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
            // Defaults to the avatar when no saved value exists.
            flagImage = savedInstanceState.getInt("flagImage", 1);
        }
        if (mLoadingView!=null){
            mLoadingView.hide();
        }
        // Read before LoadDisplay, which needs it for the request.
        bc_id = getIntent().getStringExtra("bc_id");
        // onResume also calls LoadDisplay, so a fresh start sends two fetches.
        LoadDisplay();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the three fields that span the external camera, album and crop steps. They are
        // restored in onCreate.
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
        outState.putInt("flagImage", flagImage);
    }

    @OnClick({R.id.iv_editMyBusinessCard_back, R.id.rv_editMyBusinessCard_headPortrait, R.id.ll_editMyBusinessCard_name, R.id.ll_editMyBusinessCrd_company, R.id.ll_editMyBusinessCard_rank, R.id.ll_editMyBusinessCard_phone, R.id.ll_editMyBusinessCard_email, R.id.ll_editMyBusinessCard_tel, R.id.ll_editMyBusinessCard_address, R.id.ll_editMyBusinessCard_wxCodeImage})
    public void onViewClicked(View view) {
        // Field rows start their edit screen with startActivity and the currently shown text as
        // the initial value. No result is returned here; the fresh fetch in onResume picks up any
        // change.
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCard_back:
                finish();
                break;
            case R.id.rv_editMyBusinessCard_headPortrait:
                // Must be set before the sheet opens, because the upload response reads flagImage
                // to decide which view and which save call to use.
                flagImage=1;
                LoadCamera();
                break;
            case R.id.ll_editMyBusinessCard_name:
                Intent intent = new Intent(this, EditMyBusinessCardNameActivity.class);
                intent.putExtra("bc_id", bc_id);
                intent.putExtra("name", tv_editMyBusinessCard_name.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_editMyBusinessCrd_company:
                Intent intent1 = new Intent(this, EditMyBusinessCardCompanyActivity.class);
                intent1.putExtra("bc_id", bc_id);
                intent1.putExtra("crop_name", tv_editMyBusinessCard_cropName.getText().toString());
                startActivity(intent1);
                break;
            case R.id.ll_editMyBusinessCard_rank:
                Intent intent2 = new Intent(this, EditMyBusinessCardRankActivity.class);
                intent2.putExtra("bc_id", bc_id);
                intent2.putExtra("position", tv_editMyBusinessCard_position.getText().toString());
                startActivity(intent2);
                break;
            case R.id.ll_editMyBusinessCard_phone:
                Intent intent3 = new Intent(this, EditMyBusinessCardPhoneActivity.class);
                intent3.putExtra("bc_id", bc_id);
                intent3.putExtra("phone", tv_editMyBusinessCard_phone.getText().toString());
                startActivity(intent3);
                break;
            case R.id.ll_editMyBusinessCard_email:
                Intent intent4 = new Intent(this, EditMyBusinessCardEmailActivity.class);
                intent4.putExtra("bc_id", bc_id);
                intent4.putExtra("email", tv_editMyBusinessCard_email.getText().toString());
                startActivity(intent4);
                break;
            case R.id.ll_editMyBusinessCard_tel:
                Intent intent5 = new Intent(this, EditMyBusinessCardTelActivity.class);
                intent5.putExtra("bc_id", bc_id);
                intent5.putExtra("tel", tv_editMyBusinessCard_tel.getText().toString());
                startActivity(intent5);
                break;
            case R.id.ll_editMyBusinessCard_address:
                Intent intent6 = new Intent(this, EditMyBusinessCardAddressActivity.class);
                intent6.putExtra("bc_id", bc_id);
                intent6.putExtra("address", tv_editMyBusinessCard_address.getText().toString());
                startActivity(intent6);
                break;
            case R.id.ll_editMyBusinessCard_wxCodeImage://微信二维码
                // Same flow as the avatar, but flag 2 routes the uploaded path to the QR-code view
                // and to LoadUpa.
                flagImage=2;
                LoadCamera();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the card each time the screen returns, for example from a field edit screen,
        // so the shown values match the server.
        LoadDisplay();
    }

    /**
     * Posts m_bc_id with a bearer token read from SPUtils "token". Fields are filled only when the
     * parsed error code is 0. A null parse result shows the failure toast, and a non-zero code
     * leaves the views as they were without any message.
     */
    private void LoadDisplay() {
        Log.e("微站首页url","===https://cards.example/v1/app-business-card/get-business-card?m_bc_id="+bc_id);
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id",bc_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("微站首页","=="+response);
                        // A null result here is treated the same as a network failure.
                        GetBusinessCardBean getBusinessCardBean = JsonUtil.fromJsonOrNull(response, GetBusinessCardBean.class);
                        if (getBusinessCardBean == null) {
                            Toast.makeText(EditMyBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (getBusinessCardBean.getError()==0){
                            // The avatar value is passed to ImageUtils.gild as returned, while the
                            // QR code below gets the host prepended. The two fields therefore
                            // arrive in different forms.
                            ImageUtils.gild(EditMyBusinessCardActivity.this,getBusinessCardBean.getData().getAvatar_url(),circleImageView_editMyBusinessCard);
                            tv_editMyBusinessCard_name.setText(getBusinessCardBean.getData().getName());
                            tv_editMyBusinessCard_cropName.setText(getBusinessCardBean.getData().getCorp_name());
                            tv_editMyBusinessCard_position.setText(getBusinessCardBean.getData().getPosition());
                            tv_editMyBusinessCard_phone.setText(getBusinessCardBean.getData().getPhone());
                            tv_editMyBusinessCard_email.setText(getBusinessCardBean.getData().getEmail());
                            tv_editMyBusinessCard_tel.setText(getBusinessCardBean.getData().getTel());
                            tv_editMyBusinessCard_address.setText(getBusinessCardBean.getData().getAddress());
                            ImageUtils.gild(EditMyBusinessCardActivity.this,"https://cards.example"+getBusinessCardBean.getData().getQr_code(),iv_editMyBusinessCard_wxCodeImage);
                        }
                    }
                });
    }

    /**
     * Builds a new sheet on every tap, so listeners always capture the current dialog. Camera and
     * album both lead to onActivityResult, where the crop step takes over.
     */
    private void LoadCamera() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view,
                null, false);
        bottomSheetDialog.setContentView(bottomSheetView);
        TextView tv_dialog_makingPosters_camera = bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = bottomSheetView.findViewById(R.id.tv_dialog_makingPosters_close);
        // The design_bottom_sheet container exists only after setContentView. Making it
        // transparent lets the inflated layout's own background show.
        View bottomSheetLayout = bottomSheetDialog.getWindow().
                findViewById(R.id.design_bottom_sheet);
        bottomSheetLayout.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CAMERA permission the request goes out, and onRequestPermissionsResult
                // calls startCamera once it is granted. The user does not have to tap again.
                if (ContextCompat.checkSelfPermission(EditMyBusinessCardActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditMyBusinessCardActivity.this,
                            new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    startCamera();
                }
            }
        });
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission check is made before the picker; the picked content URI comes back
                // through data.getData().
                choiceFromAlbum();
            }
        });
        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Uses one fixed file in the external cache. Deleting and recreating it means the camera
     * writes into an empty file, not next to an older capture. An IOException is only printed, and
     * the camera is still launched.
     */
    private void startCamera() {
        //创建File对象，存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //适配FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, passing a file URI to another app throws FileUriExposedException, so
            // a FileProvider content URI is used instead.
            photoUri = FileProvider.getUriForFile(this,
                    "com.zennevia.vplusnumber.fileprovider",//这里要和注册时填的authorities一致
                    outputImage);
        } else {
            // Below API 24 a plain file URI is accepted by the camera app.
            photoUri = Uri.fromFile(outputImage);
        }
        //创建intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将相机拍照保存到指定Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * Sends the camera or album URI to the implicit crop action. The read grant lets the crop app
     * open content URIs from FileProvider or the picker. Output always goes to the same cache
     * file, so each crop overwrites the previous one.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String output_fileName = "image_output1.jpg";
        // Built with Uri.fromFile so that getPath later in onActivityResult returns the filesystem
        // path needed for the File check and the upload.
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), output_fileName));
        //将畸形处理后的图片保存到指定Uri
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results arrive here only for codes passed to requestPermissions.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE: {
                // An empty grantResults array, which happens when the request is interrupted, is
                // handled as a denial and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;

            }
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the camera, picker or crop ends the flow
        // silently with the state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // photoUri was set by startCamera, or restored from the bundle after
                    // recreation.
                    cropPhoto(photoUri);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    cropPhoto(data.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    // The loading view is shown before the file check and hidden again on the
                    // not-found path below.
                    if (mLoadingView!=null){
                        mLoadingView.show();
                    }
                    // The crop app may report success without writing the file. The exists check
                    // keeps the upload from sending a missing file.
                    File path = new File(photoOutputUri.getPath());
                    if (path.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // Path string and File refer to the same crop output file.
                        LoadImageAuth(photoOutputUri.getPath(), path);
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                        if (mLoadingView!=null){
                            mLoadingView.hide();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the file as multipart field "upFile" together with bc_id. On error code 0, the first
     * entry in the response data list is the stored server path; flagImage, read at response time,
     * then sends it to LoadUp or LoadUpa and to the matching view. Other codes are parsed again as
     * ImageErrorBean for the toast text.
     */
    private void LoadImageAuth(String imageFilePath, File imageFile) {
        Log.e("我的图片上传","https://cards.example/api/wx-business-card/up-bc-image"+"?sub_id="+SPUtils.getInstance(this).getInt("local_sub",0)+"&file="+imageFilePath+"==path=="+imageFile);
        OkHttpUtils
                .post()
                .url("https://cards.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addFile("upFile", imageFilePath, imageFile)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView!=null){
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("上传照片", "==" + response);
                        try {
                            SubUserUploadImageBean subUserUploadImageBean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (subUserUploadImageBean.getError() == 0) {
                               // flagImage is read when the response arrives, not when the request
                               // is sent, so a sheet opened for the other image in between changes
                               // the target.
                               if (flagImage==1){
                                   pathCirileImage = subUserUploadImageBean.getData().get(0);
                                   // The view is updated at once with the host-prefixed path,
                                   // without waiting for the save call to succeed.
                                   LoadUp(pathCirileImage);
                                   ImageUtils.gild(EditMyBusinessCardActivity.this, "https://cards.example" + pathCirileImage, circleImageView_editMyBusinessCard);
                               }else if (flagImage==2){
                                   pathCirileImagea = subUserUploadImageBean.getData().get(0);
                                   LoadUpa(pathCirileImagea);
                                   ImageUtils.gild(EditMyBusinessCardActivity.this, "https://cards.example" + pathCirileImagea, iv_editMyBusinessCard_wxCodeImage);
                               }

                            } else {
                                ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(EditMyBusinessCardActivity.this, "" + imageErrorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(EditMyBusinessCardActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after every handled branch, so the spinner started in
                        // onActivityResult is hidden whatever the upload outcome.
                        if (mLoadingView!=null){
                            mLoadingView.hide();
                        }
                    }
                });
    }

    /**
     * Stores the uploaded QR-code path on the card through add-business-card, posting qr_code with
     * bc_id. A null parse or a non-zero error code both show the failure toast.
     */
    private void LoadUpa(String s) {
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("qr_code",s)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站","==="+response);
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean != null && addBusinessCardErrorBean.getError()==0){
                            Toast.makeText(EditMyBusinessCardActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                            if (mLoadingView!=null){
                                mLoadingView.hide();
                            }
                        } else {
                            Toast.makeText(EditMyBusinessCardActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same call as LoadUpa, except that the path is sent as avatar_url; the two differ only in
     * that parameter name.
     */
    private void LoadUp(String s) {
        OkHttpUtils
                .post()
                .url("https://cards.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("avatar_url",s)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EditMyBusinessCardActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站","==="+response);
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean != null && addBusinessCardErrorBean.getError()==0){
                            Toast.makeText(EditMyBusinessCardActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                            if (mLoadingView!=null){
                                mLoadingView.hide();
                            }
                        } else {
                            Toast.makeText(EditMyBusinessCardActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The idle handler runs once, when the main queue first has nothing to do after onCreate's
     * work. Returning false removes it. It then tints the bar and adds a layout listener so the
     * tint is applied again after every layout change of the decor view.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    EditMyBusinessCardActivity.this.getWindow().getDecorView()
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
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

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the framework's "statusBarBackground" id by name. If no view is found,
            // statusBarView stays null and the lookup is tried again on the next call.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns true unconditionally, so tintStatusBarWhenIdle always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
