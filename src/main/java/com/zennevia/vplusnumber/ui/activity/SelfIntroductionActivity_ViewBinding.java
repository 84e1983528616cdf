/*
 * Binds SelfIntroductionActivity's back image, content EditText and save text from a view tree.
 * The back and save views share the activity's onViewClicked through debounced listeners, while
 * the editor is only assigned. The binding holds private references to the two clickable views so
 * that unbind, which may run once, can null the three activity fields and still detach both
 * listeners.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class SelfIntroductionActivity_ViewBinding implements Unbinder {
  private SelfIntroductionActivity target;

  private View viewiv_selfIntroduction_back;

  private View viewtv_selfIntroduction_save;

  @UiThread
  public SelfIntroductionActivity_ViewBinding(SelfIntroductionActivity target) {
    // The decor view is searched, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public SelfIntroductionActivity_ViewBinding(final SelfIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // A missing back view or a view of another type at this id throws here, and the message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.iv_selfIntroduction_back, "field 'iv_selfIntroduction_back' and method 'onViewClicked'");
    target.iv_selfIntroduction_back = Utils.castView(view, R.id.iv_selfIntroduction_back, "field 'iv_selfIntroduction_back'", ImageView.class);
    viewiv_selfIntroduction_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editor gets no click listener, so nothing beyond the activity field needs clearing for
    // it.
    target.et_selfIntroduction_content = Utils.findRequiredViewAsType(source, R.id.et_selfIntroduction_content, "field 'et_selfIntroduction_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selfIntroduction_save, "field 'tv_selfIntroduction_save' and method 'onViewClicked'");
    target.tv_selfIntroduction_save = Utils.castView(view, R.id.tv_selfIntroduction_save, "field 'tv_selfIntroduction_save'", TextView.class);
    viewtv_selfIntroduction_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfIntroductionActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at this check rather than at the listener
    // removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selfIntroduction_back = null;
    target.et_selfIntroduction_content = null;
    target.tv_selfIntroduction_save = null;

    viewiv_selfIntroduction_back.setOnClickListener(null);
    viewiv_selfIntroduction_back = null;

    viewtv_selfIntroduction_save.setOnClickListener(null);
    viewtv_selfIntroduction_save = null;
  }
}
