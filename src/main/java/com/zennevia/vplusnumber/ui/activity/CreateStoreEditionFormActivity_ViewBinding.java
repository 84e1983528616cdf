/*
 * Connects the views of the store form layout to fields of CreateStoreEditionFormActivity and
 * sends clicks on the submit, back and get-address views to its onViewClicked. The constructor
 * finds each view by resource id inside the source view, casts it to the field's type and stores
 * it on the target. The three clickable views are also kept here so their listeners can be removed
 * later. unbind may run only once after construction, and clears both the target's fields and
 * those listeners.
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

public class CreateStoreEditionFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CreateStoreEditionFormActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131296923;

  /**
   * Get-address view, kept so unbind can remove its click listener.
   */
  private View view2131298235;

  /**
   * Submit view, kept so unbind can remove its click listener.
   */
  private View view2131298236;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public CreateStoreEditionFormActivity_ViewBinding(CreateStoreEditionFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateStoreEditionFormActivity_ViewBinding(final CreateStoreEditionFormActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_createStoreEditionForm_submit, "field 'tv_createStoreEditionForm_submit' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.tv_createStoreEditionForm_submit = Utils.castView(view, R.id.tv_createStoreEditionForm_submit, "field 'tv_createStoreEditionForm_submit'", TextView.class);
    view2131298236 = view;
    // The debouncing listener ignores a second click that arrives before the first one's dispatch
    // ends, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createStoreEditionForm_back, "field 'iv_createStoreEditionForm_back' and method 'onViewClicked'");
    target.iv_createStoreEditionForm_back = Utils.castView(view, R.id.iv_createStoreEditionForm_back, "field 'iv_createStoreEditionForm_back'", ImageView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These edit fields get no listener, so unbind only has to null them.
    target.et_createStoreEditionForm_name = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_name, "field 'et_createStoreEditionForm_name'", EditText.class);
    target.et_createStoreEditionForm_storeName = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_storeName, "field 'et_createStoreEditionForm_storeName'", EditText.class);
    target.et_createStoreEditionForm_position = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_position, "field 'et_createStoreEditionForm_position'", EditText.class);
    target.et_createStoreEditionForm_phone = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_phone, "field 'et_createStoreEditionForm_phone'", EditText.class);
    target.et_createStoreEditionForm_email = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_email, "field 'et_createStoreEditionForm_email'", EditText.class);
    target.et_createStoreEditionForm_tel = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_tel, "field 'et_createStoreEditionForm_tel'", EditText.class);
    target.et_createStoreEditionForm_address = Utils.findRequiredViewAsType(source, R.id.et_createStoreEditionForm_address, "field 'et_createStoreEditionForm_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_createStoreEditionForm_getAddress, "field 'tv_createStoreEditionForm_getAddress' and method 'onViewClicked'");
    target.tv_createStoreEditionForm_getAddress = Utils.castView(view, R.id.tv_createStoreEditionForm_getAddress, "field 'tv_createStoreEditionForm_getAddress'", TextView.class);
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStoreEditionFormActivity target = this.target;
    // A second unbind finds target already null and fails here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_createStoreEditionForm_submit = null;
    target.iv_createStoreEditionForm_back = null;
    target.et_createStoreEditionForm_name = null;
    target.et_createStoreEditionForm_storeName = null;
    target.et_createStoreEditionForm_position = null;
    target.et_createStoreEditionForm_phone = null;
    target.et_createStoreEditionForm_email = null;
    target.et_createStoreEditionForm_tel = null;
    target.et_createStoreEditionForm_address = null;
    target.tv_createStoreEditionForm_getAddress = null;

    // The anonymous listeners hold the final target, so detaching them drops the views' reference
    // back to the activity.
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
