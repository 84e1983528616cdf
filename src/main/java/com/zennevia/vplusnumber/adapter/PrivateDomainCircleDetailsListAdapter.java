/*
 * Binds comment entries (GoodCommentBean.DataBean.ListBean) to rows showing avatar, nick name,
 * position, company, mark text, and the long_time value followed by a reply label. Rows are
 * recycled through a ViewHold kept in each view's tag, and tapping a row's reply area opens
 * ReplyListActivity. The list is held by reference, not copied, so changes the caller makes to it
 * appear once the adapter is notified.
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
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.ui.activity.ReplyListActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class PrivateDomainCircleDetailsListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodCommentBean.DataBean.ListBean> list;
    /**
     * Shared scratch reference, reassigned in getView to the holder of the row currently being
     * bound.
     */
    ViewHold viewHold = null;

    public PrivateDomainCircleDetailsListAdapter(Context context, List<GoodCommentBean.DataBean.ListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated and looked up only for new rows; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_private_domain_circle_details_list_item_adapter_view, null);
            viewHold = new PrivateDomainCircleDetailsListAdapter.ViewHold();
            viewHold.ll_privateDomainCircleDetails_reply = (LinearLayout) convertView.findViewById(R.id.ll_privateDomainCircleDetails_reply);
            viewHold.circleImageView_comment_userImage = (CircleImageView) convertView.findViewById(R.id.circleImageView_comment_userImage);
            viewHold.tv_privateDomainCircleDetails_comment_userName = (TextView) convertView.findViewById(R.id.tv_privateDomainCircleDetails_comment_userName);
            viewHold.tv_privateDomainCircleDetails_comment_position = (TextView) convertView.findViewById(R.id.tv_privateDomainCircleDetails_comment_position);
            viewHold.tv_privateDomainCircleDetails_comment_cropName = (TextView) convertView.findViewById(R.id.tv_privateDomainCircleDetails_comment_cropName);
            viewHold.tv_privateDomainCircleDetails_comment_mark = (TextView) convertView.findViewById(R.id.tv_privateDomainCircleDetails_comment_mark);
            viewHold.tv_privateDomainCircleDetails_comment_longTime = (TextView) convertView.findViewById(R.id.tv_privateDomainCircleDetails_comment_longTime);
            convertView.setTag(viewHold);
        } else {
            viewHold = (PrivateDomainCircleDetailsListAdapter.ViewHold) convertView.getTag();
        }


        GoodCommentBean.DataBean.ListBean dataBean = list.get(position);
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_comment_userImage);
        // The "" prefix turns a null field into the text "null" instead of handing null to
        // setText.
        viewHold.tv_privateDomainCircleDetails_comment_userName.setText("" + dataBean.getNick_name());
        viewHold.tv_privateDomainCircleDetails_comment_position.setText("" + dataBean.getPosition());
        viewHold.tv_privateDomainCircleDetails_comment_cropName.setText("" + dataBean.getCorp_name());
        viewHold.tv_privateDomainCircleDetails_comment_mark.setText("" + dataBean.getMark());
        // Time and reply label share one TextView, separated by three spaces; with a null
        // long_time the text reads "null" followed by the label.
        viewHold.tv_privateDomainCircleDetails_comment_longTime.setText(dataBean.getLong_time() + "   回复");

        // The listener is reattached on each bind, and the intent carries no extras, so every row
        // opens ReplyListActivity in the same way.
        viewHold.ll_privateDomainCircleDetails_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReplyListActivity.class);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Cached child views of one comment row, filled once when the row is inflated.
     */
    class ViewHold {
        private LinearLayout ll_privateDomainCircleDetails_reply;
        private CircleImageView circleImageView_comment_userImage;
        private TextView tv_privateDomainCircleDetails_comment_userName, tv_privateDomainCircleDetails_comment_position, tv_privateDomainCircleDetails_comment_cropName, tv_privateDomainCircleDetails_comment_mark, tv_privateDomainCircleDetails_comment_longTime;
    }
}
