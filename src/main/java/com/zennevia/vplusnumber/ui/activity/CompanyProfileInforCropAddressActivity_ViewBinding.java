/*
 * Binds the address activity's views and click handlers. The constructor looks up each required
 * view in the given root and stores it on the activity's fields. It also routes clicks from the
 * back, clear, save and location views to onViewClicked. The clickable views are kept here so
 * unbind can detach their listeners and null both these references and the activity's fields,
 * which unbind may do only once.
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
 * Holds the activity as target until unbind; a null target marks the bindings as cleared.
 */
public class CompanyProfileInforCropAddressActivity_ViewBinding implements Unbinder {
  private CompanyProfileInforCropAddressActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the EditText has no click
   * binding and is not kept.
   */
  private View view2131296935;

  private View view2131296936;

  private View view2131298312;

  private View view2131298311;

  public CompanyProfileInforCropAddressActivity_ViewBinding(CompanyProfileInforCropAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileInforCropAddressActivity_ViewBinding(final CompanyProfileInforCropAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view fails with an exception
    // saying what needed it.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardAddress_back, "field 'iv_editMyBusinessCardAddress_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardAddress_back = Utils.castView(view, R.id.iv_editMyBusinessCardAddress_back, "field 'iv_editMyBusinessCardAddress_back'", ImageView.class);
    view2131296935 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field is looked up and cast in one step since it has no click handler.
    target.et_editMyBusinessCardAddress = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardAddress, "field 'et_editMyBusinessCardAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardAddress_del, "field 'iv_editMyBusinessCardAddress_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardAddress_del = Utils.castView(view, R.id.iv_editMyBusinessCardAddress_del, "field 'iv_editMyBusinessCardAddress_del'", ImageView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardAddress_save, "field 'tv_editMyBusinessCardAddress_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardAddress_save = Utils.castView(view, R.id.tv_editMyBusinessCardAddress_save, "field 'tv_editMyBusinessCardAddress_save'", TextView.class);
    view2131298312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardAddress_getAddress, "field 'tv_editMyBusinessCardAddress_getAddress' and method 'onViewClicked'");
    target.tv_editMyBusinessCardAddress_getAddress = Utils.castView(view, R.id.tv_editMyBusinessCardAddress_getAddress, "field 'tv_editMyBusinessCardAddress_getAddress'", TextView.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfileInforCropAddressActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardAddress_back = null;
    target.et_editMyBusinessCardAddress = null;
    target.iv_editMyBusinessCardAddress_del = null;
    target.tv_editMyBusinessCardAddress_save = null;
    target.tv_editMyBusinessCardAddress_getAddress = null;

    // Removing the listeners drops their references to the activity, so these views no longer
    // reach it.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
