/*
 * Adapts a list of strings for a ListView, inflating rows from the data-board item layout. Each
 * new row's eight child views are looked up once and kept in a ViewHold stored as the row's tag,
 * and recycled rows get their holder back from that tag. The row count follows the list size, and
 * getItem returns the string at a position.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class RadarItemDetailsListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Points at the holder of the row handled last. The lasting link between a row and its holder
     * is the view's tag.
     */
    ViewHold viewHold = null;

    private String bc_id;

    public RadarItemDetailsListAdapter(Context context, List<String> list) {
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
        // A null view means ListView has no row to recycle, so one is inflated without a parent
        // and its children are found and cached.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_data_board_number_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.ll_dataBoardNumber_item = view.findViewById(R.id.ll_dataBoardNumber_item);
            viewHold.circleImageView_dataBoard_item_userImage = view.findViewById(R.id.circleImageView_dataBoard_item_userImage);
            viewHold.tv_dataBoard_item_userType = view.findViewById(R.id.tv_dataBoard_item_userType);
            viewHold.tv_dataBoard_item_userName = view.findViewById(R.id.tv_dataBoard_item_userName);
            viewHold.tv_dataBoard_item_position = view.findViewById(R.id.tv_dataBoard_item_position);
            viewHold.tv_dataBoard_item_time = view.findViewById(R.id.tv_dataBoard_item_time);
            viewHold.tv_dataBoard_item_cropName = view.findViewById(R.id.tv_dataBoard_item_cropName);
            viewHold.tv_dataBoard_item_lookNum = view.findViewById(R.id.tv_dataBoard_item_lookNum);
            view.setTag(viewHold);
        } else {
            // A recycled row already carries its holder, so no findViewById calls are repeated.
            viewHold = (ViewHold) view.getTag();
        }
        return view;
    }

    /**
     * One instance per inflated row, holding the child views found in getView.
     */
    class ViewHold {
        private LinearLayout ll_dataBoardNumber_item;
        private CircleImageView circleImageView_dataBoard_item_userImage;//用户头像
        private TextView tv_dataBoard_item_userType;//头衔类型
        private TextView tv_dataBoard_item_userName;//姓名
        private TextView tv_dataBoard_item_position;//职位
        private TextView tv_dataBoard_item_time;//时间
        private TextView tv_dataBoard_item_cropName;//公司
        private TextView tv_dataBoard_item_lookNum;//浏览
    }
}
