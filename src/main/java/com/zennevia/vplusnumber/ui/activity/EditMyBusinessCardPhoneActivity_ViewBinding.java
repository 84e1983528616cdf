package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * Binds the phone-editing screen's views and routes their clicks. Each instance serves one bind
 * and is released once, by unbind.
 */
public class EditMyBusinessCardPhoneActivity_ViewBinding implements Unbinder {
  private EditMyBusinessCardPhoneActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view7f0902af;

  private View view7f0902b0;

  private View view7f09080c;

  public EditMyBusinessCardPhoneActivity_ViewBinding(EditMyBusinessCardPhoneActivity target) {
    // Binds against the whole window, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardPhoneActivity_ViewBinding(final EditMyBusinessCardPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so a missing view fails at bind time rather than on
    // first click.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardPhone_back, "field 'iv_editMyBusinessCardPhone_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardPhone_back = Utils.castView(view, R.id.iv_editMyBusinessCardPhone_back, "field 'iv_editMyBusinessCardPhone_back'", ImageView.class);
    view7f0902af = view;
    // Back, delete and save all go to one onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field takes no clicks, so no view reference is kept for it.
    target.et_editMyBusinessCardPhone = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardPhone, "field 'et_editMyBusinessCardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardPhone_del, "field 'iv_editMyBusinessCardPhone_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardPhone_del = Utils.castView(view, R.id.iv_editMyBusinessCardPhone_del, "field 'iv_editMyBusinessCardPhone_del'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardPhone_save, "field 'tv_editMyBusinessCardPhone_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardPhone_save = Utils.castView(view, R.id.tv_editMyBusinessCardPhone_save, "field 'tv_editMyBusinessCardPhone_save'", TextView.class);
    view7f09080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardPhoneActivity target = this.target;
    // Calling unbind a second time throws; it is not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardPhone_back = null;
    target.et_editMyBusinessCardPhone = null;
    target.iv_editMyBusinessCardPhone_del = null;
    target.tv_editMyBusinessCardPhone_save = null;

    // Listeners are cleared as well as the fields, so these views no longer hold the activity.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f09080c.setOnClickListener(null);
    view7f09080c = null;
  }
}
