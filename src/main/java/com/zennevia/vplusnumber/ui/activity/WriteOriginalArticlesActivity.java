/*
 * Hosts a rich-text article editor: a FontStylePanel drives formatting on a RichEditText, and
 * images are added by camera or gallery, cropped, uploaded, then inserted by URL. When the
 * intent's flagArticlesEdit extra is "2", the article detail is fetched and its HTML and title
 * fill the editor. Image insertion is a chain of activity results: capture or pick, then crop into
 * a cache file whose Uri is kept in photoOutputUri, then an upload whose response inserts the
 * image. The next button turns the editor content into HTML and hands it, with the title, to
 * WriteOriginalArticlesNextActivity, then finishes this screen.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zennevia.vplusnumber.bean.ArticleDetailBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.write.bean.FontStyle;
import com.zennevia.vplusnumber.view.write.handle.CustomHtml;
import com.zennevia.vplusnumber.view.write.handle.RichEditImageGetter;
import com.zennevia.vplusnumber.view.write.view.FontStylePanel;
import com.zennevia.vplusnumber.view.write.view.RichEditText;
import com.squareup.okhttp.Request;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

/**
 * @Description: 图文编辑主页面
 */
public class WriteOriginalArticlesActivity extends AppCompatActivity implements FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Shares the value 1 with REQUEST_EXTERNAL_STORAGE; onRequestPermissionsResult switches on
     * this value only to show a toast when storage permission is denied.
     */
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;//启动相机标识
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;//选择相册照片标识
    private static final int CROP_PHOTO_REQUEST_CODE = 5;//裁剪照片标识
    /**
     * Value 0 is the request code for the camera permission request; onRequestPermissionsResult
     * matches it and starts the camera once the permission is granted.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.fontStylePanel)
    FontStylePanel fontStylePanel;
    @BindView(R.id.iv_writeOriginalArticles_album)
    ImageView ivWriteOriginalArticlesAlbum;
    @BindView(R.id.iv_writeOriginalArticles_camera)
    ImageView ivWriteOriginalArticlesCamera;
    @BindView(R.id.tv_writeOriginalArticles_next)
    TextView tvWriteOriginalArticlesNext;
    @BindView(R.id.et_writeOriginalArticles_title)
    EditText et_writeOriginalArticles_title;
    @BindView(R.id.iv_writeOriginalArticles_back)
    ImageView iv_writeOriginalArticles_back;
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;
    /**
     * Cached status bar background view found by initStatusBar; it stays null when the lookup
     * finds nothing, and tinting is then skipped.
     */
    private View statusBarView;

    /**
     * Uri of the file the camera writes to. It is saved in onSaveInstanceState because the result
     * may reach a recreated instance, which must still crop the same file.
     */
    private Uri photoUri = null;
    /**
     * File Uri of the crop output in the external cache. The CROP_PHOTO_REQUEST_CODE result reads
     * its path back, so it is saved across recreation too.
     */
    private Uri photoOutputUri = null;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Server-relative path of the last uploaded image; the backend host is prefixed to it before
     * it goes into the editor.
     */
    String pathImage = "";
    /**
     * Overwritten in onCreate from the intent; "2" selects edit mode, which loads an existing
     * article and later forwards its thumbnail, source and id.
     */
    String flagArticlesEdit = "1";
    /**
     * Parsed article detail; null until the detail response arrives, which the next button checks
     * in edit mode before forwarding fields.
     */
    ArticleDetailBean beanArticleDetails;
    String id = "";
    String html_content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idle handler runs only once the main queue is idle, after this method has returned,
        // so the status bar tint is applied after the window is set up.
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_write_original_articles_view);
        ButterKnife.bind(this);
        // Restoring both Uris lets a camera or crop result that arrives after recreation still
        // find its files.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        flagArticlesEdit = getIntent().getStringExtra("flagArticlesEdit");
        id = getIntent().getStringExtra("id");
        // The spinner starts hidden and is shown only while a cropped image uploads.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        fontStylePanel.setOnFontPanelListener(this);
        richEditText.setOnSelectChangeListener(this);
        // Only edit mode fetches the existing article; any other flag value leaves the editor
        // empty.
        if (flagArticlesEdit.equals("2")) {
            LoadLibraryDetails();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    /**
     * 获取文章详情
     */
    private void LoadLibraryDetails() {
        Log.e("文章详情url", "url==" + "https://backend.example/v1/article-platform-public/get-article-detail"
                + "?" + "id=" + id
        );
        // POSTs the article id with the stored bearer token. The callback fills the editor and
        // title only when the response's error field is 0; other codes leave both unchanged with
        // no message.
        OkHttpUtils
                .post()
                .url("https://backend.example/v1/article-platform-public/get-article-detail")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章详情", "===" + response);
                        Gson gson = new Gson();
                        // Kept in the field so the next button can forward the thumbnail and
                        // source later.
                        beanArticleDetails = gson.fromJson(response, ArticleDetailBean.class);
                        if (beanArticleDetails.getError() == 0) {
                            initRichTextCon(beanArticleDetails.getData().getContent());
                            et_writeOriginalArticles_title.setText(beanArticleDetails.getData().getTitle());
                        }
                    }
                });
    }

    /**
     * Turns stored HTML back into spans through CustomHtml, with a RichEditImageGetter bound to
     * the editor resolving image tags. Null or empty HTML leaves the current text untouched.
     */
    private void initRichTextCon(String html) {
        if (!TextUtils.isEmpty(html)) {
            Log.d("richText", "html转span:" + html);
            Spanned span = CustomHtml.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new RichEditImageGetter(WriteOriginalArticlesActivity.this, richEditText), null);
            richEditText.setText(span);
        }
    }

    /**
     * These FontStylePanel callbacks forward the toggle or value straight to the RichEditText,
     * which applies it to the text.
     */
    @Override
    public void setBold(boolean isBold) {
        richEditText.setBold(isBold);
    }

    @Override
    public void setItalic(boolean isItalic) {
        richEditText.setItalic(isItalic);
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        richEditText.setUnderline(isUnderline);
    }

    @Override
    public void setStreak(boolean isStreak) {
        richEditText.setStreak(isStreak);
    }

    /**
     * The panel's image button opens the same camera/album bottom sheet that LoadCamera builds,
     * not a picker directly.
     */
    @Override
    public void insertImg() {
        LoadCamera();
    }

    /**
     * 调用系统相册
     */
    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
    }


    @Override
    public void setFontSize(int fontSize) {
        richEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int fontColor) {
        richEditText.setFontColor(fontColor);
    }

    /**
     * Reverse direction: the editor reports the style at the cursor and the panel updates its
     * controls to match, keeping the two in step.
     */
    @Override
    public void onFontStyleChang(FontStyle fontStyle) {
        fontStylePanel.initFontStyle(fontStyle);
    }

    @Override
    public void onSelect(int selectStart, int selectEnd) {
    }

    @OnClick({R.id.iv_writeOriginalArticles_camera, R.id.iv_writeOriginalArticles_album,
            R.id.tv_writeOriginalArticles_next, R.id.iv_writeOriginalArticles_back
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_writeOriginalArticles_back:
                finish();
                break;
            case R.id.iv_writeOriginalArticles_album:
                // On Android 11 and later without all-files access, the system settings screen is
                // opened; choiceFromAlbum runs right after in either branch, so the picker opens
                // whatever the settings outcome.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intentq = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intentq);
                } else {
                    Toast.makeText(this, "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();
                }

                choiceFromAlbum();
                break;
            case R.id.iv_writeOriginalArticles_camera:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intentq = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intentq);
                } else {
                    Toast.makeText(this, "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();
                }

                // Without the camera permission the request is made first, and startCamera runs
                // from onRequestPermissionsResult once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //已有权限，直接启动相机
                    startCamera();
                }
                break;
            case R.id.tv_writeOriginalArticles_next:
                // Serialises the editable spans back to HTML, with each line written as its own
                // paragraph, so the next screen receives markup that initRichTextCon can read
                // back.
                String html = CustomHtml.toHtml(richEditText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
                Log.d("richText", "span转html:" + html);

                LogUtil.e("图文编辑", flagArticlesEdit + "==" + html);
                String title = et_writeOriginalArticles_title.getText().toString();
                intent = new Intent(WriteOriginalArticlesActivity.this, WriteOriginalArticlesNextActivity.class);
                intent.putExtra("platform_name", title);
                intent.putExtra("content", html);
                intent.putExtra("flagArticlesEdit", flagArticlesEdit);
                // Edit mode also passes the loaded thumbnail, source and id, so it waits for the
                // detail response.
                if (flagArticlesEdit.equals("2")) {
                    // Leaving the switch here skips starting the next screen, so the user can tap
                    // again once the detail has loaded.
                    if (beanArticleDetails == null || beanArticleDetails.getData() == null) {
                        Toast.makeText(this, "文章详情尚未加载", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    intent.putExtra("pathImage", beanArticleDetails.getData().getThumb());
                    intent.putExtra("inputSource", beanArticleDetails.getData().getSource());
                    intent.putExtra("id", id);
                }
                // Finishing after the start means going back from the next screen does not return
                // to this editor.
                startActivity(intent);
                finish();
                break;
        }
    }

    private void LoadCamera() {
        // A new bottom sheet is built on each call and stored in the field so a successful upload
        // can dismiss it.
        bottomSheetDialog = new BottomSheetDialog(WriteOriginalArticlesActivity.this);
        View bottomSheetLayout = LayoutInflater.from(WriteOriginalArticlesActivity.this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        TextView cameraView = (TextView) bottomSheetLayout.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView albumView = (TextView) bottomSheetLayout.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView closeView = (TextView) bottomSheetLayout.findViewById(R.id.tv_dialog_makingPosters_close);
        // Clears the background of the sheet's container so the inflated layout's own background
        // shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        /**
         * 调用相机拍照
         */
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(WriteOriginalArticlesActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(WriteOriginalArticlesActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //已有权限，直接启动相机
                    startCamera();
                }
            }
        });
        /**
         * 调用相册选择照片
         */
        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceFromAlbum();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 调用相机拍照
     */
    private void startCamera() {
        //创建file对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        // Deleting and recreating gives the camera an empty image.jpg in the external cache; an
        // IOException is only printed and the capture still goes ahead.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N, file Uris handed to other apps throw FileUriExposedException, so a
        // FileProvider content Uri with this authority is used; older versions take the plain file
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to photoUri, and the result returns
        // no data, so onActivityResult crops from photoUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);

    }

    /**
     * 调用相册选择照片
     */
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Uri uri) {
        // The read grant lets the cropping app open content Uris from the FileProvider or the
        // gallery.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop output always goes to image_output1.jpg in the external cache, replacing the
        // previous crop; the Uri is kept so the crop result can find the file.
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output1.jpg"));
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 权限申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, as each request here asks for one permission.
        // Code 0 starts the camera when granted; code 1 only reports a denial.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * 获取照相机拍照后存储图片,转发
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the editor and the stored Uris unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //获取拍照后存储图片,转发
                case TAKE_PHOTO_REQUEST_CODE:
                    // The camera returns no Uri in data, so the file it wrote at photoUri is
                    // cropped.
                    cropPhoto(photoUri);
                    break;
                //转发之后图片
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The gallery returns the chosen image's Uri in the data intent.
                    cropPhoto(data.getData());
                    break;
                //图片转发完成数据回传后
                case CROP_PHOTO_REQUEST_CODE:
                    if (mLoadingView != null) {
                        // The spinner stays visible until the upload response handler hides it,
                        // or the crop gave no file.
                        mLoadingView.show();
                    }
                    // photoOutputUri is a file Uri, so getPath() gives the filesystem path of the
                    // cropped image.
                    File file1 = new File(photoOutputUri.getPath());
                    if (file1.exists()) {
                        //读取改路径下的照片
                        BitmapFactory.decodeFile(photoOutputUri.getPath());
                        LoadImage(photoOutputUri.getPath(), file1);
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
     * 上传图片到服务器
     *
     * @param path 图片路径
     */
    private void LoadImage(String path, File file) {
        Log.e("编辑", "上传照片url==" + "https://backend.example/api/wx-business-card/up-bc-image"
                + "?" + "bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0)
                + "&" + "file=" + path + "=fi=" + file
        );
        // Uploads the file as the multipart part upFile, with bc_id from preferences, sent as "0"
        // when absent, and the stored bearer token.
        OkHttpUtils
                .post()
                .url("https://backend.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WriteOriginalArticlesActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        SubUserUploadImageBean subUserUploadImageBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        // A response that fails to parse or has a non-zero error falls to the
                        // error branch; on success only the first entry of data is used.
                        if (subUserUploadImageBean != null && subUserUploadImageBean.getError() == 0) {
                            pathImage = subUserUploadImageBean.getData().get(0);
                            // The returned path is relative, so the backend host is prefixed
                            // before the editor inserts it as an image; the bottom sheet is then
                            // closed.
                            richEditText.setImg("https://backend.example" + pathImage);
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                            }
                        } else {
                            // Error responses are parsed again as ImageErrorBean, and the first
                            // entry's data text is shown as the message.
                            ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                            Toast.makeText(WriteOriginalArticlesActivity.this, "" + imageErrorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                        }
                        // The spinner is hidden after either branch, ending the state set in the
                        // crop result handler.
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }

    private void tintStatusBarWhenIdle() {
        // Returning false removes the idle handler after its first run, so the setup happens once;
        // from then on the layout listener reapplies the gradient after each layout change of the
        // decor view.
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
        // Looks up the framework's statusBarBackground view by name in the android package and
        // caches it, so later layout passes skip the lookup.
        if (statusBarView == null) {
            int res_id = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(res_id);

        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }

    /**
     * Returns true, so the idle handler in tintStatusBarWhenIdle installs the tint every time.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void checkPermission() {
    }
}
