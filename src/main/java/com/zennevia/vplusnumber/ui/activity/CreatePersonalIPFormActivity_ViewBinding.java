/*
 * Binds the personal form's views into CreatePersonalIPFormActivity and sends clicks on submit and
 * back to its onViewClicked. Each id is looked up in a root view, by default the window's decor
 * view, so the layout must be set first. Only the two clickable views are kept, so that unbind can
 * detach their listeners. unbind clears all nine fields and may run only once; a second call
 * throws.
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

public class CreatePersonalIPFormActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private CreatePersonalIPFormActivity target;

  private View submitView;
  private View backView;

  public CreatePersonalIPFormActivity_ViewBinding(CreatePersonalIPFormActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePersonalIPFormActivity_ViewBinding(final CreatePersonalIPFormActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into its field, remembered and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_createPersonalIPFrom_submit, "field 'tv_createPersonalIPFrom_submit' and method 'onViewClicked'");
    target.tv_createPersonalIPFrom_submit = Utils.castView(view, R.id.tv_createPersonalIPFrom_submit, "field 'tv_createPersonalIPFrom_submit'", TextView.class);
    submitView = view;
    // The debounced listener drops a click that arrives while one is still being handled, so a
    // quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createPersonalIpFrom_back, "field 'iv_createPersonalIpFrom_back' and method 'onViewClicked'");
    target.iv_createPersonalIpFrom_back = Utils.castView(view, R.id.iv_createPersonalIpFrom_back, "field 'iv_createPersonalIpFrom_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listener, so only their typed views are stored, and unbind has
    // nothing to detach for them.
    target.et_createPersonalIpFrom_name = Utils.findRequiredViewAsType(source, R.id.et_createPersonalIpFrom_name, "field 'et_createPersonalIpFrom_name'", EditText.class);
    target.et_cratePersonalIpFrom_cropName = Utils.findRequiredViewAsType(source, R.id.et_cratePersonalIpFrom_cropName, "field 'et_cratePersonalIpFrom_cropName'", EditText.class);
    target.et_createPersonalIpFrom_position = Utils.findRequiredViewAsType(source, R.id.et_createPersonalIpFrom_position, "field 'et_createPersonalIpFrom_position'", EditText.class);
    target.tv_cratePersonalIpFrom_phone = Utils.findRequiredViewAsType(source, R.id.tv_cratePersonalIpFrom_phone, "field 'tv_cratePersonalIpFrom_phone'", EditText.class);
    target.et_createPersonalIpFrom_email = Utils.findRequiredViewAsType(source, R.id.et_createPersonalIpFrom_email, "field 'et_createPersonalIpFrom_email'", EditText.class);
    target.et_createPersonalIpFrom_tel = Utils.findRequiredViewAsType(source, R.id.et_createPersonalIpFrom_tel, "field 'et_createPersonalIpFrom_tel'", EditText.class);
    target.et_createPersonalIpFrom_address = Utils.findRequiredViewAsType(source, R.id.et_createPersonalIpFrom_address, "field 'et_createPersonalIpFrom_address'", EditText.class);
  }

  @Override
  public void unbind() {
    CreatePersonalIPFormActivity target = this.target;
    // Guards against a second call, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_createPersonalIPFrom_submit = null;
    target.iv_createPersonalIpFrom_back = null;
    target.et_createPersonalIpFrom_name = null;
    target.et_cratePersonalIpFrom_cropName = null;
    target.et_createPersonalIpFrom_position = null;
    target.tv_cratePersonalIpFrom_phone = null;
    target.et_createPersonalIpFrom_email = null;
    target.et_createPersonalIpFrom_tel = null;
    target.et_createPersonalIpFrom_address = null;

    // The listeners capture the activity, so removing them keeps the views from holding on to it
    // after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
