/*
 * Binds RenewNowActivity's order text in the form ButterKnife generates. The constructor stores
 * the view in the activity's field and routes its debounced clicks to onViewClicked, and unbind
 * clears the field and the listener.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class RenewNowActivity_ViewBinding implements Unbinder {
  private RenewNowActivity target;

  /**
   * Holds the bound view so unbind can remove its click listener after the activity field is
   * nulled.
   */
  private View view2131298588;

  public RenewNowActivity_ViewBinding(RenewNowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewNowActivity_ViewBinding(final RenewNowActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_renewNow_order, "field 'tv_renewNow_order' and method 'onViewClicked'");
    target.tv_renewNow_order = Utils.castView(view, R.id.tv_renewNow_order, "field 'tv_renewNow_order'", TextView.class);
    view2131298588 = view;
    // Clicks arriving before the debouncer re-enables are dropped, so a double tap opens the
    // orders screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenewNowActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_renewNow_order = null;

    view2131298588.setOnClickListener(null);
    view2131298588 = null;
  }
}
