/*
 * Binds the activity's annotated views by id and routes clicks on the back button to
 * onViewClicked; unbind clears those references and the listener again.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class GiveTheThumbsUpListActivity_ViewBinding implements Unbinder {
  private GiveTheThumbsUpListActivity target;

  private View view7f0902bd;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public GiveTheThumbsUpListActivity_ViewBinding(GiveTheThumbsUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveTheThumbsUpListActivity_ViewBinding(final GiveTheThumbsUpListActivity target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerView_giveTheThumbsUp = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_giveTheThumbsUp, "field 'xrecyclerView_giveTheThumbsUp'", XRecyclerView.class);
    // Required lookup: binding throws if the id is missing from source, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_giveTheThumbsUp_back, "field 'iv_giveTheThumbsUp_back' and method 'onViewClicked'");
    target.iv_giveTheThumbsUp_back = Utils.castView(view, R.id.iv_giveTheThumbsUp_back, "field 'iv_giveTheThumbsUp_back'", ImageView.class);
    view7f0902bd = view;
    // The debouncing listener ignores further clicks until it is re-enabled by a post to the main
    // thread, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveTheThumbsUpListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView_giveTheThumbsUp = null;
    target.iv_giveTheThumbsUp_back = null;

    // The stored view lets the click listener be removed after the activity field has been nulled.
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
  }
}
