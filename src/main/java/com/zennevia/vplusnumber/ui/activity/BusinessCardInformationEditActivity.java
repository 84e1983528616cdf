/*
 * Lets the user view and edit a business card. onCreate binds the views, fills the phone and
 * position rows from SPUtils, then LoadInfo fetches the stored card and fills the form. Row taps
 * open child screens for phone, WeChat ID and location, whose answers come back through
 * onActivityResult, and the two radio buttons set the country field. Tapping the card style image
 * or the avatar sets flage, asks for storage permission and shows a picker popup; the picked image
 * is previewed, then LoadImage uploads it and keeps the returned server path in pathUpload2 or
 * pathUpload3. Save posts every field plus those two paths in one request and closes the page on
 * success.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.CardInfoBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * 编辑名片信息页面
 */
public class BusinessCardInformationEditActivity extends AppCompatActivity {

    /**
     * Views are bound by ButterKnife.bind in onCreate and are null before it. Name, phone,
     * position, WeChat and province are TextViews filled by the server or by child screens; email,
     * tel and address are EditTexts the user types into directly.
     */
    @BindView(R.id.tv_businessCardInformationEdit_name)
    TextView tv_businessCardInformationEdit_name;
    @BindView(R.id.tv_businessCardInformationEdit_phone)
    TextView tv_businessCardInformationEdit_phone;
    @BindView(R.id.tv_businessCardInformationEdit_position)
    TextView tv_businessCardInformationEdit_position;
    @BindView(R.id.tv_businessCardInformationEdit_wx)
    TextView tv_businessCardInformationEdit_wx;
    @BindView(R.id.et_businessCardInformationEdit_email)
    EditText et_businessCardInformationEdit_email;
    @BindView(R.id.et_businessCardInformationEdit_tel)
    EditText et_businessCardInformationEdit_tel;
    @BindView(R.id.tv_businessCardInformationEdit_province)
    TextView tv_businessCardInformationEdit_province;
    @BindView(R.id.et_businessCardInformationEdit_address)
    EditText et_businessCardInformationEdit_address;


    /**
     * Save button; LoadInfo turns it off when the info request fails at the network level.
     */
    @BindView(R.id.tv_businessCardInformationEdit_save)
    TextView tv_businessCardInformationEdit_save;

    /**
     * Read from SPUtils in onCreate and sent as the Bearer header when loading and saving;
     * LoadImage reads the token from SPUtils again instead of using this field.
     */
    String token;
    String nick_name;
    String masterAccount;
    /**
     * Read from the local_sub preference, 0 when absent, and sent as sub_id with both the load and
     * the save request.
     */
    int sub_id = 0;
    /**
     * Tells onActivityResult which image a picked file belongs to: 2 for the card style image, 3
     * for the avatar. It is set before the permission request, so the later picker result goes to
     * the image last tapped; the start value 1 matches neither branch.
     */
    int flage = 1;

    /**
     * The address screen is matched in onActivityResult on result code 0x2, while the phone and
     * WeChat screens are matched on RESULT_OK.
     */
    private static final int REQUEST_SELECT_ADDRESS_CODE = 0X2;
    private static final int REQUEST_PHONE_CODE = 0X3;
    private static final int REQUEST_WX_CODE = 0X4;

    @BindView(R.id.iv_businessCardInformationEdit_cardStyle)
    ImageView iv_businessCardInformationEdit_cardStyle;//名片样式布局

    @BindView(R.id.radioBtn_abroad)
    RadioButton radioBtn_abroad;
    @BindView(R.id.radioBtn_domestic)
    RadioButton radioBtn_domestic;

    /**
     * One of the two values sent as country on save; changed by the radio buttons and by LoadInfo.
     */
    String country = "国内";

    /**
     * Shared by the name notice and the image picker popup; each call to LoadDialog or showPop
     * replaces it, and closePopupWindow sets it back to null.
     */
    private PopupWindow pop;

    /**
     * Local file paths of the last picked card style image and avatar, kept after their preview is
     * shown.
     */
    String path;
    String pathCir;

    @BindView(R.id.circleImageView_businessCardInformationEditor_headPortrait)
    CircleImageView circleImageView_businessCardInformationEditor_headPortrait;

    @BindView(R.id.ll_businessCardInformationEdit_name)
    LinearLayout ll_businessCardInformationEdit_name;
    @BindView(R.id.ll_businessCardInformationEdit_phone)
    LinearLayout ll_businessCardInformationEdit_phone;
    @BindView(R.id.ll_businessCardInformationEdit_wx)
    LinearLayout ll_businessCardInformationEdit_wx;

    @BindView(R.id.iv_businessCardInformationEdit_back)
    ImageView iv_businessCardInformationEdit_back;

    /**
     * Server paths of the uploaded card style image and avatar, sent as links and avatar_url on
     * save. LoadInfo fills them with the stored paths; a successful upload replaces them.
     */
    String pathUpload2 = "";
    String pathUpload3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_business_card_information_edit_view);

        // The token is read before binding because it is only stored here; the views must be bound
        // before the setText calls that follow.
        token = SPUtils.getInstance(this).getString("token", null);
        ButterKnife.bind(this);
        masterAccount = SPUtils.getInstance(this).getString("masterAccount", null);
        // Shows the stored account straight away; LoadInfo later overwrites it with the phone the
        // server holds.
        tv_businessCardInformationEdit_phone.setText(masterAccount + "");
        // Falls back to the default position text when no nick_name is stored.
        nick_name = SPUtils.getInstance(this).getString("nick_name", "普通职工");
        sub_id = SPUtils.getInstance(this).getInt("local_sub", 0);
        tv_businessCardInformationEdit_position.setText(nick_name);

        // Runs last because its callback writes into the bound views and the request needs sub_id
        // already read.
        LoadInfo();
    }

    /**
     * Cached status bar background view, looked up once by initStatusBar.
     */
    private View statusBarView;

    //将手机状态栏背景设为白色，布局变化时重新设置
    private void tintStatusBarWhenIdle() {
        // The idle handler runs once the main queue has nothing to do, after the first layout.
        // Returning false removes it after that one run, but the layout listener it adds stays, so
        // the status bar is tinted again on every layout change of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Finds the platform's status bar background view by its resource name. When no view is found,
     * statusBarView stays null, nothing is tinted and the lookup is tried again on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = this.getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = this.getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Returns true, so tintStatusBarWhenIdle sets up the tinting whenever it runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    @OnClick({R.id.ll_businessCardInformationEdit_name, R.id.ll_businessCardInformationEdit_phone, R.id.ll_businessCardInformationEdit_wx,
            R.id.tv_businessCardInformationEdit_save, R.id.radioBtn_abroad, R.id.radioBtn_domestic, R.id.tv_businessCardInformationEdit_province,
            R.id.iv_businessCardInformationEdit_cardStyle, R.id.iv_businessCardInformationEdit_back,
            R.id.circleImageView_businessCardInformationEditor_headPortrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.circleImageView_businessCardInformationEditor_headPortrait://修改头像
                //头像
                flage = 3;
                RxPermissions rxPermissions3 = new RxPermissions(this);
                // requestEach emits one Permission per requested permission, here just storage.
                // Granted opens the picker popup; denied on API 23 and above asks for camera and
                // storage again with request code 1.
                rxPermissions3
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {

                                if (permission.granted) {

                                    showPop();

                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    BusinessCardInformationEditActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            }
                        });

                break;
            case R.id.ll_businessCardInformationEdit_name://名字修改操作

                // Only shows a notice popup; the name is not edited on this screen.
                LoadDialog();


                break;
            case R.id.ll_businessCardInformationEdit_phone://手机号码修改

                // The new number comes back through onActivityResult with REQUEST_PHONE_CODE and
                // the phone extra.
                startActivityForResult(new Intent(this, MobileNumberSettingActivity.class), REQUEST_PHONE_CODE);

                break;
            case R.id.ll_businessCardInformationEdit_wx://微信号修改
                // The new WeChat ID comes back with REQUEST_WX_CODE and the wx_code extra.
                startActivityForResult(new Intent(this, MicroSignalSettingActivity.class), REQUEST_WX_CODE);
                break;
            case R.id.tv_businessCardInformationEdit_save://个人信息主页面保存
                LoadBusinessCardInformation();

                break;

            case R.id.radioBtn_domestic://国内
                // setButtonTintList exists from API 21, so older devices only get the text
                // colours. The chosen button gets the tan tint and darker text, the other the grey
                // tint and lighter text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    radioBtn_domestic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#C5A588")));
                    radioBtn_abroad.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#9F9F9F")));
                }
                radioBtn_domestic.setTextColor(ContextCompat.getColor(this, R.color.black_2));
                radioBtn_abroad.setTextColor(ContextCompat.getColor(this, R.color.black_83));
                country = "国内";
                break;
            case R.id.radioBtn_abroad://国外
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    radioBtn_domestic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#9F9F9F")));
                    radioBtn_abroad.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#C5A588")));
                }
                radioBtn_domestic.setTextColor(ContextCompat.getColor(this, R.color.black_83));
                radioBtn_abroad.setTextColor(ContextCompat.getColor(this, R.color.black_2));
                country = "国外";
                break;

            case R.id.tv_businessCardInformationEdit_province://查找定位城市
                // The address comes back through onActivityResult and replaces the province text.
                startActivityForResult(new Intent(this, LocationSelectActivity.class), REQUEST_SELECT_ADDRESS_CODE);


                break;

            case R.id.iv_businessCardInformationEdit_cardStyle:
                /**
                 * 名片样式布局
                 */
                flage = 2;
                // Same flow as the avatar case, but with flage set to 2 so the result goes to the
                // card style image.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {

                                if (permission.granted) {

                                    showPop();

                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    BusinessCardInformationEditActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            }
                        });
                break;
            case R.id.iv_businessCardInformationEdit_back:
                // Leaves without saving; nothing typed here is kept.
                finish();//返回
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the stored card for sub_id and copies each field into the form. Nothing is shown
     * while it runs, so a tap on save before the response arrives sends whatever the form holds at
     * that moment.
     */
    private void LoadInfo() {

        Log.e("编辑", "信息===" + "https://cards.example/api/business-card/get-business-card-info?" + "Authorization=Bearer ***" + "&sub_id=" + sub_id);
        // Tagged with this activity so the request can be found by tag in OkHttpUtils.
        OkHttpUtils.post()
                .url("https://cards.example/api/business-card/get-business-card-info")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("sub_id", sub_id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Disabling save here keeps the unfilled form from being sent over the
                        // stored card.
                        Toast.makeText(BusinessCardInformationEditActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        tv_businessCardInformationEdit_save.setEnabled(false);
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.e("编辑", "信息==" + response);

                        CardInfoBean cardInfoBean = GsonUtils.fromJson(response, CardInfoBean.class);
                        // Error 0 means success. Any other value, or a network failure, leaves the
                        // form as onCreate set it, and a network failure also turns save off. Links
                        // and avatar_url are host-relative and get the host put in front.
                        if (cardInfoBean.getError() == 0) {
                            // Keeping the stored server paths means a save without a new upload
                            // sends the existing images back unchanged.
                            pathUpload2 = cardInfoBean.getData().getLinks();
                            pathUpload3 = cardInfoBean.getData().getAvatar_url();
                            tv_businessCardInformationEdit_name.setText(cardInfoBean.getData().getName());
                            tv_businessCardInformationEdit_phone.setText(cardInfoBean.getData().getPhone());
                            tv_businessCardInformationEdit_position.setText(cardInfoBean.getData().getPosition());

                            // The host is prefixed because links and avatar_url are paths on the
                            // card server; the result and the target view go to ImageUtils.gild.
                            ImageUtils.gild(BusinessCardInformationEditActivity.this, "https://cards.example" + cardInfoBean.getData().getLinks(), iv_businessCardInformationEdit_cardStyle);
                            ImageUtils.gild(BusinessCardInformationEditActivity.this, "https://cards.example" + cardInfoBean.getData().getAvatar_url(), circleImageView_businessCardInformationEditor_headPortrait);

                            tv_businessCardInformationEdit_wx.setText(cardInfoBean.getData().getWx_code());
                            et_businessCardInformationEdit_email.setText(cardInfoBean.getData().getEmail());
                            et_businessCardInformationEdit_tel.setText(cardInfoBean.getData().getTel());
                            // A null country makes equals throw, and the catch then falls back to
                            // domestic. A non-null value that matches neither string leaves the
                            // buttons and the country field as they were. For example, a stored
                            // value equal to the abroad string checks the abroad button and sets
                            // country to it.
                            try {
                                if (cardInfoBean.getData().getCountry().equals("国内")) {
                                    radioBtn_domestic.setChecked(true);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        radioBtn_domestic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#C5A588")));
                                        radioBtn_abroad.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#9F9F9F")));
                                    }
                                    radioBtn_domestic.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_2));
                                    radioBtn_abroad.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_83));
                                    country = "国内";
                                } else if (cardInfoBean.getData().getCountry().equals("国外")) {
                                    radioBtn_abroad.setChecked(true);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        radioBtn_domestic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#9F9F9F")));
                                        radioBtn_abroad.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#C5A588")));
                                    }
                                    radioBtn_domestic.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_83));
                                    radioBtn_abroad.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_2));
                                    country = "国外";
                                }
                            } catch (NullPointerException e) {
                                radioBtn_domestic.setChecked(true);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    radioBtn_domestic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#C5A588")));
                                    radioBtn_abroad.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#9F9F9F")));
                                }
                                radioBtn_domestic.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_2));
                                radioBtn_abroad.setTextColor(ContextCompat.getColor(BusinessCardInformationEditActivity.this, R.color.black_83));
                                country = "国内";
                            }
                            // Province and address are filled after the country block, so they are
                            // still set when the country is null.
                            tv_businessCardInformationEdit_province.setText(cardInfoBean.getData().getProvince());
                            et_businessCardInformationEdit_address.setText(cardInfoBean.getData().getAddress());

                        }
                    }
                });

    }


    /**
     * Reads every form field, trimmed, and posts them with sub_id, the two image paths and country
     * as a full replacement of the card.
     */
    private void LoadBusinessCardInformation() {

        String s_name = tv_businessCardInformationEdit_name.getText().toString().trim();
        String s_phone = tv_businessCardInformationEdit_phone.getText().toString().trim();
        String s_position = tv_businessCardInformationEdit_position.getText().toString().trim();
        String s_wx = tv_businessCardInformationEdit_wx.getText().toString().trim();

        String s_email = et_businessCardInformationEdit_email.getText().toString().trim();
        String s_tel = et_businessCardInformationEdit_tel.getText().toString().trim();
        String s_province = tv_businessCardInformationEdit_province.getText().toString().trim();
        String s_address = et_businessCardInformationEdit_address.getText().toString().trim();

        // Log line with the token masked; it lists each posted value apart from the name.
        Log.e("添加微站信息", "url==" + "https://cards.example/api/business-card/add-business-card?" + "Authorization=Bearer ***" +
                "&sub_id=" + sub_id + "&links=" + pathUpload2 + "&avatar_url=" + pathUpload3 + "&name=" + "&phone=" + s_phone +
                "&position=" + s_position + "&wx_code=" + s_wx + "&email=" + s_email + "&tel=" + s_tel + "&country=" + country +
                "&province=" + s_province + "&address=" + s_address);

        // Same host and Bearer header as LoadInfo; links and avatar_url carry the server paths
        // from LoadInfo or from the last successful upload, not local files.
        OkHttpUtils.post()
                .url("https://cards.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("sub_id", sub_id + "")
                .addParams("links", pathUpload2)
                .addParams("avatar_url", pathUpload3)
                .addParams("name", s_name)
                .addParams("phone", s_phone)
                .addParams("position", s_position)
                .addParams("wx_code", s_wx)
                .addParams("email", s_email)
                .addParams("tel", s_tel)
                .addParams("country", country)
                .addParams("province", s_province)
                .addParams("address", s_address)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BusinessCardInformationEditActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.e("编辑", "微站信息==" + response);

                        AddBusinessCardBean businessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                        // Success shows a toast and closes the page. Any other error keeps it open
                        // with the server's message, and a network failure shows a toast.
                        if (businessCardBean.getError() == 0) {
                            Toast.makeText(BusinessCardInformationEditActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The error message is read by parsing the same response a second time
                            // as LoginRegisterBean.
                            Toast.makeText(BusinessCardInformationEditActivity.this, GsonUtils.fromJson(response, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    private void LoadDialog() {

        View inflate = View.inflate(this, R.layout.business_card_information_edit_name_dialog, null);
        TextView tv_businessCardInformationEdit_IGotIt = inflate.findViewById(R.id.tv_businessCardInformationEdit_IGotIt);
        ImageView iv_businessCardEdit_close = inflate.findViewById(R.id.iv_businessCardEdit_close);


        //注意：弹出窗体的宽度必须用px，而不能用dp
        pop = new PopupWindow(inflate,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The transparent background together with outside touchable
        // lets a tap outside the popup close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        // Focusable lets the popup take key input, so the back key dismisses it before it reaches
        // the activity.
        pop.setFocusable(true);

        //绘制窗体后面半透明
        final WindowManager.LayoutParams lp = BusinessCardInformationEditActivity.this.getWindow().getAttributes();
        // Dims the whole window to half opacity while the popup is up. The dismiss listener sets
        // alpha back to 1.0, and since every way of closing the popup goes through dismiss, each
        // of them restores full brightness.
        lp.alpha = 0.5f;
        BusinessCardInformationEditActivity.this.getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = BusinessCardInformationEditActivity.this.getWindow().getAttributes();
                lp.alpha = 1.0f;
                BusinessCardInformationEditActivity.this.getWindow().setAttributes(lp);

            }
        });


        // Both popups on this page use the same show and hide animation style.
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored on the decor view so the popup is centred on the whole window and not on a
        // single child view.
        pop.showAtLocation(BusinessCardInformationEditActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tv_businessCardInformationEdit_IGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });

        iv_businessCardEdit_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });

    }

    /**
     * Bottom popup with album, camera and cancel choices. Each choice, cancel included, ends in
     * closePopupWindow; album and camera launch the picker first, and the picked file arrives in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        //注意：弹出窗体的宽度必须用px，而不能用dp
        pop = new PopupWindow(bottomView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Same outside-tap and focus setup as LoadDialog, so a tap outside or the back key also
        // closes this popup.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //绘制窗体后面半透明
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the page the same way as LoadDialog; the listener below restores full opacity.
        lp.alpha = 0.5f;
        this.getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = BusinessCardInformationEditActivity.this.getWindow().getAttributes();
                lp.alpha = 1.0f;
                BusinessCardInformationEditActivity.this.getWindow().setAttributes(lp);

            }
        });


        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Gravity.BOTTOM with zero offsets puts the sheet flush with the bottom edge of the
        // window.
        pop.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves all three buttons and tells them apart by view id.
                switch (view.getId()) {
                    case R.id.tv_album:

                        // Gallery picker limited to exactly one image, with cropping at a 1:1
                        // ratio and compression; onActivityResult reads only the first entry of
                        // the result list.
                        PictureSelector.create(BusinessCardInformationEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .glideOverride(160, 160)// Glide加载宽高，越小图片列表越模糊
                                .withAspectRatio(1, 1)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                                .cropWH(112, 78)// 裁剪宽高，设置了aspectRatioX和aspectRatioY无效
                                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;


                    case R.id.tv_camera:

                        // The camera path sets no crop or compression options but uses the same
                        // request code, so its photo goes through the same branch in
                        // onActivityResult.
                        PictureSelector.create(BusinessCardInformationEditActivity.this)
                                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                        break;
                    case R.id.tv_cancel:
                        // Cancel starts nothing and only reaches closePopupWindow below.
                        break;

                }

                // Runs after the picker has been started, so the popup closes under the picker
                // screen.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);

    }

    /**
     * Checking for null and showing makes repeated calls do nothing. Dismiss still fires the
     * dismiss listener, so the window brightness comes back before the field is cleared.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result counts only with RESULT_OK and non-null data; flage then decides which
        // image it belongs to. A cancelled pick leaves the image and its stored server path as
        // they were.
        if (resultCode == RESULT_OK && data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {

            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            if (flage == 2) {


                // Index 0 is the only entry, since maxSelectNum and minSelectNum are both 1.
                path = obtainMultipleResult.get(0).getPath();
                // The local file is shown at once as a preview; BitmapFactory returns null for an
                // unreadable file, and setting a null bitmap clears the view.
                Bitmap bitmap = BitmapFactory.decodeFile(path);

                iv_businessCardInformationEdit_cardStyle.setImageBitmap(bitmap);//转换完成

                // The picked path, parsed as a Uri, goes through BitmapUtil.getPathFromUri, and
                // the returned path is uploaded with 2 so the response updates pathUpload2 and the
                // card style image.
                String urlpath = BitmapUtil.getPathFromUri(BusinessCardInformationEditActivity.this, Uri.parse(path));
                LoadImage(urlpath, new File(urlpath), 2);

            } else if (flage == 3) {

                pathCir = obtainMultipleResult.get(0).getPath();
                Bitmap bitmap = BitmapFactory.decodeFile(pathCir);

                circleImageView_businessCardInformationEditor_headPortrait.setImageBitmap(bitmap);


                String urlpath = BitmapUtil.getPathFromUri(BusinessCardInformationEditActivity.this, Uri.parse(pathCir));
                // Same flow as the card style branch, but with 3 so the response updates
                // pathUpload3 and the avatar.
                LoadImage(urlpath, new File(urlpath), 3);
            }


        } else if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == 0x2) {//搜索位置回传结果

            // Latitude and longitude are read here, but only the address text goes into the form.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            // Removes every occurrence of the text null, so a joined address such as
            // "Shenzhennull" becomes "Shenzhen".
            String address2 = address.replace("null", "");
            tv_businessCardInformationEdit_province.setText(address2);
        } else if (requestCode == REQUEST_PHONE_CODE && resultCode == RESULT_OK) {//手机号设置回传结果
            // Replaces the phone row with the number the phone screen returned.
            tv_businessCardInformationEdit_phone.setText(data.getStringExtra("phone"));
        } else if (requestCode == REQUEST_WX_CODE && resultCode == RESULT_OK) {//微信号设置回传结果
            // Replaces the WeChat row with the ID the WeChat screen returned.
            tv_businessCardInformationEdit_wx.setText(data.getStringExtra("wx_code"));
        }
    }

    /**
     * 上传图片
     */
    private void LoadImage(String urlPath, File file, int biaoshi) {
        // Log line with the token masked; it prints the bc_id preference under the uid key.
        Log.e("编辑", "上传照片url==" + "https://cards.example/api/wx-business-card/up-bc-image?" + "Authorization=Bearer ***" +
                "&uid=" + SPUtils.getInstance(this).getInt("bc_id", 0) + "&file=" +
                urlPath + "=fi=" + file);

        // Sends the file as the upFile part together with the bc_id preference, 0 when absent. The
        // token is read from SPUtils again rather than from the token field.
        OkHttpUtils.post()
                .url("https://cards.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addFile("upFile", urlPath, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BusinessCardInformationEditActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.e("编辑", "上传照片==" + response);

                        // fromJsonOrNull gives null when the response does not parse, and the
                        // check treats that like a server error.
                        SubUserUploadImageBean subUserUploadImageBean = JsonUtil.fromJsonOrNull(response, SubUserUploadImageBean.class);
                        if (subUserUploadImageBean != null && subUserUploadImageBean.getError() == 0) {

                            // 2 and 3 mirror flage: the first path in data replaces the stored
                            // server path for that image, and the image is reloaded from the
                            // server copy in place of the local preview.
                            if (biaoshi == 2) {
                                pathUpload2 = subUserUploadImageBean.getData().get(0);

                                ImageUtils.gild(BusinessCardInformationEditActivity.this, "https://cards.example" + pathUpload2, iv_businessCardInformationEdit_cardStyle);//显示
                            } else if (biaoshi == 3) {
                                pathUpload3 = subUserUploadImageBean.getData().get(0);

                                ImageUtils.gild(BusinessCardInformationEditActivity.this, "https://cards.example" + pathUpload3, circleImageView_businessCardInformationEditor_headPortrait);//显示
                            }
                        } else {
                            // On failure the response is parsed again as ImageErrorBean, and the
                            // data text of its first entry is shown as the toast message.
                            ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);

                            Toast.makeText(BusinessCardInformationEditActivity.this, imageErrorBean.getData().get(0).getData() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
