/*
 * Wires MemberFilteringActivity's annotated fields to views under a root view and sends taps on
 * the back button and the confirm text to onViewClicked; unbind clears the fields and both click
 * listeners. When no root is given, the window's decor view is used. The select-all box and search
 * field are only bound here, with no click handler.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MemberFilteringActivity_ViewBinding implements Unbinder {
  private MemberFilteringActivity target;

  /**
   * Back button, kept so unbind can detach its click listener.
   */
  private View view2131297000;

  /**
   * Confirm text view, kept for the same reason.
   */
  private View view2131298434;

  public MemberFilteringActivity_ViewBinding(MemberFilteringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberFilteringActivity_ViewBinding(final MemberFilteringActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the exception thrown for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.iv_memberFiltering_back, "field 'ivMemberFilteringBack' and method 'onViewClicked'");
    target.ivMemberFilteringBack = Utils.castView(view, R.id.iv_memberFiltering_back, "field 'ivMemberFilteringBack'", ImageView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is set; the activity attaches its own check-change listener to this box once
    // the members load.
    target.iv_memberFiltering_selectAll = Utils.findRequiredViewAsType(source, R.id.iv_memberFiltering_selectAll, "field 'iv_memberFiltering_selectAll'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_memberFiltering_true, "field 'tv_memberFiltering_true' and method 'onViewClicked'");
    target.tv_memberFiltering_true = Utils.castView(view, R.id.tv_memberFiltering_true, "field 'tv_memberFiltering_true'", TextView.class);
    view2131298434 = view;
    // Both clickable views share the one activity handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_memberFiltering_seal = Utils.findRequiredViewAsType(source, R.id.et_memberFiltering_seal, "field 'et_memberFiltering_seal'", EditText.class);
  }

  @Override
  public void unbind() {
    MemberFilteringActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberFilteringBack = null;
    target.iv_memberFiltering_selectAll = null;
    target.tv_memberFiltering_true = null;
    target.et_memberFiltering_seal = null;

    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131298434.setOnClickListener(null);
    view2131298434 = null;
  }
}
