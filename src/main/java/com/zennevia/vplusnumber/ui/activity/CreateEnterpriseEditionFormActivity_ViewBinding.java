/*
 * Binds the enterprise form's views into its activity and routes clicks on submit, back and
 * get-address to the activity's onViewClicked. The constructor looks up each id in a root view and
 * stores the result in the matching activity field. Clicks go through debouncing listeners. The
 * lookups need the layout to be set already. unbind clears every field and listener, and it may
 * run only once.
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

public class CreateEnterpriseEditionFormActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private CreateEnterpriseEditionFormActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View submitView;
  private View backView;
  private View getAddressView;

  public CreateEnterpriseEditionFormActivity_ViewBinding(CreateEnterpriseEditionFormActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEnterpriseEditionFormActivity_ViewBinding(final CreateEnterpriseEditionFormActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the field,
    // remembered and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_createEnterpriseEditionForm_submit, "field 'tv_createEnterpriseEditionForm_submit' and method 'onViewClicked'");
    target.tv_createEnterpriseEditionForm_submit = Utils.castView(view, R.id.tv_createEnterpriseEditionForm_submit, "field 'tv_createEnterpriseEditionForm_submit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createEnterpriseEdition_back, "field 'iv_createEnterpriseEdition_back' and method 'onViewClicked'");
    target.iv_createEnterpriseEdition_back = Utils.castView(view, R.id.iv_createEnterpriseEdition_back, "field 'iv_createEnterpriseEdition_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listener, so only the typed view is stored and nothing is kept for
    // unbind.
    target.et_createEnterpriseEditionForm_name = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_name, "field 'et_createEnterpriseEditionForm_name'", EditText.class);
    target.et_createEnterpriseEditionForm_company = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_company, "field 'et_createEnterpriseEditionForm_company'", EditText.class);
    target.et_createEnterpriseEditionForm_position = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_position, "field 'et_createEnterpriseEditionForm_position'", EditText.class);
    target.et_createEnterpriseEditionForm_phone = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_phone, "field 'et_createEnterpriseEditionForm_phone'", EditText.class);
    target.et_createEnterpriseEditionForm_email = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_email, "field 'et_createEnterpriseEditionForm_email'", EditText.class);
    target.et_createEnterpriseEditionForm_tel = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_tel, "field 'et_createEnterpriseEditionForm_tel'", EditText.class);
    target.et_createEnterpriseEditionForm_address = Utils.findRequiredViewAsType(source, R.id.et_createEnterpriseEditionForm_address, "field 'et_createEnterpriseEditionForm_address'", EditText.class);
    // The get-address view, like submit and back, forwards to onViewClicked, so the activity tells
    // the three apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_createEnterpriseEditionForm_getAddress, "field 'tv_createEnterpriseEditionForm_getAddress' and method 'onViewClicked'");
    target.tv_createEnterpriseEditionForm_getAddress = Utils.castView(view, R.id.tv_createEnterpriseEditionForm_getAddress, "field 'tv_createEnterpriseEditionForm_getAddress'", TextView.class);
    getAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateEnterpriseEditionFormActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips even if a later step throws.
    this.target = null;

    target.tv_createEnterpriseEditionForm_submit = null;
    target.iv_createEnterpriseEdition_back = null;
    target.et_createEnterpriseEditionForm_name = null;
    target.et_createEnterpriseEditionForm_company = null;
    target.et_createEnterpriseEditionForm_position = null;
    target.et_createEnterpriseEditionForm_phone = null;
    target.et_createEnterpriseEditionForm_email = null;
    target.et_createEnterpriseEditionForm_tel = null;
    target.et_createEnterpriseEditionForm_address = null;
    target.tv_createEnterpriseEditionForm_getAddress = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it alive.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    getAddressView.setOnClickListener(null);
    getAddressView = null;
  }
}
