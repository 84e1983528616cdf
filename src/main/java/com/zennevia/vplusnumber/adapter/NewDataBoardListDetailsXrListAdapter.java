/*
 * Binds a list of visit records to RecyclerView rows. Each row shows the visitor's avatar, a
 * user-type badge, name, position, visit time and how long they stayed. The constructor keeps the
 * caller's list itself, not a copy, so getItemCount and onBindViewHolder read its current
 * contents. Changes appear only after the RecyclerView is notified.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.VisitDetailsBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

/**
 * Each inflated row registers this adapter as its click listener in onCreateViewHolder.
 */
public class NewDataBoardListDetailsXrListAdapter extends RecyclerView.Adapter<NewDataBoardListDetailsXrListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Row i displays list.get(i), and the row count is this list's size, so a null list fails on
     * the first getItemCount call.
     */
    private List<VisitDetailsBean.DataBean> list;

    public NewDataBoardListDetailsXrListAdapter(Context context, List<VisitDetailsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Looks up every child view once per inflated row so that rebinding a recycled row needs no
     * further view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_dataBoardDetails_item_userImage;
        private TextView tv_dataBoardDetails_item_userType;
        private TextView tv_dataBoardDetails_item_userName;
        private TextView tv_dataBoardDetails_item_userPosition;
        private TextView tv_dataBoardDetails_item_time;
        private TextView tv_dataBoardDetails_item_longTime;

        public MyViewHolder(View view) {
            super(view);
            circleImageView_dataBoardDetails_item_userImage = view.findViewById(R.id.circleImageView_dataBoardDetails_item_userImage);
            tv_dataBoardDetails_item_userType = view.findViewById(R.id.tv_dataBoardDetails_item_userType);
            tv_dataBoardDetails_item_userName = view.findViewById(R.id.tv_dataBoardDetails_item_userName);
            tv_dataBoardDetails_item_userPosition = view.findViewById(R.id.tv_dataBoardDetails_item_userPosition);
            tv_dataBoardDetails_item_time = view.findViewById(R.id.tv_dataBoardDetails_item_time);
            tv_dataBoardDetails_item_longTime = view.findViewById(R.id.tv_dataBoardDetails_item_longTime);
        }
    }

    @Override
    public NewDataBoardListDetailsXrListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the layout's own width and height params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_data_board_details_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new NewDataBoardListDetailsXrListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewDataBoardListDetailsXrListAdapter.MyViewHolder holder, int position) {

        // RecyclerView only asks for positions from 0 to getItemCount() - 1.
        final VisitDetailsBean.DataBean dataBean = list.get(position);
        ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_dataBoardDetails_item_userImage);
        try {
            // The badge is made visible again first because a recycled holder may still be hidden
            // by the catch below from an earlier item.
            holder.tv_dataBoardDetails_item_userType.setVisibility(View.VISIBLE);
            // user_type maps "self" to the visitor badge, "com" to the company badge and "shop" to
            // the shop badge, and any other value falls back to the visitor badge. A null
            // company_info or null user_type throws here and hides the badge.
            if (dataBean.getCompany_info().getUser_type().equals("self")) {
//                        显示该用户身份为游客
                holder.tv_dataBoardDetails_item_userType.setText("游客");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
            } else if (dataBean.getCompany_info().getUser_type().equals("com")) {
//                        显示为企业
                holder.tv_dataBoardDetails_item_userType.setText("企业");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_lanse);
            } else if (dataBean.getCompany_info().getUser_type().equals("shop")) {
//                        显示为店铺
                holder.tv_dataBoardDetails_item_userType.setText("店铺");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_huangse_bg);
            } else {
//                    显示为游客
                holder.tv_dataBoardDetails_item_userType.setText("游客");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
            }
        } catch (NullPointerException e) {
            // With no company info, the row shows no badge at all rather than a default one.
            holder.tv_dataBoardDetails_item_userType.setVisibility(View.GONE);
        }


        try {
            // Concatenating with "" turns a null name into the text "null". Only a null
            // company_info reaches the catch, and the catch clears the text.
            holder.tv_dataBoardDetails_item_userName.setText("" + dataBean.getCompany_info().getName());
        } catch (NullPointerException e) {
            holder.tv_dataBoardDetails_item_userName.setText("");
        }
        try {
            // Same rule as the name: a null position shows "null", and a null company_info clears
            // the text.
            holder.tv_dataBoardDetails_item_userPosition.setText("" + dataBean.getCompany_info().getPosition());
        } catch (NullPointerException e) {
            holder.tv_dataBoardDetails_item_userPosition.setText("");
        }

        // The creation time is shown exactly as the record holds it, with no formatting.
        holder.tv_dataBoardDetails_item_time.setText(dataBean.getCreated_time());
        // The stay length is wrapped in fixed text, so an s_time of 35 displays as "停留35秒".
        holder.tv_dataBoardDetails_item_longTime.setText("停留" + dataBean.getS_time() + "秒");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
    }
}
