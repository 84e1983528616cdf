/*
 * Binds the views of a TheBrochureActivity layout to that activity's fields and sends clicks on
 * five of them to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each view by id under the source view and casts it where the field has a narrower type. It keeps
 * each clickable view in its own field so unbind can detach that view's listener later. Binding
 * must happen after the activity's content view is set. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class TheBrochureActivity_ViewBinding implements Unbinder {
  private TheBrochureActivity target;

  /**
   * These five fields hold the views that received click listeners, so unbind can remove those
   * listeners; they stay set until unbind runs.
   */
  private View view7f090332;

  private View view7f090333;

  private View view7f09045b;

  private View view7f090943;

  private View view7f090335;

  @UiThread
  public TheBrochureActivity_ViewBinding(TheBrochureActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheBrochureActivity_ViewBinding(final TheBrochureActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing under source or the view has the wrong
    // type; the quoted text names the field and method in that error.
    target.XRecyclerView_theBrochure = Utils.findRequiredViewAsType(source, R.id.XRecyclerView_theBrochure, "field 'XRecyclerView_theBrochure'", XRecyclerView.class);
    target.ll_theBrochure_noData = Utils.findRequiredViewAsType(source, R.id.ll_theBrochure_noData, "field 'll_theBrochure_noData'", LinearLayout.class);
    // A view that both fills a field and takes a click is found once untyped, then cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_theBrochure_addBrochure_btn, "field 'iv_theBrochure_addBrochure_btn' and method 'onViewClicked'");
    target.iv_theBrochure_addBrochure_btn = Utils.castView(view, R.id.iv_theBrochure_addBrochure_btn, "field 'iv_theBrochure_addBrochure_btn'", ImageView.class);
    view7f090332 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All five
    // listeners call the same onViewClicked, so the activity must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theBrochure_back, "field 'iv_theBrochure_back' and method 'onViewClicked'");
    target.iv_theBrochure_back = Utils.castView(view, R.id.iv_theBrochure_back, "field 'iv_theBrochure_back'", ImageView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_theBrochure_theBrochure, "field 'll_theBrochure_theBrochure' and method 'onViewClicked'");
    target.ll_theBrochure_theBrochure = Utils.castView(view, R.id.ll_theBrochure_theBrochure, "field 'll_theBrochure_theBrochure'", LinearLayout.class);
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_theBrochure_theBrochure_text = Utils.findRequiredViewAsType(source, R.id.tv_theBrochure_theBrochure_text, "field 'tv_theBrochure_theBrochure_text'", TextView.class);
    // This field is typed as a plain View, so no cast is needed.
    target.view_theBrochure_theBrochure_line = Utils.findRequiredView(source, R.id.view_theBrochure_theBrochure_line, "field 'view_theBrochure_theBrochure_line'");
    target.ll_theBrochure_myTheBrochure = Utils.findRequiredViewAsType(source, R.id.ll_theBrochure_myTheBrochure, "field 'll_theBrochure_myTheBrochure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_theBrochure_myTheBrochure_text, "field 'tv_theBrochure_myTheBrochure_text' and method 'onViewClicked'");
    target.tv_theBrochure_myTheBrochure_text = Utils.castView(view, R.id.tv_theBrochure_myTheBrochure_text, "field 'tv_theBrochure_myTheBrochure_text'", TextView.class);
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_theBrochure_myTheBrochure_line = Utils.findRequiredView(source, R.id.view_theBrochure_myTheBrochure_line, "field 'view_theBrochure_myTheBrochure_line'");
    view = Utils.findRequiredView(source, R.id.iv_theBrochure_type_shenhe, "field 'iv_theBrochure_type_shenhe' and method 'onViewClicked'");
    target.iv_theBrochure_type_shenhe = Utils.castView(view, R.id.iv_theBrochure_type_shenhe, "field 'iv_theBrochure_type_shenhe'", ImageView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheBrochureActivity target = this.target;
    // Clearing target before the rest means a second unbind call throws instead of running again
    // on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbind.
    target.XRecyclerView_theBrochure = null;
    target.ll_theBrochure_noData = null;
    target.iv_theBrochure_addBrochure_btn = null;
    target.iv_theBrochure_back = null;
    target.ll_theBrochure_theBrochure = null;
    target.tv_theBrochure_theBrochure_text = null;
    target.view_theBrochure_theBrochure_line = null;
    target.ll_theBrochure_myTheBrochure = null;
    target.tv_theBrochure_myTheBrochure_text = null;
    target.view_theBrochure_myTheBrochure_line = null;
    target.iv_theBrochure_type_shenhe = null;

    // Each anonymous listener captures the target, so it is removed from its view before the view
    // reference is dropped.
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
