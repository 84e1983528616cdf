/*
 * Finds the mobile number screen's back icon, save text and phone field under one root view and
 * assigns them to the activity. Taps on the back icon and the save text go to onViewClicked
 * through debouncing listeners. unbind nulls the three fields, removes both listeners and throws
 * if it runs a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds the three views; the back and save clicks go to onViewClicked.
 */
public class MobileNumberSettingActivity_ViewBinding implements Unbinder {
  private MobileNumberSettingActivity target;

  private View iv_mobileNumber_setting_backView;

  private View tv_mobileNumber_setting_saveView;

  public MobileNumberSettingActivity_ViewBinding(MobileNumberSettingActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MobileNumberSettingActivity_ViewBinding(final MobileNumberSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that names the field and the method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_mobileNumber_setting_back, "field 'iv_mobileNumber_setting_back' and method 'onViewClicked'");
    target.iv_mobileNumber_setting_back = Utils.castView(view, R.id.iv_mobileNumber_setting_back, "field 'iv_mobileNumber_setting_back'", ImageView.class);
    iv_mobileNumber_setting_backView = view;
    // Repeated taps before the main thread re-enables clicks are dropped, so a quick double tap on
    // save sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobileNumber_setting_save, "field 'tv_mobileNumber_setting_save' and method 'onViewClicked'");
    target.tv_mobileNumber_setting_save = Utils.castView(view, R.id.tv_mobileNumber_setting_save, "field 'tv_mobileNumber_setting_save'", TextView.class);
    tv_mobileNumber_setting_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field is bound without a listener, because it is only read when save is pressed.
    target.et_mobileNumber_setting_phone = Utils.findRequiredViewAsType(source, R.id.et_mobileNumber_setting_phone, "field 'et_mobileNumber_setting_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    MobileNumberSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.iv_mobileNumber_setting_back = null;
    target.tv_mobileNumber_setting_save = null;
    target.et_mobileNumber_setting_phone = null;

    // Detaches the listener that refers to the activity.
    iv_mobileNumber_setting_backView.setOnClickListener(null);
    iv_mobileNumber_setting_backView = null;
    tv_mobileNumber_setting_saveView.setOnClickListener(null);
    tv_mobileNumber_setting_saveView = null;
  }
}
