/*
 * Connects EditMyBusinessCardEmailActivity to its layout. The constructor finds the back icon,
 * delete icon, email box and save text under a root view and writes them into the activity's
 * fields. The constructor routes clicks on back, delete and save to the activity's onViewClicked.
 * Those three views are kept so unbind can detach their listeners. unbind then clears every field
 * and refuses to run a second time.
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

public class EditMyBusinessCardEmailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private EditMyBusinessCardEmailActivity target;

  /**
   * This field and the next two keep the back, delete and save views, so that unbind can take
   * their click listeners off.
   */
  private View view7f0902ab;

  private View view7f0902ac;

  private View view7f09080a;

  public EditMyBusinessCardEmailActivity_ViewBinding(EditMyBusinessCardEmailActivity target) {
    // Binds against the window's decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardEmailActivity_ViewBinding(
      final EditMyBusinessCardEmailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a missing view fails at bind time and not
    // on first use.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardEmail_back, "field 'iv_editMyBusinessCardEmail_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardEmail_back = Utils.castView(view, R.id.iv_editMyBusinessCardEmail_back, "field 'iv_editMyBusinessCardEmail_back'", ImageView.class);
    view7f0902ab = view;
    // Debouncing means a second click arriving before the first is processed is ignored, so save
    // cannot fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardEmail_del, "field 'iv_editMyBusinessCardEmail_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardEmail_del = Utils.castView(view, R.id.iv_editMyBusinessCardEmail_del, "field 'iv_editMyBusinessCardEmail_del'", ImageView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets no listener, so it is cast and assigned but not stored here.
    target.et_editMyBusinessCardEmail = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardEmail, "field 'et_editMyBusinessCardEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardEmail_save, "field 'tv_editMyBusinessCardEmail_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardEmail_save = Utils.castView(view, R.id.tv_editMyBusinessCardEmail_save, "field 'tv_editMyBusinessCardEmail_save'", TextView.class);
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardEmailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardEmail_back = null;
    target.iv_editMyBusinessCardEmail_del = null;
    target.et_editMyBusinessCardEmail = null;
    target.tv_editMyBusinessCardEmail_save = null;

    // Removing the listeners drops their references to the activity.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
  }
}
