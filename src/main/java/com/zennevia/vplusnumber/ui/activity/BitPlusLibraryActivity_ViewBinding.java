/*
 * Connects BitPlusLibraryActivity's annotated fields and click handler to views in its window, and
 * disconnects them in unbind. The constructor finds the four views under the given root and fails
 * through Utils if any is missing. Clicks on the back image and the log text go to onViewClicked
 * through DebouncingOnClickListener. Those two views are kept in fields so unbind can remove their
 * listeners, and unbind also nulls the activity's fields.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class BitPlusLibraryActivity_ViewBinding implements Unbinder {
  private BitPlusLibraryActivity target;

  /**
   * Back image, kept only so unbind can detach its click listener.
   */
  private View view7f090260;

  /**
   * Log text view, kept for the same reason.
   */
  private View view7f09075b;

  public BitPlusLibraryActivity_ViewBinding(BitPlusLibraryActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BitPlusLibraryActivity_ViewBinding(final BitPlusLibraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bitPlusLibrary_back, "field 'iv_bitPlusLibrary_back' and method 'onViewClicked'");
    target.iv_bitPlusLibrary_back = Utils.castView(view, R.id.iv_bitPlusLibrary_back, "field 'iv_bitPlusLibrary_back'", ImageView.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrecyclerViewLibrary = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_library, "field 'xrecyclerViewLibrary'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bitPlusLibrary_log, "field 'tv_bitPlusLibrary_log' and method 'onViewClicked'");
    target.tv_bitPlusLibrary_log = Utils.castView(view, R.id.tv_bitPlusLibrary_log, "field 'tv_bitPlusLibrary_log'", TextView.class);
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_bitPlusLibrary_zanwu = Utils.findRequiredViewAsType(source, R.id.iv_bitPlusLibrary_zanwu, "field 'iv_bitPlusLibrary_zanwu'", ImageView.class);
  }

  @Override
  public void unbind() {
    BitPlusLibraryActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bitPlusLibrary_back = null;
    target.xrecyclerViewLibrary = null;
    target.tv_bitPlusLibrary_log = null;
    target.iv_bitPlusLibrary_zanwu = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // activity.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
  }
}
