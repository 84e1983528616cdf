/*
 * Links EnterpriseEditionActivity's two annotated fields to views under a root and routes both
 * views' clicks to its onViewClicked. unbind nulls those fields, removes the listeners and may be
 * called only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class EnterpriseEditionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private EnterpriseEditionActivity target;

  /**
   * Each of these two view fields is kept only so unbind can remove the click listener set in the
   * constructor.
   */
  private View view7f09081e;

  private View view7f0902ba;

  public EnterpriseEditionActivity_ViewBinding(EnterpriseEditionActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseEditionActivity_ViewBinding(final EnterpriseEditionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or, in the cast, if the view is not a TextView; the message
    // names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_enterpriseEdition_btn, "field 'tv_enterpriseEdition_btn' and method 'onViewClicked'");
    target.tv_enterpriseEdition_btn = Utils.castView(view, R.id.tv_enterpriseEdition_btn, "field 'tv_enterpriseEdition_btn'", TextView.class);
    view7f09081e = view;
    // Debouncing drops rapid repeat taps, so one quick double tap starts the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterpriseEdition_back, "field 'iv_enterpriseEdition_back' and method 'onViewClicked'");
    target.iv_enterpriseEdition_back = Utils.castView(view, R.id.iv_enterpriseEdition_back, "field 'iv_enterpriseEdition_back'", ImageView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseEditionActivity target = this.target;
    // Guards against a second unbind, after which the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enterpriseEdition_btn = null;
    target.iv_enterpriseEdition_back = null;

    view7f09081e.setOnClickListener(null);
    view7f09081e = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
