/*
 * Binds RenewNowOrdersActivity's XRecyclerView by id into its field, in the form ButterKnife
 * generates, and clears that field on unbind.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class RenewNowOrdersActivity_ViewBinding implements Unbinder {
  private RenewNowOrdersActivity target;

  public RenewNowOrdersActivity_ViewBinding(RenewNowOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewNowOrdersActivity_ViewBinding(RenewNowOrdersActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView, so onCreate can then
    // configure the field without a null check.
    target.xRecyclerView_renewNowOrders = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_renewNowOrders, "field 'xRecyclerView_renewNowOrders'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RenewNowOrdersActivity target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_renewNowOrders = null;
  }
}
