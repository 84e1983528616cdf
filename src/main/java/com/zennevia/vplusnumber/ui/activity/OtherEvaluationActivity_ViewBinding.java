/*
 * Connects OtherEvaluationActivity's annotated fields and its click method to views under a given
 * root view, and later disconnects them. The constructor looks up each required view by id and
 * casts it to the field's type. For the two clickable views, it also stores the view and attaches
 * a debouncing listener that forwards to onViewClicked. unbind clears the activity's fields and
 * those listeners, and it may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class OtherEvaluationActivity_ViewBinding implements Unbinder {
  private OtherEvaluationActivity target;

  private View view7f0908d0;

  private View view7f090307;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this constructor runs.
   */
  public OtherEvaluationActivity_ViewBinding(OtherEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherEvaluationActivity_ViewBinding(final OtherEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_othersEvaluation_passBusinessCard, "field 'tv_othersEvaluation_passBusinessCard' and method 'onViewClicked'");
    // Throws if the view found is not a TextView, naming the field in the message.
    target.tv_othersEvaluation_passBusinessCard = Utils.castView(view, R.id.tv_othersEvaluation_passBusinessCard, "field 'tv_othersEvaluation_passBusinessCard'", TextView.class);
    view7f0908d0 = view;
    // DebouncingOnClickListener ignores a click while a previous one is still being handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_othersEvaluation_back, "field 'iv_othersEvaluation_back' and method 'onViewClicked'");
    target.iv_othersEvaluation_back = Utils.castView(view, R.id.iv_othersEvaluation_back, "field 'iv_othersEvaluation_back'", ImageView.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no listener, so this binding keeps no reference to it.
    target.xrecyclerView_othersEvaluation = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_othersEvaluation, "field 'xrecyclerView_othersEvaluation'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherEvaluationActivity target = this.target;
    // Because target is cleared just below, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_othersEvaluation_passBusinessCard = null;
    target.iv_othersEvaluation_back = null;
    target.xrecyclerView_othersEvaluation = null;

    // Removing the listeners stops the stored views from holding a reference to the activity
    // through the forwarding callbacks.
    view7f0908d0.setOnClickListener(null);
    view7f0908d0 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
