/*
 * Lists provinces in a ListView, showing each AreaListBean's name on one row. Tapping a row starts
 * CityActivity with that area's id, saves the province name and id in the static Contig fields,
 * and closes the current screen.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddressBean;
import com.zennevia.vplusnumber.ui.activity.CityActivity;
import com.zennevia.vplusnumber.utils.Contig;

import java.util.List;

//省
public class ProvinceItemListAdapter extends BaseAdapter {

    private Context context;
    private List<AddressBean.DataBean.AreaListBean> list;

    /**
     * Reassigned on every getView call. Each row carries its own holder as a tag, so this field
     * only points at the row handled last.
     */
    ViewHold viewHold = null;

    public ProvinceItemListAdapter(Context context, List<AddressBean.DataBean.AreaListBean> list) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A null convertView means there is no recycled row, so a new one is inflated and its
            // text view is found once and stored in the tag.
            view = View.inflate(context, R.layout.layout_address_list_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.tv_address_item = view.findViewById(R.id.tv_address_item);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        final AddressBean.DataBean.AreaListBean dataBean = list.get(i);
        viewHold.tv_address_item.setText("" + dataBean.getArea_name());
        // Set again on each getView because a recycled view may now show another province. The
        // listener captures this position's dataBean.
        viewHold.tv_address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity, because the click casts it to close the screen, and
                // any other Context throws ClassCastException there.
                Intent intent = new Intent(context, CityActivity.class);
                intent.putExtra("area_id", dataBean.getArea_id());
                context.startActivity(intent);
                // The Contig fields are static and app-wide, so the chosen province outlives this
                // screen once it is finished.
                Contig.provice = dataBean.getArea_name();
                Contig.proviceId = dataBean.getArea_id();
                ((Activity) context).finish();
            }
        });

        return view;
    }

    class ViewHold {
        private TextView tv_address_item;

    }
}
