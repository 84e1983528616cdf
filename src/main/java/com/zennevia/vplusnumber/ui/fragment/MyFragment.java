/*
 * Builds the account tab: a pull-to-refresh list with an empty item list, whose header (bound by
 * ButterKnife) shows either a sign-in prompt or the nickname and avatar read from SPUtils. Each
 * resume re-reads those values, asks the server for the user's role to label the header, and
 * fetches the business card, whose phone and IM credentials are written to shared preferences.
 * Header taps open feature screens, most gated on a stored token, and the message icon connects
 * the IM client before opening the conversation list. A bottom sheet offers camera or album; the
 * chosen image is cropped, uploaded, and its returned server path saved as the avatar.
 */
package com.zennevia.vplusnumber.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MyMainAdapter;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.bean.CloudUserInfoBean;
import com.zennevia.vplusnumber.bean.GetAuthTypeBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.MicroStationClampListActivity;
import com.zennevia.vplusnumber.ui.activity.MyCircleActivity;
import com.zennevia.vplusnumber.ui.activity.MyColleaguesEditorNewActivity;
import com.zennevia.vplusnumber.ui.activity.MyPerfekteVisitenkarteActivity;
import com.zennevia.vplusnumber.ui.activity.MySettingActivity;
import com.zennevia.vplusnumber.ui.activity.MySettingsActivity;
import com.zennevia.vplusnumber.ui.activity.MyTracksActivity;
import com.zennevia.vplusnumber.ui.activity.PassABusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionCommissionDistributionActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationActivity;
import com.zennevia.vplusnumber.ui.activity.RenewNowActivity;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MyFragment extends Fragment {

    /**
     * Root inflated in onCreateView and returned as the fragment's view; the bound widgets live in
     * a separately inflated header that is added to the list.
     */
    private View viewLayout;

    /**
     * Shown when no usable nickname is stored; tapping it always opens the login screen.
     */
    @BindView(R.id.ll_notLoggedIn)
    LinearLayout ll_notLoggedIn;

    /**
     * Toggled together with ll_notLoggedIn in onCreateView and onResume, so exactly one of the two
     * is visible after either runs.
     */
    @BindView(R.id.ll_loggedIn)
    LinearLayout ll_loggedIn;

    @BindView(R.id.ll_my_memberBusinessCard)
    LinearLayout ll_my_memberBusinessCard;

    @BindView(R.id.tv_my_userName)
    TextView tvMyUserName;

    /**
     * Receives the stored nickname in onCreateView and again in onResume.
     */
    @BindView(R.id.tv_myNew_userName)
    TextView tv_myNew_userName;

    @BindView(R.id.tv_topMy_position)
    TextView tv_topMy_position;

    /**
     * Loaded from the stored avatar_url, and replaced right after a successful upload with the API
     * host plus the returned path.
     */
    @BindView(R.id.circleImageView_userAvatar)
    CircleImageView circleImageView_userAvatar;
    /**
     * Set by LoadAdIf: visible with a role text for codes 1, 2 and 10000, hidden for any other
     * code.
     */
    @BindView(R.id.tv_myNew_userType)
    TextView tv_myNew_userType;


    /**
     * Found with findViewById because it sits in viewLayout, while ButterKnife is bound only to
     * the header view.
     */
    private XRecyclerView xrecyclerView_my_activity;

    /**
     * Reset to 1 by a pull-down and incremented by a load-more gesture, each after a 2000 ms
     * delay.
     */
    int page= 1;

    /**
     * Bound by ButterKnife and then reassigned from the same header in onCreateView; its click
     * listener is set directly rather than through onViewClicked.
     */
    @BindView(R.id.ll_top_my_myColleaguesEditor)
    LinearLayout ll_top_my_myColleaguesEditor;

    @BindView(R.id.ll_top_my_perfekteVisitenkarte)
    LinearLayout ll_top_my_perfekteVisitenkarte;

    @BindView(R.id.ll_top_my_setting)
    LinearLayout ll_top_my_setting;

    @BindView(R.id.iv_top_my_infor)
    ImageView iv_top_my_infor;

    @BindView(R.id.ll_my_switchEnterprise)
    LinearLayout ll_my_switchEnterprise;

    @BindView(R.id.ll_my_promotionInvitation)
    LinearLayout ll_my_promotionInvitation;

    /**
     * May be absent from the layout, so every use is null-checked; hidden at creation, shown when
     * a crop result arrives, hidden after the avatar save succeeds.
     */
    private AVLoadingIndicatorView mLoadingView;

    //消息推送

    String targetId = "{TARGET_ID}";

    String pushContent = "自定义消息";

    String pushData = "自定义消息";

    /**
     * Last profile built by LoadUserInfo; the provider hands it out only when its id matches the
     * requested id, so a profile fetched for another user is never returned.
     */
    UserInfo userInfo=null;

    //调起相册

    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;

    /**
     * Request code whose denial shows a toast in onRequestPermissionsResult.
     */
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;

    /**
     * Codes 3, 4 and 5 route onActivityResult: camera capture and album pick both lead to
     * cropPhoto, and the crop result starts the upload.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;

    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;

    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by startCamera and read when the capture result returns, so it must keep its value
     * between the two calls; the camera writes into it.
     */
    private Uri photoUri = null;

    /**
     * Fixed crop output set in cropPhoto; onActivityResult reads the cropped file from this URI's
     * path.
     */
    private Uri photoOutputUri = null;

    /**
     * Created by LoadMakingPosters, dismissed by its close button and again after a successful
     * upload, which therefore expects the sheet to exist.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * Server-relative path from element 0 of the upload response; prefixed with the API host both
     * for display and for storage.
     */
    String pathCirileImage;

    @BindView(R.id.ll_my_myMicroStationClamp)
    LinearLayout ll_my_myMicroStationClamp;

    @BindView(R.id.ll_my_myCircle)
    LinearLayout ll_my_myCircle;

    @BindView(R.id.ll_my_myTracks)
    LinearLayout ll_my_myTracks;

    @BindView(R.id.ll_my_myTracks_setting)
    LinearLayout ll_my_myTracks_setting;

    @BindView(R.id.tv_my_renewNow)
    TextView tv_my_renewNow;


    /**
     * Builds the list, binds and configures the header, and starts the role request; the view is
     * returned before that request answers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        viewLayout = inflater.inflate(R.layout.layout_my_activity_view, container, false);
        xrecyclerView_my_activity = viewLayout.findViewById(R.id.xrecyclerView_my_activity);
        mLoadingView = (AVLoadingIndicatorView) viewLayout.findViewById(R.id.mLoadingView);

        if (mLoadingView != null) {

            mLoadingView.hide();

        }

        //设置RecyclerView的布局方式(item垂直布局，水平布局，瀑布流)
        LinearLayoutManager layoutManager  = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_my_activity.setLayoutManager(layoutManager);
        // The later setRefreshTimeVisible(false) call below overrides this one.
        xrecyclerView_my_activity.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // Inflated with a null parent because XRecyclerView takes it through addHeaderView.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_my_activity_fragment, null);

        // Must run before any @BindView field is touched; the login-state block right after reads
        // several of them.
        ButterKnife.bind(this,header);

        // Both an empty nickname and the literal text null count as logged out; example: a stored
        // value of null shows the sign-in prompt.
        if (SPUtils.getInstance(getActivity()).getString("nick_name","").equals("") || SPUtils.getInstance(getActivity()).getString("nick_name","").equals("null")){

            ll_loggedIn.setVisibility(View.GONE);

            ll_notLoggedIn.setVisibility(View.VISIBLE);

        }else {

            ll_loggedIn.setVisibility(View.VISIBLE);

            ll_notLoggedIn.setVisibility(View.GONE);

            tv_myNew_userName.setText(SPUtils.getInstance(getActivity()).getString("nick_name",""));

            // The avatar comes from the stored avatar_url key, the same key LoadUp writes after an
            // upload.
            ImageUtils.gild(getActivity(),SPUtils.getInstance(getActivity()).getString("avatar_url",""),circleImageView_userAvatar);

        }

        ll_top_my_myColleaguesEditor = header.findViewById(R.id.ll_top_my_myColleaguesEditor);

        // Opens the colleague editor directly, without the token check most onViewClicked cases
        // apply.
        ll_top_my_myColleaguesEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MyColleaguesEditorNewActivity.class);

                startActivity(intent);

            }
        });



        //底部样式
        xrecyclerView_my_activity.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_my_activity.getDefaultFootView().setNoMoreHint("- 到底了 -");
        //设置刷新的样式
        xrecyclerView_my_activity.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_my_activity.setPullRefreshEnabled(true);  //是否开启下拉刷新功能
        xrecyclerView_my_activity.setLoadingMoreEnabled(true);   //是否开启上拉加载功能
        // Both handlers only wait 2000 ms, adjust page and end the refresh animation; neither
        // sends a request or changes the adapter's data.
        xrecyclerView_my_activity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler binds to the looper of the thread that calls onRefresh, so run()
                // executes on that thread after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after two load-more gestures page is 3; a pull-down sets it
                        // back to 1.
                        page = 1;

                        xrecyclerView_my_activity.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        xrecyclerView_my_activity.refreshComplete();
                    }
                }, 2000);
            }
        });

        // This list stays empty here; the header added below holds the page's widgets.
        ArrayList<String> data = new ArrayList<String>();

        MyMainAdapter myMainAdapter = new MyMainAdapter(getActivity(), data);

        xrecyclerView_my_activity.setAdapter(myMainAdapter);

        // Added after setAdapter; XRecyclerView places header views above the adapter's items.
        xrecyclerView_my_activity.addHeaderView(header);

        // Fetches the role at creation; onResume fetches it again, so the first display sends two
        // role requests.
        LoadAdIf();

        return viewLayout;


    }


    /**
     * Repeats the login-state check from onCreateView so that returning from the login or settings
     * screens updates the header without recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (SPUtils.getInstance(getActivity()).getString("nick_name","").equals("") || SPUtils.getInstance(getActivity()).getString("nick_name","").equals("null")){

            ll_loggedIn.setVisibility(View.GONE);

            ll_notLoggedIn.setVisibility(View.VISIBLE);

        }else {

            ll_loggedIn.setVisibility(View.VISIBLE);

            ll_notLoggedIn.setVisibility(View.GONE);

            tv_myNew_userName.setText(SPUtils.getInstance(getActivity()).getString("nick_name",""));

            ImageUtils.gild(getActivity(),SPUtils.getInstance(getActivity()).getString("avatar_url" ,""),circleImageView_userAvatar);

        }

        LoadAdIf();

        // Runs only on resume, so the stored phone and IM credentials are refreshed each time the
        // tab comes back into view.
        LoadDisplay();

    }

    /**
     * Posts bc_id (default 0, sent as text, e.g. 42 becomes "42") with a bearer token read from
     * SPUtils, and maps the returned auth_user code onto the role label.
     */
    private void LoadAdIf() {

        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card-corp/get-auth-type")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("bc_id",SPUtils.getInstance(getActivity()).getInt("bc_id",0) + "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The callback can arrive after the fragment is detached, when
                        // getActivity() is null; the toast is skipped then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        GetAuthTypeBean getAuthTypeBean = new Gson().fromJson(response, GetAuthTypeBean.class);

                        // Only error 0 touches the label; any other error code leaves it in its
                        // previous state.
                        if (getAuthTypeBean.getError() == 0) {

                            // Example: auth_user 1 shows the first label, 2 the second, 10000 the
                            // third; a value such as 3 hides the label.
                            if (getAuthTypeBean.getData().getAuth_user() == 1) {

                                tv_myNew_userType.setVisibility(View.VISIBLE);

                                tv_myNew_userType.setText("超级管理员");

                            } else if (getAuthTypeBean.getData().getAuth_user() == 2) {

                                tv_myNew_userType.setVisibility(View.VISIBLE);

                                tv_myNew_userType.setText("普通管理员");

                            } else if (getAuthTypeBean.getData().getAuth_user() == 10000) {

                                tv_myNew_userType.setVisibility(View.VISIBLE);

                                tv_myNew_userType.setText("普通用户");

                            } else {

                                tv_myNew_userType.setVisibility(View.GONE);

                            }


                        } else {


                        }

                    }
                });

    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.iv_top_my_infor,R.id.ll_notLoggedIn,R.id.ll_loggedIn, R.id.ll_my_switchEnterprise
            , R.id.ll_my_memberBusinessCard, R.id.ll_my_promotionInvitation, R.id.ll_my_myMicroStationClamp, R.id.ll_my_myCircle, R.id.ll_my_myTracks
            , R.id.ll_my_myTracks_setting,R.id.ll_top_my_perfekteVisitenkarte,R.id.tv_my_renewNow,R.id.ll_top_my_setting})
    public void onViewClicked(View view) {
        // ButterKnife routes every id in the @OnClick list here. Most cases share one guard: an
        // empty token or the text null opens the login screen, and an absent token makes getString
        // return null, so .equals throws NullPointerException, which the catch turns into the same
        // login redirect.
        switch (view.getId()) {

            // Renewal and the card screen below open without any token check.
            case R.id.tv_my_renewNow:

                Intent renewNowIntent = new Intent(getActivity(), RenewNowActivity.class);
                startActivity(renewNowIntent);


                break;

            case R.id.ll_top_my_perfekteVisitenkarte:

                Intent clampIntent = new Intent(getActivity(), MyPerfekteVisitenkarteActivity.class);

                startActivity(clampIntent);

                break;
            case R.id.iv_top_my_infor:

                try {

                    // Same token guard as the other gated cases, including the
                    // NullPointerException path handled by the catch below.
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent);

                    } else {

                        // The IM user id was saved by LoadDisplay on a previous resume.
                        targetId = SPUtils.getInstance(getActivity()).getString("im_user_id","");

                        // Connects with the IM token LoadDisplay saved; the conversation list
                        // opens only from onSuccess, so a failed connect only writes a log line.
                        RongIM.connect(SPUtils.getInstance(getActivity()).getString("im_token",""), new RongIMClient.ConnectCallback() {

                            /**
                             * 连接融云失败
                             */
                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                                Log.e("融云","登录失败=="+errorCode);

                                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {

                                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {

                                }

                            }

                            /**
                             * 连接融云成功
                             * @param userId 当前 token 对应的用户 id
                             */

                            @Override
                            public void onSuccess(String userId) {


                                Log.e("融云","登录成功=="+userId);

                                // Enabled before the provider is registered and before the list
                                // opens.
                                RongIM.getInstance().enableUnreadMessageIcon(true);

                                // The provider must return synchronously, but LoadUserInfo answers
                                // asynchronously. This call returns userInfo only when it already
                                // holds this user, else null. The real value reaches the SDK later
                                // through refreshUserInfoCache.
                                RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                                    @Override
                                    public UserInfo getUserInfo(String userId) {
                                        LogUtil.e("融云","获取信息userId=="+userId);

                                        LoadUserInfo(userId);

                                        return userInfo != null && userId.equals(userInfo.getUserId()) ? userInfo : null;
                                    }

                                }, true);

                                // Marks the map services' privacy notice as shown and agreed,
                                // using the activity context, right before the conversation list
                                // opens.
                                ServiceSettings.updatePrivacyShow(getActivity(),true,true);
                                ServiceSettings.updatePrivacyAgree(getActivity(),true);


                                RouteUtils.routeToConversationListActivity(getActivity(),"");


                            }

                            /**
                             * 数据库打开
                             * @param code dbOpenStatus
                             */
                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code){

                                Log.e("融云","登录ss=="+code);

                                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(code)){


                                }

                            }
                        });


                    }

                }catch (NullPointerException aE){

                    // Reached when no token is stored at all, because getString returned null.
                    Intent reisterIntent = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent);

                }

                break;

            // The sign-in prompt opens the login screen unconditionally.
            case R.id.ll_notLoggedIn:

                Intent reisterIntent = new Intent(getActivity(), RegisterLoginMainActivity.class);

                startActivity(reisterIntent);

                break;

            case R.id.ll_my_memberBusinessCard:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent memberBusinessCardRegisterIntent = new Intent(getActivity(), RegisterLoginMainActivity.class);
                        startActivity(memberBusinessCardRegisterIntent);


                    } else {

                        Intent memberBusinessCardIntent = new Intent(getActivity(), MemberBusinessCardActivity.class);

                        startActivity(memberBusinessCardIntent);

                    }

                }catch (NullPointerException aE){

                    Intent memberBusinessCardRegisterIntent = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(memberBusinessCardRegisterIntent);

                }

                break;

            // Starts two activities back to back; the one started last ends up on top of the
            // first.
            case R.id.ll_my_promotionInvitation:

                Intent promotionInvitationIntent = new Intent(getActivity(), PromotionInvitationActivity.class);

                startActivity(promotionInvitationIntent);

                Intent classPromotionCommissionDistributionIntent = new Intent(getActivity(), PromotionCommissionDistributionActivity.class);
                startActivity(classPromotionCommissionDistributionIntent);

                break;

            //我的小站帮
            case R.id.ll_my_myMicroStationClamp:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent2 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent2);

                    } else {

                        Intent clampIntent2 = new Intent(getActivity(), MicroStationClampListActivity.class);


                        startActivity(clampIntent2);

                    }

                }catch (NullPointerException aE){

                    Intent reisterIntent2 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent2);

                }

                break;

            //我的同事
            case R.id.ll_my_myCircle:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent3);

                    } else {

                        Intent clampIntent4 = new Intent(getActivity(), MyCircleActivity.class);

                        startActivity(clampIntent4);

                    }

                }catch (NullPointerException aE){

                    Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent3);

                }

                break;

            case R.id.ll_my_myTracks:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent3);

                    } else {

                        Intent clampIntent4 = new Intent(getActivity(), MyTracksActivity.class);

                        startActivity(clampIntent4);

                    }

                }catch (NullPointerException aE){

                    Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent3);

                }

                break;
            // Two ids share this branch; the ternary picks MySettingActivity for the top settings
            // icon and MySettingsActivity for the row in the list.
            case R.id.ll_my_myTracks_setting:
            case R.id.ll_top_my_setting:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent3);

                    } else {

                        Intent clampIntent4 = new Intent(getActivity(), view.getId() == R.id.ll_top_my_setting ? MySettingActivity.class : MySettingsActivity.class);

                        startActivity(clampIntent4);

                    }

                }catch (NullPointerException aE){

                    Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent3);

                }

                break;
            // Gated like the others; with a token it opens PassABusinessCardActivity.
            case R.id.ll_my_switchEnterprise:

                try {

                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {

                        Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                        startActivity(reisterIntent3);

                    } else {

                        Intent clampIntent5 = new Intent(getActivity(), PassABusinessCardActivity.class);

                        startActivity(clampIntent5);

                    }

                }catch (NullPointerException aE){

                    Intent reisterIntent3 = new Intent(getActivity(), RegisterLoginMainActivity.class);

                    startActivity(reisterIntent3);

                }

                break;



        }
    }

    /**
     * Fetches the user's business card by bc_id and, on error 0, disconnects the IM client and
     * stores phone, im_token and im_user_id, the key names the message-icon handler reads through
     * SPUtils.
     */
    private void LoadDisplay() {

        Log.e("微站首页url","===https://api.cardsite.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id",0));

        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id",0) + "")
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Returns early after detach, since getSharedPreferences below needs a
                        // live activity.
                        if (getActivity() == null) {
                            return;
                        }

                        LogUtil.e("微站首页","=="+response);

                        Gson gson = new Gson();
                        // Parsing and field access sit inside a try, so malformed JSON or a null
                        // data object is logged instead of thrown.
                        try {
                            GetBusinessCardBean jsonGetBusinessCardBean = gson.fromJson(response, GetBusinessCardBean.class);

                            if (jsonGetBusinessCardBean.getError() == 0){

                                // Disconnects before saving new credentials; the next message-icon
                                // tap connects again with the token stored here.
                                RongIM.getInstance().disconnect();

                                SharedPreferences preferences = getActivity().getSharedPreferences("maigoo", Context.MODE_PRIVATE);//新建或读取
                                SharedPreferences.Editor editor = preferences.edit();//获取编辑器
                                // Appending "" turns each value into text, so a null field is
                                // stored as the four-letter string null.
                                editor.putString("phone",jsonGetBusinessCardBean.getData().getPhone() + "");
                                editor.putString("im_token",jsonGetBusinessCardBean.getData().getIm_token() + "");
                                editor.putString("im_user_id",jsonGetBusinessCardBean.getData().getIm_user_id() + "");
                                // commit blocks until the write finishes and returns whether it
                                // succeeded.
                                editor.commit();//提交修改
                            }

                        } catch (Exception aE) {

                            Log.e("Json微站首页","=="+aE);

                        }

                    }
                });

    }

    /**
     * Fetches an IM user's name and portrait for the provider registered in onViewClicked,
     * overwrites the userInfo field, and pushes the new profile into the SDK cache.
     */
    private void LoadUserInfo(String userId) {

        OkHttpUtils.post().url("https://api.cardsite.example/v1/rong-cloud/get-user-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("user_id", userId)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtil.e("融云","获取信息=="+response);

                        CloudUserInfoBean cloudUserInfoBean = new Gson().fromJson(response, CloudUserInfoBean.class);

                        if (cloudUserInfoBean.getError() == 0) {

                            try {

                                // A null or empty portrait gives an empty URI, a value starting
                                // with http is used as is, and anything else is treated as a
                                // server-relative path; example: /upload/a.jpg becomes the API
                                // host followed by /upload/a.jpg.
                                if (cloudUserInfoBean.getData().getUserPortrait() == null || cloudUserInfoBean.getData().getUserPortrait().isEmpty()) {

                                    userInfo = new UserInfo(userId,cloudUserInfoBean.getData().getUserName(), Uri.parse(""));

                                }else if (cloudUserInfoBean.getData().getUserPortrait().startsWith("http")){

                                    userInfo = new UserInfo(userId,cloudUserInfoBean.getData().getUserName(), Uri.parse(cloudUserInfoBean.getData().getUserPortrait()));

                                }else {

                                    userInfo = new UserInfo(userId,cloudUserInfoBean.getData().getUserName(), Uri.parse("https://api.cardsite.example" + cloudUserInfoBean.getData().getUserPortrait()));

                                }

                            }catch (NullPointerException aE){

                                // A null data object ends the callback here, before the cache
                                // refresh, leaving the SDK cache unchanged.
                                return;

                            }

                            // Reached only on error 0 with a non-null data object.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                        } else {

                        }

                    }
                });

    }

    /**
     * Shows a bottom sheet with camera, album and close actions; the camera action checks the
     * CAMERA permission first, and onRequestPermissionsResult calls startCamera once it is
     * granted.
     */
    private void LoadMakingPosters() {

        bottomSheetDialog = new BottomSheetDialog(getActivity());

        View tipShowLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_making_posters_view, null, false);

        bottomSheetDialog.setContentView(tipShowLayout);

        TextView tv_dialog_makingPosters_camera = (TextView) tipShowLayout.findViewById(R.id.tv_dialog_makingPosters_camera);

        TextView tv_dialog_makingPosters_album = (TextView) tipShowLayout.findViewById(R.id.tv_dialog_makingPosters_album);

        TextView tv_dialog_makingPosters_close = (TextView) tipShowLayout.findViewById(R.id.tv_dialog_makingPosters_close);

        // design_bottom_sheet is the Material library's sheet container; clearing its background
        // removes the default sheet colour behind the inflated layout.
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);

        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // The listeners are attached after show(), which is enough because taps are dispatched
        // later on the same thread.
        bottomSheetDialog.show();

        //拍照
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first tap without CAMERA granted shows the system prompt with
                // request code 0; a later tap with it granted goes straight to startCamera.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);

                } else {

                    startCamera();

                }

            }
        });

        //相册
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                choiceFromAlbum();


            }
        });

        //取消
        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();

            }
        });

    }

    /**
     * 拍照
     */
    private void startCamera() {

        // 创建要存放拍照图片的文件
        File outputImage = new File(getActivity().getExternalCacheDir(), "image.jpg");

        // Deleting and recreating gives the camera an empty image.jpg each time, so no earlier
        // capture remains in it; an IOException is only printed and the capture still goes ahead.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // FileProvider适配
        // android 7.0以上 需要使用FileProvider封装为一个共享文件，才能可访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            String authority = "com.zennevia.vplusnumber.fileprovider";
            photoUri = FileProvider.getUriForFile(getActivity(), authority, outputImage);
        } else {
            //通过Uri.fromFile()方法即可将File对象转换成Uri
            photoUri = Uri.fromFile(outputImage);
        }
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result returns with TAKE_PHOTO_REQUEST_CODE; the image is in photoUri, not in the
        // result intent.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);

    }

    /**
     * 选择相册
     */
    private void choiceFromAlbum() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);

    }

    /**
     * 裁剪
     */
    private void cropPhoto(Uri uri) {

        // Uses the implicit crop action; the read grant lets the cropping app open a content URI
        // from the file provider or the picker.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Fixed output path, so each crop overwrites the previous output file.
        photoOutputUri = Uri.parse("file:////sdcard/image_output1.jpg");
        BitmapUtil.putCropOutput(getActivity(), intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults array, which the system delivers when the request is cancelled,
        // counts as a denial in both cases.
        switch (requestCode) {

            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startCamera();

                }else {

                    Toast.makeText(getActivity(), "拍照权限被拒绝", Toast.LENGTH_SHORT).show();

                }

                break;

            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:

                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getActivity(), "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();

                }

                break;

            default:

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored for all three request codes, so backing out of
        // the camera, picker or cropper changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case TAKE_PHOTO_REQUEST_CODE:

                    // photoUri still holds the URI set by startCamera before the capture started.
                    cropPhoto(photoUri);

                    break;

                case CHOICE_FROM_ALBUM_REQUEST_CODE:

                    // For the album the picked image's URI arrives as the result intent's data.
                    cropPhoto(data.getData());

                    break;

                case CROP_PHOTO_REQUEST_CODE:
                    // Shown here and hidden in LoadUp once the server accepts the new avatar.
                    if (mLoadingView != null) {

                        mLoadingView.show();

                    }

                    //裁剪结果已经输出到photoOutputUri
                    File pictureFile = new File(photoOutputUri.getPath());
                    // The upload starts only if the cropper actually wrote the output file;
                    // otherwise a not-found toast is shown.
                    if (pictureFile.exists()) {

                        BitmapFactory.decodeFile(photoOutputUri.getPath());

                        LoadImageAuth(photoOutputUri.getPath(),pictureFile);

                    } else {

                        Toast.makeText(getActivity(), "找不到照片", Toast.LENGTH_SHORT).show();

                    }
                    break;

                default:

                    break;

            }
        }
    }

    /**
     * Uploads the cropped file as multipart field upFile with bc_id; on error 0 the first returned
     * path becomes the avatar, is shown at once, and is passed to LoadUp to be saved on the card.
     */
    private void LoadImageAuth(String path, File aPictureFile) {

        Log.e("我的图片上传","https://api.cardsite.example/api/wx-business-card/up-bc-image?bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id",0) + "&file="+path +"==path=="+aPictureFile);

        OkHttpUtils.post().url("https://api.cardsite.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0)+"")
                .addFile("upFile",path,aPictureFile)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Returns after detach, since the avatar view and the bottom sheet belong
                        // to a fragment no longer shown.
                        if (getActivity() == null) {
                            return;
                        }

                        LogUtil.e("上传照片","=="+response);

                        SubUserUploadImageBean subUserUploadImageBean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);

                        if (subUserUploadImageBean.getError() == 0) {

                            // Takes element 0 of the data list; example: data ["/img/a.jpg"] gives
                            // pathCirileImage "/img/a.jpg".
                            pathCirileImage = subUserUploadImageBean.getData().get(0);

                            ImageUtils.gild(getActivity(), "https://api.cardsite.example" + pathCirileImage, circleImageView_userAvatar);

                            LoadUp(pathCirileImage);

                            // The sheet is dismissed only after the server accepts the file, so
                            // after a failed upload it stays open for another try.
                            bottomSheetDialog.dismiss();


                        } else {


                        }

                    }
                });

    }

    /**
     * Saves the uploaded path as the card's avatar_url; the parameter shadows the field of the
     * same name, and both hold the same value when called from LoadImageAuth.
     */
    private void LoadUp(String pathCirileImage) {

        OkHttpUtils.post().url("https://api.cardsite.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id",0) + "")
                .addParams("avatar_url", pathCirileImage)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) {
                            return;
                        }


                        LogUtil.e("编辑我的微站","==="+response);

                        AddBusinessCardErrorBean errorBean = new Gson().fromJson(response, AddBusinessCardErrorBean.class);

                        // On a non-zero error nothing is stored, and the avatar view keeps the
                        // image already shown from the upload.
                        if (errorBean.getError() == 0) {

                            Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();

                            SharedPreferences preferences = getActivity().getSharedPreferences("maigoo", Context.MODE_PRIVATE);//新建或读取
                            SharedPreferences.Editor editor = preferences.edit();//获取编辑器
                            // Stores the absolute URL under avatar_url, the key onCreateView and
                            // onResume read; example: /img/a.jpg is saved as the API host followed
                            // by /img/a.jpg.
                            editor.putString("avatar_url","https://api.cardsite.example" + pathCirileImage);
                            editor.commit();//提交修改

                            // The spinner is hidden only on this success path.
                            if (mLoadingView!=null){

                                mLoadingView.hide();

                            }

                        } else {

                        }


                    }
                });

    }
}
