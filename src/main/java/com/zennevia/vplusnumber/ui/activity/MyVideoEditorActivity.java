/*
 * Lets a user pick a short video and a cover image for a business card, upload both to the card
 * server, and then save the returned references with the card. Picking a video (request code 2)
 * resolves a file path and starts the video upload. It then grabs a frame from the video and
 * uploads that frame as the default cover; choosing an image from the popup uploads a new cover
 * that replaces it. Successful upload callbacks store the server's first data entry in videoStr or
 * pathImage, and the save button posts those two values with bc_id. pendingUploads counts requests
 * in flight so the loading view hides only after the last one ends, and coverUploadSeq lets only
 * the newest cover upload set pathImage.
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
import com.zennevia.vplusnumber.bean.VideoErrorBean;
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

/**
 * Single screen that holds all upload state in its fields; every network request is tagged with
 * this activity, and every callback updates views and fields of this same instance.
 */
public class MyVideoEditorActivity extends AppCompatActivity {

    private View statusBarView;
    String bc_id;
    @BindView(R.id.iv_myVideoEditor_back)
    ImageView iv_myVideoEditor_back;
    @BindView(R.id.tv_myVideoEditor_save)
    TextView tv_myVideoEditor_save;
    @BindView(R.id.videoView_myVideo)
    VideoView videoView_myVideo;//视频
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;//加载控件
    @BindView(R.id.iv_myVideoEditor_clickUploadVideo)
    ImageView iv_myVideoEditor_clickUploadVideo;//上传按钮、
    @BindView(R.id.iv_myVideoEditor_clickUploadVideo_FirstImage)
    ImageView iv_myVideoEditor_clickUploadVideo_FirstImage;//上传播放按钮

    @BindView(R.id.iv_myVideoEditor_play_del)
    ImageView iv_myVideoEditor_play_del;//删除按钮、
    @BindView(R.id.ll_myVideoEditor_firstImage)
    LinearLayout ll_myVideoEditor_firstImage;//实列展示图
    @BindView(R.id.ll_myVideoEditor_videoPlay)//视频展示
            LinearLayout ll_myVideoEditor_videoPlay;
    @BindView(R.id.ll_myVideoEditor_btn)
    LinearLayout ll_myVideoEditor_btn;
    @BindView(R.id.iv_myVideoEditor_FirstImage)
    ImageView iv_myVideoEditor_FirstImage;//第一针图片
    @BindView(R.id.tv_myVideoEditor_uploadVideoCover)
    TextView tv_myVideoEditor_uploadVideoCover;//更换视频封面
    @BindView(R.id.tv_myVideoEditor_replaceFirstImage)
    TextView tv_myVideoEditor_replaceFirstImage;//更换封面上传图片
    /**
     * Set only by a successful cover upload in LoadImage, to the first entry of the server's data
     * list; cleared by the delete button.
     */
    String pathImage = "";//上传图片
    /**
     * Set only by a successful video upload in LoadVideoPath; save is refused while it is empty.
     */
    String videoStr = "";//上传视频
    /**
     * Incremented at the start of each cover upload; a response applies its result only if its
     * captured number still equals this field, so the most recently started upload wins.
     */
    private int coverUploadSeq = 0;
    /**
     * Count of uploads started and not yet finished; each request adds one when it starts and
     * takes one away in whichever callback ends it.
     */
    private int pendingUploads = 0;
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because it only queues an idle handler; the actual tint
        // runs later, once the window and its decor view exist.
        tintStatusBarWhenIdle();
        // Layout-fullscreen lets content draw under the status bar, and the light-status-bar flag
        // asks for dark icons, which suit the white bar that initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_video_editor_view);
        ButterKnife.bind(this);
        // The loader starts hidden and is shown only while a pick result is being processed or
        // uploads are running.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        // bc_id comes from the launching intent (else the stored default card, for
        // BusinessCardEditActivity sends none) and is sent with every upload and with the save
        // request.
        bc_id = getIntent().getStringExtra("bc_id");
        if (bc_id == null) {
            // With nothing stored, the getInt default of 0 makes bc_id the string "0".
            bc_id = SPUtils.getInstance(this).getInt("bc_id", 0) + "";
        }
    }

    @OnClick({R.id.iv_myVideoEditor_back, R.id.tv_myVideoEditor_replaceFirstImage,
            R.id.tv_myVideoEditor_save, R.id.tv_myVideoEditor_uploadVideoCover,
            R.id.iv_myVideoEditor_clickUploadVideo, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage,
            R.id.iv_myVideoEditor_play_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myVideoEditor_back://退出
                finish();
                break;
            case R.id.tv_myVideoEditor_replaceFirstImage://更换封面图片

                // Of the two cover buttons, this one hides the sample-image panel and keeps the
                // replace link visible; the other does the reverse. Both then open the
                // album/camera popup.
                ll_myVideoEditor_firstImage.setVisibility(View.GONE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.VISIBLE);
                // requestEach emits one Permission per requested permission, so with a single
                // permission accept runs once. When it is denied, on Android 6.0 and later, camera
                // and storage permissions are both requested with code 1 and no popup is shown.
                new RxPermissions(MyVideoEditorActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showPop();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                        , 1);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_myVideoEditor_save://保存
                    // Save needs an uploaded video reference. The cover may still be empty, and it
                    // is then sent as an empty video_image.
                    if (videoStr != null && videoStr != "") {
                        LoadVideoSave();
                    } else {
                        Toast.makeText(MyVideoEditorActivity.this, "视频不能为空", Toast.LENGTH_SHORT).show();
                    }
                break;
            case R.id.tv_myVideoEditor_uploadVideoCover://设置视频封面图
                ll_myVideoEditor_firstImage.setVisibility(View.VISIBLE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.GONE);
                new RxPermissions(MyVideoEditorActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showPop();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                        , 1);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_myVideoEditor_clickUploadVideo://上传视频
                // selectVideo only launches a picker; the chosen video comes back later in
                // onActivityResult with request code 2, while the panel switch below takes effect
                // at once.
                selectVideo();
                ll_myVideoEditor_firstImage.setVisibility(View.VISIBLE);
                tv_myVideoEditor_replaceFirstImage.setVisibility(View.GONE);
                break;
            case R.id.iv_myVideoEditor_clickUploadVideo_FirstImage://点击播放

                //准备播放控制
                MediaController mc = new MediaController(this);
                //视频控件和控制器绑定
                videoView_myVideo.setMediaController(mc);
                mc.setMediaPlayer(videoView_myVideo);
                //初始化焦点，实际上就是让VideoView具有焦点
                videoView_myVideo.requestFocus();
                //开始播放
                videoView_myVideo.start();

                // The VideoView already holds the local path set when the video was picked. Hiding
                // the first-frame preview and the play overlay uncovers the playing video beneath
                // them.
                iv_myVideoEditor_FirstImage.setVisibility(View.GONE);
                iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.GONE);

                break;
            // Besides the visibility switch, videoStr and pathImage are cleared, so a later save
            // does not send the earlier upload.
            case R.id.iv_myVideoEditor_play_del://删除按钮
                videoStr = "";
                pathImage = "";
                ll_myVideoEditor_btn.setVisibility(View.VISIBLE);
                ll_myVideoEditor_videoPlay.setVisibility(View.GONE);
                break;
        }
    }

    //保存网络
    private void LoadVideoSave() {
        String url = "https://cards.example/v1/app-business-card/add-business-card";
        Log.e("编辑","我的视频保存url=="+url+"?Authorization=Bearer ***"
                + "&sub_id=" +SPUtils.getInstance(MyVideoEditorActivity.this).getInt("local_sub",0)
                + "&video_data=" + videoStr + "&video_image=" + pathImage);
        // Sends the card id with the two server references from the uploads. The bearer token is
        // read from SPUtils on every call, so a token stored later is picked up without restarting
        // the screen.
        OkHttpUtils.post().
                url(url).
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(MyVideoEditorActivity.this).getString("token", null)).
                addParams("bc_id",bc_id).
                  addParams("video_data", videoStr).
                  addParams("video_image", pathImage).
                  tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a toast on network failure; the screen stays open, so the user can tap save
                // again with the same values.
                Toast.makeText(MyVideoEditorActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("编辑", "我的视频=" + response);
                AddBusinessCardBean card = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                // An error of 0 means the card was saved and the screen closes. Any other value
                // parses the same response again as VideoErrorBean only to show its error_msg; a
                // null message appears as the text "null" because of the + "" concatenation.
                if (card.getError() == 0) {
                    Toast.makeText(MyVideoEditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();


                } else {
                    VideoErrorBean loginRegisterBean = GsonUtils.fromJson(response, VideoErrorBean.class);
                    Toast.makeText(MyVideoEditorActivity.this,  loginRegisterBean.getError_msg() + "", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    //封面
    private void LoadImage(String path, File file) {
        String url = "https://cards.example/api/wx-business-card/up-bc-image";
        Log.e("编辑", "上传照片url==" + url + "?Authorization=Bearer ***"
                + "&uid=" + SPUtils.getInstance(MyVideoEditorActivity.this).getInt("bc_id", 0) + "&upFile=" + path + "=fi=" + file);
        // Example: the video's first frame starts upload 1, and the user then picks an album
        // image, which starts upload 2. If upload 1 answers last, seq 1 no longer equals
        // coverUploadSeq 2, so pathImage keeps the album image.
        final int seq = ++coverUploadSeq;
        // Counted before the request starts, so a quick callback cannot bring the counter below
        // the number of requests still running.
        pendingUploads++;
        OkHttpUtils.post().
                url(url).
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(MyVideoEditorActivity.this).getString("token", null)).
                addParams("bc_id",bc_id).
                addFile("upFile", path, file).
                tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Example: after a video pick the counter is 2 (video plus frame). The first
                // callback brings it to 1 and the loader stays; the second brings it to 0 and
                // hides it.
                if (--pendingUploads <= 0 && mLoadingView != null) {
                    mLoadingView.hide();
                }
                Toast.makeText(MyVideoEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("编辑", "上传照片==" + response);
                // A null result or a non-zero error goes to the else branch, which parses the body
                // as ImageErrorBean and shows the data field of its first data entry.
                SubUserUploadImageBean imageBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                if (imageBean != null && imageBean.getError() == 0) {
                    // Success from an older cover upload is dropped here, but it still decrements
                    // pendingUploads below.
                    if (seq == coverUploadSeq) {
                        pathImage = imageBean.getData().get(0);
                    }

                } else {
                    ImageErrorBean errorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                    Toast.makeText(MyVideoEditorActivity.this,errorBean.getData().get(0).getData()+"",Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success and the error branch, so every response decrements
                // the counter exactly once.
                if (--pendingUploads <= 0 && mLoadingView != null) {
                    mLoadingView.hide();
                }
            }
        });
    }

    //选择视频文件
    private void selectVideo() {
        Log.e("我的视频", "进来了selectVideo");

        if (Build.BRAND.equals("Huawei")) {
            Log.e("我的视频", "Huawei");
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 is used by each picker launch in this method, so onActivityResult
            // handles every result the same way whichever picker was used.
            startActivityForResult(intent, 2);

        }

        if (Build.BRAND.equals("Xiaomi")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 2);
        }
        //其他手机型号
        else {
            Log.e("我的视频", "普通");

            Intent intent = new Intent();
            // Before KitKat the generic get-content picker is used; from KitKat on, OPEN_DOCUMENT
            // with CATEGORY_OPENABLE limits the choice to items that can be opened as a stream.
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

    //选择图片
    private void showPop() {
        View bottomView = View.inflate(MyVideoEditorActivity.this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) bottomView.findViewById(R.id.tv_album);//相册
        TextView tv_camera = (TextView) bottomView.findViewById(R.id.tv_camera);//拍照
        TextView tv_cancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        // Full-width popup sized to its content. The transparent background together with
        // outside-touchable makes a tap outside dismiss it, and focusable lets it take key events
        // such as back.
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener sets it back to 1, whatever closed the popup.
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
        // Anchored to the bottom of the decor view so the sheet rises from the screen edge with
        // the given animation style.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // Exactly one image: max and min of 1 in MULTIPLE mode still return a
                        // list, which onActivityResult reads with obtainMultipleResult and then
                        // takes its first item.
                        PictureSelector.create(MyVideoEditorActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                                .maxSelectNum(1)//最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 选择模式
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // The camera result uses the same CHOOSE_REQUEST code, so a photo just
                        // taken follows the same upload path as an album pick.
                        PictureSelector.create(MyVideoEditorActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // Each button, cancel included, closes the popup; that fires onDismiss, which
                // restores the window alpha.
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }

    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // pop is cleared after dismiss, so a second call does nothing; showPop builds a fresh
        // popup on every call.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("我的视频", "进来了");
        Log.e("我的视频", "uri===" + data);
        // path stays null unless a branch below sets it. Each branch needs RESULT_OK and non-null
        // data, so a cancelled picker changes nothing on screen.
        String path = null;
        if (resultCode == RESULT_OK && null != data && requestCode == 3) {
            if (mLoadingView != null) {
                mLoadingView.show();
            }
            Uri selectedVideoUri = data.getData();
            Log.e("我的视频", "uri===" + selectedVideoUri);
            ContentResolver mContentResolver = getContentResolver();
            Cursor cursor = mContentResolver.query(selectedVideoUri, null, null, null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 视频ID:MediaStore.Audio.Media._ID
                    int videoId = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    // 视频名称：
                    String videoTitle = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    // 视频路径：
                    String videoPath = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // 视频时长：
                    int videoDuration = cursor
                            .getInt(cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // 视频大小：
                    long videoSize = cursor
                            .getLong(cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    Log.e("size ", videoSize + "");
                    String videoDaraPath = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(mContentResolver, cursor
                                    .getInt(cursor
                                            .getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                            MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    Bitmap videoThumb = ThumbnailUtils.createVideoThumbnail(videoDaraPath,
                            MediaStore.Images.Thumbnails.MICRO_KIND);

                    //限制视频时间
                    if (videoDuration > 11 * 1000) {
                        Toast.makeText(getApplicationContext(), "视频时长已超过10秒，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                cursor.close();
            }

        }
        else if (resultCode == RESULT_OK && null != data && requestCode == 2) {

            // The loader is shown before any upload is counted; it is hidden either on the early
            // return below or when pendingUploads reaches zero.
            if (mLoadingView != null) {
                mLoadingView.show();
            }

            // The panels switch before the path is known and are switched back below if no file
            // path can be resolved.
            ll_myVideoEditor_btn.setVisibility(View.GONE);//隐藏上传按钮
            ll_myVideoEditor_videoPlay.setVisibility(View.VISIBLE);//显示视频
            Uri uridata = data.getData();
            Log.e("我的视频", uridata + "uridata===" + data);
            try {
                // PathUtils turns the picker's content Uri into a file path. If it throws, path
                // stays null.
                path = PathUtils.getPath(MyVideoEditorActivity.this, uridata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path == null) {
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
                ll_myVideoEditor_btn.setVisibility(View.VISIBLE);
                ll_myVideoEditor_videoPlay.setVisibility(View.GONE);
                return;
            }
            Log.e("我的视频", "path==" + path);
            File file = new File(path);
            // The video upload starts before frame extraction. When a frame is found,
            // saveBitmapFile starts a second upload, so pendingUploads reaches 2.
            LoadVideoPath(path, file);
            //取视频第一帧
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());//传入视频地址
            // With no time given, a representative frame is returned, or null; with null no cover
            // is uploaded and the preview image is cleared.
            Bitmap bitmap = retriever.getFrameAtTime();
            try {
                // release can throw IOException; it is only logged, since the frame has already
                // been taken.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //显示第一个制片图片，添加展示本地图片
            iv_myVideoEditor_FirstImage.setVisibility(View.VISIBLE);
            iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.VISIBLE);
            //保存图片为文件
            //加载图片上传的
            if (bitmap != null) {
                saveBitmapFile(bitmap);
            }
            //展示
            iv_myVideoEditor_FirstImage.setImageBitmap(bitmap);//第一张图片；
            // This only gives the VideoView the local file; playback starts when the play overlay
            // is tapped.
            videoView_myVideo.setVideoPath(path);
        } else if (resultCode == RESULT_OK && null != data && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (mLoadingView != null) {
                mLoadingView.show();
            }

            List<LocalMedia> image = PictureSelector.obtainMultipleResult(data);//图库选择
            // The first item's path is parsed as a Uri and turned into a file path by BitmapUtil,
            // since LoadImage needs a File.
            path = BitmapUtil.getPathFromUri(MyVideoEditorActivity.this, Uri.parse(image.get(0).getPath()));
            File file = new File(path);
            // A cover upload started here gets a higher sequence number than any frame upload
            // before it, so its result replaces pathImage.
            LoadImage(path, file);
            //加载本地图片
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            //添加展示本地图片
            iv_myVideoEditor_FirstImage.setVisibility(View.VISIBLE);
            iv_myVideoEditor_clickUploadVideo_FirstImage.setVisibility(View.VISIBLE);
            iv_myVideoEditor_FirstImage.setImageBitmap(bitmap);//第一张图片；
            // Once a cover has been chosen, the sample panel hides and the replace link shows, so
            // the next tap offers to change the cover.
            ll_myVideoEditor_firstImage.setVisibility(View.GONE);
            tv_myVideoEditor_replaceFirstImage.setVisibility(View.VISIBLE);
        }
    }

    public void saveBitmapFile(Bitmap bitmap) {
        // The target path comes from BankUpFile.compressImageUpload, called with a fixed
        // videoImage.png name under the external storage root; the frame is then written to that
        // path.
        String path = BankUpFile.compressImageUpload(Environment.getExternalStorageDirectory().getPath()
                + "/videoImage.png");
        File file = new File(path);//将图片转化为文件
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Written as JPEG at quality 100 even though the name ends in .png; the upload sends
            // whatever bytes are in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure nothing is uploaded, so pendingUploads is never raised for this
            // frame and the loader waits only for the video upload.
            return;
        }
        // The upload runs only when writing the file succeeded.
        LoadImage(file.getPath(), file);

    }


    /**
     * Same request shape as LoadImage but with no sequence number: any successful response sets
     * videoStr, whichever video it was for.
     */
    private void LoadVideoPath(String path_video, File file) {
        String url="https://cards.example/api/wx-business-card/up-bc-video";
        Log.e("编辑", "我的视频上传==" + url + "?Authorization=Bearer ***" + "&sub_id=" +
                SPUtils.getInstance(MyVideoEditorActivity.this).getInt("local_sub", 0) + "&upFile=" + path_video + "==path==" + file);
        pendingUploads++;
        OkHttpUtils.post().
                url(url).
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(MyVideoEditorActivity.this).getString("token", null)).
                addParams("bc_id",bc_id).
                addFile("upFile", path_video, file).
                tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (--pendingUploads <= 0 && mLoadingView != null) {
                    mLoadingView.hide();
                }
                Toast.makeText(MyVideoEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("编辑", "我的视频==" + response);
                VideoUploadBean videoUploadBean = GsonUtils.fromJson(response, VideoUploadBean.class);
                // An error of 0 gives the video reference later sent as video_data. Otherwise the
                // body is parsed as LoginRegisterBean only to show its error_msg.
                if (videoUploadBean.getError() == 0) {
                    videoStr = videoUploadBean.getData().get(0);
                } else {
                    LoginRegisterBean loginRegisterBean = GsonUtils.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(MyVideoEditorActivity.this, loginRegisterBean.getError_msg() + "", Toast.LENGTH_SHORT).show();
                }
                if (--pendingUploads <= 0 && mLoadingView != null) {
                    mLoadingView.hide();
                }
            }
        });

    }

    //状态栏改变颜色
    private void tintStatusBarWhenIdle() {
        // The handler runs once, the first time the main queue goes idle, and returning false
        // removes it afterwards.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (MyVideoEditorActivity.isStatusBar()) {
                    initStatusBar();
                    // Repaints after every layout of the decor view, so the white bar survives any
                    // later layout pass; each pass is cheap because statusBarView is cached.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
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
            // If the platform has no view with this name, getIdentifier gives 0, findViewById
            // yields null and nothing is tinted; the lookup is then tried again on the next call.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) statusBarView.setBackgroundResource(R.color.white);
    }

    /**
     * Always true, so the idle handler always installs the tint and the layout listener.
     */
    protected static boolean isStatusBar() {
        return true;
    }


}
