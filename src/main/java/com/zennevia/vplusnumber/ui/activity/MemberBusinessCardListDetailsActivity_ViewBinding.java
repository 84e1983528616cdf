/*
 * Connects MemberBusinessCardListDetailsActivity's annotated fields to views under a root view and
 * routes back-button taps to onViewClicked; unbind undoes both. The single-argument constructor
 * uses the window's decor view as that root.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MemberBusinessCardListDetailsActivity_ViewBinding implements Unbinder {
  private MemberBusinessCardListDetailsActivity target;

  /**
   * Holds the back button so unbind can remove its click listener after the target's field is
   * cleared.
   */
  private View view2131296996;

  public MemberBusinessCardListDetailsActivity_ViewBinding(
      MemberBusinessCardListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberBusinessCardListDetailsActivity_ViewBinding(
      final MemberBusinessCardListDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description in the message if the layout lacks this id or the
    // view is not a ListView.
    target.lv_memberBusinessCardListDetails = Utils.findRequiredViewAsType(source, R.id.lv_memberBusinessCardListDetails, "field 'lv_memberBusinessCardListDetails'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_memberBusinessCardListDetails_back, "field 'iv_memberBusinessCardListDetails_back' and method 'onViewClicked'");
    target.iv_memberBusinessCardListDetails_back = Utils.castView(view, R.id.iv_memberBusinessCardListDetails_back, "field 'iv_memberBusinessCardListDetails_back'", ImageView.class);
    view2131296996 = view;
    // Filters out rapid repeat taps before passing the click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberBusinessCardListDetailsActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_memberBusinessCardListDetails = null;
    target.iv_memberBusinessCardListDetails_back = null;

    view2131296996.setOnClickListener(null);
    view2131296996 = null;
  }
}
