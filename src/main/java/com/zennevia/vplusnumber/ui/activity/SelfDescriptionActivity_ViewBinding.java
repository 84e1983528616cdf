/*
 * Fills all six view fields of SelfDescriptionActivity from the view tree. It routes clicks on the
 * back icon and the save button to onViewClicked through ButterKnife's repeat-click filtering
 * listener. The two clickable views are also kept in their own fields, so unbind can detach their
 * listeners after nulling the activity's fields. unbind throws on a second call because target is
 * cleared the first time.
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

public class SelfDescriptionActivity_ViewBinding implements Unbinder {
  private SelfDescriptionActivity target;

  /**
   * Back icon, kept so unbind can remove its click listener.
   */
  private View view7f090329;

  /**
   * Save button, kept for the same reason.
   */
  private View view7f090926;

  public SelfDescriptionActivity_ViewBinding(SelfDescriptionActivity target) {
    // Binds against the decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelfDescriptionActivity_ViewBinding(final SelfDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source are found first and then cast, because the
    // raw view is also needed for its listener.
    view = Utils.findRequiredView(source, R.id.iv_selfDescription_back, "field 'iv_selfDescription_back' and method 'onViewClicked'");
    target.iv_selfDescription_back = Utils.castView(view, R.id.iv_selfDescription_back, "field 'iv_selfDescription_back'", ImageView.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no listener; each throws if its id is missing or the view has a
    // different type.
    target.et_selfDescription_content = Utils.findRequiredViewAsType(source, R.id.et_selfDescription_content, "field 'et_selfDescription_content'", EditText.class);
    target.tv_selfDescription_number = Utils.findRequiredViewAsType(source, R.id.tv_selfDescription_number, "field 'tv_selfDescription_number'", TextView.class);
    target.tv_selfDescription_template_text = Utils.findRequiredViewAsType(source, R.id.tv_selfDescription_template_text, "field 'tv_selfDescription_template_text'", TextView.class);
    target.tv_selfDescription_template_copy = Utils.findRequiredViewAsType(source, R.id.tv_selfDescription_template_copy, "field 'tv_selfDescription_template_copy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selfDescription_save, "field 'tv_selfDescription_save' and method 'onViewClicked'");
    target.tv_selfDescription_save = Utils.castView(view, R.id.tv_selfDescription_save, "field 'tv_selfDescription_save'", TextView.class);
    view7f090926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfDescriptionActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selfDescription_back = null;
    target.et_selfDescription_content = null;
    target.tv_selfDescription_number = null;
    target.tv_selfDescription_template_text = null;
    target.tv_selfDescription_template_copy = null;
    target.tv_selfDescription_save = null;

    // Detaching the listeners stops the views from calling onViewClicked on an unbound activity.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090926.setOnClickListener(null);
    view7f090926 = null;
  }
}
