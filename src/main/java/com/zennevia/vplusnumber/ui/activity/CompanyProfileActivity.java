/*
 * Shows the profile of one company or shop, chosen by the integer "id" intent extra, and lets the
 * user replace its cover image. LoadCompanyProfile fetches the main record and then chains
 * LoadCompanyProfileAddress with the company's own id, while LoadPrivateDomainCircle fills the
 * dynamic list and its totals. The cover image goes through LoadCamera, then startCamera or
 * choiceFromAlbum, then onActivityResult, cropPhoto and onActivityResult again. From there
 * LoadImageAuth uploads the file and LoadAddCorpImage stores the returned server path. Every
 * request sends the token read from SPUtils as a Bearer header. The steps of the image flow share
 * id, photoUri, photoOutputUri, pathCirileImage, bottomSheetDialog and mLoadingView, and the two
 * URIs are saved across activity recreation.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.CompanyProfileDynamicListItemListAdapter;
import com.zennevia.vplusnumber.adapter.MyMainAdapter;
import com.zennevia.vplusnumber.bean.AddCropImageBean;
import com.zennevia.vplusnumber.bean.CropDistanceBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_companyProfile_cropBack)
    ImageView iv_companyProfile_cropBack;
    @BindView(R.id.iv_companyProfile_firstImage)
    ImageView iv_companyProfile_firstImage;
    @BindView(R.id.iv_companyProfile_play)
    ImageView iv_companyProfile_play;
    @BindView(R.id.videoView_companyProfile)
    VideoView videoView_companyProfile;
    @BindView(R.id.mylv_companyProfile_imagebc)
    ListView mylv_companyProfile_imagebc;
    @BindView(R.id.ll_companyProfile_photo)
    LinearLayout ll_companyProfile_photo;
    @BindView(R.id.ll_companyProfile_imagebc)
    LinearLayout ll_companyProfile_imagebc;
    @BindView(R.id.iv_companyProfile_cropImage)
    ImageView iv_companyProfile_cropImage;
    @BindView(R.id.tv_companyProfile_corpName)
    TextView tv_companyProfile_corpName;
    @BindView(R.id.circleImageView_companyProfile_log)
    CircleImageView circleImageView_companyProfile_log;
    @BindView(R.id.circleImageView_companyProfile_cropLogo)
    CircleImageView circleImageView_companyProfile_cropLogo;
    @BindView(R.id.tv_companyProfile_cropName)
    TextView tv_companyProfile_cropName;
    @BindView(R.id.iv_companyProfile_content_cropImage)
    ImageView iv_companyProfile_content_cropImage;
    @BindView(R.id.tv_companyProfile_cropContent)
    TextView tv_companyProfile_cropContent;
    @BindView(R.id.tv_companyProfile_cropAddressName)
    TextView tv_companyProfile_cropAddressName;
    @BindView(R.id.tv_companyProfile_cropDistance)
    TextView tv_companyProfile_cropDistance;
    @BindView(R.id.tv_companyProfile_cropAddress)
    TextView tv_companyProfile_cropAddress;
    @BindView(R.id.ll_companyProfile_cropAddress)
    LinearLayout ll_companyProfile_cropAddress;
    @BindView(R.id.ll_companyProfile_video)
    LinearLayout ll_companyProfile_video;
    @BindView(R.id.tv_topCompanyProfile_cropTitle)
    TextView tv_topCompanyProfile_cropTitle;
    ImageView iv_companyProfile_edit;

    XRecyclerView XRecyclerView_companyProfile;
    /**
     * Set to 1 by the refresh listener and increased by the load-more listener, each after a 2
     * second delay. None of the requests in this class send it.
     */
    int page = 1;
    AVLoadingIndicatorView mLoadingView;
    /**
     * Business-card id taken from the intent, 0 when the extra is missing. It is sent as "bc_id"
     * or "id" in every request and handed to both edit screens as the "bc_id" extra.
     */
    int id = 0;
    @BindView(R.id.view_companyProfile_homepage_line)
    View view_companyProfile_homepage_line;
    @BindView(R.id.tv_companyProfile_homePage_text)
    TextView tv_companyProfile_homePage_text;
    @BindView(R.id.view_companyProfile_dynamic_line)
    View view_companyProfile_dynamic_line;
    @BindView(R.id.tv_companyProfile_dynamic_text)
    TextView tv_companyProfile_dynamic_text;
    @BindView(R.id.ll_companyProfile_dynamic)
    LinearLayout ll_companyProfile_dynamic;
    @BindView(R.id.ll_companyProfile_homepage)
    LinearLayout ll_companyProfile_homepage;
    @BindView(R.id.tv_companyProfile_lookNum)
    TextView tv_companyProfile_lookNum;
    @BindView(R.id.tv_companyProfile_commentNum)
    TextView tv_companyProfile_commentNum;
    @BindView(R.id.tv_companyProfile_goodNum)
    TextView tv_companyProfile_goodNum;
    @BindView(R.id.ll_companyProfile_homePage_content)
    LinearLayout ll_companyProfile_homePage_content;
    @BindView(R.id.ll_companyProfile_dynamic_content)
    LinearLayout ll_companyProfile_dynamic_content;
    @BindView(R.id.myLv_companyProfile_dynamicList)
    MyListView myLv_companyProfile_dynamicList;
    /**
     * The permission codes (0, 1) arrive in onRequestPermissionsResult and the activity-result
     * codes (3, 4, 5) in onActivityResult. The two sets are dispatched separately, so they only
     * need to be distinct within each set.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Holds the image-source sheet opened by LoadCamera, so the upload callbacks can dismiss it
     * later. LoadEdit uses a local variable of the same name, so its sheet is never stored here.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Where the camera app writes the full-size photo. onActivityResult reads it back, and
     * onSaveInstanceState keeps it in case the activity is recreated while the camera is in front.
     */
    private Uri photoUri = null;
    /**
     * File URI that the crop step writes to. The CROP_PHOTO result reads it, so it is also saved
     * and restored across recreation.
     */
    private Uri photoOutputUri = null;
    /**
     * Server-side path returned by the upload. LoadAddCorpImage sends it, and on success prefixes
     * it with the host to show the new cover.
     */
    String pathCirileImage;
    @BindView(R.id.tv_companyProfile_dynamic_null)
    TextView tv_companyProfile_dynamic_null;
    private CompanyProfileDynamicListItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_profile_view);
        //判断版本号，版本号小于4.4无效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //判断版本号，版本号在21及以上才有效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // LAYOUT_FULLSCREEN lets the content draw under the status bar.
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect, which gives a transparent bar on API 21 and above.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                // On API 19 and 20 there is no setStatusBarColor, so the translucent-status flag
                // is used instead.
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(params);
            }
        }

        // Restores the URIs before any result is delivered. After recreation onActivityResult runs
        // after onCreate, so the crop and upload steps rely on these fields being set here.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        id = getIntent().getIntExtra("id", 0);

        XRecyclerView_companyProfile = (XRecyclerView) findViewById(R.id.XRecyclerView_companyProfile);
        mLoadingView = (AVLoadingIndicatorView) findViewById(R.id.mLoadingView);
        // Stays hidden until a crop result starts an upload, and the upload callbacks hide it
        // again.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        iv_companyProfile_edit = (ImageView) findViewById(R.id.iv_companyProfile_edit);
        iv_companyProfile_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadEdit();
            }
        });
        LinearLayoutManager rlyoutManager = new LinearLayoutManager(this);
        rlyoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_companyProfile.setLayoutManager(rlyoutManager);

        // The call at 208 overrides this one, so the refresh time ends up hidden.
        XRecyclerView_companyProfile.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // Inflated with no parent because XRecyclerView attaches it as a header. The
        // ButterKnife.bind call binds every @BindView field and the @OnClick handler against this
        // header, so it must run before LoadCompanyProfile touches those views.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_top_company_profile_view, null);
        ButterKnife.bind(this, view);

        XRecyclerView_companyProfile.getDefaultFootView().setLoadingHint("加载中...");
        XRecyclerView_companyProfile.getDefaultFootView().setNoMoreHint("- 到底了 -");
        XRecyclerView_companyProfile.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        XRecyclerView_companyProfile.setPullRefreshEnabled(true);
        XRecyclerView_companyProfile.setLoadingMoreEnabled(true);
        // Neither listener issues a request. Each posts to a new main-thread Handler, waits 2000
        // ms, updates page and ends the indicator with refreshComplete.
        XRecyclerView_companyProfile.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        XRecyclerView_companyProfile.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page++;
                        XRecyclerView_companyProfile.refreshComplete();
                    }
                }, 2000);
            }
        });
        // The list adapter gets an empty list, so the header is the only visible content. The
        // dynamic entries are shown in myLv_companyProfile_dynamicList inside that header.
        ArrayList<String> list = new ArrayList<>();
        MyMainAdapter headerAndFooterWrapper = new MyMainAdapter(this, list);
        XRecyclerView_companyProfile.setAdapter(headerAndFooterWrapper);
        XRecyclerView_companyProfile.addHeaderView(view);


        // onResume runs right after onCreate, so on first start the profile is requested here and
        // again from onResume. The dynamic list is requested only here and on each switch to the
        // dynamic tab.
        LoadCompanyProfile();
        LoadPrivateDomainCircle();

    }

    /**
     * One handler for all header clicks, wired by ButterKnife.bind in onCreate and dispatched on
     * the view id.
     */
    @OnClick({R.id.iv_companyProfile_cropBack, R.id.iv_companyProfile_play,
            R.id.iv_companyProfile_cropImage, R.id.ll_companyProfile_dynamic,R.id.ll_companyProfile_homepage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_companyProfile_cropBack:
                finish();
                break;
            // The VideoView only has a URI after LoadCompanyProfile found a bcComVideo entry. The
            // completion listener set there shows the poster image and play button again once
            // playback ends.
            case R.id.iv_companyProfile_play:
                //创建mediacontroller
                MediaController controller = new MediaController(this);
                videoView_companyProfile.setMediaController(controller);
                controller.setMediaPlayer(videoView_companyProfile);

                //videoview获取焦点
                videoView_companyProfile.requestFocus();

                videoView_companyProfile.start();

                iv_companyProfile_firstImage.setVisibility(View.GONE);
                iv_companyProfile_play.setVisibility(View.GONE);
                break;
            // Tapping the cover opens the camera-or-album sheet, which starts the replace-image
            // chain.
            case R.id.iv_companyProfile_cropImage:
                LoadCamera();
                break;
            // Swaps the tab colours to highlight the dynamic tab and hides the homepage content.
            // It then re-requests the list, whose callbacks choose between list and empty label.
            case R.id.ll_companyProfile_dynamic:
                tv_companyProfile_homePage_text.setTextColor(ContextCompat.getColor(this, R.color.black_98));
                view_companyProfile_homepage_line.setBackgroundResource(R.color.black_f5);
                tv_companyProfile_dynamic_text.setTextColor(ContextCompat.getColor(this, R.color.black_2));
                view_companyProfile_dynamic_line.setBackgroundResource(R.color.black_2);
                ll_companyProfile_homePage_content.setVisibility(View.GONE);
                LoadPrivateDomainCircle();
                break;
            // Hides both the dynamic list and the empty label. Which of them is shown is decided
            // again only when the dynamic tab reloads.
            case R.id.ll_companyProfile_homepage:
                tv_companyProfile_homePage_text.setTextColor(ContextCompat.getColor(this, R.color.black_2));
                view_companyProfile_homepage_line.setBackgroundResource(R.color.black_2);
                tv_companyProfile_dynamic_text.setTextColor(ContextCompat.getColor(this, R.color.black_98));
                view_companyProfile_dynamic_line.setBackgroundResource(R.color.black_f5);
                ll_companyProfile_homePage_content.setVisibility(View.VISIBLE);
                ll_companyProfile_dynamic_content.setVisibility(View.GONE);
                tv_companyProfile_dynamic_null.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads all dynamics in one request (pageSize 1000), together with the count, comment_sum and
     * good_sum totals. A network error while the dynamic tab is shown shows the empty label.
     */
    private void LoadPrivateDomainCircle() {
        // Logs a query-string form of the call, but the request itself sends bc_id and pageSize as
        // POST form parameters.
        Log.e("企业介绍动态url", "===" + "https://vcard-api.example/v1/app-business-card/dynamic-list?bc_id=" + id);
        // tag(this) marks the request with this activity, so OkHttpUtils can group or cancel
        // requests by it.
        OkHttpUtils
                .post()
                .url("https://vcard-api.example/v1/app-business-card/dynamic-list")//访问网络URL
                .addHeader("Authorization", "Bearer" + " "
                        + SPUtils.getInstance(this).getString("token", null))//添加一个请求头
                .addParams("bc_id", id + "")
                .addParams("pageSize", "1000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Homepage content being hidden means the dynamic tab is showing. With the
                        // homepage tab active, an error changes nothing and shows no toast.
                        if (ll_companyProfile_homePage_content.getVisibility() != View.VISIBLE) {
                            tv_companyProfile_dynamic_null.setVisibility(View.VISIBLE);
                            ll_companyProfile_dynamic_content.setVisibility(View.GONE);
                            Toast.makeText(CompanyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("企业介绍动态", "==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int error = jsonObject.getInt("error");
                            // A non-zero error code is ignored without feedback. Any missing key
                            // below throws JSONException into the catch at 346, leaving the
                            // counters possibly half updated.
                            if (error == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject object = new JSONObject(data);
                                JSONArray dySum = object.getJSONArray("dySum");
                                // dySum is expected to hold a single totals object at index 0. An
                                // empty array throws here, so neither the totals nor the list get
                                // updated.
                                JSONObject jsonObject1 = dySum.getJSONObject(0);
                                tv_companyProfile_lookNum.setText("" + object.getInt("count"));
                                tv_companyProfile_commentNum.setText("" + jsonObject1.getInt("comment_sum"));
                                tv_companyProfile_goodNum.setText("" + jsonObject1.getInt("good_sum"));
                                JSONArray list = object.getJSONArray("list");
                                // This and onError above decide between the dynamic list and
                                // the empty label. The dynamic tab click relies on them and does not
                                // set either of them itself.
                                if (list.length() > 0) {
                                    tv_companyProfile_dynamic_null.setVisibility(View.GONE);
                                    ll_companyProfile_dynamic_content.setVisibility(View.VISIBLE);
                                    // The adapter is replaced on every successful response,
                                    // including each switch to the dynamic tab.
                                    adapter = new CompanyProfileDynamicListItemListAdapter(CompanyProfileActivity.this, list);
                                    myLv_companyProfile_dynamicList.setAdapter(adapter);

                                } else {
                                    tv_companyProfile_dynamic_null.setVisibility(View.VISIBLE);
                                    ll_companyProfile_dynamic_content.setVisibility(View.GONE);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called from LoadCompanyProfile with the company record's own id, not the business-card id.
     * Its result replaces the address name and address that LoadCompanyProfile has just set.
     */
    private void LoadCompanyProfileAddress(String com_id) {
        OkHttpUtils
                .post()
                .url("https://vcard-api.example/v1/app-business-card-corp/get-corp-distance")//访问网络URL
                .addHeader("Authorization", "Bearer" + " "
                        + SPUtils.getInstance(this).getString("token", null))//添加一个请求头
                .addParams("com_id", com_id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("获取微站当前距离接口", "===" + response);
                        Gson gson = new Gson();
                        // Parsed with Gson into CropDistanceBean, and only the first list entry is
                        // used. A distance of 350 is shown as "350m".
                        CropDistanceBean cropDistanceBean = gson.fromJson(response, CropDistanceBean.class);
                        // A non-zero error leaves the address section exactly as
                        // LoadCompanyProfile left it.
                        if (cropDistanceBean.getError() == 0) {
                            if (cropDistanceBean.getData().getList().size() > 0) {
                                ll_companyProfile_cropAddress.setVisibility(View.VISIBLE);
                                tv_companyProfile_cropDistance.setText("" + cropDistanceBean.getData().getList().get(0).getDistance() + "m");
                                try {
                                    // Covers two cases. The server may send the text "null", which
                                    // is compared here, and a missing field gives a Java null
                                    // whose NullPointerException is caught below; both clear the
                                    // label.
                                    if (cropDistanceBean.getData().getList().get(0).getCorp_name().equals("null")) {
                                        tv_companyProfile_cropAddressName.setText("");
                                    } else {
                                        tv_companyProfile_cropAddressName.setText("" + cropDistanceBean.getData().getList().get(0).getCorp_name());
                                    }
                                }catch (NullPointerException e){
                                    tv_companyProfile_cropAddressName.setText("");
                                }
                                try {
                                    // Same handling as the name above: the text "null" and a Java
                                    // null both clear the address label.
                                    if (cropDistanceBean.getData().getList().get(0).getCorp_address().equals("null")) {
                                        tv_companyProfile_cropAddress.setText("");
                                    } else {
                                        tv_companyProfile_cropAddress.setText("" + cropDistanceBean.getData().getList().get(0).getCorp_address());
                                    }
                                }catch (NullPointerException e){
                                    tv_companyProfile_cropAddress.setText("");
                                }
                            } else {
                                // With no distance row the whole address block is hidden,
                                // including the values LoadCompanyProfile filled in.
                                ll_companyProfile_cropAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadCompanyProfile();
    }

    /**
     * Reads data.com for the company fields, and data.bcComVideo and data.bcComImage for the
     * optional video and photo strip. All image and video paths are relative and get the API host
     * prepended before loading.
     */
    private void LoadCompanyProfile() {
        Log.e("获取企业微站信息接口url", "==" + "https://vcard-api.example/v1/app-business-card-corp/get-corp-info?id=" + id);
        OkHttpUtils
                .post()
                .url("https://vcard-api.example/v1/app-business-card-corp/get-corp-info")//访问网络URL
                .addHeader("Authorization", "Bearer" + " "
                        + SPUtils.getInstance(this).getString("token", null))//添加一个请求头
                .addParams("id", id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CompanyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("获取企业微站信息接口", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int error = jsonObject.getInt("error");
                            if (error == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject dataObj = new JSONObject(data);
                                JSONObject comObj = new JSONObject(dataObj.getString("com"));
                                // "com" and "shop" pick the two titles. Any other corp_class
                                // leaves the title text from the layout.
                                if (comObj.getString("corp_class").equals("com")) {
                                    tv_topCompanyProfile_cropTitle.setText("企业介绍");
                                } else if (comObj.getString("corp_class").equals("shop")) {
                                    tv_topCompanyProfile_cropTitle.setText("店铺介绍");
                                }
                                // The same corp_image fills both the top cover and the content
                                // image at 463. That is why LoadAddCorpImage only needs to refresh
                                // the top one until the next reload.
                                ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + comObj.getString("corp_image"), iv_companyProfile_cropImage);
                                ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + comObj.getString("corp_logo"), circleImageView_companyProfile_log);
                                tv_companyProfile_corpName.setText("" + comObj.getString("corp_name"));

                                // Provisional values: LoadCompanyProfileAddress, started at 464,
                                // overwrites them or hides the block when its response arrives.
                                tv_companyProfile_cropAddressName.setText(comObj.getString("corp_address_name"));
                                tv_companyProfile_cropAddress.setText(comObj.getString("corp_address"));

                                ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + comObj.getString("corp_logo"), circleImageView_companyProfile_cropLogo);
                                tv_companyProfile_cropName.setText("" + comObj.getString("corp_name"));
                                // org.json's getString turns a JSON null into the text "null",
                                // hence both checks. Otherwise corp_content is a JSON array string
                                // and only the first element's "text" is shown, e.g.
                                // [{"text":"Hi"},{"text":"More"}] shows "Hi".
                                if (comObj.getString("corp_content").equals("") || comObj.getString("corp_content").equals("null")) {
                                    tv_companyProfile_cropContent.setText("");
                                } else {
                                    JSONArray jsonArray1 = new JSONArray(comObj.getString("corp_content"));
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                    tv_companyProfile_cropContent.setText("" + jsonObject1.getString("text"));
                                }
                                ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + comObj.getString("corp_image"), iv_companyProfile_content_cropImage);
                                LoadCompanyProfileAddress(comObj.getString("id") + "");
                                // The bcComVideo key must be present, even if null. An absent key
                                // throws JSONException to the outer catch, which also skips the
                                // photo strip below.
                                try {
                                    if (dataObj.getString("bcComVideo").equals("") || dataObj.getString("bcComVideo").equals("null")) {
                                        ll_companyProfile_video.setVisibility(View.GONE);
                                    } else {
                                        JSONObject bcComVideo = new JSONObject(dataObj.getString("bcComVideo"));
                                        ll_companyProfile_video.setVisibility(View.VISIBLE);
                                        Uri uri = Uri.parse("https://vcard-api.example" + bcComVideo.getString("video"));
                                        videoView_companyProfile.setVideoURI(uri);
                                        ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + bcComVideo.getString("image"), iv_companyProfile_firstImage);
                                        // stopPlayback releases the player, so the same URI is set
                                        // again to make the next tap on play work. The poster
                                        // image and play button come back for that tap.
                                        videoView_companyProfile.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                videoView_companyProfile.stopPlayback();
                                                videoView_companyProfile.setVideoURI(uri);
                                                iv_companyProfile_firstImage.setVisibility(View.VISIBLE);
                                                iv_companyProfile_play.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                }catch (NullPointerException e){
                                    ll_companyProfile_video.setVisibility(View.GONE);
                                }
                                try {
                                    // Like bcComVideo, this key must be present. An empty array
                                    // hides the photo strip.
                                    JSONArray bcComImage = new JSONArray(dataObj.getString("bcComImage"));
                                    if (bcComImage.length() > 0) {
                                        ll_companyProfile_photo.setVisibility(View.VISIBLE);
                                        // Cleared first because this method runs again on every
                                        // onResume, and the thumbnails would otherwise pile up.
                                        ll_companyProfile_imagebc.removeAllViews();
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                        float scale = metrics.density;
                                        // 48 dp converted to pixels with the screen density, e.g.
                                        // density 3.0 gives 144 x 144 px. The left margin of 8 is
                                        // raw pixels, and this one LayoutParams object is shared
                                        // by every thumbnail.
                                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) (48.0f * scale), (int) (48.0f * scale));
                                        layoutParams1.leftMargin = 8;
                                        try {
                                            // A bad element throws and ends the loop, so
                                            // thumbnails added before it stay while later ones are
                                            // skipped.
                                            for (int i = 0; i < bcComImage.length(); i++) {
                                                JSONObject jsonObject1 = bcComImage.getJSONObject(i);
                                                ImageView imageView = new ImageView(CompanyProfileActivity.this);
                                                ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + jsonObject1.getString("path"), imageView);
                                                ll_companyProfile_imagebc.addView(imageView, layoutParams1);
                                            }


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    } else {
                                        ll_companyProfile_photo.setVisibility(View.GONE);
                                    }
                                }catch (NullPointerException e){
                                    ll_companyProfile_photo.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets the ListView's height to the sum of its item heights plus the dividers between them, so
     * it can be fully shown inside another scrolling view. For example, 3 items of 100 px with a 2
     * px divider give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Builds a fresh view for every item, with no recycled view, and measure(0, 0)
            // measures it with UNSPECIFIED width and height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With zero items the divider term is multiplied by -1, so a 2 px divider gives a height
        // of -2.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Opens a sheet with two entries, each starting an edit activity with the same bc_id and then
     * dismissing the sheet. The changes show up through the reload in onResume.
     */
    private void LoadEdit() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CompanyProfileActivity.this);
        final View view = LayoutInflater.from(CompanyProfileActivity.this).inflate(R.layout.dialog_company_profile_edit_view, null, false);
        bottomSheetDialog.setContentView(view);
        LinearLayout ll_companyProfile_essentialInformation = (LinearLayout) view.findViewById(R.id.ll_companyProfileEdit_essentialInformation);
        LinearLayout ll_companyProfile_enterpriseItroduction = (LinearLayout) view.findViewById(R.id.ll_companyProfileEdit_enterpriseItroduction);

        // design_bottom_sheet is the Material container that wraps the content view. Clearing its
        // background leaves only the inflated layout's own background visible.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        ll_companyProfile_essentialInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyProfileActivity.this, CompanyProfileEssentialInformationActivity.class);
                intent.putExtra("bc_id", id);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        ll_companyProfile_enterpriseItroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyProfileActivity.this, CompanyProfileEditActivity.class);
                intent.putExtra("bc_id", id);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Stores the sheet in the field, unlike LoadEdit, so LoadImageAuth and LoadAddCorpImage can
     * dismiss it once the new image is saved.
     */
    private void LoadCamera() {
        bottomSheetDialog = new BottomSheetDialog(CompanyProfileActivity.this);
        final View view = LayoutInflater.from(CompanyProfileActivity.this).inflate(R.layout.dialog_making_posters_view, null, false);
        bottomSheetDialog.setContentView(view);
        TextView cameraText = (TextView) view.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView AlbumText = (TextView) view.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView CloseText = (TextView) view.findViewById(R.id.tv_dialog_makingPosters_close);

        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs a runtime permission. If it is missing, the request result
                // arrives in onRequestPermissionsResult, which starts the camera on grant; the
                // album entry asks for no permission.
                if (ContextCompat.checkSelfPermission(CompanyProfileActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyProfileActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);

                } else {
                    startCamera();
                }

            }
        });
        AlbumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceFromAlbum();

            }
        });
        CloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

            }
        });
    }

    private void startCamera() {
        // Always the same file in the external cache. Deleting and recreating it gives each shot
        // an empty target, and an IOException is only printed, with the URI still built below.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this,
                    "com.zennevia.vplusnumber.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to photoUri and returns no image in
        // the result intent. That is why onActivityResult reads photoUri, not the data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    private void choiceFromAlbum() {
        // The chosen image comes back as data.getData() in onActivityResult, then goes to
        // cropPhoto.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 图片裁切
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the crop app open content URIs from the FileProvider or the picker.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Set before the crop starts so the CROP_PHOTO result can find the file. Each crop reuses
        // image_output1.jpg.
        photoOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "image_output1.jpg"));
        BitmapUtil.putCropOutput(this, intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // An empty grantResults, which happens when the request is interrupted, is treated
                // as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                // Only shows a toast on denial; granting starts nothing.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drives the chain: camera or album leads to the crop, and the crop leads to the upload.
        // Any non-OK result, such as a cancel, ends the chain silently and leaves the sheet open.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    cropPhoto(photoUri);//裁剪图片
                }
                break;
            case CHOICE_FROM_ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from the picker is expected to carry an intent with the picked
                    // image URI.
                    cropPhoto(data.getData());//裁剪图片
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (mLoadingView != null) {
                        mLoadingView.show();
                    }

                    // photoOutputUri is a file URI, so getPath gives the filesystem path that the
                    // upload needs.
                    File file = new File(photoOutputUri.getPath());
                    if (file.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());

                        LoadImageAuth(photoOutputUri.getPath(), file);
                    } else {
                        // The spinner shown at 695 is hidden here because no request will follow
                        // to hide it.
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cropped file as multipart field "upFile" along with bc_id. On success it chains
     * LoadAddCorpImage, which stores the returned path against the company.
     */
    private void LoadImageAuth(String path, File file) {
        Log.e("我的图片上传", "https://vcard-api.example/api/wx-business-card/up-bc-image?bc_id=" + id + "&file=" + path + "==path==" + file);
        OkHttpUtils
                .post()
                .url("https://vcard-api.example/api/wx-business-card/up-bc-image")//访问网络URL
                .addHeader("Authorization", "Bearer" + " "
                        + SPUtils.getInstance(this).getString("token", null))//添加一个请求头
                .addParams("bc_id", id + "")
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                        Toast.makeText(CompanyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("上传照片", "==" + response);
                        try {
                            SubUserUploadImageBean subUserUploadImageBean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (subUserUploadImageBean.getError() == 0) {
                                // The first entry of data is the stored path, kept in the field
                                // for LoadAddCorpImage.
                                pathCirileImage = subUserUploadImageBean.getData().get(0);
                                LoadAddCorpImage();
                                // Dismisses the image-source sheet from LoadCamera, unless the
                                // screen was recreated during the crop. LoadAddCorpImage dismisses
                                // it again on success, which has no effect on a dialog that is
                                // already dismissed.
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.dismiss();
                                }
                            } else {
                                // Error bodies have another shape, so the response is parsed again
                                // as ImageErrorBean, and the message comes from the first entry's
                                // data.
                                ImageErrorBean imageErrorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(CompanyProfileActivity.this, "" + imageErrorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            // Gson throws JsonSyntaxException when the body does not fit the
                            // expected bean shape. That case is shown as a file-format error.
                            Toast.makeText(CompanyProfileActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                        }
                        // Runs as soon as the upload response is handled, not after
                        // LoadAddCorpImage finishes.
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }

    /**
     * Links the uploaded path to company id as its cover. On success the new image is loaded
     * straight into the top cover view; the content image below updates on the next
     * LoadCompanyProfile.
     */
    private void LoadAddCorpImage() {
        Log.e("企业微站背景图修改url", "===" + "https://vcard-api.example/v1/app-business-card-corp/add-corp-image?id=" + id + "&path=" + pathCirileImage);
        OkHttpUtils
                .post()
                .url("https://vcard-api.example/v1/app-business-card-corp/add-corp-image")//访问网络URL
                .addHeader("Authorization", "Bearer" + " "
                        + SPUtils.getInstance(this).getString("token", null))//添加一个请求头
                .addParams("id", id + "")
                .addParams("path", pathCirileImage)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                        Toast.makeText(CompanyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        AddCropImageBean addCropImageBean = gson.fromJson(response, AddCropImageBean.class);
                        if (addCropImageBean.getError() == 0) {
                            ImageUtils.gild(CompanyProfileActivity.this, "https://vcard-api.example" + pathCirileImage, iv_companyProfile_cropImage);
                            Toast.makeText(CompanyProfileActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                            }
                        } else {
                            // Error bodies are read again as LoginRegisterBean only to get
                            // error_msg for the toast.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(CompanyProfileActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                    }
                });
    }
}
