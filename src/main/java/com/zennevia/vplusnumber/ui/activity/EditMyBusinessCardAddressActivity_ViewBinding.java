/*
 * Binds the five views that EditMyBusinessCardAddressActivity declares with @BindView and wires
 * four of them to its onViewClicked(View). The constructor finds each view by id in the given
 * root, casts it to the field's type, and keeps a reference to each clickable one so unbind can
 * later remove its listener. unbind nulls the activity's fields and clears the listeners, and it
 * throws if called a second time.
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

public class EditMyBusinessCardAddressActivity_ViewBinding implements Unbinder {
  private EditMyBusinessCardAddressActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener. The next three fields do the
   * same for the delete, save and pick-address views.
   */
  private View view7f0902a7;

  private View view7f0902a8;

  private View view7f090808;

  private View view7f090807;

  /**
   * Uses the decor view as the root, so setContentView must come first, as onCreate does before
   * calling ButterKnife.bind.
   */
  public EditMyBusinessCardAddressActivity_ViewBinding(EditMyBusinessCardAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardAddressActivity_ViewBinding(final EditMyBusinessCardAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source, with the description naming the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardAddress_back, "field 'iv_editMyBusinessCardAddress_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardAddress_back = Utils.castView(view, R.id.iv_editMyBusinessCardAddress_back, "field 'iv_editMyBusinessCardAddress_back'", ImageView.class);
    view7f0902a7 = view;
    // The debouncing listener lets one tap of a rapid burst through to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text gets no listener, so it has no view field here and unbind only nulls it.
    target.et_editMyBusinessCardAddress = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardAddress, "field 'et_editMyBusinessCardAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardAddress_del, "field 'iv_editMyBusinessCardAddress_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardAddress_del = Utils.castView(view, R.id.iv_editMyBusinessCardAddress_del, "field 'iv_editMyBusinessCardAddress_del'", ImageView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardAddress_save, "field 'tv_editMyBusinessCardAddress_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardAddress_save = Utils.castView(view, R.id.tv_editMyBusinessCardAddress_save, "field 'tv_editMyBusinessCardAddress_save'", TextView.class);
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardAddress_getAddress, "field 'tv_editMyBusinessCardAddress_getAddress' and method 'onViewClicked'");
    target.tv_editMyBusinessCardAddress_getAddress = Utils.castView(view, R.id.tv_editMyBusinessCardAddress_getAddress, "field 'tv_editMyBusinessCardAddress_getAddress'", TextView.class);
    view7f090807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardAddressActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardAddress_back = null;
    target.et_editMyBusinessCardAddress = null;
    target.iv_editMyBusinessCardAddress_del = null;
    target.tv_editMyBusinessCardAddress_save = null;
    target.tv_editMyBusinessCardAddress_getAddress = null;

    // Removing each listener releases the anonymous class that holds target before the reference
    // itself is dropped.
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f090807.setOnClickListener(null);
    view7f090807 = null;
  }
}
