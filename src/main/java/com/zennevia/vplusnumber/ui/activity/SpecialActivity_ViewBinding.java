/*
 * Binds SpecialActivity's back image, title text and item-type LinearLayout from a view tree. Only
 * the back view gets a debounced listener to onViewClicked, so it is the one view this binding
 * also keeps privately for unbind. unbind nulls all three activity fields, detaches that listener
 * and may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  private View viewiv_special_back;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_special_back, "field 'iv_special_back' and method 'onViewClicked'");
    target.iv_special_back = Utils.castView(view, R.id.iv_special_back, "field 'iv_special_back'", ImageView.class);
    viewiv_special_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned, with no listener attached.
    target.tv_special_title = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'tv_special_title'", TextView.class);
    target.ll_special_item_type = Utils.findRequiredViewAsType(source, R.id.ll_special_item_type, "field 'll_special_item_type'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_special_back = null;
    target.tv_special_title = null;
    target.ll_special_item_type = null;

    // Detached through the private reference, because the activity's field was nulled above.
    viewiv_special_back.setOnClickListener(null);
    viewiv_special_back = null;
  }
}
