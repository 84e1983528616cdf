/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view in the source view and assigns the target's field. The
 * back icon, member bar and date bar each get a debounced listener that calls onViewClicked. Those
 * three views are kept so unbind can detach their listeners after nulling the fields; a second
 * unbind throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class DataStatisticsMemberContactCustomerActivity_ViewBinding implements Unbinder {
    private DataStatisticsMemberContactCustomerActivity target;

    /**
     * Hold the three clickable views so unbind can remove their listeners.
     */
    private View view2131296927;
    private View view2131297216;
    private View view2131297225;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView.
     */
    public DataStatisticsMemberContactCustomerActivity_ViewBinding(DataStatisticsMemberContactCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataStatisticsMemberContactCustomerActivity_ViewBinding(final DataStatisticsMemberContactCustomerActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_dataStatistics_memberContactCustomer_back, "field 'ivDataStatisticsMemberContactCustomerBack' and method 'onViewClicked'");
        target.ivDataStatisticsMemberContactCustomerBack = Utils.castView(view, R.id.iv_dataStatistics_memberContactCustomer_back, "field 'ivDataStatisticsMemberContactCustomerBack'", ImageView.class);
        view2131296927 = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list view is bound without a listener because it handles no clicks through this
        // binding.
        target.lvDataStatisticsMemberContactCustomer = Utils.findRequiredViewAsType(source, R.id.lv_dataStatistics_memberContactCustomer, "field 'lvDataStatisticsMemberContactCustomer'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_dataStatisticsCustomer_member, "field 'll_dataStatisticsCustomer_member' and method 'onViewClicked'");
        target.ll_dataStatisticsCustomer_member = Utils.castView(view, R.id.ll_dataStatisticsCustomer_member, "field 'll_dataStatisticsCustomer_member'", LinearLayout.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_dataStatisticsCustomer_memberNum = Utils.findRequiredViewAsType(source, R.id.tv_dataStatisticsCustomer_memberNum, "field 'tv_dataStatisticsCustomer_memberNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dataStatistics_nearlySevenDays, "field 'll_dataStatistics_nearlySevenDays' and method 'onViewClicked'");
        target.ll_dataStatistics_nearlySevenDays = Utils.castView(view, R.id.ll_dataStatistics_nearlySevenDays, "field 'll_dataStatistics_nearlySevenDays'", LinearLayout.class);
        view2131297225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_dataStatisticsCustomer_nearlySevenDays_text = Utils.findRequiredViewAsType(source, R.id.tv_dataStatisticsCustomer_nearlySevenDays_text, "field 'tv_dataStatisticsCustomer_nearlySevenDays_text'", TextView.class);
    }

    @Override
    public void unbind() {
        DataStatisticsMemberContactCustomerActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDataStatisticsMemberContactCustomerBack = null;
        target.lvDataStatisticsMemberContactCustomer = null;
        target.ll_dataStatisticsCustomer_member = null;
        target.tv_dataStatisticsCustomer_memberNum = null;
        target.ll_dataStatistics_nearlySevenDays = null;
        target.tv_dataStatisticsCustomer_nearlySevenDays_text = null;

        // Removing the listeners drops their references to the activity.
        view2131296927.setOnClickListener(null);
        view2131296927 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
    }
}
