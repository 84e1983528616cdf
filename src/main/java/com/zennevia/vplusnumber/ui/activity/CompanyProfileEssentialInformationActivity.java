/*
 * Shows a company's logo, name, phone and address for the id passed in the launching intent,
 * fetches them again on every resume, and lets the user replace the logo. The name, phone and
 * address rows open separate editor screens seeded with the text on screen, and returning from
 * them refreshes through onResume. Replacing the logo is a chain of steps: a bottom sheet offers
 * camera or gallery, the picture goes to a system crop screen, the cropped file is uploaded, and
 * the returned path is saved as the company logo. The loading indicator is shown when the crop
 * result arrives and hidden at each end of that chain. photoUri and photoOutputUri carry the
 * chain's file locations between steps and are kept in the saved instance state so they survive
 * recreation while another app is in front.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zennevia.vplusnumber.bean.GetCorpInfoBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.bean.UpCropInfoBean;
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

/*
企业信息
 */
public class CompanyProfileEssentialInformationActivity extends AppCompatActivity {

    @BindView(R.id.iv_companyProfileEssentialInformation_back)
    ImageView iv_companyProfileEssentialInformation_back;
    @BindView(R.id.rl_companyProfileEssentialInformation_logoImage)
    RelativeLayout rl_companyProfileEssentialInformation_logoImage;
    @BindView(R.id.iv_companyProfileEssentialInformation_logoImage)
    CircleImageView iv_companyProfileEssentialInformation_logoImage;

    @BindView(R.id.ll_companyProfileEssentialInformation_cropName)
    LinearLayout ll_companyProfileEssentialInformation_cropName;
    @BindView(R.id.ll_companyProfileEssentialInformation_cropPhone)
    LinearLayout ll_companyProfileEssentialInformation_cropPhone;
    @BindView(R.id.ll_companyProfileEssentialInformation_cropAddress)
    LinearLayout ll_companyProfileEssentialInformation_cropAddress;

    @BindView(R.id.tv_companyProfileEssentialInformation_cropName)
    TextView tv_companyProfileEssentialInformation_cropName;
    @BindView(R.id.tv_companyProfileEssentialInformation_phone)
    TextView tv_companyProfileEssentialInformation_phone;
    @BindView(R.id.tv_companyProfileEssentialInformation_address)
    TextView tv_companyProfileEssentialInformation_address;

    /**
     * Shown when the crop result arrives and hidden at every exit of the upload and save requests;
     * because it is a required binding, the null checks only matter after unbind.
     */
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;

    /**
     * This code receives the result of the location request made from the address row, not a
     * storage request.
     */
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    /**
     * All three location permissions are requested together from the address row under request
     * code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {  //定位权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    /**
     * Stays 0 when the intent has no "bc_id" extra; it is sent as "id" when loading and as "bc_id"
     * when uploading and saving.
     */
    int bc_id = 0;  //微站id
    /**
     * Server path of the uploaded picture, written by LoadImageAuth and read by LoadUpCrop; it is
     * relative, so the host is prefixed before display.
     */
    String pathCirileImage;  //图片路径
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3; //开启拍照
    /**
     * Must differ from WRITE_SDCARD_PERMISSION_REQUEST_CODE (1) so onRequestPermissionsResult can
     * tell the camera request from the location request.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0; //开启权限请求
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4; //开启从相册选择照片
    /**
     * Points at the camera's output file and is read again in onActivityResult, possibly after the
     * activity was recreated.
     */
    private Uri photoUri = null;  //拍照生成的图片
    private Uri photoOutputUri = null;  //裁切生成的图片
    /**
     * Kept as a field so LoadUpCrop can close the sheet once the new logo is saved; each call to
     * LoadCamera replaces it.
     */
    BottomSheetDialog bottomSheetDialog;

    private static final int CROP_PHOTO_REQUEST_CODE = 5; //裁剪照片请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        tintStatusBarWhenIdle();
        // Lets content draw under the status bar and switches its icons to dark, to match the
        // white background set by initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        setContentView(R.layout.layout_company_profile_essential_information_view);
        ButterKnife.bind(this);
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        // Restoring here, before onActivityResult runs, lets a crop or camera result be handled
        // even when the activity was recreated while the other app was open.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        bc_id = getIntent().getIntExtra("bc_id", 0);

        // On first start this request and the one in onResume both run, so the profile is fetched
        // twice.
        LoadCompanyProfile();//获取企业信息
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onCreate.
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    @OnClick({R.id.iv_companyProfileEssentialInformation_back, R.id.rl_companyProfileEssentialInformation_logoImage,
            R.id.ll_companyProfileEssentialInformation_cropName, R.id.ll_companyProfileEssentialInformation_cropPhone,
            R.id.ll_companyProfileEssentialInformation_cropAddress
    })
    public void onViewClicked(View view) {
        // The cases must cover the same ids bound to onViewClicked; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_companyProfileEssentialInformation_back:
                finish();
                break;
            case R.id.rl_companyProfileEssentialInformation_logoImage:
                LoadCamera();
                break;
            case R.id.ll_companyProfileEssentialInformation_cropName: //公司名称
                Intent intentCropName = new Intent(CompanyProfileEssentialInformationActivity.this,
                        CompanyProfileInforCropNameActivity.class);
                intentCropName.putExtra("bc_id", bc_id);
                // Passes whatever the row currently shows, which is the layout's default text if
                // the profile has not loaded yet.
                intentCropName.putExtra("crop_name", tv_companyProfileEssentialInformation_cropName.getText().toString());
                startActivity(intentCropName);
                break;
            case R.id.ll_companyProfileEssentialInformation_cropPhone: //公司电话
                Intent intentCropPhone = new Intent(CompanyProfileEssentialInformationActivity.this,
                        CompanyProfileInforCropPhoneActivity.class);
                intentCropPhone.putExtra("bc_id", bc_id);
                intentCropPhone.putExtra("phone", tv_companyProfileEssentialInformation_phone.getText().toString());
                startActivity(intentCropPhone);
                break;
            case R.id.ll_companyProfileEssentialInformation_cropAddress:
                // The check only decides whether to ask; the address editor below starts at once,
                // without waiting for the user's answer.
                try {
                    int permission = ActivityCompat.checkSelfPermission(CompanyProfileEssentialInformationActivity.this,
                            "android.permission.ACCESS_COARSE_LOCATION");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                CompanyProfileEssentialInformationActivity.this,
                                PERMISSIONS_STORAGE, WRITE_SDCARD_PERMISSION_REQUEST_CODE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intentCropAddress = new Intent(CompanyProfileEssentialInformationActivity.this,
                        CompanyProfileInforCropAddressActivity.class);
                intentCropAddress.putExtra("bc_id", bc_id);
                intentCropAddress.putExtra("address", tv_companyProfileEssentialInformation_address.getText().toString());
                startActivity(intentCropAddress);
                break;
        }
    }

    /**
     * Posts the id and, when error is 0, fills the logo, name, phone and address. A failed request
     * shows a toast, and the views keep whatever they showed before. When no token is stored, string
     * concatenation makes the header "Bearer null".
     */
    private void LoadCompanyProfile() {
        // The logged URL masks the token and only mirrors the request parameters.
        Log.e("获取企业微站信息接口url", "==https://api.cardsite.example/v1/app-business-card-corp/get-corp-info?Authorization=Bearer ***"
                + "&id=" + bc_id);

        OkHttpUtils
                .post()
                .url("https://api.cardsite.example/v1/app-business-card-corp/get-corp-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", bc_id + "")//微站id
                .tag(CompanyProfileEssentialInformationActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileEssentialInformationActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("获取企业微站信息接口", "===" + response);
                        Gson gson = new Gson();
                        GetCorpInfoBean getCorpInfoBean;
                        getCorpInfoBean = gson.fromJson(response, GetCorpInfoBean.class);
                        // An error of 0 means success; any other value leaves the rows unchanged
                        // and shows no message.
                        if (getCorpInfoBean.getError() == 0) {
                            // The logo URL is used as returned here, while LoadUpCrop prefixes the
                            // host onto its upload path.
                            ImageUtils.gild(CompanyProfileEssentialInformationActivity.this,
                                    getCorpInfoBean.getData().getCom().getCorp_logo(),
                                    iv_companyProfileEssentialInformation_logoImage);//图片

                            tv_companyProfileEssentialInformation_cropName.setText(getCorpInfoBean.getData().getCom().getCorp_name());//企业名称
                            tv_companyProfileEssentialInformation_phone.setText(getCorpInfoBean.getData().getCom().getCorp_phone());//企业电话
                            tv_companyProfileEssentialInformation_address.setText(getCorpInfoBean.getData().getCom().getCorp_address());//企业地址
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from the name, phone or address editors, so their saved changes
        // appear.
        LoadCompanyProfile();
    }

    private void LoadCamera() {
        bottomSheetDialog = new BottomSheetDialog(this);

        // Inflated with no parent because the dialog supplies its own container through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(view);
        TextView tv_dialog_makingPosters_camera = view.findViewById(R.id.tv_dialog_makingPosters_camera);  //拍照
        TextView tv_dialog_makingPosters_album = view.findViewById(R.id.tv_dialog_makingPosters_album);  //从相册选择
        TextView tv_dialog_makingPosters_close = view.findViewById(R.id.tv_dialog_makingPosters_close); //取消

        // Clears the material sheet container's background so the inflated layout's own background
        // shows at the edges.
        FrameLayout bottomSheet = bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        bottomSheetDialog.show();

        //拍照
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 动态权限申请
                if (ContextCompat.checkSelfPermission(CompanyProfileEssentialInformationActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {  //判断权限有没有开启
                    // When the user answers, onRequestPermissionsResult with code 0 starts the
                    // camera if permission was granted.
                    ActivityCompat.requestPermissions(
                            CompanyProfileEssentialInformationActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            TAKE_PHOTO_PERMISSION_REQUEST_CODE);  //开启权限请求
                } else {
                    startCamera();
                }
            }
        });
        //从系统相册选择
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceFromAlbum();
            }
        });
        //取消
        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    // 启动拍照
    private void startCamera() {
        // The file name is fixed in the external cache, so each capture replaces the previous one.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");  //拍照生成的图片
        try {
            // Deleting and recreating gives the camera an empty file to write into; a failure is
            // only printed, and the intent is still sent.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this,
                    "com.zennevia.vplusnumber.fileprovider", outputImage);  //生成一个图片地址
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result comes back in onActivityResult under TAKE_PHOTO_REQUEST_CODE, which then
        // crops photoUri.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE); //开启拍照
    }

    // 选取本地相册内容
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The gallery result's content URI arrives in onActivityResult as data.getData().
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    // 裁剪照片
    private void cropPhoto(Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        // The crop app needs read access because the source is a content URI from FileProvider or
        // the gallery.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //读权限

        // A file URI is used so onActivityResult can turn it back into a local path with
        // getPath().
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output1.jpg"));
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    //权限被拒绝后的弹窗
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the dialog is dismissed, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                // The toast shows when the first location permission is refused or the request is
                // cancelled.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // 对返回的结果做处理,数据回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop step does nothing, so the loading indicator is never
        // shown for it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // Crops the same file the camera wrote, through the URI kept in photoUri.
                    cropPhoto(photoUri);// 裁剪
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    cropPhoto(data.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE: //裁剪完成

                    // Stays visible across the upload and the save; it is hidden only when one of
                    // them ends or the file is missing.
                    if (mLoadingView != null) {
                        mLoadingView.show();
                    }

                    // Works because photoOutputUri is a file URI, so its path is a local file
                    // path.
                    File f = new File(photoOutputUri.getPath());
                    if (f.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());

                        String pathCorp = photoOutputUri.getPath();
                        LoadImageAuth(pathCorp, f);//图片上传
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
     * First step of the save chain: on success it stores the returned path and calls LoadUpCrop,
     * on any failure it shows a toast and hides the loading indicator.
     */
    private void LoadImageAuth(String pathCorp, File file) { //上传图片
        Log.e("我的图片上传", "https://api.cardsite.example/api/wx-business-card/up-bc-image?Authorization=Bearer ***"
                + "&sub_id=" + SPUtils.getInstance(this).getInt("local_sub",0) + "&file=" + pathCorp + "==path==" + file);

        OkHttpUtils
                .post()
                .url("https://api.cardsite.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id + "")//微站id
                .addFile("upFile", pathCorp, file)
                .tag(CompanyProfileEssentialInformationActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileEssentialInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("上传照片", "==" + response);
                        // A response that does not parse yields null and takes the failure branch,
                        // just like a nonzero error.
                        SubUserUploadImageBean uploadImageBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        if (uploadImageBean != null && uploadImageBean.getError() == 0) {
                            // Only the first element of data is used, as the stored image path.
                            pathCirileImage = uploadImageBean.getData().get(0);//头像Url

                            // The loading indicator stays up here; LoadUpCrop hides it when the
                            // save ends.
                            LoadUpCrop();
                        } else {
                            Toast.makeText(CompanyProfileEssentialInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                            }
                        }
                    }
                });

    }

    /*
    修改企业Logo
     */
    private void LoadUpCrop() {
        Log.e("微站企业信息公司url", "===https://api.cardsite.example/v1/app-business-card-corp/update-corp?Authorization=Bearer ***"
                + "&bc_id=" + bc_id + "&corp_logo=" + pathCirileImage);

        OkHttpUtils
                .post()
                .url("https://api.cardsite.example/v1/app-business-card-corp/update-corp")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id + "")//微站id
                .addParams("corp_logo", pathCirileImage)//裁剪的图片
                .tag(CompanyProfileEssentialInformationActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileEssentialInformationActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        UpCropInfoBean bean;
                        bean = gson.fromJson(response, UpCropInfoBean.class);
                        // Only an error of 0 updates the logo; the on-screen logo is changed only
                        // after the server accepts the new path.
                        if (bean.getError() == 0) {//修改企业Logo

                            ImageUtils.gild(CompanyProfileEssentialInformationActivity.this,
                                    "https://api.cardsite.example" + pathCirileImage,
                                    iv_companyProfileEssentialInformation_logoImage);//图片

                            Toast.makeText(CompanyProfileEssentialInformationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();//取消dialog
                            }
                        } else {
                            // On failure the same response is parsed again as LoginRegisterBean to
                            // read its error_msg for the toast.
                            LoginRegisterBean errorBean;
                            errorBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileEssentialInformationActivity.this, errorBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches, so the indicator is hidden whatever the
                        // result.
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }

                    }
                });
    }

    /**
     * 设置状态栏背景颜色
     */
    private void tintStatusBarWhenIdle() {
        // An idle handler runs once the queue has no pending work, after the first layout, when
        // the framework's status bar background view can be found.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {

                    initStatusBar();
                    //添加布局变化监听，重新设置顶部状态栏
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the handler after its single run.
                return false;
            }
        });
    }


    //状态栏背景设为白色
    private View statusBarView;

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the framework id by name; if it is not found, statusBarView stays null and
            // the check below skips the tint.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so tintStatusBarWhenIdle always installs the status bar handling.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
