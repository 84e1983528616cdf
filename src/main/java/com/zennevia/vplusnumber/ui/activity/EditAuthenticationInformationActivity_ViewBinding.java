/*
 * Wires the authentication editing screen's views into the activity's fields and sends taps on the
 * back icon and the submit text to its onViewClicked. The constructor looks up each view by id
 * under the given root, so it must run after the layout has been set. The two clickable views are
 * also kept here, so unbind can detach their listeners after it nulls the activity's five fields.
 * A second call to unbind throws.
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
 * Binds the authentication form; the back and submit clicks go to onViewClicked.
 */
public class EditAuthenticationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, and the null check there uses it to reject a second call.
   */
  private EditAuthenticationInformationActivity target;

  private View iv_editAuthenticationInformation_backView;

  private View tv_editAuthenticationInformation_submitView;

  public EditAuthenticationInformationActivity_ViewBinding(EditAuthenticationInformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditAuthenticationInformationActivity_ViewBinding(final EditAuthenticationInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that carries this description when the id
    // is absent. A layout without the view therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_editAuthenticationInformation_back, "field 'iv_editAuthenticationInformation_back' and method 'onViewClicked'");
    target.iv_editAuthenticationInformation_back = Utils.castView(view, R.id.iv_editAuthenticationInformation_back, "field 'iv_editAuthenticationInformation_back'", ImageView.class);
    iv_editAuthenticationInformation_backView = view;
    // A debouncing listener drops a tap that arrives before the main thread has re-enabled clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_editAuthenticationInformation_name = Utils.findRequiredViewAsType(source, R.id.et_editAuthenticationInformation_name, "field 'et_editAuthenticationInformation_name'", EditText.class);
    target.et_editAuthenticationInformation_idNumber = Utils.findRequiredViewAsType(source, R.id.et_editAuthenticationInformation_idNumber, "field 'et_editAuthenticationInformation_idNumber'", EditText.class);
    target.et_editAuthenticationInformation_phone = Utils.findRequiredViewAsType(source, R.id.et_editAuthenticationInformation_phone, "field 'et_editAuthenticationInformation_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editAuthenticationInformation_submit, "field 'tv_editAuthenticationInformation_submit' and method 'onViewClicked'");
    target.tv_editAuthenticationInformation_submit = Utils.castView(view, R.id.tv_editAuthenticationInformation_submit, "field 'tv_editAuthenticationInformation_submit'", TextView.class);
    tv_editAuthenticationInformation_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAuthenticationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated unbind reaches the exception above.
    this.target = null;

    target.iv_editAuthenticationInformation_back = null;
    target.et_editAuthenticationInformation_name = null;
    target.et_editAuthenticationInformation_idNumber = null;
    target.et_editAuthenticationInformation_phone = null;
    target.tv_editAuthenticationInformation_submit = null;

    // Removing the listener drops the anonymous class that holds the activity.
    iv_editAuthenticationInformation_backView.setOnClickListener(null);
    iv_editAuthenticationInformation_backView = null;
    tv_editAuthenticationInformation_submitView.setOnClickListener(null);
    tv_editAuthenticationInformation_submitView = null;
  }
}
