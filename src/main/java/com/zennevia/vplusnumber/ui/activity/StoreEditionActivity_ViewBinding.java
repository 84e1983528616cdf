/*
 * Ties StoreEditionActivity's button and back image to the activity's onViewClicked through
 * debounced listeners. It keeps its own references to both views because unbind nulls the
 * activity's fields before removing the listeners. unbind may run only once and throws on a second
 * call.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Created by ButterKnife.bind(this). It fills both view fields and routes their clicks to\nonViewClicked.
 */
public class StoreEditionActivity_ViewBinding implements Unbinder {
  private StoreEditionActivity target;

  private View tv_storeEdition_btnView;

  private View iv_storeEdition_backView;

  public StoreEditionActivity_ViewBinding(StoreEditionActivity target) {
    // The decor view is the search root. The activity calls ButterKnife.bind after setContentView,
    // so the layout's views are present when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreEditionActivity_ViewBinding(final StoreEditionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout has no such id. The cast then
    // throws if the view at that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_storeEdition_btn, "field 'tv_storeEdition_btn' and method 'onViewClicked'");
    target.tv_storeEdition_btn = Utils.castView(view, R.id.tv_storeEdition_btn, "field 'tv_storeEdition_btn'", TextView.class);
    tv_storeEdition_btnView = view;
    // The debouncing listener drops a click that arrives before its re-enable step, posted after
    // the previous click, has run. This makes a burst of taps less likely to open the form screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_storeEdition_back, "field 'iv_storeEdition_back' and method 'onViewClicked'");
    target.iv_storeEdition_back = Utils.castView(view, R.id.iv_storeEdition_back, "field 'iv_storeEdition_back'", ImageView.class);
    iv_storeEdition_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreEditionActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_storeEdition_btn = null;
    target.iv_storeEdition_back = null;

    // The listeners are removed through the binding's own references, since the activity fields
    // are already null at this point.
    tv_storeEdition_btnView.setOnClickListener(null);
    tv_storeEdition_btnView = null;
    iv_storeEdition_backView.setOnClickListener(null);
    iv_storeEdition_backView = null;
  }
}
