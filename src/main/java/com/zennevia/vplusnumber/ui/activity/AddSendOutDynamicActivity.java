/*
 * Lets the user compose a post of text, up to nine images or one video with a cover frame, and an
 * optional place, then submits it for the card id passed in the intent. Picked images and the
 * picked video are uploaded as soon as they are chosen, and their server URLs come back
 * asynchronously into listImage, videoStr and pathImage. Tapping save reads the text field, and
 * LoadSave turns the text and those three stores into four JSON fragments posted as form fields.
 * The image and video tabs exclude each other: switching one on clears the other's stored URLs.
 * Results from the gallery, camera, file picker and place picker all arrive in onActivityResult.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.FullyGridLayoutManager;
import com.zennevia.vplusnumber.adapter.GridImageAddSendOutAdapter;
import com.zennevia.vplusnumber.bean.AddDynamicContentBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.bean.VideoUploadBean;
import com.zennevia.vplusnumber.utils.BankUpFile;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.PathUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.TouchImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fields listImage, videoStr and pathImage are the only link between the upload callbacks and
 * LoadSave. A save tapped before an upload answers sends whatever they held at that moment; for
 * example, it sends an empty video array while the video is still uploading.
 */
public class AddSendOutDynamicActivity extends AppCompatActivity {
    /**
     * ButterKnife fills these view fields when ButterKnife.bind runs in onCreate after
     * setContentView, and they are null before that call. They are package-visible because
     * ButterKnife cannot bind private fields.
     */
    @BindView(R.id.recyclerView_addSendOutDynamic)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_addSendOutDynamic_back)
    ImageView iv_addSendOutDynamic_back;
    @BindView(R.id.tv_addSendOutDynamic_save)
    TextView tv_addSendOutDynamic_save;
    @BindView(R.id.tv_addSendOutDynamic_image_btn)
    TextView tv_addSendOutDynamic_image_btn;
    @BindView(R.id.tv_addSendOutDynamic_video_btn)
    TextView tv_addSendOutDynamic_video_btn;
    @BindView(R.id.tv_addSendOutDynamic_addressText)
    TextView tv_addSendOutDynamic_addressText;
    @BindView(R.id.tv_addSendOutDynamic_btn)
    TextView tv_addSendOutDynamic_btn;
    @BindView(R.id.et_addSendOutDynamic_content)
    EditText et_addSendOutDynamic_content;
    @BindView(R.id.ll_addSendOutDynamic_video)
    LinearLayout ll_addSendOutDynamic_video;
    @BindView(R.id.video_addSendOutDynamic)
    VideoView video_addSendOutDynamic;
    @BindView(R.id.iv_addSendOutDynamic_imageFirst)
    ImageView iv_addSendOutDynamic_imageFirst;
    @BindView(R.id.iv_addSendOutDynamic_imagePlay)
    ImageView iv_addSendOutDynamic_imagePlay;
    @BindView(R.id.rv_addSendOutDynamic_content)
    RelativeLayout rv_addSendOutDynamic_content;
    @BindView(R.id.ll_addSendOutDynamic_address)
    LinearLayout ll_addSendOutDynamic_address;
    /**
     * The spinner is null-checked at every use. It is shown when a video or gallery result starts
     * uploading, and it is hidden by the upload callbacks or when a video path cannot be resolved.
     */
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;
    /**
     * Cached platform status-bar background view; initStatusBar looks it up only while this is
     * still null.
     */
    private View statusBarView;
    /**
     * Shared by both permission requests in this class: the location request in onCreate and the
     * camera-plus-storage request made when storage is refused.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Despite the name, this array holds the location permissions requested when the screen
     * opens. From Android 11 the last entry is left out of that request.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };
    /**
     * Same value as the request code the video pickers use, 2, so onActivityResult separates them
     * by result code. The place branch needs resultCode 2 and the video branch needs RESULT_OK,
     * which is -1, so a place result never falls into the video branch.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 2;
    /**
     * Upper bound for one gallery pick and for the grid. LoadSave also sends at most nine image
     * URLs, taking the first nine when more are stored.
     */
    private int maxSelectNum = 9;
    /**
     * Local media from the latest gallery or camera result. Each new result replaces the whole
     * list rather than adding to it, and switching to video mode clears it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAddSendOutAdapter adapter;
    /**
     * The bottom chooser currently on screen, or null once closePopupWindow has dismissed it.
     */
    private PopupWindow pop;
    /**
     * Server URLs of uploaded images, in the order their upload responses arrive, which need not
     * be the order they were picked. LoadSave reads it to build the image array.
     */
    ArrayList<String> listImage=new ArrayList<>();
    List<LocalMedia> images;
    //回调监听
    private GridImageAddSendOutAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAddSendOutAdapter.onAddPicClickListener() {
        // Called by the grid's add slot. Storage permission is checked first because the gallery
        // and camera pickers write and read files; the popup opens only once that permission is
        // granted.
        @Override
        public void onAddPicClick() {
            // requestEach emits one Permission per requested permission, so with the single
            // permission here accept runs once per tap.
            new RxPermissions(AddSendOutDynamicActivity.this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) { // 用户已经同意该权限
                                //点击 加号  操作
                                showPop();
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
                            }
                        }
                    });

        }
    };
    /**
     * Card id from the "bc_id" intent extra, 0 when absent. It is sent with every upload and with
     * the save request.
     */
    int bc_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_add_send_out_dynamic_view);
        ButterKnife.bind(this);
        if (mLoadingView != null) {
            // The spinner starts hidden and is shown only while uploads run.
            mLoadingView.hide();
        }
        try {
            // The location permissions are requested only when coarse location is not granted.
            // From Android 11 background location cannot be requested with the foreground ones.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Arrays.copyOf with length 2 keeps the first two entries, fine and coarse
                // location.
                ActivityCompat.requestPermissions(
                        this,
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? Arrays.copyOf(PERMISSIONS_STORAGE, 2) : PERMISSIONS_STORAGE,
                        REQUEST_CODE_PERMISSIONS);
            }

        } catch (Exception exception) {
            // A failure while requesting is only printed; the screen still reads bc_id and builds
            // the grid.
            exception.printStackTrace();
        }
        bc_id = getIntent().getIntExtra("bc_id",0);
        initWidget();
    }
    @OnClick({R.id.iv_addSendOutDynamic_back, R.id.ll_addSendOutDynamic_address, R.id.tv_addSendOutDynamic_btn, R.id.iv_addSendOutDynamic_imagePlay
    ,R.id.tv_addSendOutDynamic_image_btn,R.id.tv_addSendOutDynamic_video_btn,R.id.tv_addSendOutDynamic_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addSendOutDynamic_back:
                finish();
                break;
            case R.id.tv_addSendOutDynamic_video_btn://视频
                // In video mode the video tab takes the darker color and the image tab the lighter
                // one, and the image grid gives way to the video area.
                tv_addSendOutDynamic_image_btn.setTextColor(ContextCompat.getColor(this,R.color.black_b8));
                tv_addSendOutDynamic_video_btn.setTextColor(ContextCompat.getColor(this,R.color.black_2));
                mRecyclerView.setVisibility(View.GONE);
                ll_addSendOutDynamic_video.setVisibility(View.VISIBLE);
                // Switching to video drops the picked images and their uploaded URLs, so a save
                // after the switch sends an empty image array, as the emptied grid shows.
                listImage.clear();
                selectList.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_addSendOutDynamic_address:
                // The place picker's result comes back under REQUEST_SELECT_ADDRESS_CODE and is
                // handled only when its result code is 2.
                startActivityForResult(new Intent(this, LocationSelectActivity.class), REQUEST_SELECT_ADDRESS_CODE);
                break;
            case R.id.iv_addSendOutDynamic_imagePlay:
                // A new MediaController is attached on each tap of the play icon, and it is told
                // to drive this VideoView. The path was set when the video was picked. The cover
                // frame and play icon are hidden once playback starts, so the video surface shows.
                MediaController mediaController = new MediaController(this);
                video_addSendOutDynamic.setMediaController(mediaController);
                mediaController.setMediaPlayer(video_addSendOutDynamic);
                // 让VideoView获取焦点
                video_addSendOutDynamic.requestFocus();
                // 开始播放
                video_addSendOutDynamic.start();
                iv_addSendOutDynamic_imageFirst.setVisibility(View.GONE);
                iv_addSendOutDynamic_imagePlay.setVisibility(View.GONE);
                break;
            case R.id.tv_addSendOutDynamic_btn:
                // Opens a video picker; the chosen file comes back to onActivityResult with
                // request code 2.
                selectVideo();
                break;
            case R.id.tv_addSendOutDynamic_image_btn: //图像
                // Image mode mirrors the video case: the tab colors swap and the grid replaces the
                // video area.
                tv_addSendOutDynamic_image_btn.setTextColor(ContextCompat.getColor(this,R.color.black_2));
                tv_addSendOutDynamic_video_btn.setTextColor(ContextCompat.getColor(this,R.color.black_b8));
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_addSendOutDynamic_video.setVisibility(View.GONE);
                // Switching to images drops the uploaded video and cover URLs, so a later save
                // sends empty video and videoimg arrays. The video area goes back to its pick
                // button.
                videoStr="";
                pathImage="";
                tv_addSendOutDynamic_btn.setVisibility(View.VISIBLE);
                rv_addSendOutDynamic_content.setVisibility(View.GONE);
                break;
            case R.id.tv_addSendOutDynamic_save: //保存
                //私域圈文本内容
                content = et_addSendOutDynamic_content.getText().toString();
                //私域圈保存提交
                LoadSave();
                break;
        }
    }


    //私域圈保存提交
    String content;
    /**
     * Builds four form fields, each holding a one-key JSON object as a string: content_text,
     * content_image, content_video and content_videoimg. The branch is chosen by how many image
     * URLs listImage holds, one through eight, nine or more, or none. Every branch builds the
     * video, cover and empty check the same way and posts the same fields. Example: text "hi", two
     * URLs a and b and no video give {"text":"hi"}, {"image":["a","b"]}, {"video":[]} and
     * {"videoimg":[]}.
     */
    private void LoadSave() {
        //所在位置
        String address = tv_addSendOutDynamic_addressText.getText().toString();
        // The address is sent empty while the label still shows the text 所在位置, which is the case
        // until a place has been chosen and onActivityResult replaces the label.
        if(address.equals("所在位置")){
            address="";
        }
        Log.e("私域圈listImage","=="+listImage);
        // One stored URL gives a one-element image array. Because that array is never empty, the
        // empty-post check below cannot match in this branch.
        if(listImage.size() == 1){
            String imageStr1 = listImage.get(0);

            // Gson.toJson turns the text into a quoted, escaped JSON string, so quotes and line
            // breaks in the text keep the fragment valid: the text say "hi" becomes {"text":"say
            // \"hi\""}.
            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            // The URLs are placed between quotes as they are, without the escaping the text gets.
            String content_image = "{\"image\":[\""+imageStr1+"\"]}";
            String content_video = "";
            // The literal "null" is treated as no video, the same as an empty string. The result
            // is either an empty array or a one-element array holding the uploaded URL.
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            // The same rule applies to the cover-frame URL that LoadImagea stores.
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+bc_id+" "+content_text+" "+content_image+" "+content_video+" "+content_videoimg+" "+address);
            // The four fragments are joined with no separators only for the comparison below; the
            // request sends them as separate fields.
            String contentStr = content_text + content_image + content_video + content_videoimg;
            // Matches only when the text is empty and every array is empty. In that case the 不能为空
            // toast shows and nothing is sent.
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                // A form POST. The bearer token is read from SPUtils under "token" on each
                // request, and tag(this) labels the call with this activity.
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                // The reply is parsed into AddDynamicContentBean. Error 0 shows
                                // 保存成功 and closes the screen; any other value leaves it open with
                                // no message.
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 2){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 3){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 4){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 5){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);
            String imageStr5 = listImage.get(4);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\",\""+imageStr5+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 6){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);
            String imageStr5 = listImage.get(4);
            String imageStr6 = listImage.get(5);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\",\""+imageStr5+"\",\""+imageStr6+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() == 7){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);
            String imageStr5 = listImage.get(4);
            String imageStr6 = listImage.get(5);
            String imageStr7 = listImage.get(6);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\",\""+imageStr5+"\",\""+imageStr6+"\",\""+imageStr7+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }

        }else if(listImage.size() == 8){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);
            String imageStr5 = listImage.get(4);
            String imageStr6 = listImage.get(5);
            String imageStr7 = listImage.get(6);
            String imageStr8 = listImage.get(7);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\",\""+imageStr5+"\",\""+imageStr6+"\",\""+imageStr7+"\",\""+imageStr8+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else if(listImage.size() >= 9){
            String imageStr1 = listImage.get(0);
            String imageStr2 = listImage.get(1);
            String imageStr3 = listImage.get(2);
            String imageStr4 = listImage.get(3);
            String imageStr5 = listImage.get(4);
            String imageStr6 = listImage.get(5);
            String imageStr7 = listImage.get(6);
            String imageStr8 = listImage.get(7);
            String imageStr9 = listImage.get(8);

            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[\""+imageStr1+"\",\""+imageStr2+"\",\""+imageStr3+"\",\""+imageStr4+"\",\""+imageStr5+"\",\""+imageStr6+"\",\""+imageStr7+"\",\""+imageStr8+"\",\""+imageStr9+"\"]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image",content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }else {
            String content_text = "{\"text\":"+new Gson().toJson(content)+"}";
            String content_image = "{\"image\":[]}";
            String content_video = "";
            if(videoStr.equals("") || videoStr.equals("null")){
                content_video = "{\"video\":[]}";
            }else {
                content_video = "{\"video\":[\""+videoStr+"\"]}";
            }
            String content_videoimg = "";
            if(pathImage.equals("") || pathImage.equals("null")){
                content_videoimg = "{\"videoimg\":[]}";
            }else {
                content_videoimg = "{\"videoimg\":[\""+pathImage+"\"]}";
            }
            Log.e("私域圈contentStr","=="+content_text+" "+content_image+" "+content_video+" "+content_videoimg);
            String contentStr = content_text + content_image + content_video + content_videoimg;
            // This is the one branch where the check can match. With text "" and no video or
            // cover, nothing is sent; a text of a single space gives {"text":" "} and is posted.
            if(contentStr.equals("{\"text\":\"\"}{\"image\":[]}{\"video\":[]}{\"videoimg\":[]}")){
                Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                OkHttpUtils
                        .post()
                        .url("https://api.cardapp.example/v1/app-business-card/add-dynamic")
                        .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                        .addParams("bc_id",""+bc_id)
                        .addParams("content_text",content_text)
                        .addParams("content_image", content_image)
                        .addParams("content_video",content_video)
                        .addParams("content_videoimg",content_videoimg)
                        .addParams("address", address)
                        .addParams("android", "123456")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AddSendOutDynamicActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtil.e("私域圈添加动态", "===" + response);
                                Gson gson = new Gson();
                                AddDynamicContentBean addDynamicContent = gson.fromJson(response, AddDynamicContentBean.class);
                                int error = addDynamicContent.getError();
                                if(error == 0){
                                    Toast.makeText(AddSendOutDynamicActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Sets up the picked-image grid with three columns, the add slot wired to
     * onAddPicClickListener, and at most maxSelectNum items. Tapping a picked item opens a
     * full-width dialog whose ViewPager pages through selectList, starting at the tapped item.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAddSendOutAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAddSendOutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens only when at least one item is picked; with an empty list the
                // tap does nothing.
                if (selectList.size() > 0) {
                    //图片预览
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddSendOutDynamicActivity.this);
                    View view = LayoutInflater.from(AddSendOutDynamicActivity.this).inflate(R.layout.shopping_detail_banner_dialog, null);
                    //对画廊中的ViewPager的相关操作
                    final ViewPager pager = view.findViewById(R.id.detail_banner_viewpager);
                    // The dialog is cancelable, so back or a tap outside also closes it.
                    Dialog dialogPager = builder.setCancelable(true).setView(view).create();
                    Window window = dialogPager.getWindow();
                    View decorView = window.getDecorView();
                    // Zero decor padding together with a MATCH_PARENT width makes the dialog span
                    // the screen width instead of the default inset.
                    decorView.setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;//去除左右padding
                    window.setAttributes(lp);
                    // The dialog is shown before the pager gets its adapter. Any exception from
                    // show is printed and the setup goes on.
                    try {
                        dialogPager.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Holds one slot per picked item, sized when the dialog opens. instantiateItem
                    // stores each page here so destroyItem can remove the same view by its
                    // position.
                    final ImageView[] mImageViews = new ImageView[selectList.size()];
                    pager.setAdapter(new PagerAdapter() {
                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            // Each page is a zoomable TouchImageView filled by Picasso from the
                            // item's local path, with the same drawable as placeholder and error
                            // image. Exceptions from the load call are swallowed, so the page is
                            // still added.
                            TouchImageView imageView = new TouchImageView(AddSendOutDynamicActivity.this);
                            try {
                                Picasso.with(AddSendOutDynamicActivity.this).load(selectList.get(position).getPath()).placeholder(R.mipmap.defual_fang).error(R.mipmap.defual_fang).into(imageView);
                            } catch (Exception e) {
                            }

                            // Tapping any page closes the whole preview.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogPager.dismiss();
                                }
                            });
                            container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mImageViews[position] = imageView;
                            return imageView;
                        }

                        @Override
                        public int getCount() {
                            // The page count follows selectList as it is at the time of the call.
                            return selectList.size();
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView(mImageViews[position]);
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            // The pages are the views themselves, so a view matches its key object
                            // by identity.
                            return view == object;
                        }
                    });
                    // Jumps to the tapped item, using the grid position passed to onItemClick.
                    pager.setCurrentItem(position);
                }
            }
        });

    }

    /**
     * Shows a bottom chooser with album, camera and cancel entries and dims the screen behind it
     * until it closes. Album and camera start the picture picker, whose result returns under
     * PictureConfig.CHOOSE_REQUEST; any entry then closes the popup.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        // The popup is full screen width and as tall as its content.
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, outside touch and focus together let a tap outside or the back
        // key dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //设置外部阴影
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half alpha on the whole activity window acts as the shade. The dismiss listener restores
        // 1 whether the popup closes from a button, an outside tap or back.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the decor view at the bottom edge, using the animation style set just
        // before.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // A multi-select gallery of images only, between one and maxSelectNum
                        // items, four per row, loaded through GlideEngine.
                        PictureSelector.create(AddSendOutDynamicActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // A camera shot returns under the same request code, so it takes the same
                        // path in onActivityResult as a gallery pick.
                        PictureSelector.create(AddSendOutDynamicActivity.this).openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // Runs after every entry, cancel included, so each choice closes the popup.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * 关闭弹窗
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    //上传图片
    private void LoadImage(String imagePath, File pathImnage) {
        // The list is cleared when each upload starts, not when it ends. The gallery loop calls
        // this once per image in a single pass, so all the clears run in that pass and the replies
        // then append their URLs. A new pick likewise discards the URLs of the previous pick.
        listImage.clear();
        Log.e("编辑", "上传照片url==" + "https://api.cardapp.example/api/wx-business-card/up-bc-image?"
                +"bc_id="+bc_id+"&upFile="+imagePath+"=fi="+pathImnage);
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(AddSendOutDynamicActivity.this).getString("token", null))
                .addParams("bc_id",""+bc_id)
                .addFile("upFile", imagePath, pathImnage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AddSendOutDynamicActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        try {
                            SubUserUploadImageBean subUserUploadImage = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (subUserUploadImage.getError() == 0) {
                                // Only the first entry of data is used, giving one URL per
                                // uploaded file.
                                listImage.add(subUserUploadImage.getData().get(0));
                            } else {
                                ImageErrorBean imageError = GsonUtils.fromJson(response, ImageErrorBean.class);
                                // The message toasted is the first element of the error body's
                                // data list.
                                Toast.makeText(AddSendOutDynamicActivity.this, imageError.getData().get(0).getData() + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(AddSendOutDynamicActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                        }
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }

    //开启视频
    @SuppressLint("IntentReset")
    private void selectVideo() {
        Log.e("我的视频","进来了selectVideo");
        if (Build.BRAND.equals("Huawei")) {
            //这里是华为展示为存储空间
            Log.e("我的视频","Huawei");
            // Picks straight from the media store's external video collection.
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        }
        if (Build.BRAND.equals("Xiaomi")) {
            //这里是小米展示为应用程序
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"video/*");
            intent = Intent.createChooser(intent,"选择要导入的视频");
            startActivityForResult(intent, 2);
        } else {
            //普通机型
            Log.e("我的视频","普通");
            Intent intent = new Intent();
            //根据版本号不同使用不同的Action
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
            }
            intent = Intent.createChooser(intent,"选择要导入的视频");
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Server URL of the uploaded video. It is "" until LoadVideoPath succeeds and is reset to ""
     * when switching to image mode; LoadSave treats "" and "null" as no video.
     */
    String videoStr = "";
    /**
     * Server URL of the uploaded cover frame, set by LoadImagea, with the same empty rules as
     * videoStr.
     */
    String pathImage="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("我的视频","进来了");
        Log.e("我的视频","uri===" + data);
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == 2){
                double addressLat = data.getDoubleExtra("latitude", 0);
                double addressLon = data.getDoubleExtra("longitude", 0);
                // The label shows the returned address with every literal "null" removed, so
                // "nullMain St" becomes "Main St". LoadSave later reads this label.
                String address = data.getStringExtra("address");
                address = address.replace("null","");
                tv_addSendOutDynamic_addressText.setText(address);
        }else if (resultCode == RESULT_OK && data != null && requestCode == 3) {
            // For request code 3, the video's row is read through the content resolver to get its
            // file path, duration in milliseconds and size.
            Uri uri = data.getData();
            Log.e("我的视频","uri===" + uri);
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {

                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));

                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                    int dur = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                    Log.e("size ", "" + size);

                    String path = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    //获取压缩的图片
                    Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(contentResolver,
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                            MediaStore.Video.Thumbnails.MICRO_KIND, null);
                    thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);

                    // Clips longer than 11000 ms are rejected with a toast and the handler
                    // returns. A 12000 ms clip is refused and an 11000 ms clip passes.
                    if (dur > 11000) {
                        Toast.makeText(getApplicationContext(),"视频时长已超过10秒，请重新选择",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                cursor.close();
            }
        }else if(resultCode == RESULT_OK && data != null && requestCode == 2) {   //跳转到文件管理
            // Before the path is known, the pick button is hidden, the video area is shown and the
            // spinner starts. The null-path case below undoes all three.
            tv_addSendOutDynamic_btn.setVisibility(View.GONE);
            rv_addSendOutDynamic_content.setVisibility(View.VISIBLE);
            if (mLoadingView != null) {
                mLoadingView.show();
            }
                Uri uridata = data.getData();
            Log.e("我的视频",uridata+"uridata===" + data);
            String path = null;
            try {
                // A failure to resolve the URI is logged, and path stays null.
                path = PathUtils.getPath(this, uridata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("我的视频", "path==" +path);
            // If the URI cannot be resolved, the toast 视频读取失败 shows, the pick button comes back,
            // the spinner stops and nothing is uploaded. videoStr keeps any earlier value.
            if (path == null) {
                Toast.makeText(this, "视频读取失败", Toast.LENGTH_SHORT).show();
                tv_addSendOutDynamic_btn.setVisibility(View.VISIBLE);
                rv_addSendOutDynamic_content.setVisibility(View.GONE);
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
                return;
            }
                File pathVideo = new File(path);
                // The video upload starts first and runs in the background while the cover frame
                // is taken from the local file.
                LoadVideoPath(path,pathVideo);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // getFrameAtTime with no time argument returns a frame chosen by the retriever,
                // which is used as the cover both shown and uploaded. The release call is wrapped,
                // so a failure there is only printed.
                media.setDataSource(pathVideo.getAbsolutePath());
                //获取第一帧图片的bitmap对象
                Bitmap pathbitmap = media.getFrameAtTime();
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("我的视频","pathbitmap=="+pathbitmap);
            // The cover and the play icon are shown again here because an earlier playback hid
            // them.
            iv_addSendOutDynamic_imageFirst.setVisibility(View.VISIBLE);
            iv_addSendOutDynamic_imagePlay.setVisibility(View.VISIBLE);
            // Writes the frame to storage and uploads it; the cover URL reaches pathImage only
            // when that upload answers.
            saveBitmapFile(pathbitmap);
                iv_addSendOutDynamic_imageFirst.setImageBitmap(pathbitmap);
                // Gives the VideoView the local path so the play icon can start it.
                video_addSendOutDynamic.setVideoPath(path);
        }else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            if (mLoadingView != null) {
                mLoadingView.show();
            }
            // The picker's result replaces selectList entirely.
            selectList = PictureSelector.obtainMultipleResult(data);
            // The uploads start after 1000 ms on a Handler tied to this thread's looper, while the
            // grid is refreshed at once below. The delayed loop reads selectList when it runs, not
            // when it was posted.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    for(int i = 0 ;i < selectList.size() ; i++) {
                        Uri uri = Uri.parse(selectList.get(i).getPath());
                        // Each item's path is parsed as a URI and turned into a file path by
                        // BitmapUtil before the upload.
                        String path = BitmapUtil.getPathFromUri(AddSendOutDynamicActivity.this, uri);
                        File pathImnage = new File(path);
                        LoadImage(path,pathImnage);
                    }
                }
            }, 1000);

            // The grid shows the new selection at once, before any upload answers.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    //手机里保存的图片
    public void saveBitmapFile(Bitmap bitmap) {
        Log.e("我的视频", "pathbitmap==" + bitmap);
        String pathImage1 = Environment.getExternalStorageDirectory().getPath() + "/videoImage.png";// 保存到sdcard根目录下
        pathImage1 = BankUpFile.compressImageUpload(pathImage1);
        Log.e("我的视频","pathImage=="+pathImage1);
        File pathImage = new File(pathImage1);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(pathImage));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //上传保存的图片
        LoadImagea(pathImage.getPath(),pathImage);
    }


    /**
     * Uses the same upload endpoint and form as LoadImage, but the first returned URL replaces
     * pathImage and listImage is left alone, so a cover never mixes into the image array. Error
     * handling and spinner hiding match LoadImage.
     */
    private void LoadImagea(String imagePath, File pathImnage) {
        Log.e("编辑", "上传照片url==" + "https://api.cardapp.example/api/wx-business-card/up-bc-image?" +
                "bc_id="+bc_id+"&file="+imagePath+"=fi="+pathImnage);
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization","Bearer "+SPUtils.getInstance(this).getString("token",null))
                .addParams("bc_id",""+bc_id)
                .addFile("upFile",imagePath, pathImnage)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AddSendOutDynamicActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        try {
                            SubUserUploadImageBean subUserUploadImage = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (subUserUploadImage.getError() == 0) {
                                // Each new cover replaces the previous URL.
                                pathImage = subUserUploadImage.getData().get(0);
                            } else {
                                ImageErrorBean imageError = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(AddSendOutDynamicActivity.this, imageError.getData().get(0).getData() + "", Toast.LENGTH_SHORT).show();
                            }
                        }catch (JsonSyntaxException e){
                            Toast.makeText(AddSendOutDynamicActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                        }
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }

    //上传保存视频
    private void LoadVideoPath(String path, File pathVideo) {
        Log.e("编辑", "我的视频上传==" + "https://api.cardapp.example/api/wx-business-card/up-bc-video?" +
                "bc_id="+bc_id+"&upFile="+path+"==path=="+pathVideo);
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/api/wx-business-card/up-bc-video")
                .addHeader("Authorization","Bearer "+SPUtils.getInstance(this).getString("token",null))
                .addParams("bc_id",""+bc_id)
                .addFile("upFile",path, pathVideo)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AddSendOutDynamicActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "我的视频==" + response);
                            VideoUploadBean videoUpload = GsonUtils.fromJson(response, VideoUploadBean.class);
                            if (videoUpload.getError() == 0) {
                                videoStr = videoUpload.getData().get(0);
                            } else {
                                LoginRegisterBean loginError = GsonUtils.fromJson(response, LoginRegisterBean.class);
                                Toast.makeText(AddSendOutDynamicActivity.this, loginError.getError_msg()+"", Toast.LENGTH_SHORT).show();
                            }
                    }
                });
    }

    /**
     * Puts off status-bar tinting until the main message queue first goes idle, when the window's
     * views exist. Returning false removes the idle handler after that one run. Because
     * isStatusBar returns true, the tint is applied then and again after every layout change of
     * the decor view.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // 设置沉浸式和状态栏的颜色
                if (isStatusBar()) {

                    initStatusBar();
                    // 当布局的状态栏配置发生改变的时候会回调这个方法，我们只需要在这个方法再次设置下状态栏颜色即可
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // 再次初始化一下状态栏
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Looks up the platform view whose id name is statusBarBackground in the android package,
     * keeps it once found, and paints it white. If it is not found, nothing is painted and the
     * lookup is tried again on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // 获取状态栏 View 对象
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            // Both outcomes of the check give white, so the status bar is white either way.
            statusBarView.setBackgroundResource(isStatusBar() ? R.color.white : R.color.white);
        }
    }
    /**
     * Constant true, so the tinting path in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }


}
