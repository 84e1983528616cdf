/*
 * Shows the signed-in user's business card as a hub for editing it. onCreate binds the views,
 * reads a token and sub id from SPUtils, sets up an empty horizontal colleague list and posts to
 * the card-info endpoint. onResume posts the same request again, so the card refreshes whenever
 * the user comes back from one of the editor screens. The response callback fills the text fields,
 * up to three tag labels, the video block and the photo list, switching each section between its
 * filled layout and its placeholder. Clicks open a per-section editor activity or start the video
 * in place.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.BusinessCardEditMyColleaguesListAdapter;
import com.zennevia.vplusnumber.adapter.BusinessCardEditMyPhotoListAdapter;
import com.zennevia.vplusnumber.bean.CardInfoBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

/**
 * Each bound view comes from layout_business_card_edit_view; a view with an "_un" suffix is the
 * placeholder shown in place of the matching filled section.
 */
public class BusinessCardEditActivity extends AppCompatActivity {

    @BindView(R.id.iv_businessCardEdit_back)
    ImageView iv_businessCardEdit_back;
    @BindView(R.id.circleImageView_businessCardEdit)
    CircleImageView circleImageView_businessCardEdit;
    @BindView(R.id.tv_businessCardEdit_name)
    TextView tv_businessCardEdit_name;
    @BindView(R.id.tv_businessCardEdit_position)
    TextView tv_businessCardEdit_position;
    @BindView(R.id.iv_businessCardEdit_email)
    ImageView iv_businessCardEdit_email;
    @BindView(R.id.tv_businessCardEdit_phone)
    TextView tv_businessCardEdit_phone;
    @BindView(R.id.tv_businessCardEdit_prAddress)
    TextView tv_businessCardEdit_prAddress;
    @BindView(R.id.ll_businessCardEdit_myColleague)
    LinearLayout ll_businessCardEdit_myColleague;
    @BindView(R.id.ll_businessCardEdit_myColleague_un)
    LinearLayout ll_businessCardEdit_myColleague_un;
    @BindView(R.id.recyclerView_businessCardEdit)
    RecyclerView recyclerView_businessCardEdit;
    @BindView(R.id.iv_businessCardEdit_myColleagueEditor)
    ImageView iv_businessCardEdit_myColleagueEditor;
    @BindView(R.id.ll_businessCardEdit_myColleagueEditor)
    LinearLayout ll_businessCardEdit_myColleagueEditor;
    @BindView(R.id.tv_businessCardEdit_myLabel)
    TextView tv_businessCardEdit_myLabel;
    @BindView(R.id.tv_businessCardEdit_label1)
    TextView tv_businessCardEdit_label1;
    @BindView(R.id.tv_businessCardEdit_label2)
    TextView tv_businessCardEdit_label2;
    @BindView(R.id.tv_businessCardEdit_label3)
    TextView tv_businessCardEdit_label3;
    @BindView(R.id.ll_businessCardEdit_myLabel)
    LinearLayout ll_businessCardEdit_myLabel;
    @BindView(R.id.ll_businessCardEdit_othersEvaluation)
    LinearLayout ll_businessCardEdit_othersEvaluation;
    @BindView(R.id.tv_businessCardEdit_myHome)
    TextView tv_businessCardEdit_myHome;
    @BindView(R.id.ll_businessCardEdit_myHometown)
    LinearLayout ll_businessCardEdit_myHometown;
    @BindView(R.id.tv_businessCardEdit_educationalExperience)
    TextView tv_businessCardEdit_educationalExperience;
    @BindView(R.id.ll_businessCardEdit_educationalExperience)
    LinearLayout ll_businessCardEdit_educationalExperience;
    @BindView(R.id.tv_businessCardEdit_selfDescription)
    TextView tv_businessCardEdit_selfDescription;
    @BindView(R.id.ll_businessCardEdit_selfDescription)
    LinearLayout ll_businessCardEdit_selfDescription;
    @BindView(R.id.ll_businessCardEdit_myPhoto)
    LinearLayout ll_businessCardEdit_myPhoto;
    @BindView(R.id.ll_businessCardEdit_myPhoto_un)
    LinearLayout ll_businessCardEdit_myPhoto_un;
    @BindView(R.id.iv_businessCardEdit_myPhotoEditor)
    ImageView iv_businessCardEdit_myPhotoEditor;
    @BindView(R.id.ll_businessCardEdit_myPhotoEditor)
    LinearLayout ll_businessCardEdit_myPhotoEditor;
    @BindView(R.id.recyclerView_businessCardEdit_myPhoto)
    RecyclerView recyclerView_businessCardEdit_myPhoto;
    @BindView(R.id.ll_businessCardEdit_myVideo_un)
    LinearLayout ll_businessCardEdit_myVideo_un;
    @BindView(R.id.ll_businessCardEdit_myVideo)
    LinearLayout ll_businessCardEdit_myVideo;
    @BindView(R.id.iv_businessCardEdit_myVideo_play)
    ImageView iv_businessCardEdit_myVideo_play;
    @BindView(R.id.videoView_businessCardEdit_myVideo)
    VideoView videoView_businessCardEdit_myVideo;
    @BindView(R.id.ll_businessCardEdit_myVideoEditor)
    LinearLayout ll_businessCardEdit_myVideoEditor;
    @BindView(R.id.iv_businessCardEdit_myVideoEditor)
    ImageView iv_businessCardEdit_myVideoEditor;
    @BindView(R.id.iv_businessCardEdit_myVideo_FirstImage)
    ImageView iv_businessCardEdit_myVideo_FirstImage;
    @BindView(R.id.ll_businessCardInformation_edit)
    LinearLayout ll_businessCardInformation_edit;
    /**
     * Read once in onCreate, with null as the default when nothing is stored; it is sent as
     * "Bearer " + token, so a missing value goes out as "Bearer null".
     */
    String token;
    /**
     * Defaults to 0 when no "local_sub" entry is stored; it is sent as the sub_id form parameter
     * on every load.
     */
    int sub_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_business_card_edit_view);
        // API 21 and up gets a transparent status bar drawn over the content; API 19–20 gets the
        // translucent-status flag; below 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //21表示5.0
                Window window = getWindow();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // setStatusBarColor only takes effect when this flag is set, so it has to be added
                // before the colour is applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色为透明
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //19表示4.4
                //透明状态栏
                Window window =getWindow();
                // The attributes are changed on a copy and written back through setAttributes,
                // because only then does the window apply the flag.
                WindowManager.LayoutParams winParams = getWindow().getAttributes();
                //如果要全透明,不要备注这句
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(winParams);
            }
        }
        // Must come after setContentView, which creates the views, and before initView and
        // LoadInfo, which both use the bound fields.
        ButterKnife.bind(this);
        token=SPUtils.getInstance(this).getString("token",null);
        sub_id=SPUtils.getInstance(this).getInt("local_sub",0);
        // initView only installs the colleague list; on a fresh start LoadInfo runs here and again
        // from onResume, so two card requests go out.
        initView();
        LoadInfo();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the card so that changes saved in an editor activity show when the user
        // returns.
        LoadInfo();
    }
    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity in LoadInfo, so a late response does not
        // try to update views after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
    private void LoadInfo() {
        // This log line only prints the URL with the token masked; the real request sends the
        // token in the Authorization header and sub_id as a form field.
        Log.e("编辑","信息===https://cards.example/api/business-card/get-business-card-info?Authorization=Bearer ***&sub_id="+sub_id);

        // A form POST tagged with the activity; both callbacks run on the main thread, which is
        // why they can touch views directly.
        OkHttpUtils
                .post()
                .url("https://cards.example/api/business-card/get-business-card-info")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("sub_id", sub_id+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only a toast is shown on failure; every view keeps whatever the last
                        // successful load put there.
                        Toast.makeText(BusinessCardEditActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtil.e("编辑","信息=="+ response);
                        // The whole JSON body is parsed into CardInfoBean before the error code is
                        // checked.
                        CardInfoBean cardInfoBean= GsonUtils.fromJson(response,CardInfoBean.class);
                        // Zero means success. Any other value, and any network failure (onError
                        // shows a toast), leaves every view as it was from the last successful load.
                        if(cardInfoBean.getError()==0){

                            // The avatar URL from the server is a path, so the host is put in
                            // front of it before ImageUtils.gild loads it into the round image.
                            ImageUtils.gild(BusinessCardEditActivity.this, "https://cards.example" + cardInfoBean.getData().getAvatar_url(), circleImageView_businessCardEdit);
                            // Appending "" makes a null name display as the text "null" instead of
                            // passing null to setText.
                            tv_businessCardEdit_name.setText(cardInfoBean.getData().getName()+"");
                            tv_businessCardEdit_position.setText(cardInfoBean.getData().getPosition());
                            // The email icon is shown only when the phone is empty or the literal
                            // string "null"; any real phone number hides it.
                            if(cardInfoBean.getData().getPhone().equals("") || cardInfoBean.getData().getPhone().equals("null")){
                                iv_businessCardEdit_email.setVisibility(View.VISIBLE);
                            }else{
                                iv_businessCardEdit_email.setVisibility(View.GONE);
                            }

                            tv_businessCardEdit_phone.setText(cardInfoBean.getData().getPhone());
                            // Province and address are joined with no separator, so "Zhejiang" and
                            // "Hangzhou Road 1" display as "ZhejiangHangzhou Road 1".
                            tv_businessCardEdit_prAddress.setText(cardInfoBean.getData().getProvince()+""+cardInfoBean.getData().getAddress());
                            tv_businessCardEdit_myHome.setText(cardInfoBean.getData().getHometown());
                            // Builds two lines: the school on the first, then start~end, education
                            // and major separated by tabs; for example "X
                            // University\n2010~2014\tBachelor\tLaw".
                            tv_businessCardEdit_educationalExperience.setText(cardInfoBean.getData().getSchool()+"\n"
                                    +cardInfoBean.getData().getSchool_start_time()+"~"+cardInfoBean.getData().getSchool_start_end()+"\t"+cardInfoBean.getData().getEducation()+"\t"+cardInfoBean.getData().getMajor());
                            tv_businessCardEdit_selfDescription.setText(cardInfoBean.getData().getContent());
                            // At most three tags are shown, the first three in list order, and
                            // extra tags are ignored; an empty list hides all labels and shows the
                            // myLabel placeholder instead.
                            if(cardInfoBean.getData().getTag_data().size()==1){
                                tv_businessCardEdit_myLabel.setVisibility(View.GONE);
                                tv_businessCardEdit_label1.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label2.setVisibility(View.GONE);
                                tv_businessCardEdit_label3.setVisibility(View.GONE);
                                tv_businessCardEdit_label1.setText(cardInfoBean.getData().getTag_data().get(0).getTag_name());
                            }else if(cardInfoBean.getData().getTag_data().size()==2){
                                tv_businessCardEdit_myLabel.setVisibility(View.GONE);
                                tv_businessCardEdit_label1.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label2.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label3.setVisibility(View.GONE);
                                tv_businessCardEdit_label1.setText(cardInfoBean.getData().getTag_data().get(0).getTag_name());
                                tv_businessCardEdit_label2.setText(cardInfoBean.getData().getTag_data().get(1).getTag_name());
                            }else if(cardInfoBean.getData().getTag_data().size()>=3){
                                tv_businessCardEdit_myLabel.setVisibility(View.GONE);
                                tv_businessCardEdit_label1.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label2.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label3.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label1.setText(cardInfoBean.getData().getTag_data().get(0).getTag_name());
                                tv_businessCardEdit_label2.setText(cardInfoBean.getData().getTag_data().get(1).getTag_name());
                                tv_businessCardEdit_label3.setText(cardInfoBean.getData().getTag_data().get(2).getTag_name());
                            }else {
                                tv_businessCardEdit_myLabel.setVisibility(View.VISIBLE);
                                tv_businessCardEdit_label1.setVisibility(View.GONE);
                                tv_businessCardEdit_label2.setVisibility(View.GONE);
                                tv_businessCardEdit_label3.setVisibility(View.GONE);
                            }
                            //展示视频
                            if(cardInfoBean.getData().getVideo_data().equals("") || cardInfoBean.getData().getVideo_data().equals("null")){
                                ll_businessCardEdit_myVideo_un.setVisibility(View.VISIBLE);
                                ll_businessCardEdit_myVideo.setVisibility(View.GONE);
                            }else{
                                // A non-empty video path swaps the placeholder for the player
                                // block; the video does not start until the play icon is clicked.
                                ll_businessCardEdit_myVideo_un.setVisibility(View.GONE);
                                ll_businessCardEdit_myVideo.setVisibility(View.VISIBLE);
                                // Like the avatar, the video path is relative and gets the host in
                                // front of it; the same Uri is used again by the completion
                                // listener.
                                String videoUrl="https://cards.example" +cardInfoBean.getData().getVideo_data();
                                //调用方法来加载视频播放源
                                Uri videoUri=Uri.parse(videoUrl);
                                // This only sets the source; the first frame is covered by the
                                // cover image loaded just below until playback starts.
                                videoView_businessCardEdit_myVideo.setVideoURI(videoUri);
                                //加载图片
                                ImageUtils.gild(BusinessCardEditActivity.this,"https://cards.example"+cardInfoBean.getData().getVideo_image(),iv_businessCardEdit_myVideo_FirstImage);
                                // A new listener replaces the old one on each successful load; it
                                // resets the player so the next play click starts again from the
                                // beginning.
                                videoView_businessCardEdit_myVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // stopPlayback releases the player, so the URI has to be
                                        // set again right after it, or a later start() would have
                                        // nothing to play.
                                        videoView_businessCardEdit_myVideo.stopPlayback();
                                        videoView_businessCardEdit_myVideo.setVideoURI(videoUri);
                                        // This shows the cover and play icon again, undoing what
                                        // the play click hid.
                                        iv_businessCardEdit_myVideo_FirstImage.setVisibility(View.VISIBLE);
                                        iv_businessCardEdit_myVideo_play.setVisibility(View.VISIBLE);
                                    }
                                });

                            }
                            //展示我的相册
                            if(cardInfoBean.getData().getImage_data().size()>0){
                                // A non-empty image list shows the horizontal photo strip and
                                // hides the "no photos" placeholder.
                                ll_businessCardEdit_myPhoto.setVisibility(View.VISIBLE);
                                ll_businessCardEdit_myPhoto_un.setVisibility(View.GONE);

                                // Each load builds a new layout manager and adapter, so the strip
                                // always matches the latest response and not an older list.
                                LinearLayoutManager manager=new LinearLayoutManager(BusinessCardEditActivity.this,LinearLayoutManager.HORIZONTAL,false);
                                recyclerView_businessCardEdit_myPhoto.setLayoutManager(manager);
                                BusinessCardEditMyPhotoListAdapter adapter=new BusinessCardEditMyPhotoListAdapter(BusinessCardEditActivity.this,cardInfoBean.getData().getImage_data());
                                recyclerView_businessCardEdit_myPhoto.setAdapter(adapter);

                            }else {
                                ll_businessCardEdit_myPhoto.setVisibility(View.GONE);
                                ll_businessCardEdit_myPhoto_un.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    private void initView() {
        // The colleague list scrolls horizontally like the photo strip.
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView_businessCardEdit.setLayoutManager(manager);

        // The list is created empty and nothing in this activity ever adds to it, so the colleague
        // strip stays empty here.
        ArrayList<String> myColleagueList=new ArrayList<>();
        BusinessCardEditMyColleaguesListAdapter adapter=new BusinessCardEditMyColleaguesListAdapter(this,myColleagueList);
        recyclerView_businessCardEdit.setAdapter(adapter);

    }
    /**
     * ButterKnife sends clicks on each listed id to onViewClicked; an id must be in this list for
     * its case in the switch to ever run.
     */
    @OnClick({R.id.iv_businessCardEdit_back, R.id.iv_businessCardEdit_myColleagueEditor, R.id.ll_businessCardEdit_myLabel, R.id.ll_businessCardEdit_othersEvaluation, R.id.iv_businessCardEdit_myPhotoEditor, R.id.ll_businessCardEdit_myColleagueEditor,
            R.id.ll_businessCardEdit_myHometown, R.id.ll_businessCardEdit_educationalExperience, R.id.ll_businessCardEdit_selfDescription,
            R.id.ll_businessCardEdit_myPhotoEditor, R.id.iv_businessCardEdit_myVideo_play, R.id.iv_businessCardEdit_myVideoEditor, R.id.ll_businessCardEdit_myVideoEditor,
            R.id.ll_businessCardInformation_edit})
    public void onViewClicked(View view) {
        // Where a layout and its icon share a case (colleagues, photos, video), tapping either one
        // opens the same editor.
        switch (view.getId()) {
            case R.id.iv_businessCardEdit_back:
                // Closes the activity and leaves any request still running; onDestroy then cancels
                // it.
                this.finish();
                break;
            case R.id.ll_businessCardInformation_edit:
                // None of the editor launches pass extras; on return, onResume reloads the card so
                // the edits show up.
                startActivity(new Intent(BusinessCardEditActivity.this,BusinessCardInformationEditActivity.class));
                break;
            case R.id.ll_businessCardEdit_myColleagueEditor:
            case R.id.iv_businessCardEdit_myColleagueEditor:
                Intent intent1=new Intent(BusinessCardEditActivity.this, MyColleaguesEditorActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_businessCardEdit_educationalExperience:
                startActivity(new Intent(BusinessCardEditActivity.this,EducationalExperienceActivity.class));
                break;
            case R.id.ll_businessCardEdit_myHometown:
                startActivity(new Intent(BusinessCardEditActivity.this,MyHometownActivity.class));
                break;
            case R.id.ll_businessCardEdit_myLabel:
                startActivity(new Intent(BusinessCardEditActivity.this,MyLabelActivity.class));
                break;
            case R.id.ll_businessCardEdit_othersEvaluation:
                startActivity(new Intent(BusinessCardEditActivity.this,OtherEvaluationActivity.class));
                break;
            case R.id.ll_businessCardEdit_selfDescription:
                startActivity(new Intent(BusinessCardEditActivity.this,SelfDescriptionActivity.class));
                break;
            case R.id.ll_businessCardEdit_myPhotoEditor:
            case R.id.iv_businessCardEdit_myPhotoEditor:
                startActivity(new Intent(BusinessCardEditActivity.this, MyPhotoEditorActivity.class));
                break;
            case R.id.ll_businessCardEdit_myVideoEditor:
            case R.id.iv_businessCardEdit_myVideoEditor:
               Intent intent=new Intent(BusinessCardEditActivity.this, MyVideoEditorActivity.class);
               startActivity(intent);
                break;
            // The play icon is only reachable when a video path was loaded, because otherwise its
            // parent block is hidden.
            case R.id.iv_businessCardEdit_myVideo_play:
                // A new MediaController is attached on every play click and linked both ways with
                // the VideoView so its controls drive this player.
                MediaController controller=new MediaController(BusinessCardEditActivity.this);
                videoView_businessCardEdit_myVideo.setMediaController(controller);
                controller.setMediaPlayer(videoView_businessCardEdit_myVideo);
                // Focus goes to the VideoView so the attached controller can respond to touches on
                // it.
                videoView_businessCardEdit_myVideo.requestFocus();
                videoView_businessCardEdit_myVideo.start();
                // Hiding the cover and the play icon shows the video; the completion listener
                // shows them again when playback ends.
                iv_businessCardEdit_myVideo_FirstImage.setVisibility(View.GONE);
                iv_businessCardEdit_myVideo_play.setVisibility(View.GONE);
                break;
        }
    }

}
