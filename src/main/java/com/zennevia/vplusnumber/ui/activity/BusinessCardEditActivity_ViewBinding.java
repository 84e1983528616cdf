/*
 * Binds the views of a business card editing screen into fields of BusinessCardEditActivity with
 * ButterKnife's runtime helpers, and undoes that binding later. The constructor looks up each view
 * by resource ID under a source view, casts it to the field's type and writes it straight into the
 * activity. Fourteen of these views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked(View), which must tell them apart by the view passed in. Those
 * fourteen are also kept in this object's own fields so unbind(), which may run only once, can
 * detach their listeners.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

/**
 * ButterKnife 视图绑定
 */
public class BusinessCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set by the constructor and cleared by unbind(), and
   * its being null is how unbind() detects a second call.
   */
  private BusinessCardEditActivity target;

  /**
   * This field and the thirteen below hold the same fourteen views that get click listeners in the
   * constructor, one per view, so unbind() can remove each listener without looking the view up
   * again.
   */
  private View llBusinessCardInformationEditView;//编辑基本信息
  private View llBusinessCardEditMyHometownView;//编辑家乡
  private View llBusinessCardEditEducationalExperienceView;//编辑教育经历
  private View llBusinessCardEditSelfDescriptionView;//编辑自我描述
  private View llBusinessCardEditMyLabelView;//编辑标签
  private View llBusinessCardEditOthersEvaluationView;//他人评价
  private View llBusinessCardEditMyVideoEditorView;//编辑视频
  private View llBusinessCardEditMyColleagueEditorView;//编辑同事圈
  private View llBusinessCardEditMyPhotoEditorView;//编辑照片
  private View ivBusinessCardEditBackView;//返回按钮
  private View ivBusinessCardEditMyPhotoEditorView;//照片编辑按钮
  private View ivBusinessCardEditMyVideoEditorView;//视频编辑按钮
  private View ivBusinessCardEditMyColleagueEditorView;//同事圈编辑按钮
  private View ivBusinessCardEditMyVideoPlayView;//视频播放按钮

  /**
   * Binds against the window's decor view, so the whole inflated layout is searched; the
   * activity's content view must already be set, or the first required lookup fails.
   */
  public BusinessCardEditActivity_ViewBinding(BusinessCardEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field of target from views found under source, in the order written, and throws if
   * any required ID is missing or has an unexpected type.
   */
  public BusinessCardEditActivity_ViewBinding(final BusinessCardEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it briefly holds the raw view so the same instance can be
    // cast into the activity field, stored here and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // ID is not found, so a layout that drops this ID fails at bind time instead of on click.
    view = Utils.findRequiredView(source, R.id.ll_businessCardInformation_edit, "field 'll_businessCardInformation_edit' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the quoted field name if
    // the layout uses another class; the activity field must have a type this assignment accepts.
    target.ll_businessCardInformation_edit = Utils.castView(view, R.id.ll_businessCardInformation_edit, "field 'll_businessCardInformation_edit'", LinearLayout.class);
    // Keeps the uncast view so unbind() can clear its listener even after the activity field has
    // been set to null.
    llBusinessCardInformationEditView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners call the same handler with the clicked view, so the activity must
        // branch on the view or its ID; adding a clickable view here means adding a case there.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_myHometown, "field 'll_businessCardEdit_myHometown' and method 'onViewClicked'");
    target.ll_businessCardEdit_myHometown = Utils.castView(view, R.id.ll_businessCardEdit_myHometown, "field 'll_businessCardEdit_myHometown'", LinearLayout.class);
    llBusinessCardEditMyHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_educationalExperience, "field 'll_businessCardEdit_educationalExperience' and method 'onViewClicked'");
    target.ll_businessCardEdit_educationalExperience = Utils.castView(view, R.id.ll_businessCardEdit_educationalExperience, "field 'll_businessCardEdit_educationalExperience'", LinearLayout.class);
    llBusinessCardEditEducationalExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_selfDescription, "field 'll_businessCardEdit_selfDescription' and method 'onViewClicked'");
    target.ll_businessCardEdit_selfDescription = Utils.castView(view, R.id.ll_businessCardEdit_selfDescription, "field 'll_businessCardEdit_selfDescription'", LinearLayout.class);
    llBusinessCardEditSelfDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_myLabel, "field 'll_businessCardEdit_myLabel' and method 'onViewClicked'");
    target.ll_businessCardEdit_myLabel = Utils.castView(view, R.id.ll_businessCardEdit_myLabel, "field 'll_businessCardEdit_myLabel'", LinearLayout.class);
    llBusinessCardEditMyLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_othersEvaluation, "field 'll_businessCardEdit_othersEvaluation' and method 'onViewClicked'");
    target.ll_businessCardEdit_othersEvaluation = Utils.castView(view, R.id.ll_businessCardEdit_othersEvaluation, "field 'll_businessCardEdit_othersEvaluation'", LinearLayout.class);
    llBusinessCardEditOthersEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_myVideoEditor, "field 'll_businessCardEdit_myVideoEditor' and method 'onViewClicked'");
    target.ll_businessCardEdit_myVideoEditor = Utils.castView(view, R.id.ll_businessCardEdit_myVideoEditor, "field 'll_businessCardEdit_myVideoEditor'", LinearLayout.class);
    llBusinessCardEditMyVideoEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; it is used for views that only need a
    // field and no click listener, so nothing is stored on this object for them.
    target.recyclerView_businessCardEdit = Utils.findRequiredViewAsType(source, R.id.recyclerView_businessCardEdit, "field 'recyclerView_businessCardEdit'", RecyclerView.class);
    target.recyclerView_businessCardEdit_myPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_businessCardEdit_myPhoto, "field 'recyclerView_businessCardEdit_myPhoto'", RecyclerView.class);
    // Bound between the two RecyclerViews and the photo editor row, but binding order only matters
    // for which missing ID gets reported first.
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_myColleagueEditor, "field 'll_businessCardEdit_myColleagueEditor' and method 'onViewClicked'");
    target.ll_businessCardEdit_myColleagueEditor = Utils.castView(view, R.id.ll_businessCardEdit_myColleagueEditor, "field 'll_businessCardEdit_myColleagueEditor'", LinearLayout.class);
    llBusinessCardEditMyColleagueEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardEdit_myPhotoEditor, "field 'll_businessCardEdit_myPhotoEditor' and method 'onViewClicked'");
    target.ll_businessCardEdit_myPhotoEditor = Utils.castView(view, R.id.ll_businessCardEdit_myPhotoEditor, "field 'll_businessCardEdit_myPhotoEditor'", LinearLayout.class);
    llBusinessCardEditMyPhotoEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The first of the ImageView click targets; the same lookup, cast, store and listener steps as
    // the LinearLayout rows apply, with ImageView as the checked type.
    view = Utils.findRequiredView(source, R.id.iv_businessCardEdit_back, "field 'iv_businessCardEdit_back' and method 'onViewClicked'");
    target.iv_businessCardEdit_back = Utils.castView(view, R.id.iv_businessCardEdit_back, "field 'iv_businessCardEdit_back'", ImageView.class);
    ivBusinessCardEditBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessCardEdit_myPhotoEditor, "field 'iv_businessCardEdit_myPhotoEditor' and method 'onViewClicked'");
    target.iv_businessCardEdit_myPhotoEditor = Utils.castView(view, R.id.iv_businessCardEdit_myPhotoEditor, "field 'iv_businessCardEdit_myPhotoEditor'", ImageView.class);
    ivBusinessCardEditMyPhotoEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessCardEdit_myVideoEditor, "field 'iv_businessCardEdit_myVideoEditor' and method 'onViewClicked'");
    target.iv_businessCardEdit_myVideoEditor = Utils.castView(view, R.id.iv_businessCardEdit_myVideoEditor, "field 'iv_businessCardEdit_myVideoEditor'", ImageView.class);
    ivBusinessCardEditMyVideoEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessCardEdit_myColleagueEditor, "field 'iv_businessCardEdit_myColleagueEditor' and method 'onViewClicked'");
    target.iv_businessCardEdit_myColleagueEditor = Utils.castView(view, R.id.iv_businessCardEdit_myColleagueEditor, "field 'iv_businessCardEdit_myColleagueEditor'", ImageView.class);
    ivBusinessCardEditMyColleagueEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three pairs of containers follow, each with a matching "_un" variant; all six are bound only
    // as fields, and any switching between them happens in the activity.
    target.ll_businessCardEdit_myVideo = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myVideo, "field 'll_businessCardEdit_myVideo'", LinearLayout.class);
    target.ll_businessCardEdit_myVideo_un = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myVideo_un, "field 'll_businessCardEdit_myVideo_un'", LinearLayout.class);
    target.ll_businessCardEdit_myColleague = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myColleague, "field 'll_businessCardEdit_myColleague'", LinearLayout.class);
    target.ll_businessCardEdit_myColleague_un = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myColleague_un, "field 'll_businessCardEdit_myColleague_un'", LinearLayout.class);
    target.ll_businessCardEdit_myPhoto = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myPhoto, "field 'll_businessCardEdit_myPhoto'", LinearLayout.class);
    target.ll_businessCardEdit_myPhoto_un = Utils.findRequiredViewAsType(source, R.id.ll_businessCardEdit_myPhoto_un, "field 'll_businessCardEdit_myPhoto_un'", LinearLayout.class);
    target.tv_businessCardEdit_name = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_name, "field 'tv_businessCardEdit_name'", TextView.class);
    target.tv_businessCardEdit_position = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_position, "field 'tv_businessCardEdit_position'", TextView.class);
    target.tv_businessCardEdit_phone = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_phone, "field 'tv_businessCardEdit_phone'", TextView.class);
    target.tv_businessCardEdit_prAddress = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_prAddress, "field 'tv_businessCardEdit_prAddress'", TextView.class);
    target.tv_businessCardEdit_myHome = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_myHome, "field 'tv_businessCardEdit_myHome'", TextView.class);
    // Bound as an ImageView without a click listener, unlike the other iv_ fields near it, so taps
    // on it do not reach onViewClicked.
    target.iv_businessCardEdit_email = Utils.findRequiredViewAsType(source, R.id.iv_businessCardEdit_email, "field 'iv_businessCardEdit_email'", ImageView.class);
    target.tv_businessCardEdit_educationalExperience = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_educationalExperience, "field 'tv_businessCardEdit_educationalExperience'", TextView.class);
    target.tv_businessCardEdit_selfDescription = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_selfDescription, "field 'tv_businessCardEdit_selfDescription'", TextView.class);
    target.tv_businessCardEdit_myLabel = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_myLabel, "field 'tv_businessCardEdit_myLabel'", TextView.class);
    target.tv_businessCardEdit_label1 = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_label1, "field 'tv_businessCardEdit_label1'", TextView.class);
    target.tv_businessCardEdit_label2 = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_label2, "field 'tv_businessCardEdit_label2'", TextView.class);
    target.tv_businessCardEdit_label3 = Utils.findRequiredViewAsType(source, R.id.tv_businessCardEdit_label3, "field 'tv_businessCardEdit_label3'", TextView.class);
    // The VideoView is only bound here; playback starts from the activity, for example through the
    // play button bound below.
    target.videoView_businessCardEdit_myVideo = Utils.findRequiredViewAsType(source, R.id.videoView_businessCardEdit_myVideo, "field 'videoView_businessCardEdit_myVideo'", VideoView.class);
    // CircleImageView is the project's own view class, so castView checks against it rather than a
    // platform type and the layout must use that class for this ID.
    target.circleImageView_businessCardEdit = Utils.findRequiredViewAsType(source, R.id.circleImageView_businessCardEdit, "field 'circleImageView_businessCardEdit'", CircleImageView.class);
    target.iv_businessCardEdit_myVideo_FirstImage = Utils.findRequiredViewAsType(source, R.id.iv_businessCardEdit_myVideo_FirstImage, "field 'iv_businessCardEdit_myVideo_FirstImage'", ImageView.class);
    // The last clickable view; it is found after the first-frame image above, so both exist before
    // any click can be handled.
    view = Utils.findRequiredView(source, R.id.iv_businessCardEdit_myVideo_play, "field 'iv_businessCardEdit_myVideo_play' and method 'onViewClicked'");
    target.iv_businessCardEdit_myVideo_play = Utils.castView(view, R.id.iv_businessCardEdit_myVideo_play, "field 'iv_businessCardEdit_myVideo_play'", ImageView.class);
    ivBusinessCardEditMyVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the activity's view fields and detaches every listener this binding added. A second
   * call throws IllegalStateException because target has already been nulled, so callers must pair
   * one unbind with each binding.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the long list of assignments
    // below runs.
    BusinessCardEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so even if a later step throws, a retry fails fast instead of touching
    // half-cleared state.
    this.target = null;

    // The next thirty-seven lines null every field this binding set, in the same order they were
    // bound; any activity code that reads these fields after unbind gets null, so late callbacks
    // must check for it.
    target.ll_businessCardInformation_edit = null;
    target.ll_businessCardEdit_myHometown = null;
    target.ll_businessCardEdit_educationalExperience = null;
    target.ll_businessCardEdit_selfDescription = null;
    target.ll_businessCardEdit_myLabel = null;
    target.ll_businessCardEdit_othersEvaluation = null;
    target.ll_businessCardEdit_myVideoEditor = null;
    target.recyclerView_businessCardEdit = null;
    target.recyclerView_businessCardEdit_myPhoto = null;
    target.ll_businessCardEdit_myColleagueEditor = null;
    target.ll_businessCardEdit_myPhotoEditor = null;
    target.iv_businessCardEdit_back = null;
    target.iv_businessCardEdit_myPhotoEditor = null;
    target.iv_businessCardEdit_myVideoEditor = null;
    target.iv_businessCardEdit_myColleagueEditor = null;
    target.ll_businessCardEdit_myVideo = null;
    target.ll_businessCardEdit_myVideo_un = null;
    target.ll_businessCardEdit_myColleague = null;
    target.ll_businessCardEdit_myColleague_un = null;
    target.ll_businessCardEdit_myPhoto = null;
    target.ll_businessCardEdit_myPhoto_un = null;
    target.tv_businessCardEdit_name = null;
    target.tv_businessCardEdit_position = null;
    target.tv_businessCardEdit_phone = null;
    target.tv_businessCardEdit_prAddress = null;
    target.tv_businessCardEdit_myHome = null;
    target.iv_businessCardEdit_email = null;
    target.tv_businessCardEdit_educationalExperience = null;
    target.tv_businessCardEdit_selfDescription = null;
    target.tv_businessCardEdit_myLabel = null;
    target.tv_businessCardEdit_label1 = null;
    target.tv_businessCardEdit_label2 = null;
    target.tv_businessCardEdit_label3 = null;
    target.videoView_businessCardEdit_myVideo = null;
    target.circleImageView_businessCardEdit = null;
    target.iv_businessCardEdit_myVideo_FirstImage = null;
    target.iv_businessCardEdit_myVideo_play = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the final
    // target parameter, so views that outlive this binding no longer reach the activity. Each view
    // field is nulled right after its listener is cleared.
    llBusinessCardInformationEditView.setOnClickListener(null);
    llBusinessCardInformationEditView = null;
    llBusinessCardEditMyHometownView.setOnClickListener(null);
    llBusinessCardEditMyHometownView = null;
    llBusinessCardEditEducationalExperienceView.setOnClickListener(null);
    llBusinessCardEditEducationalExperienceView = null;
    llBusinessCardEditSelfDescriptionView.setOnClickListener(null);
    llBusinessCardEditSelfDescriptionView = null;
    llBusinessCardEditMyLabelView.setOnClickListener(null);
    llBusinessCardEditMyLabelView = null;
    llBusinessCardEditOthersEvaluationView.setOnClickListener(null);
    llBusinessCardEditOthersEvaluationView = null;
    llBusinessCardEditMyVideoEditorView.setOnClickListener(null);
    llBusinessCardEditMyVideoEditorView = null;
    llBusinessCardEditMyColleagueEditorView.setOnClickListener(null);
    llBusinessCardEditMyColleagueEditorView = null;
    llBusinessCardEditMyPhotoEditorView.setOnClickListener(null);
    llBusinessCardEditMyPhotoEditorView = null;
    ivBusinessCardEditBackView.setOnClickListener(null);
    ivBusinessCardEditBackView = null;
    ivBusinessCardEditMyPhotoEditorView.setOnClickListener(null);
    ivBusinessCardEditMyPhotoEditorView = null;
    ivBusinessCardEditMyVideoEditorView.setOnClickListener(null);
    ivBusinessCardEditMyVideoEditorView = null;
    ivBusinessCardEditMyColleagueEditorView.setOnClickListener(null);
    ivBusinessCardEditMyColleagueEditorView = null;
    // The play button is cleared last, matching its place as the last clickable view bound; a new
    // clickable view needs its own clear pair here as well as a field and a null line above.
    ivBusinessCardEditMyVideoPlayView.setOnClickListener(null);
    ivBusinessCardEditMyVideoPlayView = null;
  }
}
