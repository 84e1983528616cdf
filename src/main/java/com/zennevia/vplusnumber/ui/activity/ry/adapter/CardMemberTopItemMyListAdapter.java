/*
 * Fills a ListView with the user's saved member cards: avatar, name, position, company and a
 * checkbox used when deleting. zujiSelect is fixed at construction and decides whether the
 * checkbox is shown. Each row's checked state comes from the item's isChecked value. The row
 * holder is kept in the view's tag so recycled rows skip the lookups. Checkbox taps report the row
 * position to the listener registered with setOnItemClickListener.
 */
package com.zennevia.vplusnumber.ui.activity.ry.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.ry.BusinessCardHolderBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class CardMemberTopItemMyListAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessCardHolderBean.DataBean.CompanyBean> list;
    /**
     * 1 hides every row's checkbox and 2 shows it; any other value leaves a recycled row's
     * visibility as it was.
     */
    private int zujiSelect;
    ViewHold viewHold = null;
    private int currentItem;

    public CardMemberTopItemMyListAdapter(Context context, List<BusinessCardHolderBean.DataBean.CompanyBean> list, int zujiSelect) {
        this.context = context;
        this.list = list;
        this.zujiSelect = zujiSelect;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.xrelistview_member_card_list_item_my_list_adapter, null);
            viewHold = new ViewHold();
            viewHold.circleImageView_memberCard_item = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberCard_item);
            viewHold.tv_memberCard_item_name = (TextView) convertView.findViewById(R.id.tv_memberCard_item_name);
            viewHold.tv_memberCard_item_position = (TextView) convertView.findViewById(R.id.tv_memberCard_item_position);
            viewHold.tv_memberCard_item_company = (TextView) convertView.findViewById(R.id.tv_memberCard_item_company);
            viewHold.iv_cardMember_select = convertView.findViewById(R.id.iv_cardMember_select);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        BusinessCardHolderBean.DataBean.CompanyBean dataBean = list.get(position);

        if (zujiSelect == 1) {
            viewHold.iv_cardMember_select.setVisibility(View.GONE);
        } else if (zujiSelect == 2) {
            viewHold.iv_cardMember_select.setVisibility(View.VISIBLE);
        }

        // The avatar URL is passed as is, without the relative-path handling that
        // CardMemberTopItemListAdapter applies.
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_memberCard_item);
        viewHold.tv_memberCard_item_name.setText("" + dataBean.getName());
        viewHold.tv_memberCard_item_position.setText("" + dataBean.getPosition());
        viewHold.tv_memberCard_item_company.setText("" + dataBean.getCorp_name());
        // Logs each row's checked flag as it is bound.
        Log.e("我的足迹删除TAGSelect", "dataBean.isChecked()=" + dataBean.isChecked());
        // Re-applied on every bind because a recycled row still holds the previous item's state. A
        // tap toggles the box on screen, but the bean's flag is left for the listener to update;
        // if it is not updated, the box reverts on the next bind.
        viewHold.iv_cardMember_select.setChecked(dataBean.isChecked());
        // Only rows bound after the listener is set get a click handler, so set it before the list
        // first draws.
        if (onItemClickListener != null) {
            viewHold.iv_cardMember_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        return convertView;
    }

    public void setOnItemClickListener(MemberCardListItemXrListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private MemberCardListItemXrListAdapter.OnItemClickListener onItemClickListener;

    class ViewHold {

        private CircleImageView circleImageView_memberCard_item;
        private TextView tv_memberCard_item_name;
        private TextView tv_memberCard_item_position;
        private TextView tv_memberCard_item_company;
        private AppCompatCheckBox iv_cardMember_select;

    }
}
