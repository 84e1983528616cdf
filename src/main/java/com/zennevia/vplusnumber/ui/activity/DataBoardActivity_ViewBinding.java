/*
 * Connects the data board layout's chart, list, counters, tab underlines and tabs to
 * DataBoardActivity fields. Clicks on the back button and both tabs go to onViewClicked. The
 * constructor searches the source view by resource id and casts each view to its field type.
 * unbind later clears those fields and the three click listeners, and may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.MyListView;

public class DataBoardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private DataBoardActivity target;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view2131296925;

  /**
   * Views tab layout, kept so unbind can detach its listener.
   */
  private View view2131297215;

  /**
   * Likes tab layout, kept so unbind can detach its listener.
   */
  private View view2131297214;

  /**
   * Searches the decor view, so the activity's content must already be set.
   */
  public DataBoardActivity_ViewBinding(DataBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataBoardActivity_ViewBinding(final DataBoardActivity target, View source) {
    this.target = target;

    View view;
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.lv_dataBoard = Utils.findRequiredViewAsType(source, R.id.lv_dataBoard, "field 'lv_dataBoard'", MyListView.class);
    // Throws if the id is missing under source; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_dataBoard_back, "field 'iv_dataBoard_back' and method 'onViewClicked'");
    target.iv_dataBoard_back = Utils.castView(view, R.id.iv_dataBoard_back, "field 'iv_dataBoard_back'", ImageView.class);
    view2131296925 = view;
    // The debouncing listener ignores a second click that comes before the first dispatch ends, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dataBoard_visitNum = Utils.findRequiredViewAsType(source, R.id.tv_dataBoard_visitNum, "field 'tv_dataBoard_visitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dataBoard_look, "field 'll_dataBoard_look' and method 'onViewClicked'");
    target.ll_dataBoard_look = Utils.castView(view, R.id.ll_dataBoard_look, "field 'll_dataBoard_look'", LinearLayout.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dataBoard_dianzan, "field 'll_dataBoard_dianzan' and method 'onViewClicked'");
    target.ll_dataBoard_dianzan = Utils.castView(view, R.id.ll_dataBoard_dianzan, "field 'll_dataBoard_dianzan'", LinearLayout.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are stored as plain View, so no cast is needed.
    target.view_dataBoard_visiNum_line = Utils.findRequiredView(source, R.id.view_dataBoard_visiNum_line, "field 'view_dataBoard_visiNum_line'");
    target.view_dataBoard_praise_line = Utils.findRequiredView(source, R.id.view_dataBoard_praise_line, "field 'view_dataBoard_praise_line'");
    target.tv_dataBoard_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_dataBoard_praiseNum, "field 'tv_dataBoard_praiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DataBoardActivity target = this.target;
    // A repeated unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_chart = null;
    target.lv_dataBoard = null;
    target.iv_dataBoard_back = null;
    target.tv_dataBoard_visitNum = null;
    target.ll_dataBoard_look = null;
    target.ll_dataBoard_dianzan = null;
    target.view_dataBoard_visiNum_line = null;
    target.view_dataBoard_praise_line = null;
    target.tv_dataBoard_praiseNum = null;

    // Detaching the listeners drops the views' reference to the activity, which the anonymous
    // listeners hold.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
  }
}
