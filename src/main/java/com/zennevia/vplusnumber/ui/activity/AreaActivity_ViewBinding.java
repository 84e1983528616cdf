/*
 * Assigns AreaActivity's list view from a given root view, failing fast if the view is missing or
 * of the wrong type, and clears it again on unbind.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds only the area list; there are no click bindings.
 */
public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    target.lv_province = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lv_province'", ListView.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_province = null;
  }
}
