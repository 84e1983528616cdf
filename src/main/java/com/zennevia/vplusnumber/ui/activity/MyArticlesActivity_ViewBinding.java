/*
 * Wires MyArticlesActivity's list, empty-state image and back button from a view tree, and undoes
 * that wiring on unbind. The constructor fills the activity's fields and routes back clicks to
 * onViewClicked; unbind clears the same set and can run only once.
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
 * Binds the article list views; the back click goes to onViewClicked.
 */
public class MyArticlesActivity_ViewBinding implements Unbinder {
  private MyArticlesActivity target;

  private View iv_myArticles_backView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MyArticlesActivity_ViewBinding(MyArticlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArticlesActivity_ViewBinding(final MyArticlesActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView_myArticles = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_myArticles, "field 'xrecyclerView_myArticles'", XRecyclerView.class);
    target.iv_myArticles_zanwu = Utils.findRequiredViewAsType(source, R.id.iv_myArticles_zanwu, "field 'iv_myArticles_zanwu'", ImageView.class);
    // findRequiredView throws, with this description in its message, when the id is absent from
    // source, so a layout without the back button fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_myArticles_back, "field 'iv_myArticles_back' and method 'onViewClicked'");
    target.iv_myArticles_back = Utils.castView(view, R.id.iv_myArticles_back, "field 'iv_myArticles_back'", ImageView.class);
    iv_myArticles_backView = view;
    // The debouncing listener collapses rapid repeat taps, so a burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyArticlesActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView_myArticles = null;
    target.iv_myArticles_zanwu = null;
    target.iv_myArticles_back = null;

    // Clearing the listener stops the view from referencing the anonymous class that holds target.
    iv_myArticles_backView.setOnClickListener(null);
    iv_myArticles_backView = null;
  }
}
