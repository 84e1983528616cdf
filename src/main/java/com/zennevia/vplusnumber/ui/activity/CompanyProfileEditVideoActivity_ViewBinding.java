/*
 * Binds the video-editing screen's views to fields of CompanyProfileEditVideoActivity and routes
 * their taps to it, using the ButterKnife library. The constructor looks up each view by resource
 * id under a root view, casts it to the field's declared type and stores it on the activity. It
 * attaches a debouncing click listener to seven of those views, and every listener forwards to the
 * activity's single onViewClicked method. unbind later reverses this by clearing the activity's
 * fields and detaching those listeners, and it may be called only once per binding.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the bound activity and the clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class CompanyProfileEditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks a binding that has already
   * been released.
   */
  private CompanyProfileEditVideoActivity target;

  /**
   * This and the next six fields keep the views that received click listeners, because unbind
   * needs them to detach those listeners.
   */
  private View viewBack;

  private View viewSave;

  private View viewClickUploadVideo;

  private View viewClickUploadVideoFirstImage;

  private View viewUploadVideoCover;

  private View viewPlayDel;

  private View viewReplaceFirstImage;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the required lookups below throw.
   */
  public CompanyProfileEditVideoActivity_ViewBinding(CompanyProfileEditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source, so a layout missing any of these
   * ids fails here rather than later with a null field.
   */
  public CompanyProfileEditVideoActivity_ViewBinding(final CompanyProfileEditVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, naming the field and method
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_back, "field 'iv_myVideoEditor_back' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so the layout's widget type must
    // match the field type.
    target.iv_myVideoEditor_back = Utils.castView(view, R.id.iv_myVideoEditor_back, "field 'iv_myVideoEditor_back'", ImageView.class);
    viewBack = view;
    // All seven listeners call the same onViewClicked, so that method has to tell the buttons
    // apart by the clicked view, for example by its id; the debouncing base class drops repeated
    // taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_save, "field 'tv_myVideoEditor_save' and method 'onViewClicked'");
    target.tv_myVideoEditor_save = Utils.castView(view, R.id.tv_myVideoEditor_save, "field 'tv_myVideoEditor_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_clickUploadVideo, "field 'iv_myVideoEditor_clickUploadVideo' and method 'onViewClicked'");
    target.iv_myVideoEditor_clickUploadVideo = Utils.castView(view, R.id.iv_myVideoEditor_clickUploadVideo, "field 'iv_myVideoEditor_clickUploadVideo'", ImageView.class);
    viewClickUploadVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference to them is kept
    // here, since unbind has no listener to remove from them.
    target.videoView_myVideo = Utils.findRequiredViewAsType(source, R.id.videoView_myVideo, "field 'videoView_myVideo'", VideoView.class);
    target.ll_myVideoEditor_btn = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_btn, "field 'll_myVideoEditor_btn'", LinearLayout.class);
    target.ll_myVideoEditor_videoPlay = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_videoPlay, "field 'll_myVideoEditor_videoPlay'", LinearLayout.class);
    target.iv_myVideoEditor_FirstImage = Utils.findRequiredViewAsType(source, R.id.iv_myVideoEditor_FirstImage, "field 'iv_myVideoEditor_FirstImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage, "field 'iv_myVideoEditor_clickUploadVideo_FirstImage' and method 'onViewClicked'");
    target.iv_myVideoEditor_clickUploadVideo_FirstImage = Utils.castView(view, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage, "field 'iv_myVideoEditor_clickUploadVideo_FirstImage'", ImageView.class);
    viewClickUploadVideoFirstImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_uploadVideoCover, "field 'tv_myVideoEditor_uploadVideoCover' and method 'onViewClicked'");
    target.tv_myVideoEditor_uploadVideoCover = Utils.castView(view, R.id.tv_myVideoEditor_uploadVideoCover, "field 'tv_myVideoEditor_uploadVideoCover'", TextView.class);
    viewUploadVideoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_play_del, "field 'iv_myVideoEditor_play_del' and method 'onViewClicked'");
    target.iv_myVideoEditor_play_del = Utils.castView(view, R.id.iv_myVideoEditor_play_del, "field 'iv_myVideoEditor_play_del'", ImageView.class);
    viewPlayDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_myVideoEditor_firstImage = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_firstImage, "field 'll_myVideoEditor_firstImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_replaceFirstImage, "field 'tv_myVideoEditor_replaceFirstImage' and method 'onViewClicked'");
    target.tv_myVideoEditor_replaceFirstImage = Utils.castView(view, R.id.tv_myVideoEditor_replaceFirstImage, "field 'tv_myVideoEditor_replaceFirstImage'", TextView.class);
    viewReplaceFirstImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The loading indicator is a third-party view type, so the layout must declare that exact
    // class for the cast to succeed.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the statements below can still
    // reach the activity.
    CompanyProfileEditVideoActivity target = this.target;
    // A second call, or a call on a binding that was already released, fails fast instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released even while the activity object
    // itself is still referenced.
    target.iv_myVideoEditor_back = null;
    target.tv_myVideoEditor_save = null;
    target.iv_myVideoEditor_clickUploadVideo = null;
    target.videoView_myVideo = null;
    target.ll_myVideoEditor_btn = null;
    target.ll_myVideoEditor_videoPlay = null;
    target.iv_myVideoEditor_FirstImage = null;
    target.iv_myVideoEditor_clickUploadVideo_FirstImage = null;
    target.tv_myVideoEditor_uploadVideoCover = null;
    target.iv_myVideoEditor_play_del = null;
    target.ll_myVideoEditor_firstImage = null;
    target.tv_myVideoEditor_replaceFirstImage = null;
    target.mLoadingView = null;

    // Each listener is an anonymous class that holds the activity, so removing them breaks the
    // link from the views back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClickUploadVideo.setOnClickListener(null);
    viewClickUploadVideo = null;
    viewClickUploadVideoFirstImage.setOnClickListener(null);
    viewClickUploadVideoFirstImage = null;
    viewUploadVideoCover.setOnClickListener(null);
    viewUploadVideoCover = null;
    viewPlayDel.setOnClickListener(null);
    viewPlayDel = null;
    viewReplaceFirstImage.setOnClickListener(null);
    viewReplaceFirstImage = null;
  }
}
