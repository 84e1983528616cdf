/*
 * Fills ListView rows with per-member statistics: a name, a department cell and two share counts.
 * getView reuses the holder kept in a recycled row's tag, or inflates the row layout and caches
 * its child views, then writes the record at that position. Values become text by string
 * concatenation, so a null field shows as the word "null".
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.StatisticsCustomerBean;

import java.util.List;

public class DataStatisticsMemberContactCustomerListAdapter extends BaseAdapter {
    /**
     * Holder of the row currently being bound; replaced on every getView call.
     */
    ViewHold viewHold = null;
    private Context context;
    private List<StatisticsCustomerBean.DataBean> list;
    public DataStatisticsMemberContactCustomerListAdapter(Context context, List<StatisticsCustomerBean.DataBean> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Static View.inflate called through the null reference, with no parent for the row.
            view = view.inflate(context, R.layout.layout_datastatistics_membercontactcustomer_list_item_adapter_view, null);
            viewHold = new ViewHold();

            viewHold.tv_dataStatistics_memberContactCustomer_userName = view.findViewById(R.id.tv_dataStatistics_memberContactCustomer_userName);
            viewHold.tv_dataStatistics_memberContactCustomer_department = view.findViewById(R.id.tv_dataStatistics_memberContactCustomer_department);
            viewHold.tv_dataStatistics_memberContactCustomer_addCustomers = view.findViewById(R.id.tv_dataStatistics_memberContactCustomer_addCustomers);
            viewHold.tv_dataStatistics_memberContactCustomer_initiatedApplications = view.findViewById(R.id.tv_dataStatistics_memberContactCustomer_initiatedApplications);

            view.setTag(viewHold);

        } else {
            viewHold = (ViewHold) view.getTag();

        }
        StatisticsCustomerBean.DataBean dataBean = list.get(i);

        viewHold.tv_dataStatistics_memberContactCustomer_userName.setText("" + dataBean.getName());
        // The department cell is always cleared; no field of the record goes into it.
        viewHold.tv_dataStatistics_memberContactCustomer_department.setText("");
        // The add-customers column shows the card share count and the next column the article
        // share count, e.g. counts 5 and 2 display as "5" and "2".
        viewHold.tv_dataStatistics_memberContactCustomer_addCustomers.setText("" + dataBean.getBc_share_count());
        viewHold.tv_dataStatistics_memberContactCustomer_initiatedApplications.setText("" + dataBean.getArticle_share_count());
      return view;
    }
    class ViewHold {
   private TextView tv_dataStatistics_memberContactCustomer_userName;
   private   TextView tv_dataStatistics_memberContactCustomer_department;
    private  TextView tv_dataStatistics_memberContactCustomer_addCustomers;
    private  TextView tv_dataStatistics_memberContactCustomer_initiatedApplications;
    }
}
