/*
 * Lets the user pick up to nine photos from the gallery or the camera, uploads them to the server
 * as soon as they are picked, and on save posts the collected server image references for a
 * business card. onCreate reads bc_id and com_id from the launching intent and sets up the grid,
 * whose add tile checks storage permission and opens a bottom popup. The album or camera choice
 * comes back through onActivityResult, which appends the picks to selectList and, after a
 * one-second delay, uploads every entry through LoadImage. Successful uploads add their returned
 * reference to listImage, while pendingUploads keeps the loading indicator visible until every
 * upload has answered. The save button joins listImage into a comma-separated string and posts it
 * with bc_id and com_id.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.FullyGridLayoutManager;
import com.zennevia.vplusnumber.adapter.GridImageAdapter;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.TouchImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//我的照片 -修改
public class CompanyProfileEditPhotoEditorActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView_myPhotoEditor)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_myPhotoEditor_save)
    TextView tv_myPhotoEditor_save;
    @BindView(R.id.iv_myPhotoEditor_back)
    ImageView iv_myPhotoEditor_back;
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;
    /**
     * Static and set directly in onCreate, showing the "n/9" counter; onDestroy clears it only
     * while it still points at this instance's view.
     */
    public static TextView tv_myPhotoEditor_text;
    private GridImageAdapter adapter;
    /**
     * Upper bound on selected photos, given to the adapter and used to size each picker call as
     * the remaining quota, e.g. 9 - 4 already selected = 5.
     */
    private int maxSelectNum = 9;

    /**
     * Local media chosen so far. The grid adapter is given this same list, and the preview pager
     * and upload loop read it, so changes here show after notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Server-side references returned by successful uploads; save sends this list, not selectList.
     */
    ArrayList<String> listImage = new ArrayList<>();
    /**
     * Uploads started but not yet answered: LoadImage increments it and onUploadFinished
     * decrements it.
     */
    private int pendingUploads = 0;
    /**
     * Rebuilt from listImage on every save.
     */
    String phontoImage = "";
    /**
     * Defaults to 0 when the intent has no "com_id" extra; bc_id is null when its extra is absent.
     */
    int com_id;
    String bc_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23+ camera and storage are requested up front; the result is not handled here,
        // and the add-photo path asks again through RxPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
        // Registered before setContentView; the idle handler runs only once the main queue is
        // idle, by which time the window's views exist.
        tintStatusBarWhenIdle();
        // Lays content out behind the status bar and uses dark status icons, which suit the white
        // background initStatusBar applies.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_photo_editor_view);
        ButterKnife.bind(this);
        // The indicator starts hidden and is shown only while uploads are running.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }


        Intent intent = getIntent();
        bc_id = intent.getStringExtra("bc_id");
        com_id = intent.getIntExtra("com_id", 0);

        // Not among the ButterKnife-bound fields, so it is looked up directly after bind.
        tv_myPhotoEditor_text = findViewById(R.id.tv_myPhotoEditor_text);
        initWidget();
    }

    private View statusBarView;

    private void tintStatusBarWhenIdle() {
        // Returning false removes this handler after its first idle pass. That pass tints the
        // status bar once and adds a layout listener, so the tint is reapplied on every later
        // layout of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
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

    private void initStatusBar() {
        if (statusBarView == null) {
            // Finds the platform's status bar background view by its resource name in the
            // "android" package. If nothing is found, statusBarView stays null, nothing is tinted,
            // and the lookup is tried again on the next call.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the status bar recolouring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    /**
     * Handles both the back and save views; the binding class routes their clicks here.
     */
    @OnClick({R.id.iv_myPhotoEditor_back, R.id.tv_myPhotoEditor_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myPhotoEditor_back:
                finish();
                break;
            case R.id.tv_myPhotoEditor_save:
                Log.e("我的照片", selectList + "listImage照片集合==" + listImage);
                // Save sends listImage, so photos whose upload failed or has not answered yet are
                // left out.
                LoadMyPhoto(listImage);
                break;
        }


    }

    /**
     * Joins the references with a trailing comma, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg,",
     * and an empty list becomes "". The request carries the bearer token stored under "token" and
     * is tagged with this activity.
     */
    private void LoadMyPhoto(ArrayList<String> listImage) {
        phontoImage = "";
        for (int i = 0; i < listImage.size(); i++) {
            phontoImage = phontoImage + listImage.get(i) + ",";
        }
        Log.e("编辑", "我的标签保存url==https://backend.example/v1/app-business-card/add-business-card?bc_id=" + bc_id + "&images=" + phontoImage);
        OkHttpUtils
                .post()
                .url("https://backend.example/v1/app-business-card-corp/update-image-video")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", bc_id)
                .addParams("com_id", com_id + "")
                .addParams("images", phontoImage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "我的照片=" + response);
                        AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                        // Error 0 means success: a toast is shown and the activity closes. Any
                        // other value re-parses the same response as LoginRegisterBean to show its
                        // error_msg.
                        if (addBusinessCardBean.getError() == 0) {

                            Toast.makeText(CompanyProfileEditPhotoEditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            LoginRegisterBean loginRegisterBean = GsonUtils.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileEditPhotoEditorActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Toast.makeText(CompanyProfileEditPhotoEditorActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Runs when the grid's add tile is tapped. requestEach emits one result for the storage
     * permission. If granted, the source popup opens; otherwise, on API 23+, camera and storage
     * are requested again.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            RxPermissions permissions = new RxPermissions(CompanyProfileEditPhotoEditorActivity.this);
            permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                showPop();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    CompanyProfileEditPhotoEditorActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            1);
                                }
                            }
                        }
                    });
        }
    };

    private void initWidget() {
        // Three-column vertical grid, with selectList as the adapter's list and maxSelectNum as
        // its limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a thumbnail opens a full-width dialog holding a ViewPager over all
                // selected images. It does nothing while the selection is empty.
                if (selectList.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CompanyProfileEditPhotoEditorActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(CompanyProfileEditPhotoEditorActivity.this);
                    View imgEntryView = inflater.inflate(R.layout.shopping_detail_banner_dialog, null); // 加载自定义的布局文件
                    final ViewPager viewPager = (ViewPager) imgEntryView.findViewById(R.id.detail_banner_viewpager);

                    final AlertDialog dialog = builder.setCancelable(true).setView(imgEntryView).create();
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    dialogWindow.setAttributes(lp);
                    try {
                        // Exceptions from show are caught and printed, so a failed show does not
                        // stop the pager setup below.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Holds each page view by position so destroyItem removes the same view
                    // instantiateItem added. It is sized from selectList when the dialog opens.
                    final ImageView[] mImageViews = new ImageView[selectList.size()];

                    viewPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return selectList.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView(mImageViews[position]);
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, final int position) {
                            // Each page is a TouchImageView filled by Picasso from the local path,
                            // with the same drawable as placeholder and on error. Load exceptions
                            // are swallowed, and tapping the page closes the dialog.
                            TouchImageView imageView = new TouchImageView(CompanyProfileEditPhotoEditorActivity.this);

                            try {
                                Log.e("地址", "https://backend.example" + selectList.get(position));
                                Picasso.with(CompanyProfileEditPhotoEditorActivity.this)
                                        .load(selectList.get(position).getPath())
                                        .placeholder(R.mipmap.defual_fang).error(R.mipmap.defual_fang)
                                        .into(imageView);
                            } catch (Exception ex) {
                            }

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mImageViews[position] = imageView;
                            return imageView;
                        }
                    });
                    // Opens the pager on the tapped thumbnail, e.g. the third thumbnail opens page
                    // index 2.
                    viewPager.setCurrentItem(position);//控制跳转到第几页

                }
            }
        });
    }

    /**
     * 打开相册
     */
    private void showAlbum() {
        // Multi-select gallery with a camera tile, 1:1 cropping, compression and no rotation,
        // limited to the remaining quota.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片.ofAll(); 视频.ofVideo() 音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum - selectList.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private PopupWindow pop;

    /**
     * Bottom popup offering album, camera or cancel. The activity window is dimmed to half alpha
     * while it shows, and the dismiss listener restores full alpha.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with the outside-touchable and focusable flags,
        // lets taps outside the popup and the back key dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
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

        // 设置点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Album choice: multi-select limited to the remaining slots, without the crop
                    // and compression options used in showAlbum. Both album and camera results
                    // return as CHOOSE_REQUEST.
                    case R.id.tv_album://相册
                        PictureSelector.create(CompanyProfileEditPhotoEditorActivity.this)
                                .openGallery(PictureMimeType.ofImage())//图片.ofAll(); 视频.ofVideo() 音频.ofAudio()
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .maxSelectNum(maxSelectNum - selectList.size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                        break;
                    case R.id.tv_camera://拍照
                        // Camera choice: a single image capture.
                        PictureSelector.create(CompanyProfileEditPhotoEditorActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel://关闭

                        break;


                }

                // Runs after any of the three buttons, so cancel only closes the popup.
                closePopupWindow();
            }

        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

    }


    /**
     * 关闭弹窗
     */

    public void closePopupWindow() {
        // Dismissing triggers the alpha-restoring listener, and nulling pop makes repeated calls
        // do nothing.
        if (pop != null && pop.isShowing()) {

            pop.dismiss();
            pop = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled; a cancelled pick leaves all state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (mLoadingView != null) {
                        mLoadingView.show();
                    }
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Picks accumulate across calls, e.g. 4 selected plus 3 new gives 7 and the
                    // counter reads "上传照片(7/9)".
                    selectList.addAll(images);
                    // After one second, every entry of selectList (including earlier picks) is
                    // turned into a file path by BitmapUtil and uploaded. The counter and grid
                    // below update right away, before the delay runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectList.size(); i++) {

                                Uri uri = Uri.parse(selectList.get(i).getPath());
                                String photoPath = BitmapUtil.getPathFromUri(CompanyProfileEditPhotoEditorActivity.this, uri);
                                File file = new File(photoPath);
                                LoadImage(photoPath, file);

                            }
                        }
                    }, 1000);

                    tv_myPhotoEditor_text.setText("上传照片(" + selectList.size() + "/9)");
                    adapter.setList(selectList);


                    adapter.notifyDataSetChanged();


                    break;
            }
        }
    }

    private void LoadImage(String photoPath, File file) {
        // Each call empties listImage first, so references gathered before this call are dropped
        // and only responses that arrive afterward are kept.
        listImage.clear();
        pendingUploads++;
        Log.e("编辑", "上传照片url==https://backend.example/api/wx-business-card/up-bc-image?bc_id=" + bc_id + "&file=" + photoPath + "=fi=" + file);
        // Posts the file as multipart field "upFile" with bc_id and the bearer token.
        OkHttpUtils
                .post()
                .url("https://backend.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addFile("upFile", photoPath, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        // A parsable success response adds the first element of data as the stored
                        // reference. Otherwise the same response is parsed as ImageErrorBean, and
                        // its first entry's data is shown in a toast.
                        SubUserUploadImageBean mySubImageBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        if (mySubImageBean != null && mySubImageBean.getError() == 0) {

                            listImage.add(mySubImageBean.getData().get(0));
                        } else {
                            ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                            Toast.makeText(CompanyProfileEditPhotoEditorActivity.this, "" + imageErrorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                        }

                        // Hidden once every pending upload has answered, whether success or error.
                        onUploadFinished();
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Toast.makeText(CompanyProfileEditPhotoEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        // Network failures also count as answered, so the indicator can still be
                        // hidden.
                        onUploadFinished();
                    }
                });
    }

    /**
     * Hides the indicator when the count reaches zero and keeps the count from going below zero.
     * For example, with three uploads the count goes 3→2→1→0, and the third answer hides it.
     */
    private void onUploadFinished() {
        pendingUploads--;
        if (pendingUploads <= 0 && mLoadingView != null) {
            pendingUploads = 0;
            mLoadingView.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still refers to this activity's view, so a newer instance
        // that reassigned it keeps its reference.
        if (tv_myPhotoEditor_text == findViewById(R.id.tv_myPhotoEditor_text)) {
            tv_myPhotoEditor_text = null;
        }
        super.onDestroy();
    }
}
