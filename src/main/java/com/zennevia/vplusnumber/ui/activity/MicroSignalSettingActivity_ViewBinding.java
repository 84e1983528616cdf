/*
 * Binds MicroSignalSettingActivity's three fields to views found by id, sends the back and save
 * clicks to onViewClicked, and unbind reverses all of it. The two click views are kept in fields
 * only so unbind can detach their listeners.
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

public class MicroSignalSettingActivity_ViewBinding implements Unbinder {
  private MicroSignalSettingActivity target;

  private View backClickView;

  private View saveClickView;

  @UiThread
  public MicroSignalSettingActivity_ViewBinding(MicroSignalSettingActivity target) {
    // Uses the activity's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroSignalSettingActivity_ViewBinding(final MicroSignalSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_microSignal_setting_back, "field 'iv_microSignal_setting_back' and method 'onViewClicked'");
    target.iv_microSignal_setting_back = Utils.castView(view, R.id.iv_microSignal_setting_back, "field 'iv_microSignal_setting_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_microSignal_setting_save, "field 'tv_microSignal_setting_save' and method 'onViewClicked'");
    target.tv_microSignal_setting_save = Utils.castView(view, R.id.tv_microSignal_setting_save, "field 'tv_microSignal_setting_save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener, so no view is kept for it.
    target.et_microSignal_setting_wxNumber = Utils.findRequiredViewAsType(source, R.id.et_microSignal_setting_wxNumber, "field 'et_microSignal_setting_wxNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroSignalSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_microSignal_setting_back = null;
    target.tv_microSignal_setting_save = null;
    target.et_microSignal_setting_wxNumber = null;

    // Detaching the listeners drops their references back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
