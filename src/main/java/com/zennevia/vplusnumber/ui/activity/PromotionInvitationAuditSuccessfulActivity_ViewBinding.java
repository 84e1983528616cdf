/*
 * Connects PromotionInvitationAuditSuccessfulActivity's back icon to its field and sends the
 * icon's debounced clicks to onViewClicked. The icon is also stored in view7f09031b, which unbind
 * uses to remove the listener after clearing the activity's field. A second unbind throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PromotionInvitationAuditSuccessfulActivity_ViewBinding implements Unbinder {
  private PromotionInvitationAuditSuccessfulActivity target;

  private View view7f09031b;

  public PromotionInvitationAuditSuccessfulActivity_ViewBinding(
      PromotionInvitationAuditSuccessfulActivity target) {
    // Delegates with the decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionInvitationAuditSuccessfulActivity_ViewBinding(
      final PromotionInvitationAuditSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_promotionInvitation_auditSuccessful_back, "field 'iv_promotionInvitation_auditSuccessful_back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.iv_promotionInvitation_auditSuccessful_back = Utils.castView(view, R.id.iv_promotionInvitation_auditSuccessful_back, "field 'iv_promotionInvitation_auditSuccessful_back'", ImageView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionInvitationAuditSuccessfulActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_promotionInvitation_auditSuccessful_back = null;

    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
