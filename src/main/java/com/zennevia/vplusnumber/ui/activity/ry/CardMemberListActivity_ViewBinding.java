/*
 * ButterKnife binding for CardMemberListActivity. The constructor finds the send TextView and the
 * XRecyclerView under the given root, stores them in the activity's fields, and routes clicks on
 * the send view to onViewClicked. unbind clears the fields and the click listener, and it may be
 * called only once.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class CardMemberListActivity_ViewBinding implements Unbinder {
  private CardMemberListActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View view2131298430;

  /**
   * Uses the window's decor view as the root to search.
   */
  public CardMemberListActivity_ViewBinding(CardMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardMemberListActivity_ViewBinding(final CardMemberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; this text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_memberBusinessCard_send, "field 'tv_memberBusinessCard_send' and method 'onViewClicked'");
    target.tv_memberBusinessCard_send = Utils.castView(view, R.id.tv_memberBusinessCard_send, "field 'tv_memberBusinessCard_send'", TextView.class);
    view2131298430 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.xrecyclerView_memberBusinessCard_Dialog = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_memberBusinessCard_Dialog, "field 'xrecyclerView_memberBusinessCard_Dialog'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardMemberListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_memberBusinessCard_send = null;
    target.xrecyclerView_memberBusinessCard_Dialog = null;

    view2131298430.setOnClickListener(null);
    view2131298430 = null;
  }
}
