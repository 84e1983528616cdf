/*
 * Connects ReprintArticleActivity's share text view to its field and routes its clicks to
 * onViewClicked through ButterKnife's repeat-click filtering listener; unbind reverses both and
 * may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class ReprintArticleActivity_ViewBinding implements Unbinder {
  private ReprintArticleActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View view7f09091d;

  public ReprintArticleActivity_ViewBinding(ReprintArticleActivity target) {
    // Binds against the decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public ReprintArticleActivity_ViewBinding(final ReprintArticleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_reprintArticle_goShare, "field 'tv_reprintArticle_goShare' and method 'onViewClicked'");
    target.tv_reprintArticle_goShare = Utils.castView(view, R.id.tv_reprintArticle_goShare, "field 'tv_reprintArticle_goShare'", TextView.class);
    view7f09091d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReprintArticleActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reprintArticle_goShare = null;

    view7f09091d.setOnClickListener(null);
    view7f09091d = null;
  }
}
