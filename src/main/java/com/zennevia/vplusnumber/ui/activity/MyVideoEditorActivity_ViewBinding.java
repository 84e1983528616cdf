/*
 * Connects MyVideoEditorActivity's fields to a view tree and assigns thirteen of them. Seven are
 * clickable views, and their debounced taps all go to the activity's one onViewClicked, which must
 * tell them apart by view id. The other six, such as the video view, the loading indicator and
 * three linear layouts, are only assigned. Each clickable view is also kept in a private field of
 * this binding, so unbind can null the activity's fields and then still reach those views to
 * detach their listeners. Construction must come after the layout is in place, and unbind may run
 * only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import com.wang.avi.AVLoadingIndicatorView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MyVideoEditorActivity_ViewBinding implements Unbinder {
  private MyVideoEditorActivity target;

  /**
   * unbind nulls the activity's copy of each clickable view before detaching listeners, so removal
   * goes through these private references, one per clickable view.
   */
  private View viewiv_myVideoEditor_back;

  private View viewtv_myVideoEditor_replaceFirstImage;

  private View viewtv_myVideoEditor_save;

  private View viewtv_myVideoEditor_uploadVideoCover;

  private View viewiv_myVideoEditor_clickUploadVideo;

  private View viewiv_myVideoEditor_clickUploadVideo_FirstImage;

  private View viewiv_myVideoEditor_play_del;

  /**
   * Binds against the window's decor view, so it needs the content view already set. The
   * annotation marks it for the main thread, where view access belongs.
   */
  @UiThread
  public MyVideoEditorActivity_ViewBinding(MyVideoEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The description strings passed to each lookup appear
   * only in the exception thrown when an id is absent or holds the wrong view type.
   */
  public MyVideoEditorActivity_ViewBinding(final MyVideoEditorActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks iv_myVideoEditor_back, the failure happens here, and the message names
    // both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_back, "field 'iv_myVideoEditor_back' and method 'onViewClicked'");
    target.iv_myVideoEditor_back = Utils.castView(view, R.id.iv_myVideoEditor_back, "field 'iv_myVideoEditor_back'", ImageView.class);
    viewiv_myVideoEditor_back = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step, which is
    // posted after the previous click, has run. Rapid repeated taps on any of these views
    // therefore reach onViewClicked less often.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_save, "field 'tv_myVideoEditor_save' and method 'onViewClicked'");
    target.tv_myVideoEditor_save = Utils.castView(view, R.id.tv_myVideoEditor_save, "field 'tv_myVideoEditor_save'", TextView.class);
    viewtv_myVideoEditor_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no private reference, so unbind
    // only has to null the activity field.
    target.videoView_myVideo = Utils.findRequiredViewAsType(source, R.id.videoView_myVideo, "field 'videoView_myVideo'", VideoView.class);
    // The layout must hold an AVLoadingIndicatorView at this id, or the typed lookup throws during
    // binding.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_clickUploadVideo, "field 'iv_myVideoEditor_clickUploadVideo' and method 'onViewClicked'");
    target.iv_myVideoEditor_clickUploadVideo = Utils.castView(view, R.id.iv_myVideoEditor_clickUploadVideo, "field 'iv_myVideoEditor_clickUploadVideo'", ImageView.class);
    viewiv_myVideoEditor_clickUploadVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage, "field 'iv_myVideoEditor_clickUploadVideo_FirstImage' and method 'onViewClicked'");
    target.iv_myVideoEditor_clickUploadVideo_FirstImage = Utils.castView(view, R.id.iv_myVideoEditor_clickUploadVideo_FirstImage, "field 'iv_myVideoEditor_clickUploadVideo_FirstImage'", ImageView.class);
    viewiv_myVideoEditor_clickUploadVideo_FirstImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myVideoEditor_play_del, "field 'iv_myVideoEditor_play_del' and method 'onViewClicked'");
    target.iv_myVideoEditor_play_del = Utils.castView(view, R.id.iv_myVideoEditor_play_del, "field 'iv_myVideoEditor_play_del'", ImageView.class);
    viewiv_myVideoEditor_play_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_myVideoEditor_firstImage = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_firstImage, "field 'll_myVideoEditor_firstImage'", LinearLayout.class);
    target.ll_myVideoEditor_videoPlay = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_videoPlay, "field 'll_myVideoEditor_videoPlay'", LinearLayout.class);
    target.ll_myVideoEditor_btn = Utils.findRequiredViewAsType(source, R.id.ll_myVideoEditor_btn, "field 'll_myVideoEditor_btn'", LinearLayout.class);
    target.iv_myVideoEditor_FirstImage = Utils.findRequiredViewAsType(source, R.id.iv_myVideoEditor_FirstImage, "field 'iv_myVideoEditor_FirstImage'", ImageView.class);
    // Each lookup is independent, so where the two cover views are bound in this sequence does not
    // affect behaviour. What matters is that each clickable view gets both its listener and its
    // private reference.
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_uploadVideoCover, "field 'tv_myVideoEditor_uploadVideoCover' and method 'onViewClicked'");
    target.tv_myVideoEditor_uploadVideoCover = Utils.castView(view, R.id.tv_myVideoEditor_uploadVideoCover, "field 'tv_myVideoEditor_uploadVideoCover'", TextView.class);
    viewtv_myVideoEditor_uploadVideoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myVideoEditor_replaceFirstImage, "field 'tv_myVideoEditor_replaceFirstImage' and method 'onViewClicked'");
    target.tv_myVideoEditor_replaceFirstImage = Utils.castView(view, R.id.tv_myVideoEditor_replaceFirstImage, "field 'tv_myVideoEditor_replaceFirstImage'", TextView.class);
    viewtv_myVideoEditor_replaceFirstImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version. Because target is
   * nulled first, a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyVideoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_myVideoEditor_back = null;
    target.tv_myVideoEditor_save = null;
    target.videoView_myVideo = null;
    target.mLoadingView = null;
    target.iv_myVideoEditor_clickUploadVideo = null;
    target.iv_myVideoEditor_clickUploadVideo_FirstImage = null;
    target.iv_myVideoEditor_play_del = null;
    target.ll_myVideoEditor_firstImage = null;
    target.ll_myVideoEditor_videoPlay = null;
    target.ll_myVideoEditor_btn = null;
    target.iv_myVideoEditor_FirstImage = null;
    target.tv_myVideoEditor_uploadVideoCover = null;
    target.tv_myVideoEditor_replaceFirstImage = null;

    // Listeners are removed in a different order from the one used to add them, which is harmless.
    // A clickable view added to the constructor needs a matching removal pair here.
    viewiv_myVideoEditor_back.setOnClickListener(null);
    viewiv_myVideoEditor_back = null;

    viewtv_myVideoEditor_replaceFirstImage.setOnClickListener(null);
    viewtv_myVideoEditor_replaceFirstImage = null;

    viewtv_myVideoEditor_save.setOnClickListener(null);
    viewtv_myVideoEditor_save = null;

    viewtv_myVideoEditor_uploadVideoCover.setOnClickListener(null);
    viewtv_myVideoEditor_uploadVideoCover = null;

    viewiv_myVideoEditor_clickUploadVideo.setOnClickListener(null);
    viewiv_myVideoEditor_clickUploadVideo = null;

    viewiv_myVideoEditor_clickUploadVideo_FirstImage.setOnClickListener(null);
    viewiv_myVideoEditor_clickUploadVideo_FirstImage = null;

    viewiv_myVideoEditor_play_del.setOnClickListener(null);
    viewiv_myVideoEditor_play_del = null;
  }
}
