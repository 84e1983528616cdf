/*
 * Connects PassABusinessCardActivity's six annotated fields and its click method to views under a
 * root view, and undoes this in unbind. For the three clickable ids, the constructor looks up the
 * view, casts it, keeps it in a field and attaches a debouncing listener that forwards to
 * onViewClicked. The list and the two layout containers are only looked up and cast. unbind nulls
 * all six activity fields, removes the three listeners, and throws if called a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class PassABusinessCardActivity_ViewBinding implements Unbinder {
  private PassABusinessCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0908d2;

  private View view7f0908d1;

  private View view7f090308;

  /**
   * Searches from the window's decor view, so setContentView must already have run in the
   * activity.
   */
  public PassABusinessCardActivity_ViewBinding(PassABusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassABusinessCardActivity_ViewBinding(final PassABusinessCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source; the string names both the field and the click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_passABusinessCard_CreateBusinessCard_null, "field 'tv_passABusinessCard_CreateBusinessCard_null' and method 'onViewClicked'");
    // Throws if the found view is not a TextView, naming the field in the message.
    target.tv_passABusinessCard_CreateBusinessCard_null = Utils.castView(view, R.id.tv_passABusinessCard_CreateBusinessCard_null, "field 'tv_passABusinessCard_CreateBusinessCard_null'", TextView.class);
    view7f0908d2 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passABusinessCard_CreateBusinessCard, "field 'tv_passABusinessCard_CreateBusinessCard' and method 'onViewClicked'");
    target.tv_passABusinessCard_CreateBusinessCard = Utils.castView(view, R.id.tv_passABusinessCard_CreateBusinessCard, "field 'tv_passABusinessCard_CreateBusinessCard'", TextView.class);
    view7f0908d1 = view;
    // Same forwarding as above; onViewClicked tells the two create buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step; it has no click listener, so no view field is kept for it.
    target.lv_passABusinessCard = Utils.findRequiredViewAsType(source, R.id.lv_passABusinessCard, "field 'lv_passABusinessCard'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_passABusinessCard_back, "field 'iv_passABusinessCard_back' and method 'onViewClicked'");
    target.iv_passABusinessCard_back = Utils.castView(view, R.id.iv_passABusinessCard_back, "field 'iv_passABusinessCard_back'", ImageView.class);
    view7f090308 = view;
    // The back icon's click reaches onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are the ones whose visibility the network callback toggles between the
    // empty state and the list.
    target.ll_passABusinessCard_null = Utils.findRequiredViewAsType(source, R.id.ll_passABusinessCard_null, "field 'll_passABusinessCard_null'", LinearLayout.class);
    target.rl_passABusiness_data = Utils.findRequiredViewAsType(source, R.id.rl_passABusiness_data, "field 'rl_passABusiness_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PassABusinessCardActivity target = this.target;
    // target is nulled right after this check, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, and code that still reads them would fail.
    target.tv_passABusinessCard_CreateBusinessCard_null = null;
    target.tv_passABusinessCard_CreateBusinessCard = null;
    target.lv_passABusinessCard = null;
    target.iv_passABusinessCard_back = null;
    target.ll_passABusinessCard_null = null;
    target.rl_passABusiness_data = null;

    // Removing each listener drops the forwarding callback that referenced the activity.
    view7f0908d2.setOnClickListener(null);
    view7f0908d2 = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
  }
}
