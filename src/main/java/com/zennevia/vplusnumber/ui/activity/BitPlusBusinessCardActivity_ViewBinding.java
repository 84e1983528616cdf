/*
 * Connects BitPlusBusinessCardActivity's annotated view fields and its click handler to views
 * found under a root view, which defaults to the activity's decor view. Each required view is
 * looked up by id and cast to its field type, with a message naming the field or method if it is
 * absent. The back, edit and share views get debouncing listeners that forward to onViewClicked.
 * unbind undoes this a single time: it clears the view fields and detaches the three listeners,
 * and a second call throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class BitPlusBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private BitPlusBusinessCardActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The share view has no field on the
   * activity, so this is its only stored reference.
   */
  private View backClickView;
  private View editClickView;
  private View shareClickView;

  public BitPlusBusinessCardActivity_ViewBinding(BitPlusBusinessCardActivity target) {
    // Searches the whole window from the decor view, so it must run after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BitPlusBusinessCardActivity_ViewBinding(final BitPlusBusinessCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bitplus_businessCard_back, "field 'iv_bitplus_businessCard_back' and method 'onViewClicked'");
    target.iv_bitplus_businessCard_back = Utils.castView(view, R.id.iv_bitplus_businessCard_back, "field 'iv_bitplus_businessCard_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap does not start two screens or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bitplusBusinessCard_edit, "field 'iv_bitplusBusinessCard_edit' and method 'onViewClicked'");
    target.iv_bitplusBusinessCard_edit = Utils.castView(view, R.id.iv_bitplusBusinessCard_edit, "field 'iv_bitplusBusinessCard_edit'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_bitplus_businessCard_QRCode = Utils.findRequiredViewAsType(source, R.id.iv_bitplus_businessCard_QRCode, "field 'iv_bitplus_businessCard_QRCode'", ImageView.class);
    target.tv_bitPlusBusinessCard_name = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_name, "field 'tv_bitPlusBusinessCard_name'", TextView.class);
    target.tv_bitPlusBusinessCard_position = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_position, "field 'tv_bitPlusBusinessCard_position'", TextView.class);
    target.tv_bitPlusBusinessCard_phone = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_phone, "field 'tv_bitPlusBusinessCard_phone'", TextView.class);
    target.tv_bitPlusBusinessCard_email = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_email, "field 'tv_bitPlusBusinessCard_email'", TextView.class);
    target.tv_bitPlusBusinessCard_address = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_address, "field 'tv_bitPlusBusinessCard_address'", TextView.class);
    target.tv_bitPlusBusinessCard_corpName = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusBusinessCard_corpName, "field 'tv_bitPlusBusinessCard_corpName'", TextView.class);
    target.CircleImageView_bitPlusBusinessCard = Utils.findRequiredViewAsType(source, R.id.CircleImageView_bitPlusBusinessCard, "field 'CircleImageView_bitPlusBusinessCard'", CircleImageView.class);
    // The share view is bound only for its click, so the lookup description names just the method
    // and no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_bitPlusBusinessCard_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BitPlusBusinessCardActivity target = this.target;
    // Rejects a second unbind, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bitplus_businessCard_back = null;
    target.iv_bitplusBusinessCard_edit = null;
    target.iv_bitplus_businessCard_QRCode = null;
    target.tv_bitPlusBusinessCard_name = null;
    target.tv_bitPlusBusinessCard_position = null;
    target.tv_bitPlusBusinessCard_phone = null;
    target.tv_bitPlusBusinessCard_email = null;
    target.tv_bitPlusBusinessCard_address = null;
    target.tv_bitPlusBusinessCard_corpName = null;
    target.CircleImageView_bitPlusBusinessCard = null;

    // Removing the listeners stops the views from referring to the activity through these
    // anonymous callbacks.
    backClickView.setOnClickListener(null);
    backClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
