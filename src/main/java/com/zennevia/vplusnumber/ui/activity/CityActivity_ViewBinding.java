/*
 * Binds the single list view of CityActivity and clears it again on unbind. No listeners are
 * involved, so there are no held views to release.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    public CityActivity_ViewBinding(CityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        // Throws if lv_province is missing from source or is not a ListView.
        target.lv_province = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lv_province'", ListView.class);
    }

    @Override
    public void unbind() {
        CityActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_province = null;
    }
}
