/*
 * Binds rows of visitor records for a board: avatar, a user-type badge, nickname, position, visit
 * time and stay in seconds. A possibly null company record is guarded by catching
 * NullPointerException per field, so a missing value hides or blanks only its own view. Rows use
 * the shared details layout, and taps reach the adapter's empty onClick.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BoardVisitDetailsBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class NewDataBoardListBoardDetailsXrListAdapter extends RecyclerView.Adapter<NewDataBoardListBoardDetailsXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<BoardVisitDetailsBean.DataBean> list;

    /**
     * Keeps the caller's list itself; rows change only after the caller notifies the adapter.
     */
    public NewDataBoardListBoardDetailsXrListAdapter(Context context, List<BoardVisitDetailsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NewDataBoardListBoardDetailsXrListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_data_board_details_list_adapter, parent, false);
        // onClick below does nothing, so whole-row taps have no effect.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewDataBoardListBoardDetailsXrListAdapter.MyViewHolder holder, int position) {
        BoardVisitDetailsBean.DataBean dataBean = list.get(position);

        ImageUtils.gild(context, dataBean.getF_user_avatar(), holder.circleImageView_dataBoardDetails_item_userImage);
        //用户类型
        try {

            // Made visible again first, since a recycled holder may be GONE from an earlier row
            // with null company data.
            holder.tv_dataBoardDetails_item_userType.setVisibility(View.VISIBLE);

            // "self" and any unrecognised type get the black 游客 badge, "com" gets 企业 and "shop"
            // gets 店铺; a null company_info or user_type throws and lands in the catch.
            if (dataBean.getCompany_info().getUser_type().equals("self")) {
                //个人
                holder.tv_dataBoardDetails_item_userType.setText("游客");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
            } else if (dataBean.getCompany_info().getUser_type().equals("com")) {
                //企业
                holder.tv_dataBoardDetails_item_userType.setText("企业");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_lanse);
            } else if (dataBean.getCompany_info().getUser_type().equals("shop")) {
                //店铺
                holder.tv_dataBoardDetails_item_userType.setText("店铺");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_huangse_bg);
            } else {
                //游客
                holder.tv_dataBoardDetails_item_userType.setText("游客");
                holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
            }

        } catch (NullPointerException e) {
            // Hides the badge when company_info or user_type is null.
            holder.tv_dataBoardDetails_item_userType.setVisibility(View.GONE);
        }
        //用户名称
        try {
            // With the + "", a null nickname is shown as the text "null".
            holder.tv_dataBoardDetails_item_userName.setText(dataBean.getNick_name() + "");
        } catch (NullPointerException e) {

        }
        //用户信息
        try {
            // A null company_info clears the text, and a null position
            // shows "null".
            holder.tv_dataBoardDetails_item_userPosition.setText(dataBean.getCompany_info().getPosition() + "");
        } catch (NullPointerException e) {
            holder.tv_dataBoardDetails_item_userPosition.setText("");
        }
        //创建时间
        holder.tv_dataBoardDetails_item_time.setText(dataBean.getCreated_time());
        //逗留时间
        holder.tv_dataBoardDetails_item_longTime.setText("停留"+dataBean.getS_time()+"秒");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the row's views once at creation for every later bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_dataBoardDetails_item_userImage;
        private TextView tv_dataBoardDetails_item_userType;
        private TextView tv_dataBoardDetails_item_userName;
        private TextView tv_dataBoardDetails_item_userPosition;
        private TextView tv_dataBoardDetails_item_time;
        private TextView tv_dataBoardDetails_item_longTime;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            circleImageView_dataBoardDetails_item_userImage = itemView.findViewById(R.id.circleImageView_dataBoardDetails_item_userImage);
            tv_dataBoardDetails_item_userType = itemView.findViewById(R.id.tv_dataBoardDetails_item_userType);
            tv_dataBoardDetails_item_userName = itemView.findViewById(R.id.tv_dataBoardDetails_item_userName);
            tv_dataBoardDetails_item_userPosition = itemView.findViewById(R.id.tv_dataBoardDetails_item_userPosition);
            tv_dataBoardDetails_item_time = itemView.findViewById(R.id.tv_dataBoardDetails_item_time);
            tv_dataBoardDetails_item_longTime = itemView.findViewById(R.id.tv_dataBoardDetails_item_longTime);

        }
    }
}
