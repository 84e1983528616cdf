/*
 * Connects NewDataBoardListDetailsActivity's list and back button to views found under a root
 * view, and forwards back clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as that root. unbind nulls the fields and removes the
 * click listener.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class NewDataBoardListDetailsActivity_ViewBinding implements Unbinder {
  private NewDataBoardListDetailsActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f09029c;

  public NewDataBoardListDetailsActivity_ViewBinding(NewDataBoardListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDataBoardListDetailsActivity_ViewBinding(final NewDataBoardListDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerView_dataBoard = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_dataBoard, "field 'xrecyclerView_dataBoard'", XRecyclerView.class);
    // A single lookup serves both the field and the click wiring, and its message names both.
    view = Utils.findRequiredView(source, R.id.iv_dataBoardDetails_back, "field 'iv_dataBoardDetails_back' and method 'onViewClicked'");
    target.iv_dataBoardDetails_back = Utils.castView(view, R.id.iv_dataBoardDetails_back, "field 'iv_dataBoardDetails_back'", ImageView.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDataBoardListDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView_dataBoard = null;
    target.iv_dataBoardDetails_back = null;

    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
