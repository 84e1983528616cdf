/*
 * Finds the details views in the given root, assigns them into the activity's package-visible
 * fields, and routes the two clickable views through debounced listeners to onViewClicked. The
 * click views are kept here so unbind can detach their listeners; unbind may run once, clearing
 * the target first and throwing if called again.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds the brochure details views; the back and edit clicks go to onViewClicked.
 */
public class AddBrochureDetailsActivity_ViewBinding implements Unbinder {
  private AddBrochureDetailsActivity target;

  private View iv_addBrochureDetails_backView;

  private View tv_addBrochureDetails_editView;

  public AddBrochureDetailsActivity_ViewBinding(AddBrochureDetailsActivity target) {
    // Uses the window's decor view as root, so the binding covers the whole layout and must be
    // built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddBrochureDetailsActivity_ViewBinding(final AddBrochureDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_addBrochureDetails_back, "field 'iv_addBrochureDetails_back' and method 'onViewClicked'");
    target.iv_addBrochureDetails_back = Utils.castView(view, R.id.iv_addBrochureDetails_back, "field 'iv_addBrochureDetails_back'", ImageView.class);
    iv_addBrochureDetails_backView = view;
    // The debouncing listener ignores a click that comes in right after another, so a double tap
    // on edit opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addBrochureDetails_edit, "field 'tv_addBrochureDetails_edit' and method 'onViewClicked'");
    target.tv_addBrochureDetails_edit = Utils.castView(view, R.id.tv_addBrochureDetails_edit, "field 'tv_addBrochureDetails_edit'", TextView.class);
    tv_addBrochureDetails_editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addBrochureDetails_title = Utils.findRequiredViewAsType(source, R.id.tv_addBrochureDetails_title, "field 'tv_addBrochureDetails_title'", TextView.class);
    target.tv_addBrochureDetails_content = Utils.findRequiredViewAsType(source, R.id.tv_addBrochureDetails_content, "field 'tv_addBrochureDetails_content'", TextView.class);
    target.ll_addBrochureDetails_images = Utils.findRequiredViewAsType(source, R.id.ll_addBrochureDetails_images, "field 'll_addBrochureDetails_images'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddBrochureDetailsActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_addBrochureDetails_back = null;
    target.tv_addBrochureDetails_edit = null;
    target.tv_addBrochureDetails_title = null;
    target.tv_addBrochureDetails_content = null;
    target.ll_addBrochureDetails_images = null;

    // Removing the listeners drops their reference to the activity, which the views would
    // otherwise keep.
    iv_addBrochureDetails_backView.setOnClickListener(null);
    iv_addBrochureDetails_backView = null;
    tv_addBrochureDetails_editView.setOnClickListener(null);
    tv_addBrochureDetails_editView = null;
  }
}
