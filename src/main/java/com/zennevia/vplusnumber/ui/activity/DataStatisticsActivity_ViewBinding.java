/*
 * Connects a statistics activity's fields to the views of its window and routes clicks on seven of
 * those views to the activity's single onClick method. The constructor looks up each view by id,
 * casts it to the field's type and throws if a view is missing or of the wrong kind, so a layout
 * mismatch fails at bind time rather than later. Each clickable view is also kept in a private
 * field here, so that unbind can detach its listener. unbind nulls every assigned activity field
 * and these private references, and may run only once per binding.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zennevia.vplusnumber.R;

/**
 * Holds the only route back to the bound activity and to the clickable views; the activity's own
 * fields are written directly, so those fields must stay accessible from this package.
 */
public class DataStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings are already gone.
   */
  private DataStatisticsActivity target;

  /**
   * Each of these seven fields keeps one view that got a click listener, so unbind can remove that
   * listener even though the activity may hold no field for the view (the one found at the
   * memberDetails id has none).
   */
  private View view7f0903c8;

  private View view7f0903c5;

  private View view7f0903c2;

  private View view7f0903ca;

  private View view7f09029e;

  private View view7f0903c3;

  private View view7f0903c1;

  /**
   * Binds against the whole window, so the activity's content must already be set; otherwise the
   * first required lookup throws.
   */
  public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it; they keep calling it
   * regardless of the field this.target, which unbind clears.
   */
  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field assignment and a listener; plain
    // lookups skip it.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view is not a TextView, so the activity can rely on these fields being
    // non-null after binding.
    target.tvDataStatisticsNearlySevenDaysText = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_NearlySevenDays_text, "field 'tvDataStatisticsNearlySevenDaysText'", TextView.class);
    target.tvDataStatisticsMembershipCustomerBaseNearlySevenDaysText = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_membership_customerBase_NearlySevenDays_text, "field 'tvDataStatisticsMembershipCustomerBaseNearlySevenDaysText'", TextView.class);
    // The description mentions both the field and onClick so that a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_membership_customerBase_NearlySevenDays, "field 'llDataStatisticsMembershipCustomerBaseNearlySevenDays' and method 'onClick'");
    // castView is separate from the lookup because the same untyped view is also kept for listener
    // removal; a view of the wrong class throws here instead of later.
    target.llDataStatisticsMembershipCustomerBaseNearlySevenDays = Utils.castView(view, R.id.ll_dataStatistics_membership_customerBase_NearlySevenDays, "field 'llDataStatisticsMembershipCustomerBaseNearlySevenDays'", LinearLayout.class);
    // Stored before the listener is set, pairing this field with the listener it must clear in
    // unbind.
    view7f0903c8 = view;
    // A debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's one onClick serves all seven
        // clickable views and must distinguish them by the view it receives.
        target.onClick(p0);
      }
    });
    // The text and line views of the two statistics tabs are bound without listeners; only their
    // enclosing layouts below react to clicks.
    target.tv_dataStatistics_membershipStatistics_textcolor = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_membershipStatistics_textcolor, "field 'tv_dataStatistics_membershipStatistics_textcolor'", TextView.class);
    // No type argument is given here, so any View subclass is accepted for this line view.
    target.view_dataStatistics_membershipStatistics_line = Utils.findRequiredView(source, R.id.view_dataStatistics_membershipStatistics_line, "field 'view_dataStatistics_membershipStatistics_line'");
    // Clicking this layout goes to the same onClick as the other tab, so switching between the two
    // tabs is decided entirely inside the activity.
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_membershipStatistics_text, "field 'll_dataStatistics_membershipStatistics_text' and method 'onClick'");
    target.ll_dataStatistics_membershipStatistics_text = Utils.castView(view, R.id.ll_dataStatistics_membershipStatistics_text, "field 'll_dataStatistics_membershipStatistics_text'", LinearLayout.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dataStatistics_followUpStatistics_textcolor = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_followUpStatistics_textcolor, "field 'tv_dataStatistics_followUpStatistics_textcolor'", TextView.class);
    target.view_dataStatistics_followUpStatistics_line = Utils.findRequiredView(source, R.id.view_dataStatistics_followUpStatistics_line, "field 'view_dataStatistics_followUpStatistics_line'");
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_followUpStatistics_text, "field 'll_dataStatistics_followUpStatistics_text' and method 'onClick'");
    target.ll_dataStatistics_followUpStatistics_text = Utils.castView(view, R.id.ll_dataStatistics_followUpStatistics_text, "field 'll_dataStatistics_followUpStatistics_text'", LinearLayout.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Member selection view; bound both as a field and as a click source, like the tab layouts
    // above.
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_selectMembers, "field 'll_dataStatistics_selectMembers' and method 'onClick'");
    target.ll_dataStatistics_selectMembers = Utils.castView(view, R.id.ll_dataStatistics_selectMembers, "field 'll_dataStatistics_selectMembers'", LinearLayout.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored in view7f0903c1, the last of the five listener fields filled in this first group; the
    // back image and the details view follow further down.
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_NearlySevenDays, "field 'll_dataStatistics_NearlySevenDays' and method 'onClick'");
    target.ll_dataStatistics_NearlySevenDays = Utils.castView(view, R.id.ll_dataStatistics_NearlySevenDays, "field 'll_dataStatistics_NearlySevenDays'", LinearLayout.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field line_chart is filled from the id line_charta; renaming either one means updating
    // this lookup, and a missing id fails the whole bind.
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_charta, "field 'line_chart'", LineChart.class);
    target.ll_dataStatistics_membership_customer = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_membership_customer, "field 'll_dataStatistics_membership_customer'", LinearLayout.class);
    target.ll_dataStatistics_selectMembers_base = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_selectMembers_base, "field 'll_dataStatistics_selectMembers_base'", LinearLayout.class);
    target.ll_dataStatistics_membership_customerBase = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_membership_customerBase, "field 'll_dataStatistics_membership_customerBase'", LinearLayout.class);
    target.ll_dataStatistics_membershipStatistics = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_membershipStatistics, "field 'll_dataStatistics_membershipStatistics'", LinearLayout.class);
    // The name, frequency and progress views for the ten ranked rows are bound in triples; the
    // back button sits between the second and third triples, so the order here carries no meaning
    // beyond lookup.
    target.tvDataStatisticsTop1Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top1_name, "field 'tvDataStatisticsTop1Name'", TextView.class);
    target.tvDataStatisticsTop1Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top1_frequency, "field 'tvDataStatisticsTop1Frequency'", TextView.class);
    target.progressBarTop1 = Utils.findRequiredViewAsType(source, R.id.progressBar_top1, "field 'progressBarTop1'", ProgressBar.class);
    target.tvDataStatisticsTop2Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top2_name, "field 'tvDataStatisticsTop2Name'", TextView.class);
    target.tvDataStatisticsTop2Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top2_frequency, "field 'tvDataStatisticsTop2Frequency'", TextView.class);
    target.progressBarTop2 = Utils.findRequiredViewAsType(source, R.id.progressBar_top2, "field 'progressBarTop2'", ProgressBar.class);
    // The back image is bound as an ImageView; a layout change to another view type makes castView
    // throw at bind time.
    view = Utils.findRequiredView(source, R.id.iv_dataStatistics_back, "field 'iv_dataStatistics_back' and method 'onClick'");
    target.iv_dataStatistics_back = Utils.castView(view, R.id.iv_dataStatistics_back, "field 'iv_dataStatistics_back'", ImageView.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDataStatisticsTop3Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top3_name, "field 'tvDataStatisticsTop3Name'", TextView.class);
    target.tvDataStatisticsTop3Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top3_frequency, "field 'tvDataStatisticsTop3Frequency'", TextView.class);
    target.progressBarTop3 = Utils.findRequiredViewAsType(source, R.id.progressBar_top3, "field 'progressBarTop3'", ProgressBar.class);
    target.tvDataStatisticsTop4Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top4_name, "field 'tvDataStatisticsTop4Name'", TextView.class);
    target.tvDataStatisticsTop4Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top4_frequency, "field 'tvDataStatisticsTop4Frequency'", TextView.class);
    target.progressBarTop4 = Utils.findRequiredViewAsType(source, R.id.progressBar_top4, "field 'progressBarTop4'", ProgressBar.class);
    target.tvDataStatisticsTop5Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top5_name, "field 'tvDataStatisticsTop5Name'", TextView.class);
    target.tvDataStatisticsTop5Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top5_frequency, "field 'tvDataStatisticsTop5Frequency'", TextView.class);
    target.progressBarTop5 = Utils.findRequiredViewAsType(source, R.id.progressBar_top5, "field 'progressBarTop5'", ProgressBar.class);
    target.tvDataStatisticsTop6Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top6_name, "field 'tvDataStatisticsTop6Name'", TextView.class);
    target.tvDataStatisticsTop6Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top6_frequency, "field 'tvDataStatisticsTop6Frequency'", TextView.class);
    target.progressBarTop6 = Utils.findRequiredViewAsType(source, R.id.progressBar_top6, "field 'progressBarTop6'", ProgressBar.class);
    target.tvDataStatisticsTop7Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top7_name, "field 'tvDataStatisticsTop7Name'", TextView.class);
    target.tvDataStatisticsTop7Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top7_frequency, "field 'tvDataStatisticsTop7Frequency'", TextView.class);
    target.progressBarTop7 = Utils.findRequiredViewAsType(source, R.id.progressBar_top7, "field 'progressBarTop7'", ProgressBar.class);
    target.tvDataStatisticsTop8Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top8_name, "field 'tvDataStatisticsTop8Name'", TextView.class);
    target.tvDataStatisticsTop8Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top8_frequency, "field 'tvDataStatisticsTop8Frequency'", TextView.class);
    target.progressBarTop8 = Utils.findRequiredViewAsType(source, R.id.progressBar_top8, "field 'progressBarTop8'", ProgressBar.class);
    target.tvDataStatisticsTop9Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top9_name, "field 'tvDataStatisticsTop9Name'", TextView.class);
    target.tvDataStatisticsTop9Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top9_frequency, "field 'tvDataStatisticsTop9Frequency'", TextView.class);
    target.progressBarTop9 = Utils.findRequiredViewAsType(source, R.id.progressBar_top9, "field 'progressBarTop9'", ProgressBar.class);
    target.tvDataStatisticsTop10Name = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top10_name, "field 'tvDataStatisticsTop10Name'", TextView.class);
    target.tvDataStatisticsTop10Frequency = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_top10_frequency, "field 'tvDataStatisticsTop10Frequency'", TextView.class);
    target.progressBarTop10 = Utils.findRequiredViewAsType(source, R.id.progressBar_top10, "field 'progressBarTop10'", ProgressBar.class);
    // The ten row containers are bound separately from their contents, so the activity can show or
    // hide a whole row apart from its text and progress views.
    target.ll_dataStatistics_top1 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top1, "field 'll_dataStatistics_top1'", LinearLayout.class);
    target.ll_dataStatistics_top2 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top2, "field 'll_dataStatistics_top2'", LinearLayout.class);
    target.ll_dataStatistics_top3 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top3, "field 'll_dataStatistics_top3'", LinearLayout.class);
    target.ll_dataStatistics_top4 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top4, "field 'll_dataStatistics_top4'", LinearLayout.class);
    target.ll_dataStatistics_top5 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top5, "field 'll_dataStatistics_top5'", LinearLayout.class);
    target.ll_dataStatistics_top6 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top6, "field 'll_dataStatistics_top6'", LinearLayout.class);
    target.ll_dataStatistics_top7 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top7, "field 'll_dataStatistics_top7'", LinearLayout.class);
    target.ll_dataStatistics_top8 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top8, "field 'll_dataStatistics_top8'", LinearLayout.class);
    target.ll_dataStatistics_top9 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top9, "field 'll_dataStatistics_top9'", LinearLayout.class);
    target.ll_dataStatistics_top10 = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top10, "field 'll_dataStatistics_top10'", LinearLayout.class);
    // Container around the ranked rows, bound as a plain layout with no listener.
    target.ll_dataStatistics_top10_content = Utils.findRequiredViewAsType(source, R.id.ll_dataStatistics_top10_content, "field 'll_dataStatistics_top10_content'", LinearLayout.class);
    target.tv_dataStatistics_selectNum = Utils.findRequiredViewAsType(source, R.id.tv_dataStatistics_selectNum, "field 'tv_dataStatistics_selectNum'", TextView.class);
    // The description has only the method, so no activity field receives this view; view7f0903c3
    // is its only reference, kept only to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_dataStatistics_memberDetails, "method 'onClick'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are reset.
    DataStatisticsActivity target = this.target;
    // A null target means unbind already ran, since only unbind sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that even if a later line fails, a repeated call still reports the
    // bindings as cleared.
    this.target = null;

    // Every field the constructor assigned is reset in the same order, releasing the activity's
    // references to its views; the activity must not touch these fields after unbinding.
    target.tvDataStatisticsNearlySevenDaysText = null;
    target.tvDataStatisticsMembershipCustomerBaseNearlySevenDaysText = null;
    target.llDataStatisticsMembershipCustomerBaseNearlySevenDays = null;
    target.tv_dataStatistics_membershipStatistics_textcolor = null;
    target.view_dataStatistics_membershipStatistics_line = null;
    target.ll_dataStatistics_membershipStatistics_text = null;
    target.tv_dataStatistics_followUpStatistics_textcolor = null;
    target.view_dataStatistics_followUpStatistics_line = null;
    target.ll_dataStatistics_followUpStatistics_text = null;
    target.ll_dataStatistics_selectMembers = null;
    target.ll_dataStatistics_NearlySevenDays = null;
    target.line_chart = null;
    target.ll_dataStatistics_membership_customer = null;
    target.ll_dataStatistics_selectMembers_base = null;
    target.ll_dataStatistics_membership_customerBase = null;
    target.ll_dataStatistics_membershipStatistics = null;
    target.tvDataStatisticsTop1Name = null;
    target.tvDataStatisticsTop1Frequency = null;
    target.progressBarTop1 = null;
    target.tvDataStatisticsTop2Name = null;
    target.tvDataStatisticsTop2Frequency = null;
    target.progressBarTop2 = null;
    target.iv_dataStatistics_back = null;
    target.tvDataStatisticsTop3Name = null;
    target.tvDataStatisticsTop3Frequency = null;
    target.progressBarTop3 = null;
    target.tvDataStatisticsTop4Name = null;
    target.tvDataStatisticsTop4Frequency = null;
    target.progressBarTop4 = null;
    target.tvDataStatisticsTop5Name = null;
    target.tvDataStatisticsTop5Frequency = null;
    target.progressBarTop5 = null;
    target.tvDataStatisticsTop6Name = null;
    target.tvDataStatisticsTop6Frequency = null;
    target.progressBarTop6 = null;
    target.tvDataStatisticsTop7Name = null;
    target.tvDataStatisticsTop7Frequency = null;
    target.progressBarTop7 = null;
    target.tvDataStatisticsTop8Name = null;
    target.tvDataStatisticsTop8Frequency = null;
    target.progressBarTop8 = null;
    target.tvDataStatisticsTop9Name = null;
    target.tvDataStatisticsTop9Frequency = null;
    target.progressBarTop9 = null;
    target.tvDataStatisticsTop10Name = null;
    target.tvDataStatisticsTop10Frequency = null;
    target.progressBarTop10 = null;
    target.ll_dataStatistics_top1 = null;
    target.ll_dataStatistics_top2 = null;
    target.ll_dataStatistics_top3 = null;
    target.ll_dataStatistics_top4 = null;
    target.ll_dataStatistics_top5 = null;
    target.ll_dataStatistics_top6 = null;
    target.ll_dataStatistics_top7 = null;
    target.ll_dataStatistics_top8 = null;
    target.ll_dataStatistics_top9 = null;
    target.ll_dataStatistics_top10 = null;
    target.ll_dataStatistics_top10_content = null;
    target.tv_dataStatistics_selectNum = null;

    // Listeners are removed before the references are dropped, since the listeners capture the
    // activity and the views could otherwise keep it reachable; each field is needed once more
    // here to reach its view.
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    // This view has no activity field, so clearing its listener here is the only cleanup it gets.
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
  }
}
