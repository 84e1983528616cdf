/*
 * Binds views from a layout to the fields of EditMyBusinessCardNameActivity and sends clicks on
 * its back icon, save text and delete icon to that activity's single onViewClicked(View). The
 * constructor does every lookup and attaches every listener in one pass. unbind undoes that work,
 * and a binding can be unbound only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class EditMyBusinessCardNameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private EditMyBusinessCardNameActivity target;

  /**
   * These view fields exist only so that unbind can detach the click listeners it attached.
   */
  private View view7f0902ad;

  private View view7f09080b;

  private View view7f0902ae;

  public EditMyBusinessCardNameActivity_ViewBinding(EditMyBusinessCardNameActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the content
    // view, that is, after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardNameActivity_ViewBinding(final EditMyBusinessCardNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The quoted description only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardName_back, "field 'iv_editMyBusinessCardName_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardName_back = Utils.castView(view, R.id.iv_editMyBusinessCardName_back, "field 'iv_editMyBusinessCardName_back'", ImageView.class);
    view7f0902ad = view;
    // The debouncing listener drops a click that arrives before it has reset, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardName_save, "field 'tv_editMyBusinessCardName_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardName_save = Utils.castView(view, R.id.tv_editMyBusinessCardName_save, "field 'tv_editMyBusinessCardName_save'", TextView.class);
    view7f09080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener, so no view reference is kept for it.
    target.et_editMyBusinessCardName = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardName, "field 'et_editMyBusinessCardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardName_del, "field 'iv_editMyBusinessCardName_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardName_del = Utils.castView(view, R.id.iv_editMyBusinessCardName_del, "field 'iv_editMyBusinessCardName_del'", ImageView.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardNameActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardName_back = null;
    target.tv_editMyBusinessCardName_save = null;
    target.et_editMyBusinessCardName = null;
    target.iv_editMyBusinessCardName_del = null;

    // Removing each listener drops the anonymous class's reference to target, which would
    // otherwise keep the activity reachable from its views.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f09080b.setOnClickListener(null);
    view7f09080b = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
