/*
 * Fills PromotionInvitationAuditFailedActivity's back icon field from the source view and forwards
 * the icon's debounced clicks to onViewClicked. unbind clears that field and the click listener,
 * and it throws if called a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PromotionInvitationAuditFailedActivity_ViewBinding implements Unbinder {
  private PromotionInvitationAuditFailedActivity target;

  private View view7f09031a;

  /**
   * Searches from the window's decor view, which covers the whole content of the activity.
   */
  public PromotionInvitationAuditFailedActivity_ViewBinding(
      PromotionInvitationAuditFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionInvitationAuditFailedActivity_ViewBinding(
      final PromotionInvitationAuditFailedActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field and the method when the id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_promotionInvitation_auditFailed_back, "field 'iv_promotionInvitation_auditFailed_back' and method 'onViewClicked'");
    target.iv_promotionInvitation_auditFailed_back = Utils.castView(view, R.id.iv_promotionInvitation_auditFailed_back, "field 'iv_promotionInvitation_auditFailed_back'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionInvitationAuditFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_promotionInvitation_auditFailed_back = null;

    // view7f09031a keeps the icon reachable after the activity's field was set to null just above,
    // so its listener can still be removed.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
