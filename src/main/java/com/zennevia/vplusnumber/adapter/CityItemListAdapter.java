/*
 * Lists the area names from an address response. When a name is tapped, the adapter stores it as
 * the chosen city in the shared Contig fields, opens the area screen for that area's id and
 * finishes the hosting screen. Rows cache their single TextView in the view tag, and every bind
 * attaches a fresh click listener that captures that row's bean.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddressBean;
import com.zennevia.vplusnumber.ui.activity.AreaActivity;
import com.zennevia.vplusnumber.utils.Contig;

import java.util.List;

public class CityItemListAdapter extends BaseAdapter {
    ViewHold viewHold = null;

    private Context context;
    private List<AddressBean.DataBean.AreaListBean> list;

    public CityItemListAdapter(Context context, List<AddressBean.DataBean.AreaListBean> list) {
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
        // Inflates and caches the TextView only when there is no recycled row; otherwise the
        // holder is read back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_address_list_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.tv_address_item = view.findViewById(R.id.tv_address_item);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        final AddressBean.DataBean.AreaListBean dataBean = list.get(i);
        viewHold.tv_address_item.setText("" + dataBean.getArea_name());
        // Replaced on every bind, so a recycled row acts on the area it currently displays.
        viewHold.tv_address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent areaIntent = new Intent(context, AreaActivity.class);
                //获取区域
                areaIntent.putExtra("area_id", dataBean.getArea_id());
                context.startActivity(areaIntent);
                // The name and id are written to static fields so the selection stays available
                // after this screen finishes.
                Contig.city = dataBean.getArea_name();
                Contig.cityId = dataBean.getArea_id();
                // After logging, the hosting screen is finished, which requires the adapter's
                // context to be an Activity; the area screen started above stays open.
                Log.e("地址", "===" + Contig.provice + " ");
                ((Activity) context).finish();
            }
        });
        return view;
    }

    class ViewHold {
        private TextView tv_address_item;
    }
}
