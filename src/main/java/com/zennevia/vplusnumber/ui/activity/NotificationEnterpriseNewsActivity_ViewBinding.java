/*
 * Binds NotificationEnterpriseNewsActivity's list field to the view with the matching id under a
 * root view, using the activity's decor view when no root is given. unbind nulls the field and its
 * own target.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class NotificationEnterpriseNewsActivity_ViewBinding implements Unbinder {
  private NotificationEnterpriseNewsActivity target;

  public NotificationEnterpriseNewsActivity_ViewBinding(NotificationEnterpriseNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationEnterpriseNewsActivity_ViewBinding(NotificationEnterpriseNewsActivity target,
      View source) {
    this.target = target;

    // The list is the only binding; this activity has no click handlers to wire.
    target.XRecyclerView_enterpriseNews = Utils.findRequiredViewAsType(source, R.id.XRecyclerView_enterpriseNews, "field 'XRecyclerView_enterpriseNews'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationEnterpriseNewsActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerView_enterpriseNews = null;
  }
}
