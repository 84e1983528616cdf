/*
 * Second step of writing an article: the title and body arrive in the launching intent, while this
 * screen collects the source text, a cover image and a category, then submits the article. The
 * cover is taken with the camera or picked from the gallery, cut by a system crop activity and
 * uploaded; only the server path returned by the upload is kept in pathImage and sent with the
 * article. The fields platform_name, content, inputSource, pathImage and category_name are filled
 * by different callbacks and only read together when release is tapped. Release checks them and
 * then posts to the edit endpoint when flagArticlesEdit is "2", or to the add endpoint otherwise.
 * Separately, once the main thread first goes idle, the status bar background is replaced with a
 * gradient drawable.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.ListView;
import android.widget.Switch;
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
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.WriteOriginalArticlesNextCategoryItemListAdapter;
import com.zennevia.vplusnumber.bean.AddPlatformBean;
import com.zennevia.vplusnumber.bean.EditPlatformBean;
import com.zennevia.vplusnumber.bean.LibraryClassBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteOriginalArticlesNextActivity extends AppCompatActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so no method
     * here may touch them earlier.
     */
    @BindView(R.id.iv_writeOriginalArticlesNext_back)
    ImageView iv_writeOriginalArticlesNext_back;
    @BindView(R.id.tv_writeOriginalArticlesNext_release)
    TextView tvWriteOriginalArticlesNextRelease;
    @BindView(R.id.iv_writeOriginalArticlesNext_bg)
    ImageView ivWriteOriginalArticlesNextBg;
    @BindView(R.id.tv_writeOriginalArticlesNext_release_qian)
    TextView tvWriteOriginalArticlesNextReleaseQian;
    @BindView(R.id.et_writeOriginalArticlesNext_inputSource)
    EditText etWriteOriginalArticlesNextInputSource;
    @BindView(R.id.switchButton_writeOriginalArticlesNext)
    Switch switchButtonWriteOriginalArticlesNext;
    @BindView(R.id.tv_writeOriginalArticlesNext_category)
    TextView tv_writeOriginalArticlesNext_category;
    @BindView(R.id.ll_writeOriginalArticlesNext_image)
    LinearLayout llWriteOriginalArticlesNextImage;
    @BindView(R.id.iv_writeOriginalArticlesNext_image)
    ImageView ivWriteOriginalArticlesNextImage;

    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;

    /**
     * Request codes used to tell apart the permission callbacks and the three activity results
     * (camera, gallery, crop) that arrive in onRequestPermissionsResult and onActivityResult.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    /**
     * Where the camera writes its photo; read back in onActivityResult to start the crop, so it is
     * saved and restored across recreation.
     */
    private Uri photoUri = null;
    /**
     * File URI the crop activity writes to; its path is decoded and uploaded once the crop result
     * arrives.
     */
    private Uri photoOutputUri = null;
    /**
     * Kept as a field so the upload callback can close the camera/gallery sheet after a successful
     * upload.
     */
    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialog categoryBottomSheetDialog;
    /**
     * Prefixing "" turns a missing intent extra into the text "null", which is why the release
     * checks compare against both "" and "null".
     */
    String platform_name = "";
    String content = "";
    /**
     * The chosen category's id; 9999 (no category) until one is picked.
     */
    String category_name = "9999";
    /**
     * Read from the source input field only when release is tapped; in edit mode it is first
     * filled from the intent.
     */
    String inputSource = "";
    /**
     * "2" means an existing article is being edited; any other value submits a new one.
     */
    String flagArticlesEdit = "1";
    /**
     * Server-relative path of the cover image, as returned by the upload or passed in for editing;
     * release refuses to continue while it is empty or "null".
     */
    String pathImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues an idle handler, so the tinting runs after setContentView has built the
        // window rather than before it.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_write_original_articles_next_view);
        ButterKnife.bind(this);
        // Restoring both URIs matters because the camera or crop activity may cause this activity
        // to be recreated before its result comes back; without them the result handlers would
        // read null URIs.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        // The spinner starts hidden and is shown only while a cover upload is in progress.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }

        // Example: with no "platform_name" extra, the field becomes "null", which the release
        // check treats the same as an empty title.
        platform_name = "" + getIntent().getStringExtra("platform_name");
        content = "" + getIntent().getStringExtra("content");

        // Unlike the extras above, this one is stored without the "" prefix, so it is used
        // directly in equals calls below.
        flagArticlesEdit = getIntent().getStringExtra("flagArticlesEdit");
        // Edit mode pre-fills the source text and cover path so an unchanged cover still passes
        // the release check.
        if (flagArticlesEdit.equals("2")) {
            inputSource = getIntent().getStringExtra("inputSource");
            etWriteOriginalArticlesNextInputSource.setText("" + inputSource);

            pathImage = getIntent().getStringExtra("pathImage");
            // Hiding the placeholder image view lets the background view show the existing cover
            // instead.
            ivWriteOriginalArticlesNextImage.setVisibility(View.GONE);
            // The stored server path is joined to the backend host before being handed to
            // ImageUtils.gild along with the background view.
            ImageUtils.gild(this, "https://backend.example" + pathImage, ivWriteOriginalArticlesNextBg);
        }

    }

    /**
     * Persists the camera and crop URIs so onCreate can restore them if the activity is destroyed
     * while another app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    /**
     * Single click handler for the back arrow, the release text, the cover image and the category
     * text, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_writeOriginalArticlesNext_back, R.id.tv_writeOriginalArticlesNext_release,
            R.id.iv_writeOriginalArticlesNext_image, R.id.tv_writeOriginalArticlesNext_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_writeOriginalArticlesNext_back:
                finish();
                break;
            case R.id.iv_writeOriginalArticlesNext_image:
                // On API 23 and above storage permission is checked at runtime; below that it is
                // granted at install time, so the picker opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                    // The array holds one permission, so the picker sheet opens at most once here;
                    // if the permission is missing a request is sent and the method returns, and
                    // granting it only dismisses the dialog, so the cover must be tapped again.
                    for (String permission : mPermissionList) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            //如果 API level 是大于等于 23(Android 6.0) 时
                            //判断是否具有权限；如果没有相应权限那么申请权限
                            requestPermissions(mPermissionList, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                            return;
                        } else {
                            LoadPhone();
                        }
                    }

                } else {
                    LoadPhone();
                }

                break;
            case R.id.tv_writeOriginalArticlesNext_category:
                LoadCategory();
                break;
            case R.id.tv_writeOriginalArticlesNext_release:

                // The source text is taken from the field at release time, so edits made after the
                // screen opened are included.
                inputSource = etWriteOriginalArticlesNextInputSource.getText().toString();
                // The four checks run in order and stop at the first failure, so only one toast is
                // shown per tap.
                if (platform_name.equals("") || platform_name.equals("null")) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (content.equals("") || content.equals("null")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (inputSource.equals("") || inputSource.equals("null")) {
                    Toast.makeText(this, "采编不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // pathImage is set only by a successful upload or by edit mode, so a cover picked
                // but not yet uploaded still fails this check.
                if (pathImage.equals("") || pathImage.equals("null")) {
                    Toast.makeText(this, "封面不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Edit and create go to different endpoints with different parameter names.
                if (flagArticlesEdit.equals("2")) {
                    LoadEditPlatform();
                } else {
                    LoadRelease();
                }


                break;
        }
    }

    /**
     * Posts the edited title, content, source and cover path for the article whose id came in the
     * intent; the category is not part of this request.
     */
    private void LoadEditPlatform() {
        // The id extra is read here rather than in onCreate because only the edit path uses it.
        String id = getIntent().getStringExtra("id");
        OkHttpUtils.post()
                .url("https://backend.example/v1/article-platform-public/edit-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getString("token", null))
                .addParams("af_id", id)
                .addParams("content", content)
                .addParams("title", platform_name)
                .addParams("source", inputSource)
                .addParams("image", pathImage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesNextActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑文章", "==" + response);
                        Gson gson = new Gson();
                        EditPlatformBean bean = gson.fromJson(response, EditPlatformBean.class);
                        // An error value of 0 means success; the returned data is shown as a toast
                        // and the screen closes, otherwise the server's error message is shown and
                        // the user stays here.
                        if (bean.getError() == 0) {
                            Toast.makeText(WriteOriginalArticlesNextActivity.this, bean.getData() + "", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(WriteOriginalArticlesNextActivity.this, bean.getError_msg() + "", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Opens the category sheet first and then fetches the list, so the sheet is visible and empty
     * until the response fills its ListView.
     */
    private void LoadCategory() {
        categoryBottomSheetDialog = new BottomSheetDialog(WriteOriginalArticlesNextActivity.this);
        View dialogView = LayoutInflater.from(WriteOriginalArticlesNextActivity.this).inflate(R.layout.dialog_category_view, null, false);
        ListView lv_dialogCategory = dialogView.findViewById(R.id.lv_dialogCategory);
        categoryBottomSheetDialog.setContentView(dialogView);
        // Clearing the sheet container's background lets the layout's own rounded or styled
        // background show through.
        categoryBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        categoryBottomSheetDialog.show();

        LoadCategoryList(lv_dialogCategory, categoryBottomSheetDialog);
    }

    /**
     * Fetches categories and binds them to the given list; the dialog is passed in so the item
     * click can close the same sheet it belongs to.
     */
    private void LoadCategoryList(ListView lv_dialogCategory, BottomSheetDialog categoryBottomSheetDialog) {
        Log.e("文章分类url", "==" + "https://backend.example/v1/article-platform-public/get-category-list");
        OkHttpUtils.post()
                .url("https://backend.example/v1/article-platform-public/get-category-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getString("token", null))
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesNextActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章分类", "文章分类==" + response);
                        Gson gson = new Gson();
                        LibraryClassBean bean = gson.fromJson(response, LibraryClassBean.class);
                        // This response signals success with code, while the add and edit
                        // responses use error.
                        if (bean.getCode() == 0) {

                            WriteOriginalArticlesNextCategoryItemListAdapter adapter = new WriteOriginalArticlesNextCategoryItemListAdapter(WriteOriginalArticlesNextActivity.this, bean.getData());
                            lv_dialogCategory.setAdapter(adapter);
                            // Tapping a category stores its id for the add request, shows its name
                            // on the screen and closes the sheet.
                            adapter.setOnItemClickListener(new WriteOriginalArticlesNextCategoryItemListAdapter.OnCheckedChanged() {
                                @Override
                                public void onItemClick(View view, int arg) {
                                    // The adapter reports the row position, used here as an index
                                    // into the same list the adapter was built from.
                                    category_name = bean.getData().get(arg).getId();
                                    tv_writeOriginalArticlesNext_category.setText(bean.getData().get(arg).getName());
                                    categoryBottomSheetDialog.dismiss();
                                }
                            });

                        } else {
                            // On failure the message is nested: the "datas" field holds a JSON
                            // string that is parsed again to read "error"; a missing field is
                            // caught and only logged.
                            try {
                                JSONObject json = new JSONObject(response);
                                String datas = json.getString("datas");
                                json = new JSONObject(datas);
                                String error = json.getString("error");
                                Toast.makeText(WriteOriginalArticlesNextActivity.this, error, Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Creates a new article from the collected fields; the business card id comes from shared
     * preferences and falls back to 0 when none is stored.
     */
    private void LoadRelease() {
        Log.e("发布文章url", "===" + "https://backend.example/v1/article-platform-public/add-platform?" +
                "bc_id=" + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getInt("bc_id", 0) +
                "&platform_name=" + platform_name +
                "&category_name=" + category_name +
                "&content=" + content +
                "&upload_path=" + pathImage +
                "&platform=2" +
                "&source=" + inputSource);
        // Every request here sends the stored token as a Bearer header, and tag(this) labels the
        // call with this activity.
        OkHttpUtils.post()
                .url("https://backend.example/v1/article-platform-public/add-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getInt("bc_id", 0) + "")
                .addParams("platform_name", platform_name)
                .addParams("category_name", category_name)
                .addParams("content", content)
                .addParams("upload_path", pathImage)
                .addParams("platform", "2")
                .addParams("source", inputSource)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesNextActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("制作文章", "==" + response);
                        Gson gson = new Gson();
                        AddPlatformBean bean = gson.fromJson(response, AddPlatformBean.class);
                        // Only a zero error value produces feedback: a success toast and closing
                        // the screen.
                        if (bean.getError() == 0) {
                            Toast.makeText(WriteOriginalArticlesNextActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds a new bottom sheet with camera, album and close options each time the cover is
     * tapped, replacing the previous bottomSheetDialog reference.
     */
    private void LoadPhone() {
        bottomSheetDialog = new BottomSheetDialog(WriteOriginalArticlesNextActivity.this);
        View dialogView = LayoutInflater.from(WriteOriginalArticlesNextActivity.this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(dialogView);
        TextView tv_dialog_makingPosters_camera = dialogView.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = dialogView.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = dialogView.findViewById(R.id.tv_dialog_makingPosters_close);

        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        // Camera permission is checked at tap time; when it has to be requested,
        // onRequestPermissionsResult starts the camera once it is granted.
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先判断是否授予了拍照权限
                if (ContextCompat.checkSelfPermission(WriteOriginalArticlesNextActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //如果没有授予该权限就去提示用户请求
                    ActivityCompat.requestPermissions(WriteOriginalArticlesNextActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //用户已授予拍照权限，开始拍照
                    startCamera();
                }
            }
        });
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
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
     * Prepares an empty file in the external cache and asks a camera app to write the full-size
     * photo into it.
     */
    private void startCamera() {
        //新建文件用于存储拍出来的图片
        File file = new File(getExternalCacheDir(), "image.jpg");
        try {
            // Deleting and recreating the fixed image.jpg gives each capture an empty file; a
            // failure here is only logged and the intent is still sent.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI is used; its authority string must match the provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果 API level 是大于等于 24 时
            photoUri = FileProvider.getUriForFile(
                    WriteOriginalArticlesNextActivity.this, "com.zennevia.vplusnumber.fileprovider", file);
        } else {
            //如果 API level 是小于 24 时
            photoUri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the result intent carries no image data, which is why the result
        // handler reuses photoUri instead of reading data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /*
     * 从系统相册中获取图片
     * */
    private void choiceFromAlbum() {
        // ACTION_GET_CONTENT with an image MIME type lets any app that offers images answer; the
        // chosen item's URI comes back in the result intent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /*
     * 调用系统裁剪功能裁剪图片
     * */
    private void cropPhoto(Uri inputUri) {
        // Both the camera and gallery paths go through this crop step, so every uploaded cover is
        // the cropped file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        // Grants the crop app read access to the input, needed when it is a FileProvider or
        // gallery content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置裁剪后的图片输出路径
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_outputw.jpg"));
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * Handles both runtime requests; the request code decides whether a grant starts the camera or
     * a denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // An empty grantResults array is treated as a denial.
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                //有可能用户将权限申请的对话框给取消了, 那么授权结果数组就是空的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the denial is handled here; when storage is granted nothing else happens, so
            // the picker is not opened automatically.
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        //requestCode 请求码
        //resultCode 结果码
        //data 页面返回的数据
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera, gallery or crop
        // leaves the current cover unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results chain: camera or gallery leads to crop, and crop leads to upload, each
                // step started from the previous one's result.
                case TAKE_PHOTO_REQUEST_CODE:
                    cropPhoto(photoUri);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    Uri uri;
                    // For the gallery the picked image's URI is in the result intent, unlike the
                    // camera case.
                    uri = data.getData();
                    cropPhoto(uri);
                    break;
                // The spinner is shown before the file check and hidden either in the missing-file
                // branch or in the upload callbacks.
                case CROP_PHOTO_REQUEST_CODE:
                    if (mLoadingView != null) {
                        mLoadingView.show();
                    }
                    //裁剪完成后上传图片并显示到界面
                    File file = new File(photoOutputUri.getPath());

                    // The cropped file is shown as a local preview immediately while the same file
                    // is uploaded; pathImage changes only when the upload succeeds.
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        LoadImage(photoOutputUri.getPath(), file);
                        ivWriteOriginalArticlesNextImage.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    break;
            }
        }
    }


    /**
     * Uploads the cropped cover as a multipart file under the field upFile together with the
     * business card id; on success the server path replaces pathImage.
     */
    private void LoadImage(String path, File fi) {
        Log.e("编辑", "上传照片url==" + "https://backend.example/api/wx-business-card/up-bc-image?" +
                "bc_id=" + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getInt("bc_id", 0) + "&file=" + path + "" +
                "=fi=" + fi);
        OkHttpUtils.post()
                .url("https://backend.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(WriteOriginalArticlesNextActivity.this).getInt("bc_id", 0) + "")
                .addFile("upFile", path, fi)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesNextActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        // A null result, or a non-zero error, falls through to the error branch,
                        // which reparses the body to read its error message.
                        SubUserUploadImageBean bean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        if (bean != null && bean.getError() == 0) {
                            // Only the first returned path is used as the cover.
                            pathImage = bean.getData().get(0);
                            // After a successful upload the local preview is hidden and the
                            // background view shows the server copy from the host plus returned
                            // path.
                            ivWriteOriginalArticlesNextImage.setVisibility(View.GONE);
                            ImageUtils.gild(WriteOriginalArticlesNextActivity.this, "https://backend.example" + bean.getData().get(0), ivWriteOriginalArticlesNextBg);
                            // The picker sheet stays open until the upload succeeds, so a failed
                            // upload leaves it available for another try.
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                            }
                        } else {
                            LoginRegisterBean bean1 = GsonUtils.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(WriteOriginalArticlesNextActivity.this, bean1.getError_msg() + "", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches so the spinner always stops once a response
                        // arrives.
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }

    /**
     * Cached handle to the platform status bar background view, looked up lazily on first use.
     */
    private View statusBarView;

    /**
     * Defers tinting until the main looper has no pending messages, when the window's decor,
     * including the status bar background view, has been created.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();

                    // Layout changes can redraw the status bar background, so the gradient is
                    // reapplied on every layout of the decor view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after one run, so the layout listener
                // is added only once.
                return false;
            }
        });
    }

    /**
     * Looks up the framework's statusBarBackground view by name; if the id or view is not found,
     * nothing is changed and the lookup is retried on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarId = getResources()
                    .getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            // Runs on every decor layout, so it re-sets the same drawable each time.
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }

    /**
     * Always true here, so the status bar tint is always applied.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
