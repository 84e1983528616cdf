/*
 * Connects EditMyBusinessCardCompanyActivity to its layout. The constructor finds the four views
 * by id under a root view and stores them in the activity's fields. It gives the back, delete and
 * save views click listeners that all forward to onViewClicked. The three clickable views are also
 * kept here, so unbind can later detach their listeners and clear every reference. unbind may be
 * called only once, and a second call throws.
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

public class EditMyBusinessCardCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditMyBusinessCardCompanyActivity target;

  /**
   * This field and the next two hold the back, delete and save views, so that unbind can remove
   * their click listeners.
   */
  private View view7f0902a9;

  private View view7f0902aa;

  private View view7f090809;

  public EditMyBusinessCardCompanyActivity_ViewBinding(EditMyBusinessCardCompanyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardCompanyActivity_ViewBinding(
      final EditMyBusinessCardCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails as soon as binding starts.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardCompany_back, "field 'iv_editMyBusinessCardCompany_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardCompany_back = Utils.castView(view, R.id.iv_editMyBusinessCardCompany_back, "field 'iv_editMyBusinessCardCompany_back'", ImageView.class);
    view7f0902a9 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box has no click handler, so it is only cast to EditText and is not kept in a field
    // here.
    target.et_editMyBusinessCardCompany = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardCompany, "field 'et_editMyBusinessCardCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardCompany_del, "field 'iv_editMyBusinessCardCompany_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardCompany_del = Utils.castView(view, R.id.iv_editMyBusinessCardCompany_del, "field 'iv_editMyBusinessCardCompany_del'", ImageView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardCompany_save, "field 'tv_editMyBusinessCardCompany_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardCompany_save = Utils.castView(view, R.id.tv_editMyBusinessCardCompany_save, "field 'tv_editMyBusinessCardCompany_save'", TextView.class);
    view7f090809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardCompanyActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then the listeners removes the references between the
    // activity, its views and this object.
    target.iv_editMyBusinessCardCompany_back = null;
    target.et_editMyBusinessCardCompany = null;
    target.iv_editMyBusinessCardCompany_del = null;
    target.tv_editMyBusinessCardCompany_save = null;

    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
  }
}
