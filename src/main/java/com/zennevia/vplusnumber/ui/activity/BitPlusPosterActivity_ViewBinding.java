/*
 * Binds the back arrow of BitPlusPosterActivity. The constructor finds the required view under the
 * given root, stores it in the activity's field and forwards debounced clicks to onViewClicked.
 * unbind clears the field and the listener, and it throws if called a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class BitPlusPosterActivity_ViewBinding implements Unbinder {
  private BitPlusPosterActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity field has been nulled.
   */
  private View viewBack;

  public BitPlusPosterActivity_ViewBinding(BitPlusPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BitPlusPosterActivity_ViewBinding(final BitPlusPosterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bitPlus_poster_back, "field 'iv_bitPlus_poster_back' and method 'onViewClicked'");
    target.iv_bitPlus_poster_back = Utils.castView(view, R.id.iv_bitPlus_poster_back, "field 'iv_bitPlus_poster_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BitPlusPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bitPlus_poster_back = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
