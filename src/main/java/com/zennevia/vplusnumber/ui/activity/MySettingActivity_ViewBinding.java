/*
 * Binds MySettingActivity's six annotated fields to views found under a root view, which defaults
 * to the decor view. It also wires four clickable views to the activity. Each clickable view is
 * kept in its own field and given a debounced listener that forwards to onViewClicked(View). The
 * logout row's listener then also calls the no-argument onViewClicked, because two annotated
 * methods name that id. unbind works once: it nulls the activity's fields, detaches the four
 * listeners, and throws IllegalStateException if called again.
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

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * Each of the four view fields holds one clickable view so unbind can detach its listener later.
   */
  private View view7f090422;

  private View view7f090421;

  private View view7f0902fc;

  private View view7f090420;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so the layout must contain every
    // bound view.
    view = Utils.findRequiredView(source, R.id.ll_mySetting_benachrichtigungDerNachricht, "field 'll_mySetting_benachrichtigungDerNachricht' and method 'onViewClicked'");
    target.ll_mySetting_benachrichtigungDerNachricht = Utils.castView(view, R.id.ll_mySetting_benachrichtigungDerNachricht, "field 'll_mySetting_benachrichtigungDerNachricht'", LinearLayout.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mySetting_about, "field 'll_mySetting_about' and method 'onViewClicked'");
    target.ll_mySetting_about = Utils.castView(view, R.id.ll_mySetting_about, "field 'll_mySetting_about'", LinearLayout.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mySetting_benachrichtingungDerNachricht = Utils.findRequiredViewAsType(source, R.id.tv_mySetting_benachrichtingungDerNachricht, "field 'tv_mySetting_benachrichtingungDerNachricht'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mySetting_back, "field 'iv_mySetting_back' and method 'onViewClicked'");
    target.iv_mySetting_back = Utils.castView(view, R.id.iv_mySetting_back, "field 'iv_mySetting_back'", ImageView.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both handlers run in this order: the switch in onViewClicked(View) opens the logout popup,
    // then the empty overload runs.
    view = Utils.findRequiredView(source, R.id.ll_mySetting_Logout, "field 'llMySettingLogout', method 'onViewClicked', and method 'onViewClicked'");
    target.llMySettingLogout = Utils.castView(view, R.id.ll_mySetting_Logout, "field 'llMySettingLogout'", LinearLayout.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // llMysetting has no click binding; it only serves as the anchor for the logout popup.
    target.llMysetting = Utils.findRequiredViewAsType(source, R.id.ll_mysetting, "field 'llMysetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind fails here instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mySetting_benachrichtigungDerNachricht = null;
    target.ll_mySetting_about = null;
    target.tv_mySetting_benachrichtingungDerNachricht = null;
    target.iv_mySetting_back = null;
    target.llMySettingLogout = null;
    target.llMysetting = null;

    // Listeners are removed through the saved view fields, not the activity fields, which were
    // nulled just above.
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}
