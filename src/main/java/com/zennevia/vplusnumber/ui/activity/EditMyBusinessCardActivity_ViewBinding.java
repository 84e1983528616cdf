/*
 * Connects EditMyBusinessCardActivity's layout to its view fields and sends taps on ten views to
 * the activity's single onViewClicked(View). That method must tell the views apart by id. The
 * constructor looks up each view in the given root, casts it to the field's type and stores it on
 * the activity. For each clickable view it also keeps its own reference, so that unbind can detach
 * the listener later. unbind reverses all of this once: it nulls every activity field, clears the
 * ten listeners and drops its own references, after which the binding cannot be used again.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class EditMyBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private EditMyBusinessCardActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the head-portrait row. The nine
   * View fields below follow the same pattern, one for each other clickable view.
   */
  private View view7f090689;

  private View view7f0903da;

  private View view7f0903df;

  private View view7f0903dc;

  private View view7f0903db;

  private View view7f0903d9;

  private View view7f0903dd;

  private View view7f0903d8;

  private View view7f0902b5;

  private View view7f0903de;

  /**
   * Binds against the window's decor view, so the activity must already have called setContentView
   * or every required lookup fails.
   */
  public EditMyBusinessCardActivity_ViewBinding(EditMyBusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source, and each cast throws if the
   * view is not of the expected class. The quoted description names the field, and the method
   * where there is one, in that error. A failure partway through leaves the fields bound so far
   * already set on the activity.
   */
  public EditMyBusinessCardActivity_ViewBinding(final EditMyBusinessCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_editMyBusinessCard_headPortrait, "field 'rv_editMyBusinessCard_headPortrait' and method 'onViewClicked'");
    target.rv_editMyBusinessCard_headPortrait = Utils.castView(view, R.id.rv_editMyBusinessCard_headPortrait, "field 'rv_editMyBusinessCard_headPortrait'", RelativeLayout.class);
    view7f090689 = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread re-enables
    // clicks, so a burst of rapid taps reaches onViewClicked once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so the activity
        // picks the action from p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, remember and listen sequence as above, repeated for each clickable row. The
    // description string is what appears in the error if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_name, "field 'll_editMyBusinessCard_name' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_name = Utils.castView(view, R.id.ll_editMyBusinessCard_name, "field 'll_editMyBusinessCard_name'", LinearLayout.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCrd_company, "field 'll_editMyBusinessCrd_company' and method 'onViewClicked'");
    target.ll_editMyBusinessCrd_company = Utils.castView(view, R.id.ll_editMyBusinessCrd_company, "field 'll_editMyBusinessCrd_company'", LinearLayout.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_rank, "field 'll_editMyBusinessCard_rank' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_rank = Utils.castView(view, R.id.ll_editMyBusinessCard_rank, "field 'll_editMyBusinessCard_rank'", LinearLayout.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_phone, "field 'll_editMyBusinessCard_phone' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_phone = Utils.castView(view, R.id.ll_editMyBusinessCard_phone, "field 'll_editMyBusinessCard_phone'", LinearLayout.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_email, "field 'll_editMyBusinessCard_email' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_email = Utils.castView(view, R.id.ll_editMyBusinessCard_email, "field 'll_editMyBusinessCard_email'", LinearLayout.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_tel, "field 'll_editMyBusinessCard_tel' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_tel = Utils.castView(view, R.id.ll_editMyBusinessCard_tel, "field 'll_editMyBusinessCard_tel'", LinearLayout.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_address, "field 'll_editMyBusinessCard_address' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_address = Utils.castView(view, R.id.ll_editMyBusinessCard_address, "field 'll_editMyBusinessCard_address'", LinearLayout.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so it gets no view field here and unbind only nulls it.
    target.circleImageView_editMyBusinessCard = Utils.findRequiredViewAsType(source, R.id.circleImageView_editMyBusinessCard, "field 'circleImageView_editMyBusinessCard'", CircleImageView.class);
    // The back button is wired to the same onViewClicked as the form rows, so the activity must
    // handle its id in the same switch.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCard_back, "field 'iv_editMyBusinessCard_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCard_back = Utils.castView(view, R.id.iv_editMyBusinessCard_back, "field 'iv_editMyBusinessCard_back'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven text views and the loading indicator are only bound by id and type. No listener
    // is attached, so unbind just nulls their fields.
    target.tv_editMyBusinessCard_name = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_name, "field 'tv_editMyBusinessCard_name'", TextView.class);
    target.tv_editMyBusinessCard_cropName = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_cropName, "field 'tv_editMyBusinessCard_cropName'", TextView.class);
    target.tv_editMyBusinessCard_position = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_position, "field 'tv_editMyBusinessCard_position'", TextView.class);
    target.tv_editMyBusinessCard_phone = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_phone, "field 'tv_editMyBusinessCard_phone'", TextView.class);
    target.tv_editMyBusinessCard_email = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_email, "field 'tv_editMyBusinessCard_email'", TextView.class);
    target.tv_editMyBusinessCard_tel = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_tel, "field 'tv_editMyBusinessCard_tel'", TextView.class);
    target.tv_editMyBusinessCard_address = Utils.findRequiredViewAsType(source, R.id.tv_editMyBusinessCard_address, "field 'tv_editMyBusinessCard_address'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    // Last clickable view. Each lookup is independent, so the binding order has no effect beyond
    // which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.ll_editMyBusinessCard_wxCodeImage, "field 'll_editMyBusinessCard_wxCodeImage' and method 'onViewClicked'");
    target.ll_editMyBusinessCard_wxCodeImage = Utils.castView(view, R.id.ll_editMyBusinessCard_wxCodeImage, "field 'll_editMyBusinessCard_wxCodeImage'", LinearLayout.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image inside the row above, bound with no listener. Taps on it are handled only if they
    // reach the row's listener.
    target.iv_editMyBusinessCard_wxCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_editMyBusinessCard_wxCodeImage, "field 'iv_editMyBusinessCard_wxCodeImage'", ImageView.class);
  }

  /**
   * Can succeed only once per binding. The activity's fields are nulled before the listeners are
   * cleared, and both steps finish before the method returns.
   */
  @Override
  public void unbind() {
    EditMyBusinessCardActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    // Any code in the activity that reads these fields after unbind sees null.
    target.rv_editMyBusinessCard_headPortrait = null;
    target.ll_editMyBusinessCard_name = null;
    target.ll_editMyBusinessCrd_company = null;
    target.ll_editMyBusinessCard_rank = null;
    target.ll_editMyBusinessCard_phone = null;
    target.ll_editMyBusinessCard_email = null;
    target.ll_editMyBusinessCard_tel = null;
    target.ll_editMyBusinessCard_address = null;
    target.circleImageView_editMyBusinessCard = null;
    target.iv_editMyBusinessCard_back = null;
    target.tv_editMyBusinessCard_name = null;
    target.tv_editMyBusinessCard_cropName = null;
    target.tv_editMyBusinessCard_position = null;
    target.tv_editMyBusinessCard_phone = null;
    target.tv_editMyBusinessCard_email = null;
    target.tv_editMyBusinessCard_tel = null;
    target.tv_editMyBusinessCard_address = null;
    target.mLoadingView = null;
    target.ll_editMyBusinessCard_wxCodeImage = null;
    target.iv_editMyBusinessCard_wxCodeImage = null;

    // Removing each listener drops the anonymous class that holds target. The view reference is
    // then dropped as well.
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
  }
}
