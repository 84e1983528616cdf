/*
 * Binds the layout of AddSendOutDynamicActivity into the activity's fields: a recycler view, a
 * text input, an address row and text, a video view with its image views, several buttons and a
 * loading indicator. Seven of the views forward debounced clicks to the activity's single
 * onViewClicked; those view objects are also kept here so unbind can remove the listeners. unbind
 * clears every bound field, detaches the seven listeners and refuses to run twice.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import com.wang.avi.AVLoadingIndicatorView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class AddSendOutDynamicActivity_ViewBinding implements Unbinder {
  private AddSendOutDynamicActivity target;

  /**
   * Each view field below keeps a clickable view just so unbind can reach it after the target's
   * own field is nulled.
   */
  private View viewiv_addSendOutDynamic_back;

  private View viewll_addSendOutDynamic_address;

  private View viewtv_addSendOutDynamic_btn;

  private View viewiv_addSendOutDynamic_imagePlay;

  private View viewtv_addSendOutDynamic_image_btn;

  private View viewtv_addSendOutDynamic_video_btn;

  private View viewtv_addSendOutDynamic_save;

  /**
   * Binding touches views, so it must run on the main thread.
   */
  @UiThread
  public AddSendOutDynamicActivity_ViewBinding(AddSendOutDynamicActivity target) {
    // Uses the decor view as root, so setContentView must already have run or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddSendOutDynamicActivity_ViewBinding(final AddSendOutDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming mRecyclerView, if the
    // id is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_addSendOutDynamic, "field 'mRecyclerView'", RecyclerView.class);
    // For clickable views the find and the cast are split, because the raw view is also stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_addSendOutDynamic_back, "field 'iv_addSendOutDynamic_back' and method 'onViewClicked'");
    target.iv_addSendOutDynamic_back = Utils.castView(view, R.id.iv_addSendOutDynamic_back, "field 'iv_addSendOutDynamic_back'", ImageView.class);
    viewiv_addSendOutDynamic_back = view;
    // All seven listeners call the same onViewClicked with the clicked view, so telling them apart
    // is left to that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding order here differs from unbind's listener order; each find, store and listener
    // group stands alone, so the order does not matter.
    view = Utils.findRequiredView(source, R.id.tv_addSendOutDynamic_save, "field 'tv_addSendOutDynamic_save' and method 'onViewClicked'");
    target.tv_addSendOutDynamic_save = Utils.castView(view, R.id.tv_addSendOutDynamic_save, "field 'tv_addSendOutDynamic_save'", TextView.class);
    viewtv_addSendOutDynamic_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addSendOutDynamic_image_btn, "field 'tv_addSendOutDynamic_image_btn' and method 'onViewClicked'");
    target.tv_addSendOutDynamic_image_btn = Utils.castView(view, R.id.tv_addSendOutDynamic_image_btn, "field 'tv_addSendOutDynamic_image_btn'", TextView.class);
    viewtv_addSendOutDynamic_image_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addSendOutDynamic_video_btn, "field 'tv_addSendOutDynamic_video_btn' and method 'onViewClicked'");
    target.tv_addSendOutDynamic_video_btn = Utils.castView(view, R.id.tv_addSendOutDynamic_video_btn, "field 'tv_addSendOutDynamic_video_btn'", TextView.class);
    viewtv_addSendOutDynamic_video_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address text is bound without a listener; among the address views only
    // ll_addSendOutDynamic_address takes clicks.
    target.tv_addSendOutDynamic_addressText = Utils.findRequiredViewAsType(source, R.id.tv_addSendOutDynamic_addressText, "field 'tv_addSendOutDynamic_addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addSendOutDynamic_btn, "field 'tv_addSendOutDynamic_btn' and method 'onViewClicked'");
    target.tv_addSendOutDynamic_btn = Utils.castView(view, R.id.tv_addSendOutDynamic_btn, "field 'tv_addSendOutDynamic_btn'", TextView.class);
    viewtv_addSendOutDynamic_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_addSendOutDynamic_content = Utils.findRequiredViewAsType(source, R.id.et_addSendOutDynamic_content, "field 'et_addSendOutDynamic_content'", EditText.class);
    target.ll_addSendOutDynamic_video = Utils.findRequiredViewAsType(source, R.id.ll_addSendOutDynamic_video, "field 'll_addSendOutDynamic_video'", LinearLayout.class);
    target.video_addSendOutDynamic = Utils.findRequiredViewAsType(source, R.id.video_addSendOutDynamic, "field 'video_addSendOutDynamic'", VideoView.class);
    target.iv_addSendOutDynamic_imageFirst = Utils.findRequiredViewAsType(source, R.id.iv_addSendOutDynamic_imageFirst, "field 'iv_addSendOutDynamic_imageFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_addSendOutDynamic_imagePlay, "field 'iv_addSendOutDynamic_imagePlay' and method 'onViewClicked'");
    target.iv_addSendOutDynamic_imagePlay = Utils.castView(view, R.id.iv_addSendOutDynamic_imagePlay, "field 'iv_addSendOutDynamic_imagePlay'", ImageView.class);
    viewiv_addSendOutDynamic_imagePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_addSendOutDynamic_content = Utils.findRequiredViewAsType(source, R.id.rv_addSendOutDynamic_content, "field 'rv_addSendOutDynamic_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addSendOutDynamic_address, "field 'll_addSendOutDynamic_address' and method 'onViewClicked'");
    target.ll_addSendOutDynamic_address = Utils.castView(view, R.id.ll_addSendOutDynamic_address, "field 'll_addSendOutDynamic_address'", LinearLayout.class);
    viewll_addSendOutDynamic_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLoadingView comes from the third-party AVLoadingIndicatorView widget, whose id and type
    // must exist in the layout like the rest.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSendOutDynamicActivity target = this.target;
    // Nulling target before the clears makes a second call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer points at views of a layout that may be
    // gone.
    target.mRecyclerView = null;
    target.iv_addSendOutDynamic_back = null;
    target.tv_addSendOutDynamic_save = null;
    target.tv_addSendOutDynamic_image_btn = null;
    target.tv_addSendOutDynamic_video_btn = null;
    target.tv_addSendOutDynamic_addressText = null;
    target.tv_addSendOutDynamic_btn = null;
    target.et_addSendOutDynamic_content = null;
    target.ll_addSendOutDynamic_video = null;
    target.video_addSendOutDynamic = null;
    target.iv_addSendOutDynamic_imageFirst = null;
    target.iv_addSendOutDynamic_imagePlay = null;
    target.rv_addSendOutDynamic_content = null;
    target.ll_addSendOutDynamic_address = null;
    target.mLoadingView = null;

    // Detaching the listeners removes the anonymous classes' reference to the final target,
    // letting the activity be collected.
    viewiv_addSendOutDynamic_back.setOnClickListener(null);
    viewiv_addSendOutDynamic_back = null;

    viewll_addSendOutDynamic_address.setOnClickListener(null);
    viewll_addSendOutDynamic_address = null;

    viewtv_addSendOutDynamic_btn.setOnClickListener(null);
    viewtv_addSendOutDynamic_btn = null;

    viewiv_addSendOutDynamic_imagePlay.setOnClickListener(null);
    viewiv_addSendOutDynamic_imagePlay = null;

    viewtv_addSendOutDynamic_image_btn.setOnClickListener(null);
    viewtv_addSendOutDynamic_image_btn = null;

    viewtv_addSendOutDynamic_video_btn.setOnClickListener(null);
    viewtv_addSendOutDynamic_video_btn = null;

    viewtv_addSendOutDynamic_save.setOnClickListener(null);
    viewtv_addSendOutDynamic_save = null;
  }
}
