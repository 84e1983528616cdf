/*
 * Connects the profile edit screen's seven views to fields of a CompanyProfileEditActivity and
 * sends clicks on the four row and back views to its onViewClicked. The constructor finds, casts
 * and assigns each view, and keeps its own references to the four clickable views. unbind clears
 * the activity's fields and removes those listeners, and throws if called twice.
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

public class CompanyProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call finds it null and throws.
   */
  private CompanyProfileEditActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same applies to the next three
   * fields.
   */
  private View viewEnterpriseIntroduction;

  private View viewVideoNum;

  private View viewPhoto;

  private View viewBack;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  public CompanyProfileEditActivity_ViewBinding(CompanyProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileEditActivity_ViewBinding(final CompanyProfileEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws at once, and none of the later fields get bound.
    view =
        Utils.findRequiredView(source, R.id.ll_companyProfileEdit_enterpriseIntroduction, "field 'll_companyProfileEdit_enterpriseIntroduction' and method 'onViewClicked'");
    target.ll_companyProfileEdit_enterpriseIntroduction =
        Utils.castView(view, R.id.ll_companyProfileEdit_enterpriseIntroduction, "field 'll_companyProfileEdit_enterpriseIntroduction'", LinearLayout.class);
    viewEnterpriseIntroduction = view;
    // The debouncing listener lets only one click through until a reset posted to the main thread
    // has run; all four clickable views send their clicks to the same onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three text views are bound without listeners, and the activity writes the loaded profile
    // values into them.
    target.tv_companyProfileEdit_cropContent =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEdit_cropContent, "field 'tv_companyProfileEdit_cropContent'", TextView.class);
    target.tv_companyProfileEdit_videoNum =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEdit_videoNum, "field 'tv_companyProfileEdit_videoNum'", TextView.class);
    target.tv_companyProfileEdit_photoNum =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEdit_photoNum, "field 'tv_companyProfileEdit_photoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyProfileEdit_videoNum, "field 'll_companyProfileEdit_videoNum' and method 'onViewClicked'");
    target.ll_companyProfileEdit_videoNum =
        Utils.castView(view, R.id.ll_companyProfileEdit_videoNum, "field 'll_companyProfileEdit_videoNum'", LinearLayout.class);
    viewVideoNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyProfileEdit_photo, "field 'll_companyProfileEdit_photo' and method 'onViewClicked'");
    target.ll_companyProfileEdit_photo =
        Utils.castView(view, R.id.ll_companyProfileEdit_photo, "field 'll_companyProfileEdit_photo'", LinearLayout.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_companyProfileEdit_back, "field 'iv_companyProfileEdit_back' and method 'onViewClicked'");
    target.iv_companyProfileEdit_back =
        Utils.castView(view, R.id.iv_companyProfileEdit_back, "field 'iv_companyProfileEdit_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfileEditActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the saved views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_companyProfileEdit_enterpriseIntroduction = null;
    target.tv_companyProfileEdit_cropContent = null;
    target.tv_companyProfileEdit_videoNum = null;
    target.tv_companyProfileEdit_photoNum = null;
    target.ll_companyProfileEdit_videoNum = null;
    target.ll_companyProfileEdit_photo = null;
    target.iv_companyProfileEdit_back = null;

    // Detaching the listeners stops them from holding the activity through their onViewClicked
    // callbacks.
    viewEnterpriseIntroduction.setOnClickListener(null);
    viewEnterpriseIntroduction = null;
    viewVideoNum.setOnClickListener(null);
    viewVideoNum = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
