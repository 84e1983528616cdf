/*
 * Shows the members of the company tied to the business card id stored in SPUtils under "bc_id",
 * and lets a manager delete a member, hand a member over, toggle administrator rights and invite
 * colleagues through a mini-program share. onCreate starts three independent requests: the company
 * profile, which fills the header and is kept in the field bean for the invite flow; the caller's
 * auth type, which shows or hides the administration entry; and the member list. The
 * administration sheet sets memberTransferDel to a mode from 0 to 3. Each LoadCropList response
 * reads that mode to fill either the plain XRecyclerView or the SwipeMenuListView, which sits
 * under a header for the first member whose card stats come from LoadMemberList. The four
 * member-changing requests all reload the list with LoadCropList(0, page) after a successful
 * response.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MemberBusinessCardItemListAdapter;
import com.zennevia.vplusnumber.adapter.MemberBusinessCardListXrListAdapter;
import com.zennevia.vplusnumber.adapter.MemberBusinessCardSwitchItemListAdapter;
import com.zennevia.vplusnumber.bean.CancelCorpUserBean;
import com.zennevia.vplusnumber.bean.CorpListBean;
import com.zennevia.vplusnumber.bean.DelUserAuthBean;
import com.zennevia.vplusnumber.bean.GetAuthTypeBean;
import com.zennevia.vplusnumber.bean.GetCorpInfoBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.MemberListBean;
import com.zennevia.vplusnumber.bean.MoveUserAuthBean;
import com.zennevia.vplusnumber.utils.ClipboardUtils;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request here sends the SPUtils "token" as a Bearer Authorization header and tags itself
 * with this activity. All results come back through StringCallback handlers that update the bound
 * views directly.
 */
public class MemberBusinessCardActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate, after setContentView.
     * Until then they are null, and every listener and network callback that touches them is
     * registered after that call.
     */
    @BindView(R.id.iv_memberBusinessCard_back)
    ImageView iv_memberBusinessCard_back;
    @BindView(R.id.circleImageView_memberBusinessCard_Logo)
    CircleImageView circleImageView_memberBusinessCard_Logo;
    @BindView(R.id.tv_memberBusinessCard_cropName)
    TextView tv_memberBusinessCard_cropName;
    @BindView(R.id.circleImageView_memberBusinessCardLista)
    CircleImageView circleImageView_memberBusinessCardList;
    @BindView(R.id.tv_memberBusinessCardList_userNamea)
    TextView tv_memberBusinessCardList_userName;
    @BindView(R.id.tv_memberBusinessCardList_positiona)
    TextView tv_memberBusinessCardList_position;
    /**
     * Header row for the first member of the list. LoadCropList hides it at the start of each
     * successful response and shows it again only in modes 1 to 3.
     */
    @BindView(R.id.ll_memberBusinessCardList_item)
    LinearLayout ll_memberBusinessCardList_item;
    @BindView(R.id.tv_memberBusinessCard_numbers)
    TextView tv_memberBusinessCard_numbers;
    @BindView(R.id.circleImageView_memberBusinessCardList_num1a)
    CircleImageView circleImageView_memberBusinessCardList_num1;
    @BindView(R.id.circleImageView_memberBusinessCardList_num2a)
    CircleImageView circleImageView_memberBusinessCardList_num2;
    @BindView(R.id.circleImageView_memberBusinessCardList_num3a)
    CircleImageView circleImageView_memberBusinessCardList_num3;
    @BindView(R.id.circleImageView_memberBusinessCardList_num4a)
    CircleImageView circleImageView_memberBusinessCardList_num4;
    /**
     * Row of up to four avatars from LoadMemberList. Its click listener, which opens the member
     * details screen, is attached only once that request returns a non-empty list.
     */
    @BindView(R.id.ll_memberBusinessCardList_numa)
    LinearLayout ll_memberBusinessCardList_num;
    @BindView(R.id.tv_memberBusinessCardList_totalVisita)
    TextView tv_memberBusinessCardList_totalVisit;
    @BindView(R.id.tv_memberBusinessCardList_totalNumbera)
    TextView tv_memberBusinessCardList_totalNumber;
    @BindView(R.id.ll_memberBusinessCard_administration)
    LinearLayout ll_memberBusinessCard_administration;
    /**
     * The XRecyclerView shows the full list in mode 0. The SwipeMenuListView below it shows the
     * list minus its first entry in modes 1 to 3, and the administration sheet toggles which of
     * the two is visible.
     */
    @BindView(R.id.xrecyclerView_memberBusinessCard)
    XRecyclerView xrecyclerView_memberBusinessCard;
    @BindView(R.id.lv_cw_add_jtfbxd_listview)
    SwipeMenuListView lv_cw_add_jtfbxd_listview;
    @BindView(R.id.tv_memberBusinessCardList_inviteColleaguesToJoin)
    TextView tv_memberBusinessCardList_inviteColleaguesToJoin;
    @BindView(R.id.tv_memberBusinessCardList_authUsera)
    TextView tv_memberBusinessCardList_authUser;
    /**
     * Cached status bar background view. initStatusBar looks it up once it is found, then reuses
     * it on every later layout change.
     */
    private View statusBarView;

    /**
     * Reset to 1 by pull-to-refresh and incremented by load-more. It reaches the list request only
     * as the second argument of LoadCropList.
     */
    int page = 1;
    int start = 1;
    /**
     * A new sheet is built on each tap of the administration entry. Each of its options dismisses
     * it through this field.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * List mode read by the LoadCropList response. 0 is the plain list, 1 is swipe-to-delete, 2 is
     * swipe-to-hand-over and 3 is the administrator switch list. The value is changed only by the
     * administration sheet's buttons.
     */
    int memberTransferDel = 0;

    MemberBusinessCardListXrListAdapter adapter;
    /**
     * The latest member list from LoadCropList. In modes 1 to 3 its first element is removed, so
     * index n here is row n of the swipe list. Menu and switch listeners read it by position at
     * click time, so after a reload a position refers to the new list.
     */
    List<CorpListBean.DataBean.ListBean> listb;
    /**
     * Profile response, or null until LoadCompanyProfile's first response arrives. It is assigned
     * even when the server returns an error code, which is why LoadInviteCode checks both null and
     * getError.
     */
    GetCorpInfoBean bean;

    public static int delbtn = 1;

    /**
     * Sets up the window and the list widget, then fires the initial requests and wires
     * pull-to-refresh and load-more. The requests are asynchronous, so the header, the admin entry
     * and the list can fill in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called before setContentView, but it only registers an idle handler. The tinting
        // therefore runs after onCreate has returned and the main queue has drained.
        tintStatusBarWhenIdle();
        //状态栏字体设为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, or none of the @BindView fields resolve.
        setContentView(R.layout.layout_member_business_card_view);
        ButterKnife.bind(MemberBusinessCardActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(MemberBusinessCardActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_memberBusinessCard.setLayoutManager(manager);
        xrecyclerView_memberBusinessCard.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_memberBusinessCard.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_memberBusinessCard.getDefaultFootView().setNoMoreHint("加载完毕");
        // This second call overrides the true set a few lines above, so the refresh time stays
        // hidden.
        xrecyclerView_memberBusinessCard.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        xrecyclerView_memberBusinessCard.setPullRefreshEnabled(true);//允许下拉刷新
        xrecyclerView_memberBusinessCard.setLoadingMoreEnabled(true);//允许上拉加载更多


        // The invite button depends on this response: LoadInviteCode refuses to share until the
        // field bean holds a successful profile.
        LoadCompanyProfile();//微站企业信息
        LoadAdIf();//判断权限
        // First load with mode 0 and page 1. memberTransferDel is still 0 here, so only the plain
        // recycler list is filled.
        LoadCropList(0, page);

        // Both handlers wait 2000 ms on a Handler created on the main thread before acting.
        xrecyclerView_memberBusinessCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After the delay, page goes back to 1 and the list is reloaded. refreshComplete
                // is called as soon as the request is queued, not when the response arrives, so
                // the header closes before the new data shows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LoadCropList(0, page);
                        xrecyclerView_memberBusinessCard.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Load-more bumps page and calls LoadCropList in mode 1. It then calls
                // refreshComplete, the same call the refresh path uses.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        LoadCropList(1, page);
                        xrecyclerView_memberBusinessCard.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * A single ButterKnife handler covers the three bound clickable views: back finishes the
     * activity, the administration row opens the sheet, and the invite text starts the invite
     * flow.
     */
    @OnClick({R.id.iv_memberBusinessCard_back, R.id.ll_memberBusinessCard_administration, R.id.tv_memberBusinessCardList_inviteColleaguesToJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_memberBusinessCard_back:
                finish();
                break;
            case R.id.ll_memberBusinessCard_administration:
                LoadAdministration();//成员管理
                break;
            case R.id.tv_memberBusinessCardList_inviteColleaguesToJoin:
                LoadInviteCode();//获取邀请码
                break;
            default:
                break;
        }
    }

    /**
     * Builds an invite code, registers it with the server through invite-user, and on success
     * opens the share sheet with a mini-program link carrying that code plus the card id.
     */
    private void LoadInviteCode() {
        SecureRandom ne = new SecureRandom();//实例化一个随机数对象ne
        // nextInt(999999) gives 0 to 999998. Taking % 900000 maps 900000 and above back down, so
        // 950000 becomes 50000, and adding 100000 yields the six-digit number 150000.
        int codeNum = ne.nextInt(999999) % 900000 + 100000;//为变量赋随机值100000-999999
        // The pattern yields 14 digits, so code is "c" plus 14 digits plus 6 digits, 21 characters
        // in all.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String code = "c" + date + codeNum;
        // shareCode is code followed by "i" and the stored bc_id. For bc_id 42 it ends in "i42",
        // and the link carries the same prefix that the request below sends as i_code.
        String shareCode = "c" + date + codeNum + "i" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0);
        Log.e("成员微站分享", "shareCode==" + shareCode);
        // A relative mini-program page path. loadPopShare uses it as the mini-program path,
        // appends it to the web fallback URL, and copies it as-is on the copy button.
        String linkHref = "/pages/Shareyaoq/Shareyaoq?share_id=" + shareCode;
        // bean is assigned only by LoadCompanyProfile's response, so the company name in the title
        // depends on that request having completed first. Until it has, the profile is requested
        // again and no invite is sent.
        if (bean == null || bean.getError() != 0) {
            LoadCompanyProfile();
            return;
        }
        // The share title joins the stored nick_name with the company name, which is why a
        // successful profile must be in bean first.
        String titl = "我是" + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("nick_name", "") + "邀请您加入" + bean.getData().getCom().getCorp_name();
        Log.e("邀请", "==" + linkHref);
        // The share dialog opens only when the server's JSON has error 0. Any other code shows its
        // error_msg, a transport failure shows a toast, and malformed JSON is only printed.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/invite-user")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("id", "" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0))
                .addParams("i_code", code)
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "邀请失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("邀请", "==" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("error") == 0) {
                                loadPopShare(linkHref, titl,  " ");
                            } else {
                                Toast.makeText(MemberBusinessCardActivity.this, "" + jsonObject.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a bottom dialog of share targets as wide as the screen. All targets share one UMMin
     * object: WeChat, WeChat Moments and WeCom each share it through umShareListener, and the copy
     * target copies the link.
     */
    private void loadPopShare(String linkHref, String titl, String code) {
        final Dialog mCameraDialog = new Dialog(MemberBusinessCardActivity.this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(MemberBusinessCardActivity.this).inflate(R.layout.share_dialog, null);
        TextView tv_QQZone = (TextView) root.findViewById(R.id.tv_shareDialog_QQZone);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_shareDialog_cancel);
        TextView tv_wx = (TextView) root.findViewById(R.id.tv_shareDialog_wx);
        TextView tv_wxFriend = (TextView) root.findViewById(R.id.tv_shareDialog_wxFriend);
        TextView tv_WXWork = (TextView) root.findViewById(R.id.tv_shareDialog_WXWork);
        TextView tv_QRcode = (TextView) root.findViewById(R.id.tv_shareDialog_QRcode);
        TextView tv_Copy = (TextView) root.findViewById(R.id.tv_shareDialog_Copy);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0;
        p.y = 0;
        p.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides, so getMeasuredHeight gives
        // the content's natural height, which becomes the window height.
        root.measure(0, 0);
        p.height = root.getMeasuredHeight();
        p.alpha = 9.0f;
        dialogWindow.setAttributes(p);
        mCameraDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        // Web fallback URL made by appending the relative page path to the API host. It is passed
        // to UMMin's constructor, while setPath below gets the bare path.
        String linkurl = "https://api.example/api/" + linkHref;
        UMMin umMin = new UMMin(linkurl);
        //兼容低版本的网页链接
        umMin.setThumb(new UMImage(MemberBusinessCardActivity.this, R.mipmap.share_image_yaoqing));
        // 缩略图
        umMin.setTitle(titl);
        // 标题
        umMin.setPath(linkHref);
        //小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // 小程序原始id
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share target dismisses the dialog right after starting the share. The share
                // result arrives later through umShareListener.
                new ShareAction(MemberBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });
        // The Moments button is hidden, so its listener below only fires if its visibility is set
        // back.
        tv_wxFriend.setVisibility(View.GONE);
        tv_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MemberBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });
        tv_WXWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MemberBusinessCardActivity.this).setPlatform(SHARE_MEDIA.WXWORK).withMedia(umMin).setCallback(umShareListener).share();
                mCameraDialog.dismiss();
            }
        });
        tv_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies the relative linkHref, not linkurl, and leaves the dialog open after
                // the toast.
                ClipboardUtils.copyText(linkHref);
                Toast.makeText(MemberBusinessCardActivity.this, "复制链接成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Share result listener used by all three share targets. It picks the success toast by
     * comparing the platform's string form with "WEIXIN", "WEIXIN_CIRCLE" and "WXWORK", and shows
     * a generic message for anything else. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(MemberBusinessCardActivity.this, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(MemberBusinessCardActivity.this, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(MemberBusinessCardActivity.this, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MemberBusinessCardActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MemberBusinessCardActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            // The library may pass a null Throwable, so the message is logged only when one is
            // present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MemberBusinessCardActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    //请求网络判断是否为管理员
    private void LoadAdIf() {
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/get-auth-type")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("bc_id", "" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0))
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("用户权限", "==" + s);
                        Gson gson = new Gson();
                        GetAuthTypeBean bean = gson.fromJson(s, GetAuthTypeBean.class);
                        if (bean.getError() == 0) {
                            if ((bean.getData().getAuth_user() == 1)||(bean.getData().getAuth_user() == 2)) {
                                ll_memberBusinessCard_administration.setVisibility(View.VISIBLE);
                            } else {
                                ll_memberBusinessCard_administration.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the company profile into the field bean and, on success, shows the logo and name. The
     * logo path from the server is relative, so the API host is prepended before loading it.
     */
    private void LoadCompanyProfile() {
        Log.e("获取企业微站信息接口url", "==https://api.example/v1/app-business-card-corp/get-corp-info?id=" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0));
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/get-corp-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("id", "" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0))
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("获取企业微站信息接口", "===" + s);
                        Gson gson = new Gson();
                        // The field is overwritten on every response, including failed ones, so a
                        // later error can replace an earlier good profile. LoadInviteCode then
                        // re-requests it.
                        bean = gson.fromJson(s, GetCorpInfoBean.class);
                        if (bean.getError() == 0) {
                            ImageUtils.gild(MemberBusinessCardActivity.this, "https://api.example" + bean.getData().getCom().getCorp_logo(), circleImageView_memberBusinessCard_Logo);
                            tv_memberBusinessCard_cropName.setText("" + bean.getData().getCom().getCorp_name());
                        }

                    }
                });
    }

    /**
     * Opens a bottom sheet with three mode buttons and a close button. Each button hides one list
     * view, shows the other, sets memberTransferDel and reloads the list. The mode must be set
     * before LoadCropList, because the response reads it.
     */
    private void LoadAdministration() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.dialog_member_business_card_bottom_view, null, false);
        TextView tv_memberBusinessCard_administration_setupAdministrator = bottomSheet.findViewById(R.id.tv_memberBusinessCard_administration_setupAdministrator);
        TextView tv_memberBusinessCard_administration_deleteMember = bottomSheet.findViewById(R.id.tv_memberBusinessCard_administration_deleteMember);
        TextView tv_memberBusinessCard_administration_transferEnterprise = bottomSheet.findViewById(R.id.tv_memberBusinessCard_administration_transferEnterprise);
        TextView tv_memberBusinessCard_administration_close = bottomSheet.findViewById(R.id.tv_memberBusinessCard_administration_close);

        bottomSheetDialog.setContentView(bottomSheet);
        //设置背景透明
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        bottomSheetDialog.show();
        //设置管理员对话框点击时触发的点击事件
        tv_memberBusinessCard_administration_setupAdministrator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrecyclerView_memberBusinessCard.setVisibility(View.GONE);
                lv_cw_add_jtfbxd_listview.setVisibility(View.VISIBLE);
                // Mode 3 fills the swipe list with MemberBusinessCardSwitchItemListAdapter, one
                // administrator switch per member.
                memberTransferDel = 3;
                bottomSheetDialog.dismiss();
                LoadCropList(0, page);
            }
        });
        //设置删除成员对话框点击时触发的点击事件
        tv_memberBusinessCard_administration_deleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrecyclerView_memberBusinessCard.setVisibility(View.GONE);
                lv_cw_add_jtfbxd_listview.setVisibility(View.VISIBLE);
                // Mode 1 attaches a red "删除" swipe item that opens a delete confirmation.
                memberTransferDel = 1;
                bottomSheetDialog.dismiss();
                LoadCropList(0, page);
            }
        });
        //设置转让企业对话框点击时触发的点击事件
        tv_memberBusinessCard_administration_transferEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrecyclerView_memberBusinessCard.setVisibility(View.GONE);
                lv_cw_add_jtfbxd_listview.setVisibility(View.VISIBLE);
                // Mode 2 attaches an icon swipe item that hands the member over through LoadMove.
                memberTransferDel = 2;
                bottomSheetDialog.dismiss();
                LoadCropList(0, page);
            }
        });
        //设置关闭对话框点击时触发的点击事件
        tv_memberBusinessCard_administration_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close restores mode 0 and the recycler list, and reloads so the full list,
                // including the first member, is shown again.
                xrecyclerView_memberBusinessCard.setVisibility(View.VISIBLE);
                lv_cw_add_jtfbxd_listview.setVisibility(View.GONE);
                memberTransferDel = 0;
                bottomSheetDialog.dismiss();
                LoadCropList(0, page);
            }
        });
    }

    //请求网络加载企业成员列表
    private void LoadCropList(int lode,int starts) {
        // Mode 0 resets start to 1 and mode 1 takes the page passed in. The request below always
        // sends page 1 with a page size of 100000, so the whole member list comes back in one
        // response and mode 1 (a load-more) asks for nothing.
        if(lode==0){
            start = 1;
        }else if(lode==1){
            start = starts;
            return;
        }
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/corp-user-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("id", "" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0))
                .addParams("page", "1")
                .addParams("pageSize", "100000")
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("企业微站成员", "===" + s);
                        Gson gson = new Gson();
                        // This local bean shadows the profile field. Only listb and the adapters
                        // keep data from it, and a non-zero error leaves every view as it was.
                        CorpListBean bean = gson.fromJson(s, CorpListBean.class);
                        if (bean.getError() == 0) {
                            ll_memberBusinessCardList_item.setVisibility(View.GONE);
                            // The count shown comes from the server's count field, not from the
                            // size of the returned list.
                            tv_memberBusinessCard_numbers.setText("" + bean.getData().getCount());
                            //企业成员列表
                            listb = bean.getData().getList();
                            // The recycler adapter is replaced in every mode, even while the
                            // recycler is hidden. Returning to mode 0 therefore needs no extra
                            // step before the reload.
                            adapter = new MemberBusinessCardListXrListAdapter(MemberBusinessCardActivity.this, listb);
                            xrecyclerView_memberBusinessCard.setAdapter(adapter);
                            //判断是滑动删除，或是转让企业，或是设置管理员
                            //判断是滑动删除
                            if(memberTransferDel==1){
                                ll_memberBusinessCardList_item.setVisibility(View.VISIBLE);
                                //设置默认展示管理员数据
                                ImageUtils.gild(MemberBusinessCardActivity.this, listb.get(0).getAvatar_url(), circleImageView_memberBusinessCardList);
                                tv_memberBusinessCardList_userName.setText("" + listb.get(0).getName());
                                tv_memberBusinessCardList_position.setText("" + listb.get(0).getPosition());
                                if (listb.get(0).getAuth_user() == 1) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("超级管理员");
                                } else if (listb.get(0).getAuth_user() == 2) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通管理员");
                                } else if (listb.get(0).getAuth_user() == 10000) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通用户");
                                } else {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
                                }
                                // The header's card stats come from a second request keyed by the
                                // first member's id. Its response fills the avatar row and totals
                                // independently of this one.
                                LoadMemberList(listb.get(0).getId());
                                //设置数据显示适配，（显示非管理员用户）
                                lv_cw_add_jtfbxd_listview.setSwipeDirection(1);
                                // The header member is removed after its data has been used, so
                                // swipe row 0 is the second member of the response. The same list
                                // object is then handed to the adapter.
                                listb.remove(0);
                                MemberBusinessCardItemListAdapter adapter = new MemberBusinessCardItemListAdapter(MemberBusinessCardActivity.this, listb);
                                lv_cw_add_jtfbxd_listview.setAdapter(adapter);
                                SwipeMenuCreator creator = new SwipeMenuCreator() {
                                    @Override
                                    public void create(SwipeMenu menu) {
                                        SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                                        deleteItem.setBackground(new ColorDrawable(Color.parseColor("#F40023")));
                                        // Swipe menu widths are given in pixels: 250 for the
                                        // delete item here and 170 for the hand-over icon in mode
                                        // 2.
                                        deleteItem.setWidth(250);
                                        deleteItem.setTitle("删除");
                                        deleteItem.setTitleColor(Color.parseColor("#ffffff"));
                                        deleteItem.setTitleSize(14);
                                        menu.addMenuItem(deleteItem);
                                    }
                                };
                                lv_cw_add_jtfbxd_listview.setMenuCreator(creator);
                                //点击菜单弹出删除确认框，position为列表位置
                                lv_cw_add_jtfbxd_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                                        // The id is read from the response's list at the swipe
                                        // row's position and passed to the confirmation dialog.
                                        // Returning false lets the library close the opened menu.
                                        LoadDel(bean.getData().getList().get(position).getId());
                                        return false;
                                    }
                                });


                            }else if(memberTransferDel==2){//转让企业
                                ll_memberBusinessCardList_item.setVisibility(View.VISIBLE);
                                //设置默认显示管理员微站信息
                                ImageUtils.gild(MemberBusinessCardActivity.this, listb.get(0).getAvatar_url(), circleImageView_memberBusinessCardList);
                                tv_memberBusinessCardList_userName.setText("" + listb.get(0).getName());
                                tv_memberBusinessCardList_position.setText("" + listb.get(0).getPosition());
                                if (listb.get(0).getAuth_user() == 1) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("超级管理员");
                                } else if (listb.get(0).getAuth_user() == 2) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通管理员");
                                } else if (listb.get(0).getAuth_user() == 10000) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通用户");
                                } else {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
                                }
                                LoadMemberList(listb.get(0).getId());
                                //设置默认展示非管理员信息
                                lv_cw_add_jtfbxd_listview.setSwipeDirection(-1);
                                listb.remove(0);
                                MemberBusinessCardItemListAdapter adapter = new MemberBusinessCardItemListAdapter(MemberBusinessCardActivity.this, listb);
                                lv_cw_add_jtfbxd_listview.setAdapter(adapter);
                                SwipeMenuCreator creator = new SwipeMenuCreator() {
                                    @Override
                                    public void create(SwipeMenu menu) {
                                        SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                                        deleteItem.setWidth(170);
                                        deleteItem.setIcon(R.mipmap.yijiao_image);
                                        menu.addMenuItem(deleteItem);
                                    }
                                };
                                lv_cw_add_jtfbxd_listview.setMenuCreator(creator);
                                lv_cw_add_jtfbxd_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                                        // The hand-over reads listb at click time, using both the
                                        // member's id and its com_id.
                                        LoadMove(listb.get(position).getId(),listb.get(position).getCom_id());
                                        return false;
                                    }
                                });


                            }else if(memberTransferDel==3){//设置管理员
                                ll_memberBusinessCardList_item.setVisibility(View.VISIBLE);
                                //设置默认展示管理员微站信息
                                ImageUtils.gild(MemberBusinessCardActivity.this, listb.get(0).getAvatar_url(), circleImageView_memberBusinessCardList);
                                tv_memberBusinessCardList_userName.setText("" + listb.get(0).getName());
                                tv_memberBusinessCardList_position.setText("" + listb.get(0).getPosition());
                                if (listb.get(0).getAuth_user() == 1) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("超级管理员");
                                } else if (listb.get(0).getAuth_user() == 2) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通管理员");
                                } else if (listb.get(0).getAuth_user() == 10000) {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
                                    tv_memberBusinessCardList_authUser.setText("普通用户");
                                } else {
                                    tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
                                }
                                //请求网络加载企业员工微站
                                LoadMemberList(listb.get(0).getId());

                                listb.remove(0);
                                MemberBusinessCardSwitchItemListAdapter adapter = new MemberBusinessCardSwitchItemListAdapter(MemberBusinessCardActivity.this, listb);
                                lv_cw_add_jtfbxd_listview.setAdapter(adapter);

                                //设置动态管理员权限
                                adapter.setOnItemClickListener(new MemberBusinessCardSwitchItemListAdapter.OnCheckedChanged() {
                                    @Override
                                    public void onItemClick(CompoundButton compoundButton, boolean isChecked, int position) {
                                        if(isChecked){
                                            LoadOpen(compoundButton,listb.get(position).getCom_id(),listb.get(position).getId());
                                        }else {
                                            LoadDelPermissions(compoundButton,listb.get(position).getId());
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the card list for one member id and fills the avatar row with up to four avatars,
     * the summed visit count and the server's count. It also makes the row open the details screen
     * for that same id.
     */
    private void LoadMemberList(String bc_id) {
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/corp-member-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("bc_id", bc_id)
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        MemberListBean bean = gson.fromJson(s, MemberListBean.class);
                        if (bean.getError() == 0) {
                            // An empty list leaves the avatar row, the totals and the row's click
                            // target untouched from any earlier response.
                            if (bean.getData().getList().size() > 0) {
                                // One to three entries show that many avatars and hide the rest.
                                // Four or more always show exactly the first four.
                                if (bean.getData().getList().size() == 1) {
                                    ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num2.setVisibility(View.GONE);
                                    circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    //加载图片
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_memberBusinessCardList_num1);
                                } else if (bean.getData().getList().size() == 2) {
                                    ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    //加载图片
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_memberBusinessCardList_num2);
                                } else if (bean.getData().getList().size() == 3) {
                                    ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    //加载图片
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(2).getAvatar_url(), circleImageView_memberBusinessCardList_num3);
                                } else if (bean.getData().getList().size() >= 4) {
                                    ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    circleImageView_memberBusinessCardList_num4.setVisibility(View.VISIBLE);
                                    //加载图片
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(0).getAvatar_url(), circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(1).getAvatar_url(), circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(2).getAvatar_url(), circleImageView_memberBusinessCardList_num3);
                                    ImageUtils.gild(MemberBusinessCardActivity.this, bean.getData().getList().get(3).getAvatar_url(), circleImageView_memberBusinessCardList_num4);
                                } else {
                                    ll_memberBusinessCardList_num.setVisibility(View.GONE);
                                }
                                int num = 0;
                                for (int x = 0; x < bean.getData().getList().size(); x++) {
                                    // A null or empty look_sum is skipped; Integer.parseInt throws
                                    // on a non-numeric one, which ends the callback before the
                                    // totals are set. For look_sum values "3" and "5" the total
                                    // shown is 8.
                                    String lookSum = bean.getData().getList().get(x).getLook_sum();
                                    if (lookSum != null && lookSum.length() > 0) {
                                        num = num + Integer.parseInt(lookSum);
                                    }
                                }
                                tv_memberBusinessCardList_totalVisit.setText("" + num);//累计访问
                                // The staff total is the server's count field, which can differ
                                // from the number of list entries returned.
                                tv_memberBusinessCardList_totalNumber.setText("" + bean.getData().getCount());//累计员工
                                //获取到可跳转到管理成员页面请求成功点击直接跳转
                                ll_memberBusinessCardList_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到企业微站成员活跃度页面
                                        Intent intent = new Intent(MemberBusinessCardActivity.this, MemberBusinessCardListDetailsActivity.class);
                                        intent.putExtra("bc_id", bc_id);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Grants the fixed right set "goods,user,com" to one member. The member's id is sent as bc_id
     * and the company as com_id. The success body is parsed as DelUserAuthBean, and a failure body
     * is parsed again as LoginRegisterBean to read error_msg.
     */
    private void LoadOpen(CompoundButton compoundButton, String com_id, String userid) {
        // This logged URL is built from the stored card id, while the request itself sends the
        // member's id as bc_id.
        Log.e("成员微站设置管理员", "===https://api.example/v1/app-business-card-corp/set-user-auth&bc_id==="
                + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0) + "&com_id="+com_id);
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/set-user-auth")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("bc_id", userid)
                .addParams("com_id", com_id)
                .addParams("auth", "goods,user,com")
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport failure only shows a toast. The list is not reloaded and the
                        // switch is not changed here.
                        Toast.makeText(MemberBusinessCardActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("设置微站权限", "==" + response);
                        Gson gson = new Gson();
                        DelUserAuthBean bean = gson.fromJson(response, DelUserAuthBean.class);//解析
                        if (bean.getError() == 0) {
                            // The switch is set checked only after the server accepts. On an error
                            // code the server's message is shown and the list is reloaded.
                            compoundButton.setChecked(true);
                            Toast.makeText(MemberBusinessCardActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            LoadCropList(0, page);
                        } else {
                            LoginRegisterBean bean1 = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(MemberBusinessCardActivity.this, bean1.getError_msg(), Toast.LENGTH_SHORT).show();
                            LoadCropList(0, page);
                        }
                    }
                });
    }

    /**
     * Revokes a member's rights by their id. It mirrors LoadOpen: the switch is unchecked on
     * success, the server's message is shown on failure, and the list is reloaded in both cases.
     */
    private void LoadDelPermissions(CompoundButton compoundButton, String bc_id) {
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/del-user-auth")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("bc_id", ""+bc_id)
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除微站权限", "==" + response);
                        Gson gson = new Gson();
                        DelUserAuthBean bean = gson.fromJson(response, DelUserAuthBean.class);//解析
                        if (bean.getError() == 0) {
                            compoundButton.setChecked(false);
                            Toast.makeText(MemberBusinessCardActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            LoadCropList(0, page);
                        } else {
                            LoginRegisterBean bean1 = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(MemberBusinessCardActivity.this, bean1.getError_msg(), Toast.LENGTH_SHORT).show();
                            LoadCropList(0, page);
                        }
                    }
                });
    }

    //成员移交企业
    private void LoadMove(String bc_id,String com_id) {
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/move-user-auth")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("id", bc_id)
                .addParams("c_id", com_id)
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "移交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("成员微站移交企业", "===" + s);
                        Gson gson = new Gson();
                        MoveUserAuthBean bean1 = gson.fromJson(s, MoveUserAuthBean.class);//解析
                        if (bean1.getError() == 0) {
                            Toast.makeText(MemberBusinessCardActivity.this, "移交成功", Toast.LENGTH_SHORT).show();
                            LoadCropList(0, page);
                        } else {
                            LoginRegisterBean bean2 = gson.fromJson(s, LoginRegisterBean.class);
                            Toast.makeText(MemberBusinessCardActivity.this, "" + bean2.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Shows a centred confirmation dialog that closes on an outside touch. The delete button
     * passes the dialog on so LoadCancelBusinessCard can dismiss it after the server confirms, and
     * a failed delete leaves the dialog open.
     */
    private void LoadDel(String d_id) {
        View loginview = LayoutInflater.from(this).inflate(R.layout.dialog_centre_dynamics_del, null);
        TextView tv_dynamicsClose = loginview.findViewById(R.id.tv_dialog_dynamics_close);
        TextView tv_dynamicsDel = loginview.findViewById(R.id.tv_dialog_dynamics_del);
        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(loginview);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER; //设置dialog在屏幕中显示的位置为 居中
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
        tv_dynamicsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dynamicsDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCancelBusinessCard(d_id,dialog);
            }
        });

    }


    /**
     * Removes member d_id from the current card's company, sending the stored bc_id as id and
     * user_type "com_user". On success it dismisses the confirmation and reloads. On a server
     * error it shows error_msg and keeps the dialog open for another try.
     */
    private void LoadCancelBusinessCard(String d_id,Dialog dialog) {
        Log.e("企业微站成员url", "==?d_id=" + d_id + "&id=" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0) + "&");
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/cancel-corp-user")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MemberBusinessCardActivity.this).getString("token", null))
                .addParams("d_id", ""+d_id)
                .addParams("id", "" + SPUtils.getInstance(MemberBusinessCardActivity.this).getInt("bc_id", 0))
                .addParams("user_type", "com_user")
                .tag(MemberBusinessCardActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberBusinessCardActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除", "==" + response);
                        Gson gson = new Gson();
                        //如果成功返回数据
                        CancelCorpUserBean bean = gson.fromJson(response, CancelCorpUserBean.class);
                        if (bean.getError() == 0) {
                            Toast.makeText(MemberBusinessCardActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            //刷新页面
                            LoadCropList(0, page);
                        } else {
                            LoginRegisterBean bean1 = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(MemberBusinessCardActivity.this, "" + bean1.getError_msg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }


    /**
     * 沉浸式状态栏修改
     */
    private void tintStatusBarWhenIdle() {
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

    /**
     * Finds the framework's status bar background view by the resource name "statusBarBackground"
     * in the "android" package and paints it with R.color.white. While the view is not found,
     * nothing is painted and the lookup is tried again on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * This always returns true, so the status bar colouring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
