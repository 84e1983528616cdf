/*
 * Fills a ListView with company-member rows, each showing an avatar, name, position, company and a
 * check icon. getView inflates a row only when the list offers no view to recycle, and otherwise
 * reuses the holder kept in the view's tag; it then binds the item at that position. The one
 * selected row is tracked by index in currentItem, which the caller sets before refreshing the
 * list. Tapping a row's icon reports that row's position to the registered listener.
 */
package com.zennevia.vplusnumber.ui.activity.ry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.ry.BusinessCardHolderBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class CardMemberTopItemListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the caller's later changes to this list appear once the adapter is
     * told to refresh.
     */
    private List<BusinessCardHolderBean.DataBean.CompanyBean> list;
    /**
     * Shared slot rewritten on every getView call; it only points at the holder of the row being
     * bound at that moment.
     */
    ViewHold viewHold = null;
    /**
     * Index of the row drawn with the selected icon. It starts at 0, so the first row shows as
     * selected until setCurrentItem says otherwise.
     */
    private int currentItem;

    public CardMemberTopItemListAdapter(Context context, List<BusinessCardHolderBean.DataBean.CompanyBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; the icons change when the list redraws, for example after
     * notifyDataSetChanged.
     */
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
            convertView = View.inflate(context, R.layout.xrelistview_member_card_list_item_list_adapter, null);
            viewHold = new ViewHold();
            viewHold.circleImageView_memberCard_item = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberCard_item);
            viewHold.tv_memberCard_item_name = (TextView) convertView.findViewById(R.id.tv_memberCard_item_name);
            viewHold.tv_memberCard_item_position = (TextView) convertView.findViewById(R.id.tv_memberCard_item_position);
            viewHold.tv_memberCard_item_company = (TextView) convertView.findViewById(R.id.tv_memberCard_item_company);
            viewHold.iv_memberCard_item_check = convertView.findViewById(R.id.iv_memberCard_item_check);
            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        BusinessCardHolderBean.DataBean.CompanyBean dataBean = list.get(position);
        //相对路径的头像补全服务器地址
        try {
            // Avatar URLs that do not start with "http" are treated as server-relative paths and
            // get the host in front. A null URL throws here; the row's pending load is cancelled
            // and its image is cleared.
            if (dataBean.getAvatar_url().startsWith("http")) {
                ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_memberCard_item);
            } else {
                // For example, a path "/a.png" is loaded as the host followed by "/a.png".
                ImageUtils.gild(context, "https://app-server.example" + dataBean.getAvatar_url(), viewHold.circleImageView_memberCard_item);
            }
        } catch (NullPointerException e) {
            // Clearing matters because the row may be recycled: without it, the previous item's
            // avatar would stay in this row.
            Glide.with(context).clear(viewHold.circleImageView_memberCard_item);
        }
        // Concatenating with "" turns a null value into the text "null" instead of failing.
        viewHold.tv_memberCard_item_name.setText("" + dataBean.getName());
        viewHold.tv_memberCard_item_position.setText("" + dataBean.getPosition());
        viewHold.tv_memberCard_item_company.setText("" + dataBean.getCorp_name());

        // The handler is replaced on each bind, so a recycled icon reports the position it was
        // last bound to.
        viewHold.iv_memberCard_item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position );
            }
        });
        // Every row gets one of the two icons, so a recycled row never keeps the previous item's
        // selection look.
        if (currentItem == position) {
            viewHold.iv_memberCard_item_check.setImageResource(R.mipmap.my_tracks_xuanzhong);
        }else{
            viewHold.iv_memberCard_item_check.setImageResource(R.mipmap.my_tracks_weixuanzhong);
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
        private ImageView iv_memberCard_item_check;

    }
}
