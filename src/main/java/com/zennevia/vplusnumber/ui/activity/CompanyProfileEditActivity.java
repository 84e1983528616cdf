/*
 * Shows a company's profile summary for editing and opens separate screens for its introduction
 * text, video and photos. On creation and again on every resume it posts the business card id with
 * the stored token, then fills in the first introduction text, a video count of 0 or 1, and the
 * number of photos. The company id from that reply is kept for the video and photo screens. An
 * idle handler tints the platform status bar background white once layout has happened, and
 * applies it again on every later layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司简介编辑页面
 */

public class CompanyProfileEditActivity extends AppCompatActivity {

    @BindView(R.id.ll_companyProfileEdit_enterpriseIntroduction)
    LinearLayout ll_companyProfileEdit_enterpriseIntroduction;
    @BindView(R.id.ll_companyProfileEdit_videoNum)
    LinearLayout ll_companyProfileEdit_videoNum;
    @BindView(R.id.ll_companyProfileEdit_photo)
    LinearLayout ll_companyProfileEdit_photo;
    @BindView(R.id.iv_companyProfileEdit_back)
    ImageView iv_companyProfileEdit_back;
    @BindView(R.id.tv_companyProfileEdit_cropContent)
    TextView tv_companyProfileEdit_cropContent;
    @BindView(R.id.tv_companyProfileEdit_videoNum)
    TextView tv_companyProfileEdit_videoNum;
    @BindView(R.id.tv_companyProfileEdit_photoNum)
    TextView tv_companyProfileEdit_photoNum;

    /**
     * The platform status bar background view, cached after the first lookup that finds it.
     */
    private View statusBarView;
    /**
     * Stays 0 until a successful profile response sets it, so opening the video or photo screen
     * before the reply arrives passes 0.
     */
    int com_id;
    /**
     * Read from the launching intent and defaults to 0 when the extra is absent.
     */
    int bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues work for when the main thread is idle, so it can run before setContentView;
        // the status bar view is looked up later, after the window is laid out.
        tintStatusBarWhenIdle();
        // A light status bar makes the system draw dark icons, which suits the white background
        // set in initStatusBar; the fullscreen layout flag lets content extend beneath the status
        // bar.
        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) |
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        setContentView(R.layout.layout_company_profile_edit_view);
        ButterKnife.bind(this);
        //接收上页的参数
        bc_id = getIntent().getIntExtra("bc_id", 0);
        // The request is asynchronous, so the views show their layout defaults until a response
        // arrives.
        LoadCompanyProfile();
    }

    @OnClick({R.id.ll_companyProfileEdit_enterpriseIntroduction, R.id.ll_companyProfileEdit_videoNum, R.id.ll_companyProfileEdit_photo, R.id.iv_companyProfileEdit_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_companyProfileEdit_enterpriseIntroduction:
                Intent intent1 = new Intent(this, EnterpriseIntroductionActivity.class);
                // The introduction screen gets bc_id as an int plus the text currently shown,
                // which is the profile's text once a response has filled the view.
                intent1.putExtra("bc_id", bc_id);
                intent1.putExtra("cropContent", tv_companyProfileEdit_cropContent.getText().toString());
                startActivity(intent1);
                break;
            case R.id.ll_companyProfileEdit_videoNum:
                Intent intent2 = new Intent(this, CompanyProfileEditVideoActivity.class);
                // Here bc_id is sent as a String, unlike the int sent to the introduction screen,
                // so each receiver must read it with the matching getter.
                intent2.putExtra("bc_id", "" + bc_id);
                intent2.putExtra("com_id", com_id);
                startActivity(intent2);
                break;
            case R.id.ll_companyProfileEdit_photo:
                Intent intent3 = new Intent(this, CompanyProfileEditPhotoEditorActivity.class);
                intent3.putExtra("bc_id", "" + bc_id);
                intent3.putExtra("com_id", com_id);
                startActivity(intent3);
                break;
            case R.id.iv_companyProfileEdit_back:
                finish();
                break;
        }
    }

    //获取企业微站的信息
    private void LoadCompanyProfile() {
        Log.e("获取企业微站信息接口url", "==" + "https://api.example/v1/app-business-card-corp/get-corp-info" + "?id=" + bc_id);
        // The request is tagged with this activity so onDestroy can cancel it; because onResume
        // also calls this method, opening the screen sends two requests.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card-corp/get-corp-info")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("id", bc_id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure only a toast is shown and the views keep their
                        // current values.
                        Toast.makeText(CompanyProfileEditActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("获取企业微站信息接口", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A nonzero error code changes nothing and gives the user no message.
                            if (jsonObject.getInt("error") == 0) {
                                // data and com are read as strings and parsed again, so they may
                                // arrive either as nested objects or as JSON text.
                                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
                                JSONObject jsonObject3 = new JSONObject(jsonObject2.getString("com"));
                                // Saves the company id for the video and photo screens before
                                // later parsing can fail.
                                com_id=jsonObject3.getInt("id");
                                JSONArray arry = new JSONArray(jsonObject3.getString("corp_content"));
                                // Only the first entry's text is shown. An empty array leaves
                                // the text as it was and still updates the counts below.
                                if (arry.length() > 0) {
                                    JSONObject ob = arry.getJSONObject(0);
                                    tv_companyProfileEdit_cropContent.setText("" + ob.getString("text"));
                                }
                                try {
                                    // A JSON null reads as the text "null", so both null and an
                                    // empty string count as no video; any other value counts as
                                    // exactly one. A missing key throws JSONException, which this
                                    // catch does not handle, so the outer handler runs and the
                                    // photo count is left unchanged.
                                    if (jsonObject2.getString("bcComVideo").equals("null") || jsonObject2.getString("bcComVideo").equals("")) {
                                        tv_companyProfileEdit_videoNum.setText("0个");
                                    } else {
                                        //有视频
                                        tv_companyProfileEdit_videoNum.setText("1个");
                                    }
                                } catch (NullPointerException e) {
                                    tv_companyProfileEdit_videoNum.setText("0个");
                                }
                                try {
                                    // The photo count is the array length, e.g. three entries show
                                    // "3张"; a missing key or a value that is not an array is
                                    // caught and shown as "0张".
                                    if (jsonObject2.getJSONArray("bcComImage").length() > 0) {
                                        tv_companyProfileEdit_photoNum.setText("" + jsonObject2.getJSONArray("bcComImage").length() + "张");
                                    } else {
                                        tv_companyProfileEdit_photoNum.setText("0张");
                                    }
                                } catch (NullPointerException | JSONException e) {
                                    tv_companyProfileEdit_photoNum.setText("0张");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, and again on return from the edit screens, so changes made
        // there show up here.
        LoadCompanyProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so its callback does not update
        // views of a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Always true, so the status bar tint is always applied.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    private void tintStatusBarWhenIdle() {
        // The handler runs once the main thread's queue is empty, after the first layout pass.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Each layout change applies the tint again, so it holds after the window lays
                    // out again.
                    getWindow().getDecorView().addOnLayoutChangeListener
                            (new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right,
                                                           int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    initStatusBar();
                                }
                            });
                }
                // Returning false removes the idle handler after its first run, so only one layout
                // listener is ever added.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (null == statusBarView) {
            // Looks up the platform's status bar background view by resource name at run time; if
            // nothing is found, no tint is applied and the lookup is tried again on the next call.
            int resourceId = getResources()
                    .getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (null != statusBarView) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
