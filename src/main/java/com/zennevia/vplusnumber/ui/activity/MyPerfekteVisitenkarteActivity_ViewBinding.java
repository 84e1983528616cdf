/*
 * Connects MyPerfekteVisitenkarteActivity's annotated fields and click method to views under a
 * given root, and undoes that on unbind. The constructor looks up each id and casts it to the
 * field's type. For the four clickable views it installs a DebouncingOnClickListener that forwards
 * to onViewClicked, and it keeps those views so the listeners can be removed later. unbind nulls
 * all ten fields, clears the four listeners, and can succeed only once per instance.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MyPerfekteVisitenkarteActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private MyPerfekteVisitenkarteActivity target;

  /**
   * Kept so unbind can remove the click listener after the matching activity field has been
   * nulled.
   */
  private View viewEnterpriseScale;

  private View viewBack;

  private View viewNext;

  private View viewPosition;

  public MyPerfekteVisitenkarteActivity_ViewBinding(MyPerfekteVisitenkarteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPerfekteVisitenkarteActivity_ViewBinding(final MyPerfekteVisitenkarteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the message names both the field and
    // the method to identify the failing binding.
    view = Utils.findRequiredView(source, R.id.ll_myPerfekteVisitenkarte_enterpriseScale, "field 'll_myPerfekteVisitenkarte_enterpriseScale' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout.
    target.ll_myPerfekteVisitenkarte_enterpriseScale = Utils.castView(view, R.id.ll_myPerfekteVisitenkarte_enterpriseScale, "field 'll_myPerfekteVisitenkarte_enterpriseScale'", LinearLayout.class);
    viewEnterpriseScale = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myPerfekteVisitenkarte_back, "field 'iv_myPerfekteVisitenkarte_back' and method 'onViewClicked'");
    target.iv_myPerfekteVisitenkarte_back = Utils.castView(view, R.id.iv_myPerfekteVisitenkarte_back, "field 'iv_myPerfekteVisitenkarte_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myPerfekteVisitenkarte_next, "field 'tv_myPerfekteVisitenkarte_next' and method 'onViewClicked'");
    target.tv_myPerfekteVisitenkarte_next = Utils.castView(view, R.id.tv_myPerfekteVisitenkarte_next, "field 'tv_myPerfekteVisitenkarte_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_myPerfekteVisitenkarte_next_qian = Utils.findRequiredViewAsType(source, R.id.tv_myPerfekteVisitenkarte_next_qian, "field 'tv_myPerfekteVisitenkarte_next_qian'", TextView.class);
    target.tv_myPerfekteVisitenkarte_text = Utils.findRequiredViewAsType(source, R.id.tv_myPerfekteVisitenkarte_text, "field 'tv_myPerfekteVisitenkarte_text'", TextView.class);
    target.ll_myPerfekteVisitenkarte = Utils.findRequiredViewAsType(source, R.id.ll_myPerfekteVisitenkarte, "field 'll_myPerfekteVisitenkarte'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_myPerfekteVisitenkarte_position, "field 'll_myPerfekteVisitenkarte_position' and method 'onViewClicked'");
    target.ll_myPerfekteVisitenkarte_position = Utils.castView(view, R.id.ll_myPerfekteVisitenkarte_position, "field 'll_myPerfekteVisitenkarte_position'", LinearLayout.class);
    viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_myPerfekteVisitenkarte_position_text = Utils.findRequiredViewAsType(source, R.id.tv_myPerfekteVisitenkarte_position_text, "field 'tv_myPerfekteVisitenkarte_position_text'", TextView.class);
    target.etMyPerfekteVisitenkarteName = Utils.findRequiredViewAsType(source, R.id.et_myPerfekteVisitenkarte_name, "field 'etMyPerfekteVisitenkarteName'", EditText.class);
    target.etMyPerfekteVisitenkarteCropName = Utils.findRequiredViewAsType(source, R.id.et_myPerfekteVisitenkarte_cropName, "field 'etMyPerfekteVisitenkarteCropName'", EditText.class);
  }

  @Override
  public void unbind() {
    MyPerfekteVisitenkarteActivity target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.ll_myPerfekteVisitenkarte_enterpriseScale = null;
    target.iv_myPerfekteVisitenkarte_back = null;
    target.tv_myPerfekteVisitenkarte_next = null;
    target.tv_myPerfekteVisitenkarte_next_qian = null;
    target.tv_myPerfekteVisitenkarte_text = null;
    target.ll_myPerfekteVisitenkarte = null;
    target.ll_myPerfekteVisitenkarte_position = null;
    target.tv_myPerfekteVisitenkarte_position_text = null;
    target.etMyPerfekteVisitenkarteName = null;
    target.etMyPerfekteVisitenkarteCropName = null;

    // Listeners are cleared through the saved views because the target fields are already null.
    viewEnterpriseScale.setOnClickListener(null);
    viewEnterpriseScale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPosition.setOnClickListener(null);
    viewPosition = null;
  }
}
