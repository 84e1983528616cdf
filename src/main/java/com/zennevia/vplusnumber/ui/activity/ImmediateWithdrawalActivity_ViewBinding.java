/*
 * Finds the submit text view of the withdrawal screen, stores it in the activity and forwards its
 * clicks to onViewClicked; unbind undoes both steps.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class ImmediateWithdrawalActivity_ViewBinding implements Unbinder {
  private ImmediateWithdrawalActivity target;

  private View view7f090848;

  /**
   * Binds against the decor view, which holds the layout only after setContentView has run.
   */
  public ImmediateWithdrawalActivity_ViewBinding(ImmediateWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediateWithdrawalActivity_ViewBinding(final ImmediateWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id makes binding throw instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_immediateWithdrawal_submitApplication, "field 'tv_immediateWithdrawal_submitApplication' and method 'onViewClicked'");
    target.tv_immediateWithdrawal_submitApplication = Utils.castView(view, R.id.tv_immediateWithdrawal_submitApplication, "field 'tv_immediateWithdrawal_submitApplication'", TextView.class);
    // Kept so unbind can detach the listener without going through the activity field, which it
    // nulls first.
    view7f090848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmediateWithdrawalActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_immediateWithdrawal_submitApplication = null;

    view7f090848.setOnClickListener(null);
    view7f090848 = null;
  }
}
