/*
 * Binds the back ImageView of UserAgreementActivity to its field and sends clicks on it to the
 * activity's onViewClicked. unbind clears the field and the listener, and a second unbind call
 * throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View view7f090337;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. The quoted text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_userAgreement_back, "field 'iv_userAgreement_back' and method 'onViewClicked'");
    target.iv_userAgreement_back = Utils.castView(view, R.id.iv_userAgreement_back, "field 'iv_userAgreement_back'", ImageView.class);
    view7f090337 = view;
    // The debouncing listener filters rapid repeat clicks; the view is kept in view7f090337 so
    // unbind can detach the listener.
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
    UserAgreementActivity target = this.target;
    // Nulling target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_userAgreement_back = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
