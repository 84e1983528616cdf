/*
 * Connects EditMyBusinessCardRankActivity's back icon, text field, delete icon and save text to
 * views found in a layout. Clicks on the three clickable views all go through a debouncing
 * listener to onViewClicked(View). unbind clears the fields and detaches the listeners, and it
 * throws if called again.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class EditMyBusinessCardRankActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditMyBusinessCardRankActivity target;

  /**
   * Stored only to let unbind remove the click listener attached to each view.
   */
  private View view7f0902b1;

  private View view7f0902b2;

  private View view7f09080d;

  public EditMyBusinessCardRankActivity_ViewBinding(EditMyBusinessCardRankActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set when this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardRankActivity_ViewBinding(final EditMyBusinessCardRankActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception when the id is missing. The description string is only used to word
    // that exception.
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardRank_back, "field 'iv_editMyBusinessCardRank_back' and method 'onViewClicked'");
    target.iv_editMyBusinessCardRank_back = Utils.castView(view, R.id.iv_editMyBusinessCardRank_back, "field 'iv_editMyBusinessCardRank_back'", ImageView.class);
    view7f0902b1 = view;
    // Clicks that arrive before the debouncing listener resets are ignored, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field is only looked up and cast; it has no listener to detach later.
    target.et_editMyBusinessCardRank = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardRank, "field 'et_editMyBusinessCardRank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardRank_del, "field 'iv_editMyBusinessCardRank_del' and method 'onViewClicked'");
    target.iv_editMyBusinessCardRank_del = Utils.castView(view, R.id.iv_editMyBusinessCardRank_del, "field 'iv_editMyBusinessCardRank_del'", ImageView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardRank_save, "field 'tv_editMyBusinessCardRank_save' and method 'onViewClicked'");
    target.tv_editMyBusinessCardRank_save = Utils.castView(view, R.id.tv_editMyBusinessCardRank_save, "field 'tv_editMyBusinessCardRank_save'", TextView.class);
    view7f09080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardRankActivity target = this.target;
    // target is nulled before anything else, so any later call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_editMyBusinessCardRank_back = null;
    target.et_editMyBusinessCardRank = null;
    target.iv_editMyBusinessCardRank_del = null;
    target.tv_editMyBusinessCardRank_save = null;

    // Clearing each listener breaks the path from the view back to the activity held by the
    // anonymous listener.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f09080d.setOnClickListener(null);
    view7f09080d = null;
  }
}
