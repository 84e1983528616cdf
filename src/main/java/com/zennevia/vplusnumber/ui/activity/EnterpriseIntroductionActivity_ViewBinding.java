/*
 * Connects EnterpriseIntroductionActivity's annotated fields to views found under a root view, and
 * sends clicks on the back, upload and save views to onViewClicked. The one-argument constructor
 * uses the activity's decor view as that root. Each required lookup throws, naming the field, if
 * the view is missing or of the wrong type. unbind reverses all of this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class EnterpriseIntroductionActivity_ViewBinding implements Unbinder {
  private EnterpriseIntroductionActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view2131297251;

  private View view2131298335;

  private View view2131296955;

  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_enterpriseIntroduction_back, "field 'iv_enterpriseIntroduction_back' and method 'onViewClicked'");
    target.iv_enterpriseIntroduction_back = Utils.castView(view, R.id.iv_enterpriseIntroduction_back, "field 'iv_enterpriseIntroduction_back'", ImageView.class);
    view2131296955 = view;
    // DebouncingOnClickListener ignores a second click arriving right after the first, so a quick
    // double tap on save starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_enterpriseIntroduction_cropIntroduce = Utils.findRequiredViewAsType(source, R.id.et_enterpriseIntroduction_cropIntroduce, "field 'et_enterpriseIntroduction_cropIntroduce'", EditText.class);
    target.iv_enterpriseIntroduction_cropImage = Utils.findRequiredViewAsType(source, R.id.iv_enterpriseIntroduction_cropImage, "field 'iv_enterpriseIntroduction_cropImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterpriseIntroduction_cropImage_upload, "field 'll_enterpriseIntroduction_cropImage_upload' and method 'onViewClicked'");
    target.ll_enterpriseIntroduction_cropImage_upload = Utils.castView(view, R.id.ll_enterpriseIntroduction_cropImage_upload, "field 'll_enterpriseIntroduction_cropImage_upload'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterpriseIntroduction_save, "field 'tv_enterpriseIntroduction_save' and method 'onViewClicked'");
    target.tv_enterpriseIntroduction_save = Utils.castView(view, R.id.tv_enterpriseIntroduction_save, "field 'tv_enterpriseIntroduction_save'", TextView.class);
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_enterpriseIntroduction_shangchuan = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseIntroduction_shangchuan, "field 'tv_enterpriseIntroduction_shangchuan'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseIntroductionActivity target = this.target;
    // target is cleared just below, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_enterpriseIntroduction_back = null;
    target.et_enterpriseIntroduction_cropIntroduce = null;
    target.iv_enterpriseIntroduction_cropImage = null;
    target.ll_enterpriseIntroduction_cropImage_upload = null;
    target.tv_enterpriseIntroduction_save = null;
    target.tv_enterpriseIntroduction_shangchuan = null;

    // Detaching the listeners stops the views from holding a reference back to the activity
    // through these callbacks.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
  }
}
