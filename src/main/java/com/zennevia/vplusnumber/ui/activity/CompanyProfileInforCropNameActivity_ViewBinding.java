/*
 * Binds the name activity's views. The constructor finds each required view in the root, assigns
 * it to the activity's fields and sends clicks from the back, clear and save views to
 * onViewClicked. The three clickable views are kept so unbind can remove their listeners and null
 * every reference. Calling unbind a second time throws.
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

public class CompanyProfileInforCropNameActivity_ViewBinding implements Unbinder {
  private CompanyProfileInforCropNameActivity target;

  /**
   * Clickable views stored only for unbind; the text field has no listener and is not kept.
   */
  private View view2131296937;

  private View view2131296938;

  private View view2131298313;

  public CompanyProfileInforCropNameActivity_ViewBinding(CompanyProfileInforCropNameActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileInforCropNameActivity_ViewBinding(final CompanyProfileInforCropNameActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardCompany_back, "field 'iv_editMyBusinessCardCompany_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardCompany_back = Utils.castView(view, R.id.iv_editMyBusinessCardCompany_back, "field 'iv_editMyBusinessCardCompany_back'", ImageView.class);
    view2131296937 = view;
    // Debounced listener that forwards the click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_editMyBusinessCardCompany = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardCompany, "field 'et_editMyBusinessCardCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardCompany_del, "field 'iv_editMyBusinessCardCompany_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardCompany_del = Utils.castView(view, R.id.iv_editMyBusinessCardCompany_del, "field 'iv_editMyBusinessCardCompany_del'", ImageView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardCompany_save, "field 'tv_editMyBusinessCardCompany_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardCompany_save = Utils.castView(view, R.id.tv_editMyBusinessCardCompany_save, "field 'tv_editMyBusinessCardCompany_save'", TextView.class);
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfileInforCropNameActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardCompany_back = null;
    target.et_editMyBusinessCardCompany = null;
    target.iv_editMyBusinessCardCompany_del = null;
    target.tv_editMyBusinessCardCompany_save = null;

    // The listeners are removed so these views stop holding the activity.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
  }
}
