/*
 * Connects PromotionCommissionDistributionActivity to its layout. The constructor finds each
 * required view under the source view, stores it in the activity's fields and sends the withdrawal
 * button's clicks to onViewClicked; unbind later reverses this. The button view is also kept in
 * view7f090909, so unbind can detach its listener after the activity's field has been cleared.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class PromotionCommissionDistributionActivity_ViewBinding implements Unbinder {
  private PromotionCommissionDistributionActivity target;

  private View view7f090909;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public PromotionCommissionDistributionActivity_ViewBinding(
      PromotionCommissionDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionCommissionDistributionActivity_ViewBinding(
      final PromotionCommissionDistributionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // XRecyclerView; the quoted text names the field in that error.
    target.XrecyclerView_promotionCommissionDistribution_allCustomers = Utils.findRequiredViewAsType(source, R.id.XrecyclerView_promotionCommissionDistribution_allCustomers, "field 'XrecyclerView_promotionCommissionDistribution_allCustomers'", XRecyclerView.class);
    target.XrecyclerView_promotionCommissionDistribution_renewalOrder = Utils.findRequiredViewAsType(source, R.id.XrecyclerView_promotionCommissionDistribution_renewalOrder, "field 'XrecyclerView_promotionCommissionDistribution_renewalOrder'", XRecyclerView.class);
    target.XrecyclerView_promotionCommissionDistribution_commissionIncome = Utils.findRequiredViewAsType(source, R.id.XrecyclerView_promotionCommissionDistribution_commissionIncome, "field 'XrecyclerView_promotionCommissionDistribution_commissionIncome'", XRecyclerView.class);
    target.XrecyclerView_promotionCommissionDistribution_withdrawalRecord = Utils.findRequiredViewAsType(source, R.id.XrecyclerView_promotionCommissionDistribution_withdrawalRecord, "field 'XrecyclerView_promotionCommissionDistribution_withdrawalRecord'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_promotionCommissionDistribution_immediateWithdrawal, "field 'tv_promotionCommissionDistribution_immediateWithdrawal' and method 'onViewClicked'");
    target.tv_promotionCommissionDistribution_immediateWithdrawal = Utils.castView(view, R.id.tv_promotionCommissionDistribution_immediateWithdrawal, "field 'tv_promotionCommissionDistribution_immediateWithdrawal'", TextView.class);
    view7f090909 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionCommissionDistributionActivity target = this.target;
    // Because target is set to null on the first call, a second unbind fails with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XrecyclerView_promotionCommissionDistribution_allCustomers = null;
    target.XrecyclerView_promotionCommissionDistribution_renewalOrder = null;
    target.XrecyclerView_promotionCommissionDistribution_commissionIncome = null;
    target.XrecyclerView_promotionCommissionDistribution_withdrawalRecord = null;
    target.tv_promotionCommissionDistribution_immediateWithdrawal = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view7f090909.setOnClickListener(null);
    view7f090909 = null;
  }
}
