/*
 * Binds MicroStationClampListActivity's list and its four clickable views by id, sends the back,
 * edit, done and delete clicks to onViewClicked, and unbind reverses all of it. Each clickable
 * view is kept in a field only so unbind can take its listener off again.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class MicroStationClampListActivity_ViewBinding implements Unbinder {
  private MicroStationClampListActivity target;

  private View backClickView;

  private View editClickView;

  private View trueClickView;

  private View delClickView;

  @UiThread
  public MicroStationClampListActivity_ViewBinding(MicroStationClampListActivity target) {
    // Searches the activity's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroStationClampListActivity_ViewBinding(final MicroStationClampListActivity target,
      View source) {
    this.target = target;

    View view;
    // The list is only assigned; clicks on its rows are handled by the adapter's item listener,
    // not here.
    target.xrecyclerView_microStationClamp = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_microStationClamp, "field 'xrecyclerView_microStationClamp'", XRecyclerView.class);
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_microStationClamp_back, "field 'iv_microStationClamp_back' and method 'onViewClicked'");
    target.iv_microStationClamp_back = Utils.castView(view, R.id.iv_microStationClamp_back, "field 'iv_microStationClamp_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_microStationClamp_edit, "field 'tv_microStationClamp_edit' and method 'onViewClicked'");
    target.tv_microStationClamp_edit = Utils.castView(view, R.id.tv_microStationClamp_edit, "field 'tv_microStationClamp_edit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_microStationClamp_true, "field 'tv_microStationClamp_true' and method 'onViewClicked'");
    target.tv_microStationClamp_true = Utils.castView(view, R.id.tv_microStationClamp_true, "field 'tv_microStationClamp_true'", TextView.class);
    trueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_microStationClamp_del, "field 'll_microStationClamp_del' and method 'onViewClicked'");
    target.ll_microStationClamp_del = Utils.castView(view, R.id.ll_microStationClamp_del, "field 'll_microStationClamp_del'", LinearLayout.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroStationClampListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.xrecyclerView_microStationClamp = null;
    target.iv_microStationClamp_back = null;
    target.tv_microStationClamp_edit = null;
    target.tv_microStationClamp_true = null;
    target.ll_microStationClamp_del = null;

    // Removing each listener drops its reference back to the activity before the stored view is
    // cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    trueClickView.setOnClickListener(null);
    trueClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
