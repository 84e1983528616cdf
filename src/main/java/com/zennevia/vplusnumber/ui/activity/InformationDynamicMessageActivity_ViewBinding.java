/*
 * Connects the information section's dynamic-message screen. It fills the activity's fields with
 * the XRecyclerView list, the back icon, three tab rows (all, comment, good) and their underline
 * views and labels. Taps on the back icon and on each tab row go to the single onViewClicked,
 * which must tell them apart by view id. The lookups run against a root view, so the layout must
 * already be inflated. unbind nulls the eleven activity fields and removes the four click
 * listeners, and it may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class InformationDynamicMessageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which makes any later call throw.
   */
  private InformationDynamicMessageActivity target;

  /**
   * Kept only so unbind can remove this view's listener, and the three row fields below exist for
   * the same reason.
   */
  private View viewiv_informationDynamicMessage_back;

  private View viewll_informationDynamicMessage_all;

  private View viewll_informationDynamicMessage_comment;

  private View viewll_informationDynamicMessage_good;

  /**
   * Must run on the main thread, because it looks up views and sets listeners on them.
   */
  @UiThread
  public InformationDynamicMessageActivity_ViewBinding(InformationDynamicMessageActivity target) {
    // The decor view as root makes the whole window's hierarchy searchable.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDynamicMessageActivity_ViewBinding(final InformationDynamicMessageActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step. It throws if the id is missing or the view is not an
    // XRecyclerView.
    target.XRecyclerView_information_dynamicMessage = Utils.findRequiredViewAsType(source, R.id.XRecyclerView_information_dynamicMessage, "field 'XRecyclerView_information_dynamicMessage'", XRecyclerView.class);
    // For clickable views the lookup and the cast are split, so the uncast view can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_informationDynamicMessage_back, "field 'iv_informationDynamicMessage_back' and method 'onViewClicked'");
    target.iv_informationDynamicMessage_back = Utils.castView(view, R.id.iv_informationDynamicMessage_back, "field 'iv_informationDynamicMessage_back'", ImageView.class);
    viewiv_informationDynamicMessage_back = view;
    // Debounced: a second tap arriving before clicks are re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three tab rows share one handler with the back icon, so onViewClicked has to switch on
    // the view id to know which tab was chosen.
    view = Utils.findRequiredView(source, R.id.ll_informationDynamicMessage_all, "field 'll_informationDynamicMessage_all' and method 'onViewClicked'");
    target.ll_informationDynamicMessage_all = Utils.castView(view, R.id.ll_informationDynamicMessage_all, "field 'll_informationDynamicMessage_all'", LinearLayout.class);
    viewll_informationDynamicMessage_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_informationDynamicMessage_comment, "field 'll_informationDynamicMessage_comment' and method 'onViewClicked'");
    target.ll_informationDynamicMessage_comment = Utils.castView(view, R.id.ll_informationDynamicMessage_comment, "field 'll_informationDynamicMessage_comment'", LinearLayout.class);
    viewll_informationDynamicMessage_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_informationDynamicMessage_good, "field 'll_informationDynamicMessage_good' and method 'onViewClicked'");
    target.ll_informationDynamicMessage_good = Utils.castView(view, R.id.ll_informationDynamicMessage_good, "field 'll_informationDynamicMessage_good'", LinearLayout.class);
    viewll_informationDynamicMessage_good = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline and label views get no listener, so unbind only nulls their fields.
    target.view_informationDynamicMessage_all_line = Utils.findRequiredViewAsType(source, R.id.view_informationDynamicMessage_all_line, "field 'view_informationDynamicMessage_all_line'", View.class);
    target.view_informationDynamicMessage_comment_line = Utils.findRequiredViewAsType(source, R.id.view_informationDynamicMessage_comment_line, "field 'view_informationDynamicMessage_comment_line'", View.class);
    target.view_informationDynamicMessage_good_line = Utils.findRequiredViewAsType(source, R.id.view_informationDynamicMessage_good_line, "field 'view_informationDynamicMessage_good_line'", View.class);
    target.tv_informationDynamicMessage_all_text = Utils.findRequiredViewAsType(source, R.id.tv_informationDynamicMessage_all_text, "field 'tv_informationDynamicMessage_all_text'", TextView.class);
    target.tv_informationDynamicMessage_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_informationDynamicMessage_comment_text, "field 'tv_informationDynamicMessage_comment_text'", TextView.class);
    target.tv_informationDynamicMessage_good_text = Utils.findRequiredViewAsType(source, R.id.tv_informationDynamicMessage_good_text, "field 'tv_informationDynamicMessage_good_text'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationDynamicMessageActivity target = this.target;
    // Stops a double unbind, which would otherwise call setOnClickListener on already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerView_information_dynamicMessage = null;
    target.iv_informationDynamicMessage_back = null;
    target.ll_informationDynamicMessage_all = null;
    target.ll_informationDynamicMessage_comment = null;
    target.ll_informationDynamicMessage_good = null;
    target.view_informationDynamicMessage_all_line = null;
    target.view_informationDynamicMessage_comment_line = null;
    target.view_informationDynamicMessage_good_line = null;
    target.tv_informationDynamicMessage_all_text = null;
    target.tv_informationDynamicMessage_comment_text = null;
    target.tv_informationDynamicMessage_good_text = null;

    // Detaches the listener that refers to the activity, then drops the view itself.
    viewiv_informationDynamicMessage_back.setOnClickListener(null);
    viewiv_informationDynamicMessage_back = null;

    viewll_informationDynamicMessage_all.setOnClickListener(null);
    viewll_informationDynamicMessage_all = null;

    viewll_informationDynamicMessage_comment.setOnClickListener(null);
    viewll_informationDynamicMessage_comment = null;

    viewll_informationDynamicMessage_good.setOnClickListener(null);
    viewll_informationDynamicMessage_good = null;
  }
}
