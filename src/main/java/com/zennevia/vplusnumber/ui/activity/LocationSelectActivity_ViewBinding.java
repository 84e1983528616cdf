/*
 * Finds the address picker's back icon, keyword field, search text and result list by id under one
 * root and stores them in the activity's package-visible fields. Taps on the back icon and the
 * search text go to onViewClicked through debouncing listeners. unbind reverses all of this and
 * works only once, since it throws after target has been cleared.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds the address picker views; the back and search clicks go to onViewClicked.
 */
public class LocationSelectActivity_ViewBinding implements Unbinder {
  private LocationSelectActivity target;

  private View iv_locationSelect_backView;

  private View tv_locationSelect_searchView;

  public LocationSelectActivity_ViewBinding(LocationSelectActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LocationSelectActivity_ViewBinding(final LocationSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.iv_locationSelect_back, "field 'iv_locationSelect_back' and method 'onViewClicked'");
    target.iv_locationSelect_back = Utils.castView(view, R.id.iv_locationSelect_back, "field 'iv_locationSelect_back'", ImageView.class);
    iv_locationSelect_backView = view;
    // Taps that arrive before clicks are re-enabled on the main thread are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyword field and the list get no listener here. The list's row taps are set up in
    // LocationSelectActivity.onCreate.
    target.et_locationSelect_keyword = Utils.findRequiredViewAsType(source, R.id.et_locationSelect_keyword, "field 'et_locationSelect_keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_locationSelect_search, "field 'tv_locationSelect_search' and method 'onViewClicked'");
    target.tv_locationSelect_search = Utils.castView(view, R.id.tv_locationSelect_search, "field 'tv_locationSelect_search'", TextView.class);
    tv_locationSelect_searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv_locationSelect = Utils.findRequiredViewAsType(source, R.id.lv_locationSelect, "field 'lv_locationSelect'", ListView.class);
  }

  @Override
  public void unbind() {
    LocationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of touching views that are already null.
    this.target = null;

    target.iv_locationSelect_back = null;
    target.et_locationSelect_keyword = null;
    target.tv_locationSelect_search = null;
    target.lv_locationSelect = null;

    // Removes the listener, which holds the activity, before dropping the view.
    iv_locationSelect_backView.setOnClickListener(null);
    iv_locationSelect_backView = null;
    tv_locationSelect_searchView.setOnClickListener(null);
    tv_locationSelect_searchView = null;
  }
}
