/*
 * Looks up BusinessCardCodeActivity's six views by id and type, wiring only the back icon to
 * onViewClicked, and clears them all in unbind. A missing view or a wrong type makes the
 * constructor throw, with a message naming the field.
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

/**
 * Binds the card code views; the back click goes to onViewClicked.
 */
public class BusinessCardCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which is how a repeated unbind is detected and rejected.
   */
  private BusinessCardCodeActivity target;

  /**
   * Retained so unbind can remove its click listener.
   */
  private View iv_businessCardCode_backView;

  public BusinessCardCodeActivity_ViewBinding(BusinessCardCodeActivity target) {
    // Searches from the window's decor view, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardCodeActivity_ViewBinding(final BusinessCardCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the view is present and castView checks that it is an
    // ImageView; each names the field in its error.
    view = Utils.findRequiredView(source, R.id.iv_businessCardCode_back, "field 'iv_businessCardCode_back' and method 'onViewClicked'");
    target.iv_businessCardCode_back = Utils.castView(view, R.id.iv_businessCardCode_back, "field 'iv_businessCardCode_back'", ImageView.class);
    iv_businessCardCode_backView = view;
    // Debounced, so quick repeated taps on back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other five views are display-only, each looked up and type-checked in a single call.
    target.circleImageView_businessCardCode_userImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_businessCardCode_userImage, "field 'circleImageView_businessCardCode_userImage'", CircleImageView.class);
    target.tv_businessCardCode_name = Utils.findRequiredViewAsType(source, R.id.tv_businessCardCode_name, "field 'tv_businessCardCode_name'", TextView.class);
    target.tv_businessCardCode_position = Utils.findRequiredViewAsType(source, R.id.tv_businessCardCode_position, "field 'tv_businessCardCode_position'", TextView.class);
    target.tv_businessCardCode_cropName = Utils.findRequiredViewAsType(source, R.id.tv_businessCardCode_cropName, "field 'tv_businessCardCode_cropName'", TextView.class);
    target.iv_businessCardCode_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_businessCardCode_qrCode, "field 'iv_businessCardCode_qrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessCardCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_businessCardCode_back = null;
    target.circleImageView_businessCardCode_userImage = null;
    target.tv_businessCardCode_name = null;
    target.tv_businessCardCode_position = null;
    target.tv_businessCardCode_cropName = null;
    target.iv_businessCardCode_qrCode = null;

    // Removing the listener drops its reference to the activity, which it holds through the
    // captured target.
    iv_businessCardCode_backView.setOnClickListener(null);
    iv_businessCardCode_backView = null;
  }
}
