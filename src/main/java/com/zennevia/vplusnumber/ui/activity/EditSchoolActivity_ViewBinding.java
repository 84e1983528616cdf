/*
 * Binds EditSchoolActivity's EditText and its save, back and delete views from the layout, and
 * sends taps on the last three to onViewClicked. The clickable views are kept in fields so that
 * unbind can remove their listeners after clearing the activity's view fields. unbind may run only
 * once per binding.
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

public class EditSchoolActivity_ViewBinding implements Unbinder {
  private EditSchoolActivity target;

  private View view2131296951;

  private View view2131296952;

  private View view2131298326;

  /**
   * Takes the views from the window's decor view, so it must run after setContentView.
   */
  public EditSchoolActivity_ViewBinding(EditSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSchoolActivity_ViewBinding(final EditSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; it gets no listener, so no view
    // field keeps it.
    target.et_editSchool = Utils.findRequiredViewAsType(source, R.id.et_editSchool, "field 'et_editSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editSchool_save, "field 'tv_editSchool_save' and method 'onViewClicked'");
    target.tv_editSchool_save = Utils.castView(view, R.id.tv_editSchool_save, "field 'tv_editSchool_save'", TextView.class);
    view2131298326 = view;
    // Debounced listener: a second click before the previous one's re-enable has run on the main
    // thread is dropped, so a double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editSchool_back, "field 'iv_editSchool_back' and method 'onViewClicked'");
    target.iv_editSchool_back = Utils.castView(view, R.id.iv_editSchool_back, "field 'iv_editSchool_back'", ImageView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editSchool_del, "field 'iv_editSchool_del' and method 'onViewClicked'");
    target.iv_editSchool_del = Utils.castView(view, R.id.iv_editSchool_del, "field 'iv_editSchool_del'", ImageView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSchoolActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_editSchool = null;
    target.tv_editSchool_save = null;
    target.iv_editSchool_back = null;
    target.iv_editSchool_del = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
