/*
 * Binds ReplyListActivity's MyListView by id into its field, in the form ButterKnife generates,
 * and clears that field on unbind.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.MyListView;

public class ReplyListActivity_ViewBinding implements Unbinder {
  private ReplyListActivity target;

  public ReplyListActivity_ViewBinding(ReplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a MyListView, so onCreate can use the
    // field directly.
    target.myLv_replyList = Utils.findRequiredViewAsType(source, R.id.myLv_replyList, "field 'myLv_replyList'", MyListView.class);
  }

  @Override
  public void unbind() {
    ReplyListActivity target = this.target;
    // A repeat unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLv_replyList = null;
  }
}
