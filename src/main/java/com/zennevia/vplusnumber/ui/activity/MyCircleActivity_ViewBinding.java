/*
 * Binds MyCircleActivity's back button, list and placeholder image from a view tree, and clears
 * them again on unbind. Back clicks are sent to onViewClicked; unbind is allowed once and nulls
 * the same three fields.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

/**
 * Binds the circle list views; the back click goes to onViewClicked.
 */
public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  private View iv_myCircle_backView;

  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no back button, so the screen fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_myCircle_back, "field 'iv_myCircle_back' and method 'onViewClicked'");
    target.iv_myCircle_back = Utils.castView(view, R.id.iv_myCircle_back, "field 'iv_myCircle_back'", ImageView.class);
    iv_myCircle_backView = view;
    // Debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrecyclerView_myCircle = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_myCircle, "field 'xrecyclerView_myCircle'", XRecyclerView.class);
    target.iv_myCircle_zanwu = Utils.findRequiredViewAsType(source, R.id.iv_myCircle_zanwu, "field 'iv_myCircle_zanwu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // Guards against a second unbind, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_myCircle_back = null;
    target.xrecyclerView_myCircle = null;
    target.iv_myCircle_zanwu = null;

    // Dropping the listener releases the anonymous class that still holds target.
    iv_myCircle_backView.setOnClickListener(null);
    iv_myCircle_backView = null;
  }
}
