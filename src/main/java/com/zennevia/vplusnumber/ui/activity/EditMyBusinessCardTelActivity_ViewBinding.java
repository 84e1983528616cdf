/*
 * Connects EditMyBusinessCardTelActivity's annotated fields to views in its layout and routes taps
 * on the back, delete and save views to its onViewClicked. The constructor looks up each view,
 * checks its type and stores it on the target. It also keeps the clickable views in its own fields
 * so that unbind can later detach their listeners and drop every reference.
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

public class EditMyBusinessCardTelActivity_ViewBinding implements Unbinder {
  private EditMyBusinessCardTelActivity target;

  private View view2131296947;

  private View view2131296948;

  private View view2131298318;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public EditMyBusinessCardTelActivity_ViewBinding(EditMyBusinessCardTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardTelActivity_ViewBinding(final EditMyBusinessCardTelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardTel_back, "field 'iv_editMyBusinessCardTel_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardTel_back = Utils.castView(view, R.id.iv_editMyBusinessCardTel_back, "field 'iv_editMyBusinessCardTel_back'", ImageView.class);
    view2131296947 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a quick double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText has no click binding, so it is looked up and cast in one step and is not kept
    // in a view field.
    target.et_editMyBusinessCardTel = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardTel, "field 'et_editMyBusinessCardTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardTel_del, "field 'iv_editMyBusinessCardTel_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardTel_del = Utils.castView(view, R.id.iv_editMyBusinessCardTel_del, "field 'iv_editMyBusinessCardTel_del'", ImageView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardTel_save, "field 'tv_editMyBusinessCardTel_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardTel_save = Utils.castView(view, R.id.tv_editMyBusinessCardTel_save, "field 'tv_editMyBusinessCardTel_save'", TextView.class);
    view2131298318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardTelActivity target = this.target;
    // A second unbind call fails fast instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardTel_back = null;
    target.et_editMyBusinessCardTel = null;
    target.iv_editMyBusinessCardTel_del = null;
    target.tv_editMyBusinessCardTel_save = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners that capture target.
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131298318.setOnClickListener(null);
    view2131298318 = null;
  }
}
