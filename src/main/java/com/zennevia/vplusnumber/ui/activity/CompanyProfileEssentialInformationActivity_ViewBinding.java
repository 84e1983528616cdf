/*
 * Binds the activity's annotated view fields to views found under a root view, routes clicks on
 * five of them to onViewClicked, and undoes all of it in unbind. The one-argument constructor uses
 * the window's decor view as the root, so it must run after setContentView, as onCreate does. Each
 * clickable view is also kept in its own field so unbind can remove the listener it was given. The
 * required lookups fail with an exception naming the field when an id is absent from the layout.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class CompanyProfileEssentialInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyProfileEssentialInformationActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can detach its listener.
   */
  private View view7f09028f;

  private View view7f090679;

  private View view7f0903ae;

  private View view7f0903af;

  private View view7f0903ad;

  @UiThread
  public CompanyProfileEssentialInformationActivity_ViewBinding(
      CompanyProfileEssentialInformationActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileEssentialInformationActivity_ViewBinding(
      final CompanyProfileEssentialInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_companyProfileEssentialInformation_back, "field 'iv_companyProfileEssentialInformation_back' and method 'onViewClicked'");
    target.iv_companyProfileEssentialInformation_back = Utils.castView(view, R.id.iv_companyProfileEssentialInformation_back, "field 'iv_companyProfileEssentialInformation_back'", ImageView.class);
    view7f09028f = view;
    // A debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyProfileEssentialInformation_logoImage, "field 'rl_companyProfileEssentialInformation_logoImage' and method 'onViewClicked'");
    target.rl_companyProfileEssentialInformation_logoImage = Utils.castView(view, R.id.rl_companyProfileEssentialInformation_logoImage, "field 'rl_companyProfileEssentialInformation_logoImage'", RelativeLayout.class);
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo image is only looked up and cast; it gets no click listener of its own.
    target.iv_companyProfileEssentialInformation_logoImage = Utils.findRequiredViewAsType(source, R.id.iv_companyProfileEssentialInformation_logoImage, "field 'iv_companyProfileEssentialInformation_logoImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyProfileEssentialInformation_cropName, "field 'll_companyProfileEssentialInformation_cropName' and method 'onViewClicked'");
    target.ll_companyProfileEssentialInformation_cropName = Utils.castView(view, R.id.ll_companyProfileEssentialInformation_cropName, "field 'll_companyProfileEssentialInformation_cropName'", LinearLayout.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyProfileEssentialInformation_cropPhone, "field 'll_companyProfileEssentialInformation_cropPhone' and method 'onViewClicked'");
    target.ll_companyProfileEssentialInformation_cropPhone = Utils.castView(view, R.id.ll_companyProfileEssentialInformation_cropPhone, "field 'll_companyProfileEssentialInformation_cropPhone'", LinearLayout.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyProfileEssentialInformation_cropAddress, "field 'll_companyProfileEssentialInformation_cropAddress' and method 'onViewClicked'");
    target.ll_companyProfileEssentialInformation_cropAddress = Utils.castView(view, R.id.ll_companyProfileEssentialInformation_cropAddress, "field 'll_companyProfileEssentialInformation_cropAddress'", LinearLayout.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_companyProfileEssentialInformation_cropName = Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEssentialInformation_cropName, "field 'tv_companyProfileEssentialInformation_cropName'", TextView.class);
    target.tv_companyProfileEssentialInformation_phone = Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEssentialInformation_phone, "field 'tv_companyProfileEssentialInformation_phone'", TextView.class);
    target.tv_companyProfileEssentialInformation_address = Utils.findRequiredViewAsType(source, R.id.tv_companyProfileEssentialInformation_address, "field 'tv_companyProfileEssentialInformation_address'", TextView.class);
    // Because this lookup is required, mLoadingView is never null while the binding is active.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileEssentialInformationActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.iv_companyProfileEssentialInformation_back = null;
    target.rl_companyProfileEssentialInformation_logoImage = null;
    target.iv_companyProfileEssentialInformation_logoImage = null;
    target.ll_companyProfileEssentialInformation_cropName = null;
    target.ll_companyProfileEssentialInformation_cropPhone = null;
    target.ll_companyProfileEssentialInformation_cropAddress = null;
    target.tv_companyProfileEssentialInformation_cropName = null;
    target.tv_companyProfileEssentialInformation_phone = null;
    target.tv_companyProfileEssentialInformation_address = null;
    target.mLoadingView = null;

    // Removing each listener breaks the link from the views back to the target through the
    // anonymous listeners.
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
