/*
 * Wires the under-review activity's back image in the form ButterKnife generates. The constructor
 * finds the view, stores it in the activity's field and routes its clicks to onViewClicked, and
 * unbind reverses each step. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PromotionInvitationUnderReviewActivity_ViewBinding implements Unbinder {
  private PromotionInvitationUnderReviewActivity target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the activity field is
   * cleared.
   */
  private View view2131297053;

  public PromotionInvitationUnderReviewActivity_ViewBinding(
      PromotionInvitationUnderReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionInvitationUnderReviewActivity_ViewBinding(
      final PromotionInvitationUnderReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a missing
    // view fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.iv_promotionInvitation_underReview_back, "field 'iv_promotionInvitation_underReview_back' and method 'onViewClicked'");
    target.iv_promotionInvitation_underReview_back = Utils.castView(view, R.id.iv_promotionInvitation_underReview_back, "field 'iv_promotionInvitation_underReview_back'", ImageView.class);
    view2131297053 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionInvitationUnderReviewActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_promotionInvitation_underReview_back = null;

    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
