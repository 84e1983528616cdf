/*
 * Binds the hometown screen's five views to the activity's fields and sends clicks on the back
 * image, the address row and the save text to onViewClicked. Each clickable view is also kept in a
 * field of its own, so that unbind can remove its listener after clearing the activity's fields.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MyHometownActivity_ViewBinding implements Unbinder {
  private MyHometownActivity target;

  /**
   * Clickable views held only for unbind; the activity's copies are cleared separately.
   */
  private View ivMyHometownBackView;

  private View llPleaseSelectView;

  private View tvSaveView;

  /**
   * Roots the lookups at the window's decor view, so setContentView must have run first.
   */
  public MyHometownActivity_ViewBinding(MyHometownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHometownActivity_ViewBinding(final MyHometownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing and names the field and method in the message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_MyHometown_back, "field 'iv_MyHometown_back' and method 'onViewClicked'");
    target.iv_MyHometown_back = Utils.castView(view, R.id.iv_MyHometown_back, "field 'iv_MyHometown_back'", ImageView.class);
    ivMyHometownBackView = view;
    // Rapid repeat taps are debounced before they reach onViewClicked, so a quick double tap on
    // save reaches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row shares onViewClicked with the other two views; the activity tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_myHometown_pleaseSelectHomeAddress, "field 'll_myHometown_pleaseSelectHomeAddress' and method 'onViewClicked'");
    target.ll_myHometown_pleaseSelectHomeAddress = Utils.castView(view, R.id.ll_myHometown_pleaseSelectHomeAddress, "field 'll_myHometown_pleaseSelectHomeAddress'", LinearLayout.class);
    llPleaseSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myHometown_save, "field 'tv_myHometown_save' and method 'onViewClicked'");
    target.tv_myHometown_save = Utils.castView(view, R.id.tv_myHometown_save, "field 'tv_myHometown_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they need no listener field and are cleared with the
    // other fields only.
    target.et_myHometown_homeAddress = Utils.findRequiredViewAsType(source, R.id.et_myHometown_homeAddress, "field 'et_myHometown_homeAddress'", TextView.class);
    target.ll_myHometown = Utils.findRequiredViewAsType(source, R.id.ll_myHometown, "field 'll_myHometown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHometownActivity target = this.target;
    // Calling unbind twice throws here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_MyHometown_back = null;
    target.ll_myHometown_pleaseSelectHomeAddress = null;
    target.tv_myHometown_save = null;
    target.et_myHometown_homeAddress = null;
    target.ll_myHometown = null;

    // Removing the listeners drops the anonymous classes, which each capture the activity.
    ivMyHometownBackView.setOnClickListener(null);
    ivMyHometownBackView = null;
    llPleaseSelectView.setOnClickListener(null);
    llPleaseSelectView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
