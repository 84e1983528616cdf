/*
 * Binds PromotionInvitationActivity's authentication button and back icon from the source view
 * into the activity's fields, and routes clicks on both to the same onViewClicked method. Each
 * view is also held in its own field here, so unbind can remove its click listener. unbind clears
 * the activity's fields and may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PromotionInvitationActivity_ViewBinding implements Unbinder {
  private PromotionInvitationActivity target;

  private View goAuthenticationView7f09090a;

  private View backView7f09031c;

  public PromotionInvitationActivity_ViewBinding(PromotionInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionInvitationActivity_ViewBinding(final PromotionInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_promotionInvitation_goAuthentication, "field 'tv_promotionInvitation_goAuthentication' and method 'onViewClicked'");
    target.tv_promotionInvitation_goAuthentication = Utils.castView(view, R.id.tv_promotionInvitation_goAuthentication, "field 'tv_promotionInvitation_goAuthentication'", TextView.class);
    goAuthenticationView7f09090a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promotionInvitation_back, "field 'iv_promotionInvitation_back' and method 'onViewClicked'");
    target.iv_promotionInvitation_back = Utils.castView(view, R.id.iv_promotionInvitation_back, "field 'iv_promotionInvitation_back'", ImageView.class);
    backView7f09031c = view;
    // Shares onViewClicked with the button above; that method tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_promotionInvitation_goAuthentication = null;
    target.iv_promotionInvitation_back = null;

    // Both listeners are removed so that neither view keeps the activity reachable after
    // unbinding.
    goAuthenticationView7f09090a.setOnClickListener(null);
    goAuthenticationView7f09090a = null;
    backView7f09031c.setOnClickListener(null);
    backView7f09031c = null;
  }
}
