/*
 * Drives the workbench screen, whose sections live in a header view bound by ButterKnife. The
 * article column, poster and brochure sections are filled by network requests that run from
 * onCreateView, onStart and onResume, while LoadDisplay caches the user's card for later sharing.
 * Tile taps check the stored token and open either the login screen or the matching feature
 * screen. Sharing an article first registers a generated share code with the server, then opens a
 * bottom sheet whose link carries that code. Poster making runs through storage permission, a
 * camera-or-album sheet and a system crop into a cache file before MakingPostersActivity opens.
 */
package com.zennevia.vplusnumber.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MyMainAdapter;
import com.zennevia.vplusnumber.adapter.WorkbenchRecommendedArticlesListAdapter;
import com.zennevia.vplusnumber.adapter.WorkbenchRecommendedPosterAdapter;
import com.zennevia.vplusnumber.bean.BrochureListBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.MyPlatformBean;
import com.zennevia.vplusnumber.bean.MyPosterListBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.DataStatisticsActivity;
import com.zennevia.vplusnumber.ui.activity.MakingPostersActivity;
import com.zennevia.vplusnumber.ui.activity.MyArticlesActivity;
import com.zennevia.vplusnumber.ui.activity.MyPosterActivity;
import com.zennevia.vplusnumber.ui.activity.ReprintArticleActivity;
import com.zennevia.vplusnumber.ui.activity.TheBrochureActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesActivity;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * 工作台页面
 */
public class WorkbenchFragment extends Fragment {

    /**
     * Tile views inside the header layout, bound when ButterKnife.bind runs on the header in
     * onCreateView; taps on all nine arrive in onViewClicked.
     */
    @BindView(R.id.ll_workbench_businessCardDisplay)
    LinearLayout ll_workbench_businessCardDisplay;
    @BindView(R.id.ll_workbench_myPoster)
    LinearLayout ll_workbench_myPoster;
    @BindView(R.id.ll_workbench_theBrochure)
    LinearLayout ll_workbench_theBrochure;
    @BindView(R.id.ll_workbench_makingPosters)
    LinearLayout ll_workbench_makingPosters;
    @BindView(R.id.ll_workbench_makingArticles)
    LinearLayout ll_workbench_makingArticles;
    @BindView(R.id.ll_workbench_theBrochure_more)
    LinearLayout ll_workbench_theBrochure_more;
    @BindView(R.id.ll_workbench_myArticles)
    LinearLayout ll_workbench_myArticles;
    @BindView(R.id.ll_workbench_makingVideo)
    LinearLayout ll_workbench_makingVideo;
    @BindView(R.id.ll_workbench_dataBoard)
    LinearLayout ll_workbench_dataBoard;

    /**
     * Four fixed rows for the user's own column; LoadMySpecialColumn fills row n from item n-1 of
     * the response and hides the rows that have no item.
     */
    @BindView(R.id.ll_workbench_myArticles1)
    LinearLayout ll_workbench_myArticles1;
    @BindView(R.id.iv_workbench_myArticles_image1)
    ImageView iv_workbench_myArticles_image1;
    @BindView(R.id.tv_workbench_myArticles_title1)
    TextView tv_workbench_myArticles_title1;
    @BindView(R.id.tv_workbench_myArticles_shareNum1)
    TextView tv_workbench_myArticles_shareNum1;
    @BindView(R.id.tv_workbench_myArticles_lookNum1)
    TextView tv_workbench_myArticles_lookNum1;
    @BindView(R.id.tv_workbench_myArticles_shareBtn1)
    TextView tv_workbench_myArticles_shareBtn1;
    @BindView(R.id.ll_workbench_myArticles2)
    LinearLayout ll_workbench_myArticles2;
    @BindView(R.id.iv_workbench_myArticles_image2)
    ImageView iv_workbench_myArticles_image2;
    @BindView(R.id.tv_workbench_myArticles_title2)
    TextView tv_workbench_myArticles_title2;
    @BindView(R.id.tv_workbench_myArticles_shareNum2)
    TextView tv_workbench_myArticles_shareNum2;
    @BindView(R.id.tv_workbench_myArticles_lookNum2)
    TextView tv_workbench_myArticles_lookNum2;
    @BindView(R.id.tv_workbench_myArticles_shareBtn2)
    TextView tv_workbench_myArticles_shareBtn2;
    @BindView(R.id.ll_workbench_myArticles3)
    LinearLayout ll_workbench_myArticles3;
    @BindView(R.id.iv_workbench_myArticles_image3)
    ImageView iv_workbench_myArticles_image3;
    @BindView(R.id.tv_workbench_myArticles_title3)
    TextView tv_workbench_myArticles_title3;
    @BindView(R.id.tv_workbench_myArticles_shareNum3)
    TextView tv_workbench_myArticles_shareNum3;
    @BindView(R.id.tv_workbench_myArticles_lookNum3)
    TextView tv_workbench_myArticles_lookNum3;
    @BindView(R.id.tv_workbench_myArticles_shareBtn3)
    TextView tv_workbench_myArticles_shareBtn3;
    @BindView(R.id.ll_workbench_myArticles4)
    LinearLayout ll_workbench_myArticles4;
    @BindView(R.id.iv_workbench_myArticles_image4)
    ImageView iv_workbench_myArticles_image4;
    @BindView(R.id.tv_workbench_myArticles_title4)
    TextView tv_workbench_myArticles_title4;
    @BindView(R.id.tv_workbench_myArticles_shareNum4)
    TextView tv_workbench_myArticles_shareNum4;
    @BindView(R.id.tv_workbench_myArticles_lookNum4)
    TextView tv_workbench_myArticles_lookNum4;
    @BindView(R.id.tv_workbench_myArticles_shareBtn4)
    TextView tv_workbench_myArticles_shareBtn4;
    /**
     * Shown instead of the rows container when the column response holds no items.
     */
    @BindView(R.id.tv_workbench_myArticles_noData)
    TextView tv_workbench_myArticles_noData;
    /**
     * Container of the four rows; hidden together with them when the list is empty.
     */
    @BindView(R.id.ll_workbench_myArticles_data)
    LinearLayout ll_workbench_myArticles_data;

    /**
     * Shows the brochure entries loaded by LoadTheBrochure, whatever its id suggests.
     */
    @BindView(R.id.lv_workbench_recommendedArticles)
    MyListView lv_workbench_recommendedArticles;
    /**
     * Visible only when the brochure list comes back empty; it and the list are always toggled as
     * a pair.
     */
    @BindView(R.id.tv_workbench_theBrochure_noData)
    TextView tv_workbench_theBrochure_noData;

    /**
     * Holds the user's posters from LoadMyPoster in a horizontal row; its layout manager and
     * adapter are replaced on each non-empty response.
     */
    @BindView(R.id.recyclerView_workbench_recommendedPoster)
    RecyclerView recyclerView_workbench_recommendedPoster;
    /**
     * Shown in place of the poster row when the poster response has no items.
     */
    @BindView(R.id.tv_workbench_myPoster_noData)
    TextView tv_workbench_myPoster_noData;
    /**
     * Root of the fragment's layout, returned from onCreateView; the bound sections sit in a
     * separate header view added to the outer list.
     */
    private View viewLayout;
    /**
     * Found by id rather than bound, because ButterKnife is bound to the header view only; its
     * body adapter gets an empty list, so everything visible comes from the header.
     */
    XRecyclerView XrecyclerView_workbench;
    /**
     * Counter touched only by the refresh and load-more callbacks: reset to 1 on refresh and
     * incremented on load more.
     */
    int page = 1;
    /**
     * Share code from the latest LoadArticlesShare call; loadPopShare reads it to build the link,
     * so it must be set before the sheet is built, and a second share tap overwrites it.
     */
    String code="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        viewLayout = inflater.inflate(R.layout.layout_workbench_activity_fragment_view, container, false);
        // Restores the camera and crop Uris when the fragment is recreated while the external
        // camera or crop screen is open; onActivityResult needs both to find the image files.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
        }
        XrecyclerView_workbench = viewLayout.findViewById(R.id.XrecyclerView_workbench);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        XrecyclerView_workbench.setLayoutManager(linearLayoutManager);
        XrecyclerView_workbench.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        XrecyclerView_workbench.getDefaultFootView().setLoadingHint("加载中...");
        XrecyclerView_workbench.getDefaultFootView().setNoMoreHint("加载完毕");
        XrecyclerView_workbench.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        // The header is inflated with no parent, and ButterKnife.bind on the next line fills every
        // @BindView field from it, so no Load method may run before that bind or its views would
        // still be null.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_workbench_activity_fragment_view, null);
        ButterKnife.bind(this, headView);
        XrecyclerView_workbench.setPullRefreshEnabled(true);
        XrecyclerView_workbench.setLoadingMoreEnabled(true);
        // Refresh and load-more wait two seconds, update page and close the indicator; neither
        // starts a request itself.
        XrecyclerView_workbench.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the counter is reset here; the sections themselves are reloaded by
                        // the lifecycle methods.
                        page = 1;
                        XrecyclerView_workbench.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page ++;
                        XrecyclerView_workbench.refreshComplete();
                    }
                }, 2000);
            }
        });
        // Empty body list: the adapter exists so that the header, which holds all the content, can
        // be shown.
        ArrayList<String> stringPointsRevelant = new ArrayList<>();
        MyMainAdapter myMainAdapter = new MyMainAdapter(getActivity(), stringPointsRevelant);
        XrecyclerView_workbench.setAdapter(myMainAdapter);
        XrecyclerView_workbench.addHeaderView(headView);
        // On first display onCreateView, onStart and onResume all run, so each of these four
        // requests goes out three times; each response overwrites its section with the latest
        // data.
        LoadMySpecialColumn();
        LoadDisplay();
        LoadMyPoster();
        LoadTheBrochure();
        return viewLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two Uris so a recreation during camera capture or cropping can restore them in
        // onCreateView.
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every section whenever the fragment is started again, for example after
        // returning from the poster or article screens.
        LoadMySpecialColumn();
        LoadDisplay();
        LoadMyPoster();
        LoadTheBrochure();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on resume; coming back from a stopped state runs both this and the onStart
        // reload, while a pause alone runs only this one.
        LoadMySpecialColumn();
        LoadDisplay();
        LoadMyPoster();
        LoadTheBrochure();
    }

    @OnClick({R.id.ll_workbench_businessCardDisplay, R.id.ll_workbench_myPoster, R.id.ll_workbench_theBrochure,
            R.id.ll_workbench_makingPosters, R.id.ll_workbench_makingArticles,R.id.ll_workbench_theBrochure_more,
            R.id.ll_workbench_myArticles, R.id.ll_workbench_makingVideo, R.id.ll_workbench_dataBoard})
    public void onViewClicked(View view) {
        // Every branch except video making checks login first: a token equal to the empty text or
        // to the text "null" opens the login screen, and a null token makes the equals call throw
        // a NullPointerException, which the catch also routes to login.
        switch (view.getId()) {
            case R.id.ll_workbench_businessCardDisplay:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), BusinessCardDisplayActivity.class);
                        // bc_id is stored as an int and sent as text; it is 0 when no card id has
                        // been saved.
                        intent.putExtra("m_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "");
                        startActivity(intent);
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_myPoster:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyPosterActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_theBrochure:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TheBrochureActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_makingPosters:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {

                        // On API level R and later, missing all-files access opens the system page
                        // for it, otherwise a toast confirms access; the code continues to the
                        // checks below either way.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();

                        }


                        try {
                            // The write permission is read once here and used by both version
                            // branches below.
                            int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // With all-files access granted, the runtime write permission
                                // still decides between asking for it and opening the photo sheet
                                // through LoadMakingPosters.
                                if (Environment.isExternalStorageManager()) {

                                    if (permission != PackageManager.PERMISSION_GRANTED) {
                                        //没有写的权限，去申请写的权限，会弹出对话框
                                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                    } else {
                                        LoadMakingPosters();
                                    }
                                } else {
                                    // Without all-files access this opens the app's own access
                                    // page under REQUEST_EXTERNAL_STORAGE; onActivityResult has no
                                    // case for that code, so after granting the user taps the tile
                                    // again to reach the sheet.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                                }


                            } else {
                                // Below API level R only the runtime write permission decides
                                // between asking for it and opening the sheet.
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    //没有写的权限，去申请写的权限，会弹出对话框
                                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                } else {
                                    LoadMakingPosters();
                                }
                            }

                        } catch (Exception e) {
                            // Any exception in the permission steps is only printed, and no sheet
                            // appears.
                            e.printStackTrace();
                        }


                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_makingArticles:
                // Here the all-files check runs before the login check, so it happens for
                // logged-out users as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "已获得访问所有文件的权限", Toast.LENGTH_SHORT).show();

                }
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        // Logged in: opens the sheet offering an original or a reprinted article.
                        LoadMakingArticles();
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }
                break;
            case R.id.ll_workbench_theBrochure_more:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TheBrochureActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_myArticles:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyArticlesActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }

                break;
            case R.id.ll_workbench_makingVideo:
                // Video making only shows a toast and opens nothing.
                Toast.makeText(getActivity(), "正在开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_workbench_dataBoard:
                try {
                    if (SPUtils.getInstance(getActivity()).getString("token", null).equals("") || SPUtils.getInstance(getActivity()).getString("token", null).equals("null")) {
                        startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), DataStatisticsActivity.class));
                    }
                } catch (NullPointerException e) {
                    startActivity(new Intent(getActivity(), RegisterLoginMainActivity.class));
                }
                break;
        }
    }

    /**
     * Fetches the brochure list in one request: page 1 with pageSize 1000 covers it as long as it
     * holds at most 1000 entries. On failure the section keeps what it showed before.
     */
    private void LoadTheBrochure() {
        /*宣传册列表数据*/
        OkHttpUtils.post().url("https://api.cardhub.example/v1/business-card-corp-gallery/gallery-list").
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null)).
                addParams("type", "self").addParams("status", "1").addParams("page", "1").addParams("pageSize", "1000").tag(getActivity())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // getActivity returns null once the fragment is detached; the toast is skipped
                // then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                // A response arriving after detachment is dropped before any view is touched.
                if (getActivity() == null) {
                    return;
                }
                LogUtil.e("宣传册列表", "==" + response);
                Gson gson = new Gson();
                BrochureListBean brochureListBean = gson.fromJson(response, BrochureListBean.class);
                // A non-zero error code leaves the brochure section exactly as it was.
                if (brochureListBean.getError() == 0) {
                    if (brochureListBean.getData().size() > 0) {
                        tv_workbench_theBrochure_noData.setVisibility(View.GONE);
                        lv_workbench_recommendedArticles.setVisibility(View.VISIBLE);
                        // A new adapter is built on every response instead of updating the old
                        // one, so the list always mirrors the latest data.
                        WorkbenchRecommendedArticlesListAdapter workbenchRecommendedArticlesListAdapter = new WorkbenchRecommendedArticlesListAdapter(getActivity(), brochureListBean.getData());
                        lv_workbench_recommendedArticles.setAdapter(workbenchRecommendedArticlesListAdapter);
                    } else {
                        tv_workbench_theBrochure_noData.setVisibility(View.VISIBLE);
                        lv_workbench_recommendedArticles.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests page 1 with pageSize 20 of the posters for the stored card and user ids, both 0
     * when not saved; posters beyond the first twenty are not shown here.
     */
    private void LoadMyPoster() {
        /*我的海报列表数据*/
        Log.e("海报列表我的url", "===https://api.cardhub.example/v1/poster/my-poster?Authorization=Bearer ***"
                + "&bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id", 0) +
                "&user_id=" + SPUtils.getInstance(getActivity()).getInt("uid", 0));
        // The logged URL masks the token, while this request carries the real token in the
        // Authorization header.
        OkHttpUtils.post().url("https://api.cardhub.example/v1/poster/my-poster").addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null)).tag(getActivity())
                .addParams("bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "")
                .addParams("user_id", SPUtils.getInstance(getActivity()).getInt("uid", 0) + "")
                .addParams("page", 1 + "")
                .addParams("pageSize", 20 + "").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                // Same detachment guard as the other loaders: no view is touched once getActivity
                // is null.
                if (getActivity() == null) {
                    return;
                }
                LogUtil.e("海报列表我的", "==" + response);
                Gson gson = new Gson();
                MyPosterListBean myPosterListBean = gson.fromJson(response, MyPosterListBean.class);
                if (myPosterListBean.getError() == 0) {
                    if (myPosterListBean.getData().size() > 0) {
                        tv_workbench_myPoster_noData.setVisibility(View.GONE);
                        recyclerView_workbench_recommendedPoster.setVisibility(View.VISIBLE);
                        // A horizontal layout manager is created and set on each non-empty
                        // response, replacing the previous one.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        recyclerView_workbench_recommendedPoster.setLayoutManager(manager);
                        WorkbenchRecommendedPosterAdapter workbenchRecommendedPosterAdapter = new WorkbenchRecommendedPosterAdapter(getActivity(), myPosterListBean.getData());
                        recyclerView_workbench_recommendedPoster.setAdapter(workbenchRecommendedPosterAdapter);

                    } else {
                        // An empty poster list hides the row and shows the no-data text; a
                        // non-zero error changes nothing.
                        tv_workbench_myPoster_noData.setVisibility(View.VISIBLE);
                        recyclerView_workbench_recommendedPoster.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The poster sheet is kept in a field so onActivityResult can close it after the crop, and the
     * articles sheet is kept the same way; loadPopShare uses its own local sheet instead.
     */
    BottomSheetDialog bottomSheetDialog, bottomSheetDialogArticles;//对话框

    /**
     * My column requests up to 10 items of type 1 but shows at most the first four, in fixed rows
     * 1–4. A failure or a non-zero error leaves the rows and listeners as they were.
     */
    private void LoadMySpecialColumn() {
        /*我的专栏 /v1/article-platform-public/my-platform*/
        OkHttpUtils.post().url("https://api.cardhub.example/v1/article-platform-public/my-platform").
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null)).
                addParams("bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "").addParams("type", "1")
                .addParams("page", "1").addParams("pageSize", "10").tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // As in the other loaders, a failed request shows a toast while attached and
                // leaves the rows as they were.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                if (getActivity() == null) {
                    return;
                }
                LogUtil.e("文章我的专栏", "===" + response);
                Gson gson = new Gson();
                MyPlatformBean myPlatformBean = gson.fromJson(response, MyPlatformBean.class);
                if (myPlatformBean.getError() == 0) {
                    // Explicit branches fill rows 1 to n for sizes 1, 2 and 3; any size of 4 or
                    // more, up to the 10 requested, takes the fourth branch and shows only the
                    // first four items, and size 0 falls to the else branch.
                    if (myPlatformBean.getData().size() == 1) {
                        ll_workbench_myArticles1.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles2.setVisibility(View.GONE);
                        ll_workbench_myArticles3.setVisibility(View.GONE);
                        ll_workbench_myArticles4.setVisibility(View.GONE);
                        ll_workbench_myArticles_data.setVisibility(View.VISIBLE);
                        tv_workbench_myArticles_noData.setVisibility(View.GONE);
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(0).getThumb(), iv_workbench_myArticles_image1);
                        tv_workbench_myArticles_title1.setText("" + myPlatformBean.getData().get(0).getTitle());
                        tv_workbench_myArticles_shareNum1.setText("" + myPlatformBean.getData().get(0).getShare_nums());
                        tv_workbench_myArticles_lookNum1.setText("" + myPlatformBean.getData().get(0).getLook_nums());
                        // Status "1" shows the share button, while "2" and "0" hide it; any other
                        // value leaves the button as the previous response set it.
                        if (myPlatformBean.getData().get(0).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        }

                    } else if (myPlatformBean.getData().size() == 2) {
                        ll_workbench_myArticles1.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles2.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles3.setVisibility(View.GONE);
                        ll_workbench_myArticles4.setVisibility(View.GONE);
                        ll_workbench_myArticles_data.setVisibility(View.VISIBLE);
                        tv_workbench_myArticles_noData.setVisibility(View.GONE);
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(0).getThumb(), iv_workbench_myArticles_image1);
                        tv_workbench_myArticles_title1.setText("" + myPlatformBean.getData().get(0).getTitle());
                        tv_workbench_myArticles_shareNum1.setText("" + myPlatformBean.getData().get(0).getShare_nums());
                        tv_workbench_myArticles_lookNum1.setText("" + myPlatformBean.getData().get(0).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(1).getThumb(), iv_workbench_myArticles_image2);
                        tv_workbench_myArticles_title2.setText("" + myPlatformBean.getData().get(1).getTitle());
                        tv_workbench_myArticles_shareNum2.setText("" + myPlatformBean.getData().get(1).getShare_nums());
                        tv_workbench_myArticles_lookNum2.setText("" + myPlatformBean.getData().get(1).getLook_nums());

                        if (myPlatformBean.getData().get(0).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(1).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        }

                    } else if (myPlatformBean.getData().size() == 3) {
                        ll_workbench_myArticles1.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles2.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles3.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles4.setVisibility(View.GONE);
                        ll_workbench_myArticles_data.setVisibility(View.VISIBLE);
                        tv_workbench_myArticles_noData.setVisibility(View.GONE);
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(0).getThumb(), iv_workbench_myArticles_image1);
                        tv_workbench_myArticles_title1.setText("" + myPlatformBean.getData().get(0).getTitle());
                        tv_workbench_myArticles_shareNum1.setText("" + myPlatformBean.getData().get(0).getShare_nums());
                        tv_workbench_myArticles_lookNum1.setText("" + myPlatformBean.getData().get(0).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(1).getThumb(), iv_workbench_myArticles_image2);
                        tv_workbench_myArticles_title2.setText("" + myPlatformBean.getData().get(1).getTitle());
                        tv_workbench_myArticles_shareNum2.setText("" + myPlatformBean.getData().get(1).getShare_nums());
                        tv_workbench_myArticles_lookNum2.setText("" + myPlatformBean.getData().get(1).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(2).getThumb(), iv_workbench_myArticles_image3);
                        tv_workbench_myArticles_title3.setText("" + myPlatformBean.getData().get(2).getTitle());
                        tv_workbench_myArticles_shareNum3.setText("" + myPlatformBean.getData().get(2).getShare_nums());
                        tv_workbench_myArticles_lookNum3.setText("" + myPlatformBean.getData().get(2).getLook_nums());

                        if (myPlatformBean.getData().get(0).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(1).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(2).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(2).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(2).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.GONE);
                        }

                    } else if (myPlatformBean.getData().size() >= 4) {
                        ll_workbench_myArticles1.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles2.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles3.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles4.setVisibility(View.VISIBLE);
                        ll_workbench_myArticles_data.setVisibility(View.VISIBLE);
                        tv_workbench_myArticles_noData.setVisibility(View.GONE);
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(0).getThumb(), iv_workbench_myArticles_image1);
                        tv_workbench_myArticles_title1.setText("" + myPlatformBean.getData().get(0).getTitle());
                        tv_workbench_myArticles_shareNum1.setText("" + myPlatformBean.getData().get(0).getShare_nums());
                        tv_workbench_myArticles_lookNum1.setText("" + myPlatformBean.getData().get(0).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(1).getThumb(), iv_workbench_myArticles_image2);
                        tv_workbench_myArticles_title2.setText("" + myPlatformBean.getData().get(1).getTitle());
                        tv_workbench_myArticles_shareNum2.setText("" + myPlatformBean.getData().get(1).getShare_nums());
                        tv_workbench_myArticles_lookNum2.setText("" + myPlatformBean.getData().get(1).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(2).getThumb(), iv_workbench_myArticles_image3);
                        tv_workbench_myArticles_title3.setText("" + myPlatformBean.getData().get(2).getTitle());
                        tv_workbench_myArticles_shareNum3.setText("" + myPlatformBean.getData().get(2).getShare_nums());
                        tv_workbench_myArticles_lookNum3.setText("" + myPlatformBean.getData().get(2).getLook_nums());
                        ImageUtils.gild(getActivity(), "https://api.cardhub.example" + myPlatformBean.getData().get(3).getThumb(), iv_workbench_myArticles_image4);
                        tv_workbench_myArticles_title4.setText("" + myPlatformBean.getData().get(3).getTitle());
                        tv_workbench_myArticles_shareNum4.setText("" + myPlatformBean.getData().get(3).getShare_nums());
                        tv_workbench_myArticles_lookNum4.setText("" + myPlatformBean.getData().get(3).getLook_nums());

                        if (myPlatformBean.getData().get(0).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(0).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn1.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(1).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(1).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn2.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(2).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(2).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(2).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn3.setVisibility(View.GONE);
                        }

                        if (myPlatformBean.getData().get(3).getStatus().equals("1")) {
                            tv_workbench_myArticles_shareBtn4.setVisibility(View.VISIBLE);
                        } else if (myPlatformBean.getData().get(3).getStatus().equals("2")) {
                            tv_workbench_myArticles_shareBtn4.setVisibility(View.GONE);
                        } else if (myPlatformBean.getData().get(3).getStatus().equals("0")) {
                            tv_workbench_myArticles_shareBtn4.setVisibility(View.GONE);
                        }

                    } else {
                        ll_workbench_myArticles1.setVisibility(View.GONE);
                        ll_workbench_myArticles2.setVisibility(View.GONE);
                        ll_workbench_myArticles3.setVisibility(View.GONE);
                        ll_workbench_myArticles4.setVisibility(View.GONE);
                        ll_workbench_myArticles_data.setVisibility(View.GONE);
                        tv_workbench_myArticles_noData.setVisibility(View.VISIBLE);
                    }

                    // Listeners are set after the branch whatever the size, and each looks up its
                    // item from this response's list only when clicked; row n's item exists
                    // whenever row n is visible.
                    tv_workbench_myArticles_shareBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoadArticlesShare(myPlatformBean.getData().get(0));
                        }
                    });
                    tv_workbench_myArticles_shareBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoadArticlesShare(myPlatformBean.getData().get(1));
                        }
                    });
                    tv_workbench_myArticles_shareBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoadArticlesShare(myPlatformBean.getData().get(2));
                        }
                    });
                    tv_workbench_myArticles_shareBtn4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoadArticlesShare(myPlatformBean.getData().get(3));
                        }
                    });

                    // A row tap opens the detail screen with myLibray set to 1 and the item's id.
                    ll_workbench_myArticles1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                            intent.putExtra("myLibray", 1);
                            intent.putExtra("id", myPlatformBean.getData().get(0).getId());
                            startActivity(intent);
                        }
                    });
                    ll_workbench_myArticles2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                            intent.putExtra("myLibray", 1);
                            intent.putExtra("id", myPlatformBean.getData().get(1).getId());
                            startActivity(intent);
                        }
                    });
                    ll_workbench_myArticles3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                            intent.putExtra("myLibray", 1);
                            intent.putExtra("id", myPlatformBean.getData().get(2).getId());
                            startActivity(intent);
                        }
                    });
                    ll_workbench_myArticles4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BitPlusLibraryDetailsActivity.class);
                            intent.putExtra("myLibray", 1);
                            intent.putExtra("id", myPlatformBean.getData().get(3).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Registers a share with the server before any share sheet appears: it builds a fresh share
     * code, posts it with the user, card, company and article ids, and calls loadPopShare only
     * when the server answers with error code 0.
     */
    private void LoadArticlesShare(MyPlatformBean.DataBean dataBeanMyPlatforms) {
        Random random = new Random();
        // nextInt gives 0 to 999998; taking it modulo 900000 yields 0 to 899999, and adding 100000
        // always gives six digits, 100000 to 999999. For example 950000 becomes 50000 and then
        // 150000.
        int num = random.nextInt(999999) % (999999 - 100000 + 1) + 100000;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The code is "af", a fourteen-digit yyyyMMddHHmmss timestamp and the six random digits,
        // 22 characters in all; it lives in the field because loadPopShare builds the link from
        // it.
        code = "af" + dateFormat.format(date) + num + "";
        Log.e("分享传值url", "==https://api.cardhub.example/v1/article-platform-public/share-platform?Authorization=Bearer ***" +
                "&user_id=" + SPUtils.getInstance(getActivity()).getInt("uid", 0) + "&u_bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id", 0) +
                "&u_com_id=" + u_com_id + "&af_id=" + dataBeanMyPlatforms.getId() + "&share_platform=2" + "&share_type=4&share_\u206fcode=" + code);
        // u_com_id is set only by LoadDisplay's response; until that arrives, concatenation sends
        // the text "null" for it.
        OkHttpUtils.post().url("https://api.cardhub.example/v1/article-platform-public/share-platform").
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null)).addParams("user_id", SPUtils.getInstance(getActivity()).getInt("uid", 0) + "").
                addParams("u_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "").addParams("u_com_id", u_com_id + "").addParams("af_id", dataBeanMyPlatforms.getId() + "")
                .addParams("share_platform", "2").addParams("share_type", "1").addParams("share_code", code).tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                if (getActivity() == null) {
                    return;
                }
                LogUtil.e("分享早报", "===" + response);
                Gson gson = new Gson();
                SharePlatformBean sharePlatformBean = gson.fromJson(response, SharePlatformBean.class);
                // The sheet opens only after the server accepts the code; otherwise the server's
                // error message is shown as a toast.
                if (sharePlatformBean.getError() == 0) {
                    loadPopShare(dataBeanMyPlatforms);
                } else {
                    Toast.makeText(getActivity(), "" + sharePlatformBean.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Card response cached by LoadDisplay; loadPopShare takes the user's name and company from it
     * and refuses to build the sheet while it or its data is null.
     */
    GetBusinessCardBean beanCard;
    /**
     * Company id taken from the card and sent by LoadArticlesShare; it keeps its last value when a
     * later card response has a non-zero error.
     */
    String u_com_id;

    /**
     * Fetches the user's own card only to cache it for sharing; nothing on screen changes here.
     */
    private void LoadDisplay() {
        Log.e("微站首页url", "===https://api.cardhub.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(getActivity()).getInt("bc_id", 0));
        OkHttpUtils.post().url("https://api.cardhub.example/v1/app-business-card/get-business-card").
                addHeader("Authorization", "Bearer " + SPUtils.getInstance(getActivity()).getString("token", null)).
                addParams("m_bc_id", SPUtils.getInstance(getActivity()).getInt("bc_id", 0) + "").tag(getActivity())
                .build().execute(new StringCallback() {
            // Failures are ignored, so the previously cached card stays in use.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("微站首页", "==" + response);
                //首页名片数据
                Gson gson = new Gson();
                /*个人名片*/
                beanCard = gson.fromJson(response, GetBusinessCardBean.class);
                // beanCard is replaced by every response, whatever its error code, while u_com_id
                // is updated only when the error code is 0.
                if (beanCard.getError() == 0) {
                    u_com_id = beanCard.getData().getCom_id() + "";
                }
            }
        });
    }

    /**
     * 加载弹出窗-分享
     */
    private void loadPopShare(MyPlatformBean.DataBean dataBean) {
        if (beanCard == null || beanCard.getData() == null) {
            Toast.makeText(getActivity(), "名片信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // A local sheet that shadows the bottomSheetDialog field, so the poster sheet kept for
        // onActivityResult is left untouched.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        //2.为BottomSheetDialog加载View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        //3.将View设置给BottomSheetDialog
        bottomSheetDialog.setContentView(view);
        // The layout is shared with poster sharing; the save-picture option is hidden because an
        // article has no image file to save.
        LinearLayout linearLayoutSavePicture = view.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        linearLayoutSavePicture.setVisibility(View.GONE);
        LinearLayout linearLayoutWechatFriends = view.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout linearLayoutSharingCircleFriends = view.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout linearLayoutEnterpriseWechat = view.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        TextView tv_posterGeneratePoster_close = view.findViewById(R.id.tv_posterGeneratePoster_close);
        //（这里是设置背景颜色，找不修不改）
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // A transparent design_bottom_sheet container lets the layout's own rounded corners show.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // 分享链接、标题、内容和缩略图
        String urlSpecialColumn = "https://api.cardhub.example/v1/article-platform-public/article-share?share_id=" + code + "&af_id=" + dataBean.getId();
        String earlyPaperIntroductionTitle = dataBean.getTitle() + " ";
        // beanCard is null until LoadDisplay answers; then the sheet is not built (see above). The
        // name and company shown here come from the user's own card.
        String earlyPaperIntroductionContent = "采编：" + dataBean.getSource() + "\n我是：" + beanCard.getData().getName() + "\n来自：" + beanCard.getData().getCorp_name() + " ";
        // Thumb paths from the server are relative, so the API host is prefixed to them.
        String earlyPaperIntroductionImage = "https://api.cardhub.example" + dataBean.getThumb();//图
        UMImage imagae = new UMImage(getActivity(), earlyPaperIntroductionImage);
        Log.e("specialShare", urlSpecialColumn + " title=" + earlyPaperIntroductionTitle + " content=" + earlyPaperIntroductionContent + "image=" + earlyPaperIntroductionImage);
        // web goes to WEIXIN and WXWORK with the article title and a three-line description of
        // source, name and company; its link carries code as share_id and the article id as af_id,
        // tying a visit to the share just registered.
        final UMWeb web = new UMWeb(urlSpecialColumn);
        web.setTitle(earlyPaperIntroductionTitle);//标题
        web.setThumb(imagae);  //缩略图
        web.setDescription(earlyPaperIntroductionContent);/*内容*/
        linearLayoutWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share starts from the activity and the sheet closes at once; the outcome
                // arrives later in umShareListener.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)//分享连接到这里面去
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });
        String title = "";//分享的标题（朋友圈）
        // WEIXIN_CIRCLE puts every detail into the title, so title T, name N and company C give "T
        // N-C", with a one-space description.
        title = dataBean.getTitle() + " " + beanCard.getData().getName() + "-" + beanCard.getData().getCorp_name();
        final UMWeb web2 = new UMWeb(urlSpecialColumn);
        web2.setTitle(title);//标题
        web2.setThumb(imagae);  //缩略图
        web2.setDescription("" + " ");/*内容*/
        linearLayoutSharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web2)//分享连接到这里面去
                        .setCallback(umShareListener).share();

                bottomSheetDialog.dismiss();
            }
        });
        linearLayoutEnterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXWORK reuses the same web object as WEIXIN, so both receive identical title,
                // description and thumbnail.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)//分享连接到这里面去
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 友盟分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            // The platform is matched by its enum name; the buttons in this file send only WEIXIN,
            // WEIXIN_CIRCLE and WXWORK, and the QQ, QZONE and fallback branches cover any other
            // platform.
            if (platform.toString().equals("QQ")) {
                Toast.makeText(getActivity(), "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(getActivity(), "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(getActivity(), "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(getActivity(), "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(getActivity(), "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Any share error shows the same toast, and the cause is logged only when a throwable
            // is present.
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 加载写文章入口
     */
    private void LoadMakingArticles() {
        // Each call builds a new sheet and stores it in the field, replacing the earlier
        // reference.
        bottomSheetDialogArticles = new BottomSheetDialog(getActivity());
        //2.为BottomSheetDialog加载View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_making_articles_view, null, false);
        //3.将View设置给BottomSheetDialog
        bottomSheetDialogArticles.setContentView(view);
        LinearLayout linearLayoutWriteOriginalArticles = view.findViewById(R.id.ll_makingArticles_writeOriginalArticles);
        LinearLayout linearLayoutReprintArticle = view.findViewById(R.id.ll_makingArticles_reprintArticle);

        /*解决不显示圆角，需要把背景设置透明*/
        //（这里是设置背景颜色，找不修不改）
        bottomSheetDialogArticles.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialogArticles.show();
        linearLayoutWriteOriginalArticles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转原文文章编辑
                Intent intent = new Intent(getActivity(), WriteOriginalArticlesActivity.class);
                intent.putExtra("flagArticlesEdit", "1");//加个唯一标识符，区别转载文章界面
                startActivity(intent);
                // The sheet closes after the editor starts, so going back returns to the workbench
                // itself.
                bottomSheetDialogArticles.dismiss();
            }
        });
        linearLayoutReprintArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReprintArticleActivity.class);
                /*转载文章编辑*/
                startActivity(intent);
                bottomSheetDialogArticles.dismiss();
            }
        });
    }

    /**
     * 加载制作海报入口
     */
    private void LoadMakingPosters() {
        // Stored in the field rather than a local because onActivityResult dismisses it once the
        // cropped photo is handed on.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        //2.为BottomSheetDialog加载View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_making_posters_view, null, false);
        //3.将View设置给BottomSheetDialog
        bottomSheetDialog.setContentView(view);
        TextView tv_dialog_makingPosters_camera = view.findViewById(R.id.tv_dialog_makingPosters_camera);
        TextView tv_dialog_makingPosters_album = view.findViewById(R.id.tv_dialog_makingPosters_album);
        TextView tv_dialog_makingPosters_close = view.findViewById(R.id.tv_dialog_makingPosters_close);

        /*解决不显示圆角，需要把背景设置透明*/
        //（这里是设置背景颜色，找不修不改）
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        tv_dialog_makingPosters_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有获取相机权限就动态获取
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0 is the case in onRequestPermissionsResult that starts the
                    // camera on a grant.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //如果已允许则直接进入相机界面
                    startCamera();
                }
            }
        });
        tv_dialog_makingPosters_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path asks for no runtime permission here; the picked Uri goes through
                // the same crop step as a camera photo.
                choiceFromAlbum();
            }
        });
        tv_dialog_makingPosters_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    // 拍摄照片的请求码
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    // 拍摄照片的请求吗
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    //写SD卡的请求吗
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    // 相册选取照片的请求码
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    // 裁剪照片的请求吗
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Set by startCamera and read in onActivityResult to start the crop; saved and restored across
     * recreation.
     */
    private Uri photoUri = null;// 拍摄的照片的存储位置
    /**
     * Set by cropPhoto as a file Uri; onActivityResult uses its path to find the cropped image.
     */
    private Uri photoOutputUri = null;// 裁剪后的照片的存储位置

    //拍照功能（可裁剪）
    private void startCamera() {
        // 创建File对象，用于存储拍照后的图片
        File photoFile = new File(getActivity().getExternalCacheDir(), "image.jpg");
        try {
            // The old capture is deleted and an empty file created so the camera writes into a
            // fresh file; an IOException here is only printed.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API level N a file Uri in an intent throws FileUriExposedException, so a
        // FileProvider content Uri is used; its authority must match a provider declared for the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getActivity(), "com.zennevia.vplusnumber.fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to photoUri and returns no image
        // data, so onActivityResult crops photoUri rather than reading the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    //从相册选择照片（可裁剪）
    private void choiceFromAlbum() {
        // 打开文件选择器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 指定只显示图片
        intent.setType("image/*");
        // The album result comes back under code 4 with the picked image's Uri in the result
        // intent.
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    //启动裁剪
    private void cropPhoto(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The system crop action receives either the camera's FileProvider Uri or the album's
        // content Uri.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The aspect 3:5 and the output 1152 by 1920 agree, since 1152 / 1920 = 0.6 = 3 / 5, so
        // the cropped image is not stretched.
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 1152);
        intent.putExtra("outputY", 1920);
        // return-data false keeps the bitmap out of the result intent; the image is written to the
        // output Uri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // The read grant lets the crop app open content Uris it did not create.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取Uri临时权限
        // A fixed cache file name, so each crop overwrites the previous output.
        photoOutputUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "image_output.jpg"));
        BitmapUtil.putCropOutput(getActivity(), intent, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 starts the camera on a grant; code 1 is shared by
        // WRITE_SDCARD_PERMISSION_REQUEST_CODE and REQUEST_EXTERNAL_STORAGE, so any result under 1
        // lands in the second case, where a grant does nothing further and a denial shows a toast.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE: {
                // 判断授权是否成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //如果允许进入相机界面
                    startCamera();
                } else {
                    // A camera denial only shows a toast; the sheet stays open for another try or
                    // the album.
                    Toast.makeText(getActivity(), "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE: {
                // 判断授权是否成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(getActivity(), "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results are ignored at each step, so the flow simply stops there.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // photoUri comes from startCamera or, after a recreation, from the saved
                    // state.
                    cropPhoto(photoUri);
                    break;

                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // 从相册选取后经过裁剪
                    Uri uri = data.getData();
                    // The album's content Uri is cropped in place, without copying it first.
                    cropPhoto(uri);
                    break;

                case CROP_PHOTO_REQUEST_CODE:
                    // 裁剪成功后进入海报制作
                    File pictureFile = new File(photoOutputUri.getPath());
                    // The existence of the output file is the test for a successful crop.
                    if (pictureFile.exists()) {
                        BitmapFactory.decodeFile(photoOutputUri.getPath());
                        Intent intent = new Intent(getActivity(), MakingPostersActivity.class);
                        // The next screen receives the cropped file's path under the key path.
                        intent.putExtra("path", photoOutputUri.getPath());
                        startActivity(intent);
                        // The field is set in LoadMakingPosters, the only flow that starts a crop,
                        // and is null when the screen was recreated during the crop.
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                    } else {
                        // No output file means the crop wrote nothing, so the user is told the
                        // photo was not found and the sheet stays open.
                        Toast.makeText(getActivity(), "找不到照片", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    // 存储权限的请求吗
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    // 需要申请的存储权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
