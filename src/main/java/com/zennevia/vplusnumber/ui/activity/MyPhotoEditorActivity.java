/*
 * Keeps one list, selectList, as the single source for the grid, the counter and the save request.
 * The card's stored photos are appended to it first; gallery picks are appended and uploaded one
 * by one, and each upload that succeeds rewrites its own entry's path. A HOST prefix on a path is
 * the only mark of an uploaded entry, and LoadSave strips that prefix to build the images value.
 * If the first load fails, save is disabled, so an incomplete list never replaces the card's
 * photos.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.FullyGridLayoutManager;
import com.zennevia.vplusnumber.adapter.GridImageAdapter;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * My photos on the card (bc_id extra, else the stored bc_id): shows the card's photos in a grid,
 * adds picked ones (each is uploaded at once and its entry then points at the server copy) and
 * removes them with the delete button. Save sends the uploaded server paths, comma-joined, as
 * images.
 */
public class MyPhotoEditorActivity extends AppCompatActivity {

    /**
     * Prefix that marks an entry as on the server; server paths are stored with it added and sent
     * with it removed.
     */
    private static final String HOST = "https://cards.example";

    @BindView(R.id.recyclerView_myPhotoEditor)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_myPhotoEditor_save)
    TextView tv_myPhotoEditor_save;
    @BindView(R.id.iv_myPhotoEditor_back)
    ImageView iv_myPhotoEditor_back;
    @BindView(R.id.tv_myPhotoEditor_text)
    TextView tv_myPhotoEditor_text;
    private View statusBarView;
    private GridImageAdapter adapter;
    /**
     * Cap for the grid; the picker is offered only the room that is left.
     */
    private int maxSelectNum = 9;
    /**
     * The grid's list. An entry whose path starts with HOST is on the server; any other is a local
     * pick whose upload has not answered yet.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Kept as a string because it is only ever sent as a form parameter.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_photo_editor_view);
        ButterKnife.bind(this);
        // The extra wins; without it the stored int is used, for example 42 becomes "42", and "0"
        // when nothing is stored.
        bc_id = getIntent().getStringExtra("bc_id");
        if (bc_id == null) {
            bc_id = SPUtils.getInstance(this).getInt("bc_id", 0) + "";
        }

        // Three columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker limit is the room left: with 4 photos in the grid the user may pick
                // up to 5 more. The result returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(MyPhotoEditorActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum - selectList.size())
                        .isCamera(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        // selectList is handed to the adapter once; later changes go to selectList and are
        // followed by notifyDataSetChanged.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Started after the adapter is set, so the answer can be shown through it.
        LoadMyPhoto();
    }

    @OnClick({R.id.iv_myPhotoEditor_back, R.id.tv_myPhotoEditor_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myPhotoEditor_back:
                finish();
                break;
            case R.id.tv_myPhotoEditor_save:
                LoadSave();
                break;
        }
    }

    /**
     * Example: 4 entries give 上传照片(4/9).
     */
    private void showCount() {
        tv_myPhotoEditor_text.setText("上传照片(" + selectList.size() + "/" + maxSelectNum + ")");
    }

    /**
     * 加载已有照片
     */
    private void LoadMyPhoto() {
        // Fetches the card named by m_bc_id; image_data in the answer holds its existing photos.
        OkHttpUtils.post().url(HOST + "/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Saving now would send only new photos and erase the card's existing ones.
                tv_myPhotoEditor_save.setEnabled(false);
                Toast.makeText(MyPhotoEditorActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("我的照片", "==" + response);
                GetBusinessCardBean bean = new Gson().fromJson(response, GetBusinessCardBean.class);
                // Entries are appended, so picks made before this answer arrives stay ahead of the
                // loaded photos.
                if (bean.getError() == 0 && bean.getData().getImage_data() != null) {
                    for (int i = 0; i < bean.getData().getImage_data().size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        // A relative server path p becomes HOST followed by p, which marks it as
                        // uploaded for LoadSave.
                        localMedia.setPath(HOST + bean.getData().getImage_data().get(i).getPath());
                        selectList.add(localMedia);
                    }
                    adapter.notifyDataSetChanged();
                    // The count changes only on success; otherwise the text keeps its layout
                    // value.
                    showCount();
                }
            }
        });
    }

    /**
     * 保存照片
     */
    private void LoadSave() {
        // Example: entries HOST+"/a.jpg", a local path and HOST+"/b.jpg" give "/a.jpg,/b.jpg". A
        // comma is added only once images is non-empty, so there is no leading comma, and an empty
        // grid sends an empty string.
        String images = "";
        for (int i = 0; i < selectList.size(); i++) {
            String path = selectList.get(i).getPath();
            if (path.startsWith(HOST)) {
                images = images + (images.equals("") ? "" : ",") + path.substring(HOST.length());
            }
        }
        OkHttpUtils.post().url(HOST + "/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("images", images)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The screen stays open, so save can be tried again.
                Toast.makeText(MyPhotoEditorActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("我的照片", "保存==" + response);
                Gson gson = new Gson();
                AddBusinessCardBean bean = gson.fromJson(response, AddBusinessCardBean.class);
                // Success closes the screen; on a non-zero error the same body is parsed again as
                // LoginRegisterBean to read error_msg.
                if (bean.getError() == 0) {
                    Toast.makeText(MyPhotoEditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(MyPhotoEditorActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < images.size(); i++) {
                LocalMedia media = images.get(i);
                // Added before its upload answers, so it shows in the grid at once with its local
                // path.
                selectList.add(media);
                // The upload uses the compressed file when the picker made one; otherwise
                // BitmapUtil resolves a file path from the media's path.
                String photoPath = media.isCompressed() ? media.getCompressPath() : BitmapUtil.getPathFromUri(this, Uri.parse(media.getPath()));
                // One upload per pick, all in flight together; answers can come back in any order
                // because each callback rewrites only its own media.
                LoadImage(media, photoPath);
            }
            // One refresh and one count update for the whole batch.
            adapter.notifyDataSetChanged();
            showCount();
        }
    }

    /**
     * 上传照片: on success the entry is pointed at the server copy, so save includes it.
     */
    private void LoadImage(final LocalMedia media, String photoPath) {
        // The file goes in the form field upFile, named by its local path.
        OkHttpUtils.post().url(HOST + "/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addFile("upFile", photoPath, new File(photoPath))
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The entry keeps its local path, so it still shows and counts toward the nine,
                // but LoadSave leaves it out.
                Toast.makeText(MyPhotoEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("我的照片", "上传==" + response);
                // The null check treats a body that yields no bean the same as a non-zero error.
                SubUserUploadImageBean bean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                if (bean != null && bean.getError() == 0) {
                    // Only the first returned path is used.
                    media.setPath(HOST + bean.getData().get(0));
                } else {
                    Toast.makeText(MyPhotoEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void tintStatusBarWhenIdle() {
        // Runs once, at the first idle moment after onCreate, because queueIdle returns false.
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
        // The platform's status bar background is found by name and cached; until it is found,
        // each call looks it up again.
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so tintStatusBarWhenIdle always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
