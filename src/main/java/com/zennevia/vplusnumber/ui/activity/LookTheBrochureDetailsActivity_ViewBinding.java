/*
 * Connects the activity's annotated view fields and arrow and back click handlers to the views in
 * its layout, and undoes the connection on unbind. The constructor finds each view by id, casts it
 * to the field's type and stores it; for the three clickable views it also keeps a reference and
 * sets a listener that calls onViewClicked. unbind clears the fields and listeners and may run
 * only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class LookTheBrochureDetailsActivity_ViewBinding implements Unbinder {
  private LookTheBrochureDetailsActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these three views.
   */
  private View zuoClickView;

  private View youClickView;

  private View backClickView;

  public LookTheBrochureDetailsActivity_ViewBinding(LookTheBrochureDetailsActivity target) {
    // The activity form uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LookTheBrochureDetailsActivity_ViewBinding(final LookTheBrochureDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_lookBrochureDetails_zuo, "field 'iv_lookBrochureDetails_zuo' and method 'onViewClicked'");
    target.iv_lookBrochureDetails_zuo = Utils.castView(view, R.id.iv_lookBrochureDetails_zuo, "field 'iv_lookBrochureDetails_zuo'", ImageView.class);
    zuoClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not advance two
    // images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lookBrochureDetails_you, "field 'iv_lookBrochureDetails_you' and method 'onViewClicked'");
    target.iv_lookBrochureDetails_you = Utils.castView(view, R.id.iv_lookBrochureDetails_you, "field 'iv_lookBrochureDetails_you'", ImageView.class);
    youClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no click wiring; the share listener is set later by the activity
    // itself.
    target.iv_lookBrochureDetails_image = Utils.findRequiredViewAsType(source, R.id.iv_lookBrochureDetails_image, "field 'iv_lookBrochureDetails_image'", ImageView.class);
    target.tv_lookBrochureDetails_number = Utils.findRequiredViewAsType(source, R.id.tv_lookBrochureDetails_number, "field 'tv_lookBrochureDetails_number'", TextView.class);
    target.tv_lookTheBrochure_share = Utils.findRequiredViewAsType(source, R.id.tv_lookTheBrochure_share, "field 'tv_lookTheBrochure_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lookBrochureDetails_back, "field 'iv_lookBrochureDetails_back' and method 'onViewClicked'");
    target.iv_lookBrochureDetails_back = Utils.castView(view, R.id.iv_lookBrochureDetails_back, "field 'iv_lookBrochureDetails_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LookTheBrochureDetailsActivity target = this.target;
    // A second unbind call throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_lookBrochureDetails_zuo = null;
    target.iv_lookBrochureDetails_you = null;
    target.iv_lookBrochureDetails_image = null;
    target.tv_lookBrochureDetails_number = null;
    target.tv_lookTheBrochure_share = null;
    target.iv_lookBrochureDetails_back = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    zuoClickView.setOnClickListener(null);
    zuoClickView = null;
    youClickView.setOnClickListener(null);
    youClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
