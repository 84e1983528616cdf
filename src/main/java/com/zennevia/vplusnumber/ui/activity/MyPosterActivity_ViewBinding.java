/*
 * Connects MyPosterActivity's annotated fields and back-button handler to views found under a root
 * view, which defaults to the window's decor view. The constructor finds each required view by id
 * and assigns it to the activity. It also gives the back button a debounced click listener that
 * forwards to onViewClicked. unbind reverses all this once: it clears the fields and the listener,
 * and a second call throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class MyPosterActivity_ViewBinding implements Unbinder {
  private MyPosterActivity target;

  /**
   * Keeps the back button so unbind can detach its listener after the activity field is nulled.
   */
  private View view7f0902f9;

  public MyPosterActivity_ViewBinding(MyPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPosterActivity_ViewBinding(final MyPosterActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView_myPoster = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_myPoster, "field 'xrecyclerView_myPoster'", XRecyclerView.class);
    target.iv_myPoster_zanwu = Utils.findRequiredViewAsType(source, R.id.iv_myPoster_zanwu, "field 'iv_myPoster_zanwu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_myPoster_back, "field 'iv_myPoster_back' and method 'onViewClicked'");
    target.iv_myPoster_back = Utils.castView(view, R.id.iv_myPoster_back, "field 'iv_myPoster_back'", ImageView.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPosterActivity target = this.target;
    // A second unbind fails here instead of touching bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView_myPoster = null;
    target.iv_myPoster_zanwu = null;
    target.iv_myPoster_back = null;

    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
