/*
 * Binds member rows from a MemberListBean list into an inflated row layout for a plain
 * ListView-style BaseAdapter. getView either inflates a row and caches its child views in a
 * ViewHold stored as the view's tag, or reuses a recycled row's holder. It then fills avatar, user
 * type badge, name, position, time, company name and look count from the bean at that position. A
 * click on the row opens DataBoardMemberListDetailsActivity with that member's bc_id and user_id.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MemberListBean;
import com.zennevia.vplusnumber.ui.activity.DataBoardMemberListDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class MemberBusinessCardListDetailsItemListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so getCount and getView read whatever the caller's list holds
     * at the time of the call.
     */
    private List<MemberListBean.DataBean.ListBean> list;

    public MemberBusinessCardListDetailsItemListAdapter(Context context, List<MemberListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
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
        // The id is just the position, so ids shift when items are inserted or removed and do not
        // follow a member.
        return position;
    }

    /**
     * Shared by all getView calls; each call reassigns it before any use, so it only ever refers
     * to the holder of the row being bound right now.
     */
    ViewHold viewHold = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as a tag, so the findViewById lookups below
        // run once per inflated row, not once per bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_data_board_number_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.ll_dataBoardNumber_item = (LinearLayout) convertView.findViewById(R.id.ll_dataBoardNumber_item);
            viewHold.circleImageView_dataBoard_item_userImage = (CircleImageView) convertView.findViewById(R.id.circleImageView_dataBoard_item_userImage);
            viewHold.tv_dataBoard_item_userType = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_userType);
            viewHold.tv_dataBoard_item_userName = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_userName);
            viewHold.tv_dataBoard_item_position = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_position);
            viewHold.tv_dataBoard_item_time = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_time);
            viewHold.tv_dataBoard_item_cropName = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_cropName);
            viewHold.tv_dataBoard_item_lookNum = (TextView) convertView.findViewById(R.id.tv_dataBoard_item_lookNum);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MemberListBean.DataBean.ListBean dataBean = list.get(position);
        // The avatar is reloaded on every bind, so a recycled row's old picture is replaced by
        // this member's.
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_dataBoard_item_userImage);
        // Only the three known user type strings set a badge background. Any other value shows
        // its text with no background.
        if ("游客".equals(dataBean.getUser_type())) {
            viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
            viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
        } else if ("企业".equals(dataBean.getUser_type())) {
            viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
            viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_lanse);
        } else if ("店铺".equals(dataBean.getUser_type())) {
            viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
            viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_huangse_bg);
        } else {
            viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
            viewHold.tv_dataBoard_item_userType.setBackgroundResource(0);
        }

        // Each text field maps both a null value and the literal string "null" to empty text. For
        // example, a null nick_name makes equals throw NullPointerException, which is caught and
        // blanks the field; "null" blanks it; "Ann" shows "Ann".
        try {
            if (dataBean.getNick_name().equals("null")) {
                viewHold.tv_dataBoard_item_userName.setText("");
            } else {
                viewHold.tv_dataBoard_item_userName.setText(dataBean.getNick_name() + "");
            }
        } catch (NullPointerException e) {
            viewHold.tv_dataBoard_item_userName.setText("");
        }
        try {
            if (dataBean.getPosition().equals("null")) {
                viewHold.tv_dataBoard_item_position.setText("");
            } else {
                viewHold.tv_dataBoard_item_position.setText(dataBean.getPosition() + "");
            }
        } catch (NullPointerException e) {
            viewHold.tv_dataBoard_item_position.setText("");
        }
        try {
            if (dataBean.getLong_time().equals("null")) {
                viewHold.tv_dataBoard_item_time.setText("");
            } else {
                viewHold.tv_dataBoard_item_time.setText(dataBean.getLong_time() + "");
            }
        } catch (NullPointerException e) {
            viewHold.tv_dataBoard_item_time.setText("");
        }
        try {
            if (dataBean.getCorp_name().equals("null")) {
                viewHold.tv_dataBoard_item_cropName.setText("");
            } else {
                viewHold.tv_dataBoard_item_cropName.setText(dataBean.getCorp_name() + "");
            }
        } catch (NullPointerException e) {
            viewHold.tv_dataBoard_item_cropName.setText("");
        }
        // look_sum is placed between fixed prefix and suffix text, and the whole string is set on
        // every bind.
        viewHold.tv_dataBoard_item_lookNum.setText("查看了" + dataBean.getLook_sum() + "次");

        // Set again on every bind so a recycled row drops the listener of its previous member. The
        // anonymous class captures this call's dataBean, so the click sends this position's ids.
        viewHold.ll_dataBoardNumber_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DataBoardMemberListDetailsActivity.class);
                intent.putExtra("bc_id", dataBean.getBc_id());
                intent.putExtra("user_id", dataBean.getUser_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Per-row cache of child views, created once per inflated row and kept in the row's tag.
     */
    class ViewHold {
        private LinearLayout ll_dataBoardNumber_item;
        private CircleImageView circleImageView_dataBoard_item_userImage;
        private TextView tv_dataBoard_item_userType;
        private TextView tv_dataBoard_item_userName;
        private TextView tv_dataBoard_item_position;
        private TextView tv_dataBoard_item_time;
        private TextView tv_dataBoard_item_cropName;
        private TextView tv_dataBoard_item_lookNum;
    }
}
