/*
 * Shows one business card (微站), chosen by the m_bc_id intent extra, and lets the viewer like it,
 * share it, show its QR code, call its owner or chat with them. onCreate and onResume start
 * independent OkHttp requests, and their callbacks fill the bound views. The card request stores
 * its parsed response in beanCard and the numeric card id in id; the look-list request, the
 * page-time reports, the click handlers and the chat flow all read these, so they depend on that
 * response having arrived. Liking switches between an add endpoint and a cancel endpoint, tracked
 * by isGood. Sharing first registers a generated share id with the server, then opens a bottom
 * share sheet. Chatting connects the RongIM client, seeds a call-card message into the
 * conversation and routes to the chat screen. Stay time is reported on onStop and onDestroy,
 * measured from a timestamp saved in onCreate.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardLookListBean;
import com.zennevia.vplusnumber.bean.CardGoodBean;
import com.zennevia.vplusnumber.bean.CloudUserInfoBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.GetCorpInfoBean;
import com.zennevia.vplusnumber.bean.GoodSumBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.OpenOffBean;
import com.zennevia.vplusnumber.bean.SetShareBean;
import com.zennevia.vplusnumber.ui.activity.ry.CallPhone;
import com.zennevia.vplusnumber.ui.activity.ry.VerifyExchangeCardBean;
import com.zennevia.vplusnumber.utils.ClipboardUtils;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.utils.TimeUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 微站详情
 */
public class BusinessCardDisplayActivity extends AppCompatActivity {
    @BindView(R.id.iv_businessCardDisplay_back)
    ImageView iv_businessCardDisplay_back;
    @BindView(R.id.ll_businessCardDisplay_AddQrCode)
    LinearLayout ll_businessCardDisplay_AddQrCode;
    @BindView(R.id.ll_businessCardDisplay_shareImage)
    LinearLayout ll_businessCardDisplay_shareImage;
    @BindView(R.id.iv_businessCardDisplay_userImage)
    ImageView iv_businessCardDisplay_userImage;
    @BindView(R.id.tv_businessCardDisplay_userName)
    TextView tv_businessCardDisplay_userName;
    @BindView(R.id.tv_businessCardDisplay_position)
    TextView tv_businessCardDisplay_position;
    @BindView(R.id.tv_businessCardDisplay_cropName)
    TextView tv_businessCardDisplay_cropName;
    @BindView(R.id.iv_businessCardDisplay_isGood)
    ImageView iv_businessCardDisplay_isGood;
    @BindView(R.id.tv_businessCardDisplay_goodNum)
    TextView tv_businessCardDisplay_goodNum;
    @BindView(R.id.tv_businessCardDisplay_phone)
    TextView tv_businessCardDisplay_phone;
    @BindView(R.id.tv_businessCardDisplay_email)
    TextView tv_businessCardDisplay_email;
    @BindView(R.id.tv_businessCardDisplay_address)
    TextView tv_businessCardDisplay_address;

    /**
     * Five avatar slots for the card's viewers. LoadLiuLan shows one slot per list entry, up to
     * five, and hides the rest.
     */
    @BindView(R.id.circleImageView_browseUsers_1)
    CircleImageView circleImageView_browseUsers_1;
    @BindView(R.id.circleImageView_browseUsers_2)
    CircleImageView circleImageView_browseUsers_2;
    @BindView(R.id.circleImageView_browseUsers_3)
    CircleImageView circleImageView_browseUsers_3;
    @BindView(R.id.circleImageView_browseUsers_4)
    CircleImageView circleImageView_browseUsers_4;
    @BindView(R.id.circleImageView_browseUsers_5)
    CircleImageView circleImageView_browseUsers_5;
    /**
     * Receives the server's viewer count as "N人浏览". The count comes from the response and can
     * exceed the five avatars shown.
     */
    @BindView(R.id.tv_businessCardDisplay_liulan_numbers)
    TextView tv_businessCardDisplay_liulan_numbers;

    @BindView(R.id.circleImageView_businessCardDisplay_cropImage)
    CircleImageView circleImageView_businessCardDisplay_cropImage;
    @BindView(R.id.tv_businessCardDisplay_cropName_z)
    TextView tv_businessCardDisplay_cropName_z;
    @BindView(R.id.tv_businessCardDisplay_cropContent)
    TextView tv_businessCardDisplay_cropContent;

    @BindView(R.id.ll_businessCardDisplay_companyProfileEdit)
    LinearLayout ll_businessCardDisplay_companyProfileEdit;
    @BindView(R.id.ll_businessCardDisplay_code)
    LinearLayout ll_businessCardDisplay_code;
    @BindView(R.id.tv_businessCardDisplay_editMyBusinessCard)
    TextView tv_businessCardDisplay_editMyBusinessCard;

    @BindView(R.id.tv_businessCardDisplay_cropTitle)
    TextView tv_businessCardDisplay_cropTitle;
    @BindView(R.id.ll_businessCardDisplay_liulanNumber)
    LinearLayout ll_businessCardDisplay_liulanNumber;//浏览

    @BindView(R.id.ll_businessCardDisplay_personalProfileEditor)
    LinearLayout ll_businessCardDisplay_personalProfileEditor;
    //打电话
    @BindView(R.id.ll_businessCardDisplay_makeCallPhone)
    LinearLayout ll_businessCardDisplay_makeCallPhone;
    /**
     * LoadDisplay fills this with the card's phone number. When the exchange check answers status
     * 1, LoadCallPhone dials whatever trimmed text this view holds.
     */
    @BindView(R.id.tv_businessCardDisplay_makeCallPhone)
    TextView tv_businessCardDisplay_makeCallPhone;
    //微信加好友
    @BindView(R.id.ll_businessCardDisplay_callwxemail)
    LinearLayout ll_businessCardDisplay_callwxemail;
    @BindView(R.id.tv_businessCardDisplay_wxAdd)
    TextView tv_businessCardDisplay_wxAdd;
    @BindView(R.id.tv_businessCardDisplay_emailMack)
    TextView tv_businessCardDisplay_emailMack;

    @BindView(R.id.iv_businessCardDisplay_cropContentImage)
    ImageView iv_businessCardDisplay_cropContentImage;//公司内容图片

    @BindView(R.id.rl_businessCard_consultingService)
    RelativeLayout rl_businessCard_consultingService;//在线咨询
    @BindView(R.id.circleImageView_businessCard_consultingService)
    CircleImageView circleImageView_businessCard_consultingService;//在线咨询头像
    @BindView(R.id.tv_businesscardDisplay_personal_content)
    TextView tv_businesscardDisplay_personal_content;//个人描述

    /**
     * Like state of the viewed card: 0 means not liked and 1 means liked. LoadDisplay copies it
     * from the response's is_good, and the add and cancel handlers flip it only after the server
     * confirms. The click handler sends nothing for any other value.
     */
    int isGood = 0;
    /**
     * Stays null until the first LoadDisplay response arrives. It is replaced on every response,
     * including the ones triggered from onResume. Handlers outside a try check it first and do
     * nothing before that response has arrived.
     */
    GetBusinessCardBean beanCard;
    /**
     * Card key passed in by the launching screen. Most requests here send it as m_bc_id, bc_id or
     * id, and it also becomes the suffix of the share path built in the share click.
     */
    String m_bc_id = "0";
    /**
     * Numeric card id from the card response. It stays 0 until LoadDisplay succeeds, so a
     * page-time report, or a data-board, company-profile or code screen opened before then,
     * receives 0.
     */
    int id = 0;//微站id
    /**
     * 系统状态栏背景视图
     */
    private View statusBarView;
    /**
     * Last user fetched by LoadUserInfo, for whichever id was requested. Every successful response
     * overwrites it, which is why the info providers compare its user id before returning it.
     */
    UserInfo userInfo = null;
    /**
     * Set once a failed call-card insert has been retried, cleared when an insert succeeds.
     */
    private boolean sendInRetried = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues an idle handler, so the status-bar tint runs once the message queue
        // goes idle, after this method and the first layout pass have finished.
        tintStatusBarWhenIdle();
        //通过动态调整SystemUIVisible，来控制状态栏颜色
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_business_card_display_view);
        ButterKnife.bind(this);
        // Key of the card to show. Every load started below reads it, so it must be set before
        // them.
        m_bc_id = getIntent().getStringExtra("m_bc_id");

        // These four requests run concurrently, and their callbacks may arrive in any order. Only
        // LoadDisplay sets beanCard and id; LoadLiuLan is chained from it so that it gets the real
        // id.
        LoadDisplay();//加载首页内容
        LoadGoodNum();//加载点赞数目
        LoadCompanyProfile();//公司简介
        LoadOpenOff();
        // Saves the entry time as formatted text. LoadpageTime later reads a "time" string through
        // SPUtils, formatted with the same pattern, and computes the stay from it.
        SharedPreferences sp = getSharedPreferences("maigoo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("time", new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date(System.currentTimeMillis())));
        editor.commit();//提交修改

    }

    /**
     * 电话开关
     */
    private void LoadOpenOff() {
        // Asks the platform-status endpoint, without a token, whether the WeChat and email contact
        // row should show. Status "1" shows it and "2" hides it. Any other status, a non-zero
        // error or a network failure leaves its current visibility.
        OkHttpUtils.post().url("https://testadmin.vcard.example/v1/app-business-card/plate-form-status1")
                .addParams("", "")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("开关", "===" + s);
                OpenOffBean bean = new Gson().fromJson(s, OpenOffBean.class);
                if (bean.getError() == 0) {
                    if (bean.getData().getStatus().equals("1")) {
                        ll_businessCardDisplay_callwxemail.setVisibility(View.VISIBLE);
                    } else if (bean.getData().getStatus().equals("2")) {
                        ll_businessCardDisplay_callwxemail.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the stay with type "hide" each time the screen stops. A later onDestroy sends a
        // second report with type "close".
        LoadpageTime("hide");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadpageTime("close");
    }

    private void LoadpageTime(String pageType) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        String nowTime = formatter.format(new Date(System.currentTimeMillis()));
        // Stay length as computed by TimeUtils.calDateDifferent between the saved entry time and
        // now. The start is written only in onCreate, so every report, including a "close" after
        // several hide and resume cycles, measures from the moment the activity was created.
        long stayTime = TimeUtils.calDateDifferent(SPUtils.getInstance(this).getString("time", null), nowTime);
        Log.e("微站访问停留时间url", "===https://wap.vcard.example/v1/app-business-card/page-time?bc_id=" + id + "&s_time=" + stayTime + "&source=app&type_page="+pageType+"&m_bc_id="+m_bc_id);
        // Sends the numeric id, the stay, source "app", the page type and the card key. The
        // response is only logged, and failures are ignored.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/page-time")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", id + "")
                .addParams("s_time", stayTime + "")
                .addParams("source", "app")
                .addParams("type_page", pageType)
                .addParams("m_bc_id",m_bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("微站访问停留时间", "===" + s);
            }
        });
    }

    /**
     * One ButterKnife click handler for all tappable views, dispatched by view id. Cases that need
     * the loaded card either guard against a null beanCard or catch the resulting
     * NullPointerException.
     */
    @OnClick({R.id.iv_businessCardDisplay_back, R.id.ll_businessCardDisplay_AddQrCode, R.id.ll_businessCardDisplay_code,
            R.id.ll_businessCardDisplay_companyProfileEdit, R.id.tv_businessCardDisplay_editMyBusinessCard, R.id.iv_businessCardDisplay_isGood,
            R.id.ll_businessCardDisplay_liulanNumber, R.id.ll_businessCardDisplay_personalProfileEditor, R.id.tv_businessCardDisplay_shareBusinessCards,
            R.id.ll_businessCardDisplay_makeCallPhone, R.id.rl_businessCard_consultingService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_businessCardDisplay_personalProfileEditor:
                // The profile editor receives the card key m_bc_id. The data board below receives
                // the numeric id converted to text.
                Intent intent3 = new Intent(this, PersonalProfileEditorActivity.class);
                intent3.putExtra("m_bc_id", m_bc_id);
                startActivity(intent3);
                break;
            case R.id.ll_businessCardDisplay_liulanNumber:
                Intent intent2 = new Intent(this, DataBoardActivity.class);
                intent2.putExtra("bc_id", id + "");
                startActivity(intent2);
                break;
            case R.id.ll_businessCardDisplay_companyProfileEdit:
                // Passes id as an int extra, unlike the data-board and code screens, which receive
                // it as a String under the key bc_id.
                Intent intent = new Intent(this, CompanyProfileActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.rl_businessCard_consultingService:
                // Everything in this block reads beanCard. Before the card response arrives, the
                // first access below throws NullPointerException, and the empty catch swallows it,
                // so the tap does nothing: no connect, no seeding, no chat.
                try {
                    Log.e("融云", "=TOKEN=" + (beanCard.getData().getIm_token() != null ? "***" : null));
                    // Connects with the IM token stored in preferences (empty when none is
                    // stored), not with the token in the card response. The callback outcomes are
                    // not acted on, and the steps below run without waiting for the connection.
                    RongIM.connect(SPUtils.getInstance(this).getString("im_token", ""), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                            if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                                //从 APP 服务获取新 token，并重连
                            } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                                //连接超时，弹出提示，可以引导用户等待网络正常时再次点击进行连接
                            } else {
                                //无法连接 IM 服务器，请根据相应的错误码作出对应处理
                            }
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                            if (databaseOpenStatus.equals(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS)) {
                                //数据库打开成功
                            } else {
                                //数据库打开失败
                            }
                        }
                    });

                    // Seeds the call-card message before opening the chat. The history query is
                    // asynchronous, so the message may be inserted after the conversation screen
                    // is already showing.
                    initSendIn();
                    LoadUserInfo(beanCard.getData().getIm_user_id());
                    // The provider returns userInfo only when it belongs to the requested user.
                    // LoadUserInfo is asynchronous, so the first answer can be null. The correct
                    // entry arrives later through refreshUserInfoCache. The
                    // provider is registered again on every tap.
                    RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            LogUtil.e("融云", "获取信息userId==" + s);
                            LoadUserInfo(s);
                            return userInfo != null && s.equals(userInfo.getUserId()) ? userInfo : null;
                        }
                    }, true);
                    // Sets the privacy-display and privacy-agreement flags on AMap's
                    // ServiceSettings before the chat screen is opened.
                    ServiceSettings.updatePrivacyShow(this, true, true);
                    ServiceSettings.updatePrivacyAgree(this, true);
                    Log.e("融云", "==" + beanCard.getData().getIm_user_id());
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", "聊天");
                    // Opens a private conversation with the owner's IM user id and passes the
                    // title 聊天 through the bundle.
                    RouteUtils.routeToConversationActivity(BusinessCardDisplayActivity.this, Conversation.ConversationType.PRIVATE, beanCard.getData().getIm_user_id(), mBundle);
                } catch (NullPointerException e) {
                }
                break;
            case R.id.ll_businessCardDisplay_code:
                // The code screen receives the numeric card id as text under bc_id.
                Intent intent5 = new Intent(this, BusinessCardCodeActivity.class);
                intent5.putExtra("bc_id", id + "");
                startActivity(intent5);
                break;
            case R.id.tv_businessCardDisplay_editMyBusinessCard:
                // The extra is named bc_id, but it carries the card key m_bc_id, not the numeric
                // id.
                Intent intent4 = new Intent(this, EditMyBusinessCardActivity.class);
                intent4.putExtra("bc_id", m_bc_id);
                startActivity(intent4);
                break;
            case R.id.iv_businessCardDisplay_back:
                finish();
                break;
            case R.id.iv_businessCardDisplay_isGood:
                // Picks the request from the current state. isGood changes only when the server
                // replies, so a second tap before the reply sends the same request again.
                if (isGood == 0) {
                    LoadAddGood();
                } else if (isGood == 1) {
                    LoadCancelGood();
                }
                break;
            case R.id.ll_businessCardDisplay_AddQrCode:
                // Without a loaded card there is no QR path to show, so the tap is ignored and no
                // dialog is created.
                if (beanCard == null || beanCard.getData() == null) {
                    break;
                }
                //初始化弹出添加二维码弹框
                final Dialog addQRCodeDialog = new Dialog(this, R.style.BottomDialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_qr_code_dialog, null);
                ImageView iv_addQRCode_image = root.findViewById(R.id.iv_addQRCode_image);
                addQRCodeDialog.setContentView(root);
                Window dialogWindow = addQRCodeDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.x = 0;
                params.y = 0;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                params.width = dm.widthPixels;
                // The window spans the full screen width. Measuring with 0 specs, which is
                // MeasureSpec.UNSPECIFIED, gives the content's natural height, and that height
                // becomes the window height.
                root.measure(0, 0);
                params.height = root.getMeasuredHeight();
                params.alpha = 9;
                dialogWindow.setAttributes(params);
                addQRCodeDialog.show();
                // The QR path from the card is treated as relative: the site root is prepended
                // before ImageUtils.gild is called with the dialog's image view. This happens
                // after show(), so the dialog can appear before the image is set.
                ImageUtils.gild(BusinessCardDisplayActivity.this, "https://wap.vcard.example" + beanCard.getData().getQr_code(), iv_addQRCode_image);
                break;
            case R.id.ll_businessCardDisplay_makeCallPhone:
                // The phone button does not dial directly. It first runs the exchange check in
                // LoadCallPhone, which decides between a chat prompt and dialing.
                LoadCallPhone();
                break;
            case R.id.tv_businessCardDisplay_shareBusinessCards:
                // nextInt(999999) gives 0 to 999998. Taking it % 900000 and adding 100000 always
                // yields six digits from 100000 to 999999. For example, 950000 becomes 50000 +
                // 100000 = 150000, and 12345 becomes 112345.
                int num = new Random().nextInt(999999) % (999999 - 100000 + 1) + 100000;
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMddHHmmss");
                String timestamp = formatter1.format(new Date(System.currentTimeMillis()));
                // The share id is "f", then the 14-digit yyyyMMddHHmmss timestamp, then the
                // six-digit number. The url adds "i" and the card key, so key 42 gives "f" + 20
                // digits + "i42".
                String url = "f" + timestamp + num + "i" + m_bc_id;
                // Only the share id goes to the server. The longer url becomes the share_id value
                // in the mini-program path once registration succeeds.
                LoadSetShare("f" + timestamp + num, url);


                break;
        }


    }


    /**
     * Sends the viewer's own bc_id from preferences (0 when none is stored) and this card's id to
     * the verify-exchange-card endpoint. Status 0 opens a centred dialog whose confirm button runs
     * the same chat sequence as the consulting-service button. Status 1 dials the number shown on
     * the call button. Any other status or a non-zero error does nothing, and a network failure
     * shows a retry toast.
     */
    private void LoadCallPhone() {
        // The request needs the card's id, so nothing is sent before the card response has
        // arrived.
        if (beanCard == null || beanCard.getData() == null) {
            return;
        }
        OkHttpUtils.post().url("https://wap.vcard.example/v1/rong-cloud/verify-exchange-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("user_bc_id", SPUtils.getInstance(this).getInt("bc_id", 0) + "")
                .addParams("bc_id", beanCard.getData().getId() + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BusinessCardDisplayActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtils.e("融云", "===" + s);
                final VerifyExchangeCardBean bean = new Gson().fromJson(s, VerifyExchangeCardBean.class);
                if (bean.getError() == 0) {
                    if (bean.getData().getStatus() == 0) {
                        // 弹出
                        View view = LayoutInflater.from(BusinessCardDisplayActivity.this).inflate(R.layout.dialog_call_phone_business_intent_card, null);
                        TextView tv_callPhone_dialog_close = view.findViewById(R.id.tv_callPhone_dialog_close);
                        TextView tv_callPhone_dialog_go = view.findViewById(R.id.tv_callPhone_dialog_go);
                        // Centred dialog sized to wrap its content. A tap outside closes it, as
                        // does the close button, without any request.
                        final Dialog dialog = new Dialog(BusinessCardDisplayActivity.this, R.style.DialogCentre);
                        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                        dialog.setContentView(view);
                        final Window window = dialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        dialog.show();
                        tv_callPhone_dialog_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_callPhone_dialog_go.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Repeats the consulting-service sequence. It reads the beanCard
                                // current at tap time, which a reload from onResume may have
                                // replaced since the dialog opened, and it swallows a
                                // NullPointerException the same way.
                                try {
                                    Log.e("融云", "=TOKEN=" + (beanCard.getData().getIm_token() != null ? "***" : null));
                                    RongIM.connect(SPUtils.getInstance(BusinessCardDisplayActivity.this).getString("im_token", ""), new RongIMClient.ConnectCallback() {
                                        @Override
                                        public void onSuccess(String s) {

                                        }

                                        @Override
                                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                            if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                                                //从 APP 服务获取新 token，并重连
                                            } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                                                //连接超时，弹出提示，可以引导用户等待网络正常时再次点击进行连接
                                            } else {
                                                //无法连接 IM 服务器，请根据相应的错误码作出对应处理
                                            }
                                        }

                                        @Override
                                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                            if (databaseOpenStatus.equals(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS)) {
                                                //数据库打开成功
                                            } else {
                                                //数据库打开失败
                                            }
                                        }
                                    });
                                    initSendIn();
                                    LoadUserInfo(beanCard.getData().getIm_user_id());
                                    RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                                        @Override
                                        public UserInfo getUserInfo(String s) {
                                            LogUtil.e("融云", "获取信息userId==" + s);
                                            LoadUserInfo(s);
                                            return userInfo != null && s.equals(userInfo.getUserId()) ? userInfo : null;
                                        }
                                    }, true);
                                    ServiceSettings.updatePrivacyShow(BusinessCardDisplayActivity.this, true, true);
                                    ServiceSettings.updatePrivacyAgree(BusinessCardDisplayActivity.this, true);
                                    Log.e("融云", "==" + beanCard.getData().getIm_user_id());
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("title", "聊天");
                                    RouteUtils.routeToConversationActivity(BusinessCardDisplayActivity.this, Conversation.ConversationType.PRIVATE, beanCard.getData().getIm_user_id(), mBundle);

                                } catch (NullPointerException e) {
                                }
                                // The dialog is dismissed after the route call, and also when the
                                // sequence threw, because the dismiss sits outside the try.
                                dialog.dismiss();
                            }
                        });
                    } else if (bean.getData().getStatus() == 1) {
                        //直接打电话
                        callPhone(tv_businessCardDisplay_makeCallPhone.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * 查询和对方的聊天记录，没有记录时插入一条电话消息
     */
    private void initSendIn() {

        final Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
        Log.e("融云", "个人微站====" + beanCard.getData().getName() + "====" + beanCard.getData().getCorp_name() + "   " + SPUtils.getInstance(BusinessCardDisplayActivity.this).getString("im_user_id", "") + "------" + beanCard.getData().getIm_user_id());
        // Asks RongIM for up to 10 stored messages of the "phoneMsg" type in the private
        // conversation with the owner. The insert below runs only when that list is empty, so a
        // card is added only while the history holds none of this type.
        RongIM.getInstance().getHistoryMessages(mConversationType, beanCard.getData().getIm_user_id(), "phoneMsg", -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Log.e("融云", "获取本地历史记录==" + messages);
                if (messages.size() < 1) {
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
                    long time = System.currentTimeMillis();
                    Log.e("融云", "获取本地微站id==" + beanCard.getData().getId() + "    " + SPUtils.getInstance(BusinessCardDisplayActivity.this).getInt("bc_id", 0));
                    // The call card carries the owner's name, company and phone, the viewer's
                    // phone from preferences, and then the owner's card id and the viewer's bc_id
                    // as strings. The last two fall back to "0" when the viewer has no stored
                    // bc_id.
                    CallPhone phone = CallPhone.obtain(beanCard.getData().getName(), beanCard.getData().getCorp_name(), beanCard.getData().getPhone(), SPUtils.getInstance(BusinessCardDisplayActivity.this).getString("phone", ""),
                            "" + beanCard.getData().getId(), "" + SPUtils.getInstance(BusinessCardDisplayActivity.this).getInt("bc_id", 0), "0");
                    // Inserted as an incoming message whose target and sender are both the owner's
                    // IM id and whose time is now, so it shows in the chat as coming from the
                    // owner.
                    RongIM.getInstance().insertIncomingMessage(mConversationType, beanCard.getData().getIm_user_id(),
                            beanCard.getData().getIm_user_id(),
                            receivedStatus, phone, time,
                            new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("融云", "=插入成功=" + message);
                                    sendInRetried = false;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    Log.e("融云", "=插入失败=" + e);
                                    // A failed insert calls initSendIn again once, which re-queries
                                    // the history and tries the insert one more time. Further
                                    // failures are only logged.
                                    if (!sendInRetried) {
                                        sendInRetried = true;
                                        initSendIn();
                                    }
                                }
                            });

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // A failed history query is only logged. No call card is inserted, and this path
                // does not retry.
                Log.e("融云", "获取本地历史记录失败==" + e);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    private void LoadUserInfo(final String userId) {
        // Fetches the name and portrait for an IM user id. When the data parses, it stores them in
        // userInfo and pushes them into RongUserInfoManager's cache. Network failures and non-zero
        // errors change nothing.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/rong-cloud/get-user-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("user_id", userId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("融云", "获取信息==" + s);
                CloudUserInfoBean bean = new Gson().fromJson(s, CloudUserInfoBean.class);
                if (bean.getError() == 0) {


                    try {
                        // Portrait rules: "" or the text "null" gives an empty Uri, a value
                        // starting with "http" is used as is, and anything else, such as
                        // "/img/a.png", gets the site root prepended. A null data object or
                        // portrait throws, and the early return then skips the cache refresh and
                        // keeps the previous userInfo.
                        if (bean.getData().getUserPortrait().equals("null") || bean.getData().getUserPortrait().equals("")) {
                            userInfo = new UserInfo(userId, bean.getData().getUserName(), Uri.parse(""));
                        } else {
                            if (bean.getData().getUserPortrait().startsWith("http")) {
                                userInfo = new UserInfo(userId, bean.getData().getUserName(), Uri.parse(bean.getData().getUserPortrait()));
                            } else {
                                userInfo = new UserInfo(userId, bean.getData().getUserName(), Uri.parse("https://wap.vcard.example" + bean.getData().getUserPortrait()));
                            }

                        }
                    } catch (NullPointerException e) {
                        return;
                    }

                    // Reached only after userInfo has been rebuilt for this userId, so the cache
                    // receives the entry that the provider will also return for that id.
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        });
    }

    /**
     * 将布局转成Bitmap
     *
     * @param view
     * @return
     */
    public Bitmap createBitmap2(View view) {
        // Draws the view at its current laid-out size. A view that has not been laid out yet has a
        // width or height of 0, for which Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down before the view draws, so transparent parts of the layout come
        // out white in the share thumbnail instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 设置分享id
     */
    private void LoadSetShare(final String shareId, final String url) {
        Log.e("分享url", "===https://wap.vcard.example/v1/app-business-card/set-share-id?bc_id=" + m_bc_id + "&share_id=" + url + "&type=app");
        // Registers the share id for this card with type "app". The share sheet opens only when
        // the server answers error 0. A network failure shows 分享失败, and a non-zero error shows
        // nothing.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/set-share-id")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", m_bc_id)
                .addParams("share_id", shareId)
                .addParams("type", "app")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BusinessCardDisplayActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("分享微站", "==" + s);
                Gson gson = new Gson();
                SetShareBean bean = gson.fromJson(s, SetShareBean.class);
                if (bean.getError() == 0) {
                    // For url "f…i42", the path becomes "/pages/index/index?share_id=f…i42". The
                    // same path is also used by the web fallback and by the copy button.
                    String miniProgramPath = "/pages/index/index?share_id=" + url;
                    // Falls back to an empty name when no card is loaded, so the title still reads
                    // "我是,这是我的微站，请惠存".
                    String shareTitle = "我是" + (beanCard != null && beanCard.getData() != null ? beanCard.getData().getName() : "") + ",这是我的微站，请惠存";
                    // The second argument becomes the share title. The third is not used by loadPopShare.
                    loadPopShare(miniProgramPath, shareTitle, " ");
                }
            }
        });
    }

    /**
     * 弹出分享框
     */
    private void loadPopShare(final String linkHref, String title, String s2) {
        //初始化BottomSheetDialog
        final Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        TextView tv_shareDialog_cancel = root.findViewById(R.id.tv_shareDialog_cancel);//取消
        TextView tv_shareDialog_wx = root.findViewById(R.id.tv_shareDialog_wx);//微信
        TextView tv_shareDialog_wxFriend = root.findViewById(R.id.tv_shareDialog_wxFriend);//微信朋友圈
        TextView tv_shareDialog_WXWork = root.findViewById(R.id.tv_shareDialog_WXWork);//企业微信
        TextView tv_shareDialog_QQZone = root.findViewById(R.id.tv_shareDialog_QQZone);//QQ空间
        TextView tv_shareDialog_QRcode = root.findViewById(R.id.tv_shareDialog_QRcode);//二维码
        TextView tv_shareDialog_Copy = root.findViewById(R.id.tv_shareDialog_Copy);//复制链接

        mCameraDialog.setContentView(root);
        // Bottom sheet spanning the screen width, with its content's natural height from the
        // UNSPECIFIED measure, sized the same way as the QR dialog.
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        root.measure(0, 0);
        params.height = root.getMeasuredHeight();
        params.alpha = 9;
        dialogWindow.setAttributes(params);
        mCameraDialog.show();

        tv_shareDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        Log.e("分享微站", "==" + linkHref);

        //兼容低版本的网页链接
        UMMin umMin = new UMMin("https://wap.vcard.example/api/" + linkHref);

        //小程序消息封面图片
        umMin.setThumb(new UMImage(this, createBitmap2(ll_businessCardDisplay_shareImage)));
        // 分享标题
        umMin.setTitle(title);
        // 小程序页面路径
        umMin.setPath(linkHref);
        // 小程序原始id,在微信平台查询
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // Each platform button shares the same UMMin. It holds a web fallback URL built from the
        // path, a thumbnail snapshot of ll_businessCardDisplay_shareImage taken when the sheet
        // opened, the title and the mini-program path. Results go to umShareListener, and the
        // sheet closes right after the share starts.
        tv_shareDialog_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BusinessCardDisplayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });
        tv_shareDialog_wxFriend.setVisibility(View.GONE);
        tv_shareDialog_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BusinessCardDisplayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });


        // WeChat Work receives the same mini-program media as the WeChat button, through the same
        // listener.
        tv_shareDialog_WXWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BusinessCardDisplayActivity.this).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });
        tv_shareDialog_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the mini-program path, not the web URL, and leaves the sheet open.
                ClipboardUtils.copyText(linkHref);
                Toast.makeText(BusinessCardDisplayActivity.this, "复制链接成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared callback for every share started from the sheet. onResult chooses a platform-specific
     * success toast by comparing the platform's string form, and any unmatched platform gets the
     * generic 分享成功.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            if (platform.toString().equals("QQ")) {
                Toast.makeText(BusinessCardDisplayActivity.this, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(BusinessCardDisplayActivity.this, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(BusinessCardDisplayActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(BusinessCardDisplayActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(BusinessCardDisplayActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BusinessCardDisplayActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure always shows the same toast. The throwable's message is only logged when one
            // is supplied.
            Toast.makeText(BusinessCardDisplayActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BusinessCardDisplayActivity.this, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };


    private void LoadCompanyProfile() {
        Log.e("获取企业微站信息接口url", "==https://wap.vcard.example/v1/app-business-card-corp/get-corp-info?id=" + id);
        // Sends the card key m_bc_id as the id parameter. The corp logo and image paths get the
        // site root prepended. The outer catch swallows any exception while parsing or filling
        // views, so a bad response leaves the company section as it was.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card-corp/get-corp-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", m_bc_id + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("获取企业微站信息接口", "===" + s);
                try {
                    Gson gson = new Gson();
                    GetCorpInfoBean bean = gson.fromJson(s, GetCorpInfoBean.class);
                    if (bean.getError() == 0) {

                        ImageUtils.gild(BusinessCardDisplayActivity.this, "https://wap.vcard.example" + bean.getData().getCom().getCorp_logo(), circleImageView_businessCardDisplay_cropImage);
                        tv_businessCardDisplay_cropName_z.setText(bean.getData().getCom().getCorp_name() + "");
                        try {
                            // Only the first content block's text is shown. An empty block list
                            // throws IndexOutOfBoundsException, which is caught here, so the name
                            // and image below still load.
                            tv_businessCardDisplay_cropContent.setText(bean.getData().getCom().getCorp_content().get(0).getText() + "");
                        } catch (IndexOutOfBoundsException e) {
                        }

                        ImageUtils.gild(BusinessCardDisplayActivity.this, "https://wap.vcard.example" + bean.getData().getCom().getCorp_image(), iv_businessCardDisplay_cropContentImage);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 加载微站浏览
     */
    private void LoadLiuLan() {
        // Called from LoadDisplay once id is known. It fills the viewer count and avatar slots in
        // list order: with 3 entries, slots 1–3 show entries 0–2 and slots 4–5 are hidden; with 7,
        // only the first five are shown; an empty list hides all five. Failures leave the section
        // unchanged.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/my-look-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", id + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("微站浏览", "====" + s);
                BusinessCardLookListBean bean = new Gson().fromJson(s, BusinessCardLookListBean.class);

                if (bean.getError() == 0) {
                    tv_businessCardDisplay_liulan_numbers.setText(bean.getData().getCount() + "人浏览");
                    if (bean.getData().getList().size() == 1) {
                        circleImageView_browseUsers_1.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_2.setVisibility(View.GONE);
                        circleImageView_browseUsers_3.setVisibility(View.GONE);
                        circleImageView_browseUsers_4.setVisibility(View.GONE);
                        circleImageView_browseUsers_5.setVisibility(View.GONE);

                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_browseUsers_1);
                    } else if (bean.getData().getList().size() == 2) {
                        circleImageView_browseUsers_1.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_2.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_3.setVisibility(View.GONE);
                        circleImageView_browseUsers_4.setVisibility(View.GONE);
                        circleImageView_browseUsers_5.setVisibility(View.GONE);

                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_browseUsers_1);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_browseUsers_2);
                    } else if (bean.getData().getList().size() == 3) {
                        circleImageView_browseUsers_1.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_2.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_3.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_4.setVisibility(View.GONE);
                        circleImageView_browseUsers_5.setVisibility(View.GONE);

                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_browseUsers_1);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_browseUsers_2);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(2).getAvatar_url(), circleImageView_browseUsers_3);
                    } else if (bean.getData().getList().size() == 4) {
                        circleImageView_browseUsers_1.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_2.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_3.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_4.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_5.setVisibility(View.GONE);

                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_browseUsers_1);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_browseUsers_2);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(2).getAvatar_url(), circleImageView_browseUsers_3);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(3).getAvatar_url(), circleImageView_browseUsers_4);
                    } else if (bean.getData().getList().size() >= 5) {
                        circleImageView_browseUsers_1.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_2.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_3.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_4.setVisibility(View.VISIBLE);
                        circleImageView_browseUsers_5.setVisibility(View.VISIBLE);

                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_browseUsers_1);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_browseUsers_2);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(2).getAvatar_url(), circleImageView_browseUsers_3);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(3).getAvatar_url(), circleImageView_browseUsers_4);
                        ImageUtils.gild(BusinessCardDisplayActivity.this, bean.getData().getList().get(4).getAvatar_url(), circleImageView_browseUsers_5);
                    } else {
                        circleImageView_browseUsers_1.setVisibility(View.GONE);
                        circleImageView_browseUsers_2.setVisibility(View.GONE);
                        circleImageView_browseUsers_3.setVisibility(View.GONE);
                        circleImageView_browseUsers_4.setVisibility(View.GONE);
                        circleImageView_browseUsers_5.setVisibility(View.GONE);

                    }


                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the edit screens reloads the card and the like count. On first start
        // onCreate has already issued these two requests, so each is sent twice.
        LoadDisplay();//加载首页内容
        LoadGoodNum();//加载点赞数目
    }

    /**
     * 加载点赞数目
     */
    private void LoadGoodNum() {
        // Shows the like count as "N次 靠谱". Network failures and non-zero errors leave the old
        // text. It runs at start, on resume and after each successful like or unlike.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/good-sum")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", m_bc_id + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                GoodSumBean bean = new Gson().fromJson(s, GoodSumBean.class);
                if (bean.getError() == 0) {
                    tv_businessCardDisplay_goodNum.setText(bean.getData().getBc_good_sum() + "次 靠谱");
                }
            }
        });
    }

    /**
     * 微站点赞 取消点赞
     */
    private void LoadCancelGood() {
        // Removes the viewer's like. On success it restores the unliked icon, sets isGood to 0 and
        // refetches the count. A network failure shows a retry toast.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/cancel-bc-good")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", m_bc_id + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BusinessCardDisplayActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("点赞微站", "====" + s);
                Gson gson = new Gson();
                CardGoodBean bean = gson.fromJson(s, CardGoodBean.class);
                if (bean.getError() == 0) {
                    iv_businessCardDisplay_isGood.setImageResource(R.mipmap.business_card_dianzan);
                    isGood = 0;
                    LoadGoodNum();
                } else {
                    // A failed body is parsed a second time as LoginRegisterBean only to read
                    // error_msg for the toast. The icon and isGood stay unchanged.
                    LoginRegisterBean bean2 = gson.fromJson(s, LoginRegisterBean.class);
                    Toast.makeText(BusinessCardDisplayActivity.this, bean2.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载点赞
     */
    private void LoadAddGood() {
        // Adds a like and sends the card key under both bc_id and m_bc_id. On success it shows the
        // liked icon, sets isGood to 1 and refetches the count. Failures are handled like
        // LoadCancelGood.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/add-business-card-good")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", m_bc_id + "")
                .addParams("m_bc_id", m_bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BusinessCardDisplayActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("点赞微站", "====" + s);
                Gson gson = new Gson();
                CardGoodBean bean = gson.fromJson(s, CardGoodBean.class);
                if (bean.getError() == 0) {
                    iv_businessCardDisplay_isGood.setImageResource(R.mipmap.business_card_dianzan_true);
                    isGood = 1;
                    LoadGoodNum();
                } else {
                    LoginRegisterBean bean2 = gson.fromJson(s, LoginRegisterBean.class);
                    Toast.makeText(BusinessCardDisplayActivity.this, bean2.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载微站首页
     */
    private void LoadDisplay() {//加载首页内容

        Log.e("微站首页url", "===https://wap.vcard.example/v1/app-business-card/get-business-card?m_bc_id=" + m_bc_id);
        // Each response replaces beanCard before its error code is checked, so a reply with error
        // != 0 still becomes the card that later handlers read, while the views keep their old
        // text.
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(BusinessCardDisplayActivity.this).getString("token", null))
                .addParams("m_bc_id", m_bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BusinessCardDisplayActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("微站首页", "==" + s);
                Gson gson = new Gson();
                beanCard = gson.fromJson(s, GetBusinessCardBean.class);
                if (beanCard.getError() == 0) {
                    //加载我的微站，微站内容
                    if ("com".equals(beanCard.getData().getUser_type())) {
                        tv_businessCardDisplay_cropTitle.setText("公司简介");
                    } else if ("shop".equals(beanCard.getData().getUser_type())) {
                        tv_businessCardDisplay_cropTitle.setText("店铺简介");
                    }

                    // The same avatar fills both the header image and the consulting-service
                    // avatar.
                    ImageUtils.gild(BusinessCardDisplayActivity.this, beanCard.getData().getAvatar_url(), iv_businessCardDisplay_userImage);
                    ImageUtils.gild(BusinessCardDisplayActivity.this, beanCard.getData().getAvatar_url(), circleImageView_businessCard_consultingService);
                    tv_businessCardDisplay_userName.setText(beanCard.getData().getName() + "");
                    tv_businessCardDisplay_position.setText(beanCard.getData().getPosition() + "");
                    tv_businessCardDisplay_cropName.setText(beanCard.getData().getCorp_name() + "");
                    tv_businessCardDisplay_phone.setText(beanCard.getData().getPhone() + "");
                    tv_businessCardDisplay_email.setText(beanCard.getData().getEmail() + "");
                    tv_businessCardDisplay_address.setText(beanCard.getData().getAddress() + "");
                    tv_businessCardDisplay_makeCallPhone.setText(beanCard.getData().getPhone() + "");
                    tv_businessCardDisplay_wxAdd.setText(beanCard.getData().getWx_code() + "");
                    tv_businessCardDisplay_emailMack.setText(beanCard.getData().getEmail() + "");
                    // id must be set before LoadLiuLan, which sends it. The page-time reports and
                    // the id-based screens also read it from here on.
                    id = beanCard.getData().getId();

                    LoadLiuLan();
                    // Only is_good 0 or 1 updates the icon and isGood. Any other value leaves both
                    // as they were.
                    if (beanCard.getData().getIs_good() == 0) {
                        iv_businessCardDisplay_isGood.setImageResource(R.mipmap.business_card_dianzan);
                        isGood = beanCard.getData().getIs_good();
                    } else if (beanCard.getData().getIs_good() == 1) {
                        iv_businessCardDisplay_isGood.setImageResource(R.mipmap.business_card_dianzan_true);
                        isGood = beanCard.getData().getIs_good();
                    }


                    try {
                        // Empty, "null" or missing content shows the placeholder 描述. A null
                        // content throws NullPointerException, which the catch turns into the same
                        // placeholder.
                        if (beanCard.getData().getContent().equals("") || beanCard.getData().getContent().equals("null")) {
                            tv_businesscardDisplay_personal_content.setText("描述 ");
                        } else {
                            tv_businesscardDisplay_personal_content.setText(beanCard.getData().getContent() + " ");
                        }
                    } catch (NullPointerException e) {
                        tv_businesscardDisplay_personal_content.setText("描述 ");
                    }


                }
            }
        });
    }

    /**
     * 打电话
     *
     * @param phoneNum
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so the
        // CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    // 设置状态栏颜色
    private void tintStatusBarWhenIdle() {
        // Runs once on the first idle moment of the main queue, because queueIdle returns false,
        // which removes the handler. The layout listener it adds then reapplies the white
        // background after every layout change of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // dont forget to return false at the end
                if (isStatusBar()) {
                    initStatusBar();


                    //布局变化时重新设置状态栏背景
                    final View decorView = BusinessCardDisplayActivity.this
                            .getWindow().getDecorView();
                    decorView
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left,
                                                           int top, int right, int bottom,
                                                           int oldLeft, int oldTop,
                                                           int oldRight, int oldBottom) {
                                    initStatusBar();
                                }
                            });
                }
                // Returning false unregisters the idle handler, so the listener is added only once
                // per activity.
                return false;
            }
        });
    }

    // 初始化状态栏
    private void initStatusBar() {

        // Looks up the framework's statusBarBackground view by its system resource name and caches
        // it for later calls. When no such view is found, statusBarView stays null, nothing is
        // tinted, and the lookup is retried on the next call.
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }


    }

    /**
     * Returns true unconditionally, so tintStatusBarWhenIdle installs the tint and the layout
     * listener every time it runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
