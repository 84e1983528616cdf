/*
 * Connects the three views of BenachrichtigungDerNachrichtActivity to its fields and routes taps
 * on the back icon and the setting text to onViewClicked. The two clickable views are also kept in
 * this object so unbind can detach their listeners. unbind nulls the activity's fields and may be
 * called only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds the notification setting views; the back and setting clicks go to onViewClicked.
 */
public class BenachrichtigungDerNachrichtActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private BenachrichtigungDerNachrichtActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View iv_benachrichtigungDerNachricht_backView;

  private View tv_benachrichtigungDerNachricht_settingView;

  public BenachrichtigungDerNachrichtActivity_ViewBinding(BenachrichtigungDerNachrichtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BenachrichtigungDerNachrichtActivity_ViewBinding(final BenachrichtigungDerNachrichtActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, naming the field and
    // the method that need it; castView then checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.iv_benachrichtigungDerNachricht_back, "field 'iv_benachrichtigungDerNachricht_back' and method 'onViewClicked'");
    target.iv_benachrichtigungDerNachricht_back = Utils.castView(view, R.id.iv_benachrichtigungDerNachricht_back, "field 'iv_benachrichtigungDerNachricht_back'", ImageView.class);
    iv_benachrichtigungDerNachricht_backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text has no click binding, so it is found and type-checked in one call.
    target.tv_benachrichtigungDerNachricht_status = Utils.findRequiredViewAsType(source, R.id.tv_benachrichtigungDerNachricht_status, "field 'tv_benachrichtigungDerNachricht_status'", TextView.class);
    // Same lookup-then-cast sequence as for the back icon, this time checking for a TextView.
    view = Utils.findRequiredView(source, R.id.tv_benachrichtigungDerNachricht_setting, "field 'tv_benachrichtigungDerNachricht_setting' and method 'onViewClicked'");
    target.tv_benachrichtigungDerNachricht_setting = Utils.castView(view, R.id.tv_benachrichtigungDerNachricht_setting, "field 'tv_benachrichtigungDerNachricht_setting'", TextView.class);
    tv_benachrichtigungDerNachricht_settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BenachrichtigungDerNachrichtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_benachrichtigungDerNachricht_back = null;
    target.tv_benachrichtigungDerNachricht_status = null;
    target.tv_benachrichtigungDerNachricht_setting = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    iv_benachrichtigungDerNachricht_backView.setOnClickListener(null);
    iv_benachrichtigungDerNachricht_backView = null;
    tv_benachrichtigungDerNachricht_settingView.setOnClickListener(null);
    tv_benachrichtigungDerNachricht_settingView = null;
  }
}
