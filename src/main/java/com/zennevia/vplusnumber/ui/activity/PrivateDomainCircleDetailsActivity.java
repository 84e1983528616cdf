/*
 * Shows the detail screen for one circle post, lets the user add a comment and opens the full like
 * list. The post id comes from the launching intent. LoadDynamicInfo is the hub: onCreate,
 * onResume and a successful LoadPublish all call it, and only a fully parsed response from it goes
 * on to LoadGoodList and LoadCommentList, both keyed by the bc_id the post carries. The d_id,
 * bc_id and publish fields carry state between these steps, and requests tagged with the activity
 * are cancelled in onDestroy. Apart from the data flow, an idle handler paints the system status
 * bar background white and keeps it white on later layout passes.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.PrivateDomainCircleDetailsImageItemGridAdapter;
import com.zennevia.vplusnumber.adapter.PrivateDomainCircleDetailsListAdapter;
import com.zennevia.vplusnumber.bean.DyCommentBean;
import com.zennevia.vplusnumber.bean.DynamicInfoBean;
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field below is filled by ButterKnife from layout_private_domain_circle_details_view,
 * so each bound id must exist in that layout or binding fails.
 */
public class PrivateDomainCircleDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_privateDomainCircleDetails_back)
    ImageView iv_privateDomainCircleDetails_back;
    @BindView(R.id.circleImageView_privateDomainCircleDetails_userImage)
    CircleImageView circleImageView_privateDomainCircleDetails_userImage;
    @BindView(R.id.tv_privateDomainCircleDetails_userName)
    TextView tv_privateDomainCircleDetails_userName;
    @BindView(R.id.tv_privateDomainCircle_position)
    TextView tv_privateDomainCircle_position;
    @BindView(R.id.tv_privateDomainCircleDetails_content)
    TextView tv_privateDomainCircleDetails_content;
    @BindView(R.id.iv_privateDomainCircleDetails_videoPlay)
    ImageView iv_privateDomainCircleDetails_videoPlay;
    @BindView(R.id.iv_privateDomainCircleDetails_videoImage)
    ImageView iv_privateDomainCircleDetails_videoImage;
    @BindView(R.id.videoView_privateDomainCircleDetails)
    VideoView videoView_privateDomainCircleDetails;
    @BindView(R.id.ll_privateDomainCircleDetails_videoImage)
    LinearLayout ll_privateDomainCircleDetails_videoImage;
    @BindView(R.id.myGv_privateDomainCircleDetails)
    GridView myGv_privateDomainCircleDetails;
    @BindView(R.id.tv_privateDomainCircleDetails_sTime)
    TextView tv_privateDomainCircleDetails_sTime;
    @BindView(R.id.tv_privateDomainCircleDetails_address)
    TextView tv_privateDomainCircleDetails_address;
    /**
     * Five fixed avatar slots for users who liked the post; LoadGoodList fills them in order from
     * the first five list entries and hides the unused ones.
     */
    @BindView(R.id.circleImageView_privateDomainCircleDetails_GoodImage1)
    CircleImageView circleImageView_privateDomainCircleDetails_GoodImage1;
    @BindView(R.id.circleImageView_privateDomainCircleDetails_GoodImage2)
    CircleImageView circleImageView_privateDomainCircleDetails_GoodImage2;
    @BindView(R.id.circleImageView_privateDomainCircleDetails_GoodImage3)
    CircleImageView circleImageView_privateDomainCircleDetails_GoodImage3;
    @BindView(R.id.circleImageView_privateDomainCircleDetails_GoodImage4)
    CircleImageView circleImageView_privateDomainCircleDetails_GoodImage4;
    @BindView(R.id.circleImageView_privateDomainCircleDetails_GoodImage5)
    CircleImageView circleImageView_privateDomainCircleDetails_GoodImage5;
    /**
     * Shows the server's total like count, which can be larger than the number of avatars shown.
     */
    @BindView(R.id.tv_privateDomainCircleDetails_goodNum)
    TextView tv_privateDomainCircleDetails_goodNum;
    @BindView(R.id.tv_privateDomainCircleDetails_commentNum)
    TextView tv_privateDomainCircleDetails_commentNum;
    @BindView(R.id.et_privateDomainCircleDetails_publish)
    EditText et_privateDomainCircleDetails_publish;
    @BindView(R.id.tv_privateDomainCircleDetails_publish)
    TextView tv_privateDomainCircleDetails_publish;
    @BindView(R.id.myLv_privateDomainCircleDetails)
    MyListView myLv_privateDomainCircleDetails;
    @BindView(R.id.tv_privateDomainCircleDetails_longTime)
    TextView tv_privateDomainCircleDetails_longTime;
    @BindView(R.id.ll_privateDomainCircleDetails_address)
    LinearLayout ll_privateDomainCircleDetails_address;
    /**
     * Container for the like row: LoadGoodList hides it when the like list is empty, and tapping
     * it opens GiveTheThumbsUpListActivity.
     */
    @BindView(R.id.ll_privateDomainCircle_item_giveTheThumbsUp)
    LinearLayout ll_privateDomainCircle_item_giveTheThumbsUp;
    /**
     * Cached system status bar background view, looked up lazily by initStatusBar; it stays null
     * if the lookup finds nothing, so every later call tries again.
     */
    private   View statusBarView;
    /**
     * Comment text captured on the publish click after it passes the emptiness check, then read by
     * LoadPublish as the content parameter.
     */
    String publish;
    /**
     * Stays 0 until the first successful detail response sets it from the first data entry, so a
     * tap on the like row before then passes 0.
     */
    int bc_id;//点赞图标跳转
    /**
     * Post id taken from the intent extra "d_id"; every request sends it, so it must be set before
     * the first load.
     */
    String d_id;//点击跳转
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView, but the handler cannot run until onCreate has returned
        // and the main queue is idle, so the window decor is in place when it looks up the status
        // bar view.
        tintStatusBarWhenIdle();
        // Content is laid out under the status bar and its icons are drawn dark, which is why
        // initStatusBar paints the bar background white.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_private_domain_circle_details_view);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Read before LoadDynamicInfo, which sends d_id as its only parameter.
        d_id = getIntent().getStringExtra("d_id");
        LoadDynamicInfo();
    }

    @OnClick({R.id.iv_privateDomainCircleDetails_back, R.id.iv_privateDomainCircleDetails_videoPlay, R.id.tv_privateDomainCircleDetails_publish,R.id.ll_privateDomainCircle_item_giveTheThumbsUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_privateDomainCircleDetails_back://返回
                finish();
                break;
            case R.id.iv_privateDomainCircleDetails_videoPlay://播放视频
                // The video path is already set by LoadDynamicInfo; this tap only attaches a fresh
                // controller both ways, starts playback, and hides the cover image and play button
                // so the video surface is visible.
                MediaController mediaController = new MediaController(PrivateDomainCircleDetailsActivity.this);
                videoView_privateDomainCircleDetails.setMediaController(mediaController);
                mediaController.setMediaPlayer(videoView_privateDomainCircleDetails);
                videoView_privateDomainCircleDetails.requestFocus();
                videoView_privateDomainCircleDetails.start();
                iv_privateDomainCircleDetails_videoImage.setVisibility(View.GONE);
                iv_privateDomainCircleDetails_videoPlay.setVisibility(View.GONE);
                break;
            case R.id.tv_privateDomainCircleDetails_publish://发表
                publish = et_privateDomainCircleDetails_publish.getText().toString();
                // Both an empty field and the literal text "null" are rejected with a toast saying
                // it cannot be empty; whitespace-only input such as "  " passes and is sent
                // unchanged.
                if (publish.equals("") || publish.equals("null")) {
                    Toast.makeText(PrivateDomainCircleDetailsActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    LoadPublish();
                }
                break;
            case R.id.ll_privateDomainCircle_item_giveTheThumbsUp:
                // Passes both ids to the like list screen; bc_id goes as an int extra and is 0 if
                // no detail response has arrived yet.
                Intent intent = new Intent(PrivateDomainCircleDetailsActivity.this,GiveTheThumbsUpListActivity.class);
                intent.putExtra("d_id",d_id);
                intent.putExtra("bc_id",bc_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen so likes and comments are current; on first
        // launch this runs right after onCreate, so the detail request is sent twice in a row.
        LoadDynamicInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity, which covers LoadDynamicInfo,
        // LoadGoodList and LoadCommentList but not LoadPublish.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //发表动态评论
    private void LoadPublish() {
        // Posts d_id and the captured publish text with a bearer token read from SPUtils under
        // "token"; if no token is stored, the concatenation sends the header value "Bearer null".
        String url = "https://api.cardapp.example/v1/app-business-card/add-dy-comment";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(PrivateDomainCircleDetailsActivity.this).getString("token", null))
                .addParams("d_id", d_id)
                .addParams("content", publish)
                // Untagged, so leaving the screen does not cancel a comment already sent.
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(PrivateDomainCircleDetailsActivity.this, "发表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈发表动态评论", "===" + response);
                        // Gson throws if the body is not valid JSON, and that exception is not
                        // caught in this callback.
                        DyCommentBean dyCommentBean = new Gson().fromJson(response, DyCommentBean.class);
                        // On error 0 it toasts success, reloads the whole post so the new comment
                        // appears through the chained LoadCommentList, then clears the input; any
                        // other error code gives no feedback and keeps the text.
                        if (dyCommentBean.getError() == 0) {
                            Toast.makeText(PrivateDomainCircleDetailsActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
                            LoadDynamicInfo();
                            et_privateDomainCircleDetails_publish.setText("");
                        }
                    }
                });

    }

    //点赞列表
    private void LoadGoodList(int bcID) {
        // Same list endpoint as LoadCommentList; the two requests differ only in type, "good" here
        // versus "comment" there, with d_status sent empty in both.
        String url = "https://api.cardapp.example/v1/app-business-card/dynamic-good-list";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(PrivateDomainCircleDetailsActivity.this).getString("token", null))
                .addParams("d_id", d_id)
                .addParams("type", "good")
                .addParams("bc_id", bcID + "")
                .addParams("d_status", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(PrivateDomainCircleDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈点赞列表", "===" + response);
                        GoodCommentBean goodCommentBean = new Gson().fromJson(response, GoodCommentBean.class);
                        if (goodCommentBean.getError() == 0) {
                            // An empty like list hides the whole row; otherwise the row is shown
                            // and the total count is written before the avatars are filled.
                            if (goodCommentBean.getData().getList().size()>0){
                                ll_privateDomainCircle_item_giveTheThumbsUp.setVisibility(View.VISIBLE);
                                tv_privateDomainCircleDetails_goodNum.setText(goodCommentBean.getData().getCount() + "");
                                // Each branch shows exactly as many slots as list entries and
                                // hides the rest, so a refresh that drops from three likers to one
                                // also hides slots two and three.
                                if (goodCommentBean.getData().getList().size() == 1) {//1个点赞用户
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.GONE);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage1);
                                } else if (goodCommentBean.getData().getList().size() == 2) {//2个点赞用户
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.GONE);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage1);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(1).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage2);
                                } else if (goodCommentBean.getData().getList().size() == 3) {//3个点赞用户
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.GONE);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage1);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(1).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage2);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(2).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage3);
                                } else if (goodCommentBean.getData().getList().size() == 4) {//4个点赞用户
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.GONE);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage1);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(1).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage2);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(2).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage3);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(3).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage4);
                                } else if (goodCommentBean.getData().getList().size() >= 5) {//5个以及5个以上点赞用户
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.VISIBLE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.VISIBLE);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage1);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(1).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage2);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(2).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage3);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(3).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage4);
                                    ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList().get(4).getAvatar_url(), circleImageView_privateDomainCircleDetails_GoodImage5);
                                }else {
                                    circleImageView_privateDomainCircleDetails_GoodImage1.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage2.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage3.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage4.setVisibility(View.GONE);
                                    circleImageView_privateDomainCircleDetails_GoodImage5.setVisibility(View.GONE);
                                }
                            }else {
                                ll_privateDomainCircle_item_giveTheThumbsUp.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    //动态信息
    private void LoadDynamicInfo() {
        // Fetches the post itself, fills the header, address, text, images and video, and only
        // then chains the like and comment loads.
        String url = "https://api.cardapp.example/v1/app-business-card/dynamic-info";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(PrivateDomainCircleDetailsActivity.this).getString("token", null))
                .addParams("d_id", d_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(PrivateDomainCircleDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈动态消息详情", "===" + response);
                        DynamicInfoBean dynamicInfoBean = new Gson().fromJson(response, DynamicInfoBean.class);
                        if (dynamicInfoBean.getError() == 0) {
                            //点赞跳转
                            bc_id = dynamicInfoBean.getData().get(0).getBc_id();
                            //基本信息
                            ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, dynamicInfoBean.getData().get(0).getAvatar_url(), circleImageView_privateDomainCircleDetails_userImage);
                            // The + "" concatenation turns a null field into the visible text
                            // "null" instead of throwing.
                            tv_privateDomainCircleDetails_userName.setText(dynamicInfoBean.getData().get(0).getNick_name() + "");//用户名称
                            tv_privateDomainCircle_position.setText(dynamicInfoBean.getData().get(0).getPosition() + "");//用户职位
                            tv_privateDomainCircleDetails_sTime.setText(dynamicInfoBean.getData().get(0).getCreate_time() + "");//发布时间
                            //地址
                            try {
                                // The address row is hidden for an empty string, the text "null",
                                // or a null address, which throws NullPointerException and is
                                // caught below.
                                if (dynamicInfoBean.getData().get(0).getAddress().equals("") || dynamicInfoBean.getData().get(0).getAddress().equals("null")) {//地址是否显示
                                    ll_privateDomainCircleDetails_address.setVisibility(View.GONE);
                                } else {
                                    ll_privateDomainCircleDetails_address.setVisibility(View.VISIBLE);
                                    tv_privateDomainCircleDetails_address.setText(dynamicInfoBean.getData().get(0).getAddress());//地址
                                }
                            } catch (NullPointerException e) {
                                ll_privateDomainCircleDetails_address.setVisibility(View.GONE);
                            }

                            try {
                                // The content block is parsed again from the raw JSON by position:
                                // index 0 holds text, 1 image, 2 video and 3 videoimg; any missing
                                // index or key throws JSONException.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Every data entry writes to the same views, so with several
                                // entries the last one's content is what stays on screen.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("content");
                                    JSONArray imageJsonArray = jsonArray1.getJSONObject(1).getJSONArray("image");
                                    // The grid adapter receives the raw image JSON array rather
                                    // than a bean list.
                                    PrivateDomainCircleDetailsImageItemGridAdapter privateDomainCircleDetailsImageItemGridAdapter = new PrivateDomainCircleDetailsImageItemGridAdapter(PrivateDomainCircleDetailsActivity.this, imageJsonArray);//图片列表
                                    myGv_privateDomainCircleDetails.setAdapter(privateDomainCircleDetailsImageItemGridAdapter);
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(0);
                                    // org.json returns the text "null" for a JSON null value, so
                                    // both checks hide the text view when there is no content.
                                    if (jsonObject2.getString("text").equals("") || jsonObject2.getString("text").equals("null")) {//文本内容是否显示
                                        tv_privateDomainCircleDetails_content.setVisibility(View.GONE);
                                    } else {
                                        tv_privateDomainCircleDetails_content.setVisibility(View.VISIBLE);
                                        tv_privateDomainCircleDetails_content.setText(jsonObject2.getString("text") + "");//文字内容
                                    }
                                    JSONArray videoJsonArray = jsonArray1.getJSONObject(2).getJSONArray("video");//视频
                                    JSONArray videoImgJsonArray = jsonArray1.getJSONObject(3).getJSONArray("videoimg");//视频图片
                                    // Only the first video and first thumbnail are used, each
                                    // appended to the server's base address; a video with an empty
                                    // videoimg array throws JSONException, which skips the like
                                    // and comment loads.
                                    if (videoJsonArray.length()>0){
                                        ll_privateDomainCircleDetails_videoImage.setVisibility(View.VISIBLE);
                                        videoView_privateDomainCircleDetails.setVideoPath("https://api.cardapp.example"+videoJsonArray.get(0));
                                        ImageUtils.gild(PrivateDomainCircleDetailsActivity.this, "https://api.cardapp.example"+videoImgJsonArray.get(0), iv_privateDomainCircleDetails_videoImage);
                                    }else {
                                        ll_privateDomainCircleDetails_videoImage.setVisibility(View.GONE);
                                    }
                                }
                                // These loads sit inside the try, so they run only if the
                                // positional parse above succeeded.
                                LoadGoodList(dynamicInfoBean.getData().get(0).getBc_id());//点赞列表
                                LoadCommentList(dynamicInfoBean.getData().get(0).getBc_id());//评论列表
                            } catch (JSONException e) {
                                // A parse failure is only printed; views already set in this
                                // callback keep their new values and the lists keep the previous
                                // data.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //评论列表
    private void LoadCommentList(int bcID) {
        // Loads comments through the same list endpoint as LoadGoodList, with type "comment".
        String url = "https://api.cardapp.example/v1/app-business-card/dynamic-good-list";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(PrivateDomainCircleDetailsActivity.this).getString("token", null))
                .addParams("d_id", d_id)
                .addParams("type", "comment")
                .addParams("bc_id", bcID + "")
                .addParams("d_status", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(PrivateDomainCircleDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈评论列表", "===" + response);
                        GoodCommentBean goodCommentBean = new Gson().fromJson(response, GoodCommentBean.class);
                        if (goodCommentBean.getError() == 0) {//评论条数
                            // Shows the total count followed by the Chinese word for comments,
                            // then replaces the list adapter, so every refresh rebuilds the whole
                            // comment list.
                            tv_privateDomainCircleDetails_commentNum.setText(goodCommentBean.getData().getCount() + "条评论");
                            PrivateDomainCircleDetailsListAdapter privateDomainCircleDetailsListAdapter = new PrivateDomainCircleDetailsListAdapter(PrivateDomainCircleDetailsActivity.this, goodCommentBean.getData().getList());
                            myLv_privateDomainCircleDetails.setAdapter(privateDomainCircleDetailsListAdapter);
                        }
                    }
                });
    }

    //沉浸状态栏
    private void tintStatusBarWhenIdle() {
        // The idle handler runs once on the main thread, after onCreate and any work already
        // queued there.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so the status bar branch is always taken.
                if (isStatusBar()) {
                    initStatusBar();

                    //布局变化时重新设置状态栏背景
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener(){

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {

                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after this run, so the layout listener
                // is added only once.
                return false;
            }


        });
    }
    private void initStatusBar() {
        //获取系统状态栏背景View，并设为白色
        if (statusBarView == null) {
            // Looks up the framework view id "statusBarBackground" by name; getIdentifier returns
            // 0 when no such id exists.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        // Guards against a failed lookup, in which case nothing is painted and the next call
        // retries the lookup.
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
