/*
 * Lets the user pick one short video and a cover image for a business card, upload both, and save
 * the returned links. The card ids come from the launching intent in onCreate. A video pick in
 * onActivityResult uploads the file through LoadVideoPath, then takes one frame, writes it to a
 * file in saveBitmapFile and uploads it through LoadImage; a cover picked from the popup in
 * showPop goes straight to LoadImage. Upload callbacks store server links in videoStr and
 * pathImage, and LoadVideoSave sends both. pendingUploads and coverUploadSeq are shared by the
 * callbacks: the first decides when the spinner hides, the second decides which cover upload wins.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.bean.VideoUploadBean;
import com.zennevia.vplusnumber.utils.BankUpFile;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.PathUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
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
import java.util.List;

public class CompanyProfileEditVideoActivity extends AppCompatActivity {

    @BindView(R.id.iv_myVideoEditor_back)
    ImageView iv_myVideoEditor_back;
    @BindView(R.id.videoView_myVideo)
    VideoView videoView_myVideo;
    @BindView(R.id.iv_myVideoEditor_clickUploadVideo_FirstImage)
    ImageView iv_myVideoEditor_clickUploadVideo_FirstImage;
    @BindView(R.id.tv_myVideoEditor_save)
    TextView tv_myVideoEditor_save;
    @BindView(R.id.iv_myVideoEditor_clickUploadVideo)
    ImageView iv_myVideoEditor_clickUploadVideo;
    @BindView(R.id.tv_myVideoEditor_replaceFirstImage)
    TextView tv_myVideoEditor_replaceFirstImage;
    @BindView(R.id.tv_myVideoEditor_uploadVideoCover)
    TextView tv_myVideoEditor_uploadVideoCover;
    @BindView(R.id.iv_myVideoEditor_FirstImage)
    ImageView iv_myVideoEditor_FirstImage;
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView ;
    @BindView(R.id.iv_myVideoEditor_play_del)
    ImageView iv_myVideoEditor_play_del ;

    @BindView(R.id.ll_myVideoEditor_btn)
    LinearLayout ll_myVideoEditor_btn ;
    @BindView(R.id.ll_myVideoEditor_videoPlay)
    LinearLayout ll_myVideoEditor_videoPlay ;
    @BindView(R.id.ll_myVideoEditor_firstImage)
    LinearLayout ll_myVideoEditor_firstImage ;

    /**
     * Card id read from the "bc_id" extra; stays null when the extra is absent and is then passed
     * as is to every request.
     */
    String bc_id  ;

    /**
     * Company id from the "com_id" extra, 0 when the extra is missing; sent as text in the save
     * request.
     */
    int com_id = 0 ;


    /**
     * Currently shown cover-source popup, or null once closePopupWindow has dismissed it.
     */
    private PopupWindow pop;
    /**
     * Server link of the uploaded cover, taken from data[0] of the image-upload reply; empty until
     * an upload succeeds and cleared by the delete button.
     */
    String pathImage = "" ;
    /**
     * Server link of the uploaded video from data[0] of the video-upload reply; save is refused
     * while it is empty.
     */
    String videoStr = "" ;
    /**
     * Counter bumped on every LoadImage call; each callback compares its own copy against it so
     * only the newest cover upload writes pathImage.
     */
    private int coverUploadSeq = 0 ;
    /**
     * Number of uploads still waiting for an answer; every callback, success or error, decrements
     * it and hides the spinner at zero or below.
     */
    private int pendingUploads = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues an idle callback, so running it before setContentView is fine: the status
        // bar view is looked up after this method and the first layout have finished.
        tintStatusBarWhenIdle();
        // Lays content out under the status bar and asks for dark status bar icons, which suit the
        // white background set by initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_video_editor_view);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        if (mLoadingView != null)
        {
            // The spinner starts hidden and is shown only while uploads run.
            mLoadingView.hide();
        }

        Intent intent = getIntent();
         bc_id = intent.getStringExtra("bc_id") ;
         com_id = intent.getIntExtra("com_id", 0);

    }

    @OnClick({R.id.iv_myVideoEditor_back, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage, R.id.tv_myVideoEditor_save, R.id.iv_myVideoEditor_clickUploadVideo
    ,R.id.tv_myVideoEditor_replaceFirstImage,R.id.tv_myVideoEditor_uploadVideoCover ,R.id.iv_myVideoEditor_play_del })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myVideoEditor_back:
                finish();
                break;
            case R.id.iv_myVideoEditor_clickUploadVideo_FirstImage:
                // Playback reuses the path set on the VideoView in onActivityResult; a fresh
                // MediaController is attached on each tap.
                MediaController mediaco=new MediaController( CompanyProfileEditVideoActivity.this);
                videoView_myVideo.setMediaController(mediaco);
                mediaco.setMediaPlayer(videoView_myVideo);
                videoView_myVideo.requestFocus();
                videoView_myVideo.start();
                // Hiding the cover image and the play overlay uncovers the VideoView underneath.
                iv_myVideoEditor_FirstImage.setVisibility(View.GONE);
                iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.GONE);

                break;
            case R.id.tv_myVideoEditor_save://保存
                // The check needs a link returned by a finished video upload, not just a picked
                // file.
                if (videoStr != null&&videoStr!="") {
                    LoadVideoSave();
                } else {
                    Toast.makeText(CompanyProfileEditVideoActivity.this, "视频不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_myVideoEditor_clickUploadVideo://点击选择视频
                selectVideo();
                // Shows the "upload cover" control and hides the "replace cover" one, so a new
                // video starts without a chosen cover in the UI.
                ll_myVideoEditor_firstImage.setVisibility(View.VISIBLE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.GONE);
                break;
            // Besides the visibility change, videoStr and pathImage are cleared, so a later save
            // does not send the previous upload.
            case R.id.iv_myVideoEditor_play_del://点击删除视频
                videoStr = "";
                pathImage = "";
                ll_myVideoEditor_btn.setVisibility(View.VISIBLE);
                ll_myVideoEditor_videoPlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myVideoEditor_replaceFirstImage://替换封面图片
                // Swaps the controls the other way round from the upload-cover case before asking
                // for storage access.
                ll_myVideoEditor_firstImage.setVisibility(View.GONE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.VISIBLE);
                RxPermissions rxPermissions2 = new RxPermissions(CompanyProfileEditVideoActivity.this);
                // requestEach emits one Permission per requested name; only storage is asked here,
                // so accept runs once.
                rxPermissions2.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showPop();
                        } else {
                            // When storage is denied, the popup is not shown; on API 23 and up
                            // camera and storage are requested again under request code 1.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_myVideoEditor_uploadVideoCover://上传封面图片
                // Same flow as the replace-cover case, but leaves the "upload cover" control
                // visible.
                ll_myVideoEditor_firstImage.setVisibility(View.VISIBLE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.GONE);
                RxPermissions rxPermissions1 = new RxPermissions(CompanyProfileEditVideoActivity.this);
                rxPermissions1.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showPop();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 保存视频
     */
    private void LoadVideoSave() {
        // The token stored at login; a missing token yields a "Bearer null" header.
        String token = SPUtils.getInstance(CompanyProfileEditVideoActivity.this).getString("token", null);

        // Logs the request with the token masked.
        Log.e("编辑", "我的视频保存url==" + "https://cardserver.example/" + "v1/app-business-card-corp/update-image-video?" + "Authorization=Bearer ***" +
                "&bc_id=" + bc_id +
                "&com_id=" + com_id +
                "&video_data=" + videoStr+
                "&video_image=" + pathImage);

        OkHttpUtils.post()
                .url("https://cardserver.example/" + "v1/app-business-card-corp/update-image-video")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("id", bc_id)
                .addParams("com_id", com_id + "")
                .addParams("video_data", videoStr)
                .addParams("video_image", pathImage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileEditVideoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.e("编辑", "我的视频=" + s);
                        AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(s, AddBusinessCardBean.class) ;

                        // Only an error value of 0 closes the screen; any other value leaves it
                        // open without a message.
                        if (addBusinessCardBean.getError()==0)
                        {
                            Toast.makeText(CompanyProfileEditVideoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }


                    }
                });
    }

    private void LoadImage(String path, File file) {
        // The stored uid appears only in the log line below, not in the request.
        String TOKEN = SPUtils.getInstance( CompanyProfileEditVideoActivity.this).getString("token", null);
        String uid = SPUtils.getInstance( CompanyProfileEditVideoActivity.this).getInt("uid", 0) + "";
        Log.e("编辑", "上传照片url==" + "https://cardserver.example/" + "api/wx-business-card/up-bc-image?" + "Authorization=Bearer ***" +
                "&uid=" + uid + "&file=" + path + "=fi=" + file);
        // Taking the sequence number before the request lets the callbacks tell whether a newer
        // cover upload started meanwhile; e.g. frame upload gets 1, a picked image then gets 2,
        // and a late reply for 1 is ignored.
        final int seq = ++coverUploadSeq;
        // Counted before execute so a fast callback cannot drive the counter below the uploads
        // still in flight.
        pendingUploads++ ;
        OkHttpUtils.post()
                .url("https://cardserver.example/" + "api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + TOKEN)
                .addParams("bc_id",bc_id)
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed upload still counts as answered, so the spinner can close.
                        if (--pendingUploads <= 0 && mLoadingView != null)
                        {
                            mLoadingView.hide();
                        }
                        Toast.makeText(CompanyProfileEditVideoActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.e("编辑", "上传照片==" + s);
                         // A null bean, from a reply that is not valid JSON, falls into the error
                         // branch below.
                         SubUserUploadImageBean imgUploadBean = JsonUtil.fromJsonOrNull(s, SubUserUploadImageBean.class);
                        // The first element of data becomes the cover URL. Both the extracted
                        // first frame and a picked image end up here, so the upload that was
                        // started last decides the cover that save sends.
                        if(imgUploadBean != null && imgUploadBean.getError() == 0 ){
                            List<String> realData = imgUploadBean.getData();
                            if (seq == coverUploadSeq) {
                                pathImage  = realData.get(0) ;
                            }
                        }else{
                            // The error reply carries its message as the data field of the first
                            // element of data.
                            ImageErrorBean imageErrorBean = GsonUtils.fromJson(s,ImageErrorBean.class) ;

                            ImageErrorBean.DataBean dataBean = imageErrorBean.getData().get(0);

                            Toast.makeText( CompanyProfileEditVideoActivity.this, dataBean.getData() + "", Toast.LENGTH_SHORT).show();

                        }
                        // The spinner is shown once for a video pick and hidden only once both
                        // uploads have answered.
                        if (--pendingUploads <= 0 && mLoadingView != null)
                        {
                            mLoadingView.hide();
                        }
                    }
                });
    }


    /**
     * 选择视频
     */
    private void selectVideo()
    {


        Log.e("我的视频","进来了selectVideo");

        // Two brand names get their own picker intents; every branch uses request code 2, so all
        // results reach the video branch of onActivityResult.
        if (android.os.Build.BRAND.equals("Huawei")) {
            Log.e("我的视频","Huawei");
            Intent mIntent = new Intent(Intent.ACTION_PICK,MediaStore.Video.Media.EXTERNAL_CONTENT_URI);startActivityForResult(mIntent, 2);
        }
        if (android.os.Build.BRAND.equals("Xiaomi")) {
            Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Pointing the pick at the image collection with a video MIME type is the form used
            // for the second brand.
            mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "video/*");// 开始选择
            startActivityForResult(Intent.createChooser(mIntent, "选择要导入的视频"),
                    2);
        } else {
            Log.e("我的视频","普通");
            Intent intent = new Intent();
            //兼容版本处理，因为 Intent.ACTION_OPEN_DOCUMENT 是4.4 以后才有的
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
            }
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 2);

        }

    }


    /**
     * 出现弹窗
     */
    private void showPop() {
        // The popup layout gives three choices, album, camera and cancel, each handled by the
        // shared listener below.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable lets a tap outside close the popup;
        // focusable lets the back key close it too.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity to half opacity while the popup is open; the dismiss listener
        // brings it back to 1.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album://相册读取
                        // Opens the gallery for images only with exactly one item, since min and
                        // max are both 1; the result comes back under CHOOSE_REQUEST.
                        PictureSelector.create(CompanyProfileEditVideoActivity.this) // 进入相册 如果是自定义样式参考选择器PictureSelectorActivity
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())   //必选
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回摔 onActivityResult code
                        break;
                    case R.id.tv_camera://相机拍摄
                        // A camera shot returns under the same CHOOSE_REQUEST code, so both
                        // sources share one result branch.
                        PictureSelector.create(CompanyProfileEditVideoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST); // 单独拍照 也可录像或也可音频 看你传入的类型是图片或视频
                        break;
                    case R.id.tv_cancel://取消
                        break;
                }
                // Runs for every choice, cancel included, so the popup always closes after a tap.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(onClickListener);
        mCamera.setOnClickListener(onClickListener);
        mCancel.setOnClickListener(onClickListener);

    }

    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            // Dismissing fires the dismiss listener, which restores the window alpha; clearing pop
            // then lets the next showPop build a new one.
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        Uri uri;
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("我的视频", "进来了");
        Log.e("我的视频", "uri===" + data);
        //相册读取视频
        if (resultCode == RESULT_OK && data != null && requestCode == 3) {
            uri = data.getData();
            Log.e("我的视频", "uri===" + uri);
            ContentResolver cr = this.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            /*
             * 初始化视频文件的信息：
             * 1: _ID
             * 2: 视频标题
             * 3: 文件路径
             * 4: 视频时长
             * 5. 文件大小
             */
            if (cursor != null) {
                if (cursor.moveToFirst()){
                    int _id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    Log.e("size ", size + "");
                    String path1 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), MediaStore.Video.Thumbnails.MICRO_KIND, null);
                    Bitmap bitmap1 = ThumbnailUtils.createVideoThumbnail(path1, MediaStore.Video.Thumbnails.MICRO_KIND);
                    if (duration > 11 * 1000) {

                        Toast.makeText(getApplicationContext(), "视频时长已超过10秒，请重新选择", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }
                cursor.close();
            }


        } else if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            // Request code 2 is the video picker: spinner on, upload buttons swapped for the
            // player row.
            if (mLoadingView != null)
            {
                mLoadingView.show();
            }
            ll_myVideoEditor_btn.setVisibility(View.GONE);
            ll_myVideoEditor_videoPlay.setVisibility(View.VISIBLE);

            Uri uridata = data.getData();
            Log.e("我的视频",uridata+"uridata===" + data);
                try {
                    // PathUtils turns the content Uri into a file path; any exception leaves path
                    // null.
                    path=PathUtils. getPath(this, uridata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Without a path nothing can be uploaded, so the UI is put back into the no-video
            // state and the spinner hides.
            if (path == null) {
                if (mLoadingView != null)
                {
                    mLoadingView.hide();
                }
                ll_myVideoEditor_btn.setVisibility(View.VISIBLE);
                ll_myVideoEditor_videoPlay.setVisibility(View.GONE);
                return;
            }
            Log.e("我的视频","path=="+path);
            File file = new File(path);

            // Starts the video upload before reading the frame, so both requests run at the same
            // time and pendingUploads reaches 2.
            LoadVideoPath( path ,  file  ) ;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            // getFrameAtTime without a time returns a frame chosen by the retriever, used here as
            // the cover.
            Bitmap bitmap2 = retriever.getFrameAtTime();
            try {
                // release is wrapped because its signature declares IOException.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            iv_myVideoEditor_FirstImage.setVisibility(View.VISIBLE);
            iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.VISIBLE);
            // A null frame skips the cover upload; the image view below is then cleared.
            if (bitmap2 != null) {
                saveBitmapFile(bitmap2);
            }
            iv_myVideoEditor_FirstImage.setImageBitmap(bitmap2);
            // Prepares playback of the local file; it starts only when the play overlay is tapped.
            videoView_myVideo.setVideoPath(path);

        }else  if (resultCode == RESULT_OK && data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (mLoadingView != null)
            {
                mLoadingView.show();
            }


                // Only the first selected item is used; the picker allows one.
                List<LocalMedia> selectPhotoList = PictureSelector.obtainMultipleResult(data);
                path =  selectPhotoList.get(0).getPath();
                Uri selectedImage = Uri.parse(path) ;
                // The picked path is parsed as a Uri and turned back into a file path for the
                // upload, while the preview decodes the original path directly.
                String filePath2 = BitmapUtil.getPathFromUri( CompanyProfileEditVideoActivity.this, selectedImage);
                File file2 = new File(filePath2);
                LoadImage(filePath2 , file2) ;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                iv_myVideoEditor_FirstImage.setVisibility(View.VISIBLE);
                iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.VISIBLE);
                iv_myVideoEditor_FirstImage.setImageBitmap(bitmap);

                // After a cover is chosen the "upload cover" control is hidden and "replace cover"
                // is shown.
                ll_myVideoEditor_firstImage.setVisibility(View.GONE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.VISIBLE);

        }



    }
    /*
     *保存视频首帧图片并上传
     */
    public void saveBitmapFile(Bitmap bitmap){
        // The target file name comes from BankUpFile.compressImageUpload given a fixed name in
        // external storage.
        String path = BankUpFile.compressImageUpload( Environment.getExternalStorageDirectory().getPath() + "/videoImage.png" );
        File file = new File(path);

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // The bytes written are JPEG at quality 100 whatever the file name's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The upload runs only when writing the file succeeded.
        LoadImage(file.getPath() , file) ;
    }
    /**
     * Uploads the picked video file and stores the returned link in videoStr; it counts itself in
     * pendingUploads like LoadImage.
     */
    private void LoadVideoPath(String path ,File file ) {
        String token = SPUtils.getInstance(CompanyProfileEditVideoActivity.this).getString("token", null);
        // local_sub appears only in the log line, not in the request.
        String local_sub = SPUtils.getInstance(CompanyProfileEditVideoActivity.this).getInt("local_sub", 0) + "";


        Log.e("编辑", "我的视频上传==" + "https://cardserver.example/" + "api/wx-business-card/up-bc-video?" + "Authorization=Bearer ***" +
                "&sub_id=" + local_sub  +  "&upFile=" +  path + "==path==" + file);

        pendingUploads++ ;
        OkHttpUtils.post()
                .url("https://cardserver.example/" + "api/wx-business-card/up-bc-video")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("bc_id", bc_id)
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (--pendingUploads <= 0 && mLoadingView != null)
                        {
                            mLoadingView.hide();
                        }
                        Toast.makeText(CompanyProfileEditVideoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.e("编辑", "我的视频==" + s);
                        VideoUploadBean videoUploadBean = GsonUtils.fromJson(s , VideoUploadBean.class) ;
                        if (videoUploadBean.getError() == 0)
                        {
                            // The first element of data is the stored video link used by the save
                            // request.
                            videoStr = videoUploadBean.getData().get(0) ;
                        }else {
                            // An error reply is read again with another bean to get its error_msg
                            // for the toast.
                            LoginRegisterBean loginRegisterBean = GsonUtils.fromJson(s, LoginRegisterBean.class);
                            Toast.makeText( CompanyProfileEditVideoActivity.this, loginRegisterBean.getError_msg() + "", Toast.LENGTH_SHORT).show();

                        }
                        // The spinner hides only when this and the cover upload have both
                        // answered.
                        if (--pendingUploads <= 0 && mLoadingView != null)
                        {
                            mLoadingView.hide();
                        }


                    }
                });
    }


    ///透明状态栏颜色
    private View statusBarView;
    /**
     * Runs once when the main thread goes idle: queueIdle returns false, so the handler is removed
     * after its first call; the layout listener it adds then reapplies the white status bar
     * background after each layout of the decor view.
     */
    private void tintStatusBarWhenIdle() {

        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();// 初始化状态栏颜色
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                                   int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        // The framework's status bar background view is found by its id name and cached; if it is
        // not found, the lookup repeats on the next call.
        if (statusBarView == null) {
            int idStatusBarBackground = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(idStatusBarBackground);
        }
        if (statusBarView != null) {
            // Skipped when the view was not found, so the status bar keeps its default color.
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    protected static boolean isStatusBar() {
        // Always true, so the status bar setup in tintStatusBarWhenIdle always runs.
        return true;
    }
}
