/*
 * Binds ProvinceActivity's list view by id into its lv_province field, in the form ButterKnife
 * generates, and clears that field on unbind.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ListView, and the
    // message names the field.
    target.lv_province = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lv_province'", ListView.class);
  }

  @Override
  public void unbind() {
    ProvinceActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_province = null;
  }
}
