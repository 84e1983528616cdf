/*
 * Binds PersonalIPVersionActivity's button and back icon to views under a root view. Clicks on
 * either view go through debouncing listeners to onViewClicked. unbind clears both fields and both
 * listeners once, and throws on a second call.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PersonalIPVersionActivity_ViewBinding implements Unbinder {
  private PersonalIPVersionActivity target;

  private View view7f0908dd;

  private View view7f09030f;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public PersonalIPVersionActivity_ViewBinding(PersonalIPVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIPVersionActivity_ViewBinding(final PersonalIPVersionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source; the string names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_personalIpVersion_btn, "field 'tv_personalIpVersion_btn' and method 'onViewClicked'");
    target.tv_personalIpVersion_btn = Utils.castView(view, R.id.tv_personalIpVersion_btn, "field 'tv_personalIpVersion_btn'", TextView.class);
    view7f0908dd = view;
    // Debouncing drops a click that arrives while one is still being handled, so a double tap
    // opens the form screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_ip_version_back, "field 'iv_personal_ip_version_back' and method 'onViewClicked'");
    target.iv_personal_ip_version_back = Utils.castView(view, R.id.iv_personal_ip_version_back, "field 'iv_personal_ip_version_back'", ImageView.class);
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalIPVersionActivity target = this.target;
    // target is cleared next, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_personalIpVersion_btn = null;
    target.iv_personal_ip_version_back = null;

    // Removing the listeners drops the callbacks that reference the activity.
    view7f0908dd.setOnClickListener(null);
    view7f0908dd = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
  }
}
