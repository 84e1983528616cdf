/*
 * Binds a List of MemberListDetailsBean.DataBean.ListBean records into RecyclerView rows showing
 * avatar, type label, name, position, time and stay duration. It inflates the same row layout as
 * DataBoardListDetailsXrListAdapter and resolves the same view ids. onCreateViewHolder inflates
 * the row and MyViewHolder caches its views. onBindViewHolder then overwrites every cached view
 * from the record at the given position, so a reused holder keeps nothing from its previous
 * record.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MemberListDetailsBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class DataBoardListMemberDetailsXrListAdapter extends RecyclerView.Adapter<DataBoardListMemberDetailsXrListAdapter.MyViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * Held by reference, not copied, so later changes by the caller are seen on the next count or
     * bind. The caller must notify the adapter after changing the list.
     */
    private List<MemberListDetailsBean.DataBean.ListBean> list;

    public DataBoardListMemberDetailsXrListAdapter(Context context, List<MemberListDetailsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    //创建ViewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*创建视图*/
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_data_board_details_list_adapter, parent, false);
        view.setOnClickListener(this);//为创建的视图设置点击监听
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not shrink without a
        // notify.
        MemberListDetailsBean.DataBean.ListBean bean = list.get(position);
        ImageUtils.gild(context, bean.getAvatar_url(), holder.circleImageView_dataBoardDetails_item_userImage);
        // Only "游客", "企业" and "店铺" get a label and background. Another value, or a null
        // user_type, clears the text and background of a reused holder.
        if ("游客".equals(bean.getUser_type())) {
            holder.tv_dataBoardDetails_item_userType.setText(bean.getUser_type());
            holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
        } else if ("企业".equals(bean.getUser_type())) {
            holder.tv_dataBoardDetails_item_userType.setText(bean.getUser_type());
            holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_lanse);
        } else if ("店铺".equals(bean.getUser_type())) {
            holder.tv_dataBoardDetails_item_userType.setText(bean.getUser_type());
            holder.tv_dataBoardDetails_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_huangse_bg);
        } else {
            holder.tv_dataBoardDetails_item_userType.setText("");
            holder.tv_dataBoardDetails_item_userType.setBackgroundResource(0);
        }
        // Name, position and time share one rule. Both a null value, which throws the caught
        // NullPointerException from equals, and the literal text "null" render as empty text. For
        // example, a position of "null" shows nothing, while "Manager" shows Manager.
        try {
            if (bean.getNick_name().equals("null")){
                holder.tv_dataBoardDetails_item_userName.setText("");
            }else {
                holder.tv_dataBoardDetails_item_userName.setText("" + bean.getNick_name());
            }
        }catch (NullPointerException e){
            holder.tv_dataBoardDetails_item_userName.setText("");
        }
        try {
            if (bean.getPosition().equals("null")){
                holder.tv_dataBoardDetails_item_userPosition.setText("");
            }else {
                holder.tv_dataBoardDetails_item_userPosition.setText("" + bean.getPosition());
            }
        }catch (NullPointerException e){
            holder.tv_dataBoardDetails_item_userPosition.setText("");
        }

        try {
            if (bean.getUpdate_time().equals("null")){
                holder.tv_dataBoardDetails_item_time.setText("");
            }else {
                holder.tv_dataBoardDetails_item_time.setText("" + bean.getUpdate_time());
            }
        }catch (NullPointerException e){
            holder.tv_dataBoardDetails_item_time.setText("");
        }
        // The stay duration is wrapped in fixed text, so an s_time of 45 reads 停留45秒.
        holder.tv_dataBoardDetails_item_longTime.setText("停留" + bean.getS_time() + "秒");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size at each call.
        return list.size();
    }

    /**
     * Caches the six views of one row at creation, so each bind writes to them without searching
     * the view tree.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_dataBoardDetails_item_userImage;
        private TextView tv_dataBoardDetails_item_userType;
        private TextView tv_dataBoardDetails_item_userName;
        private TextView tv_dataBoardDetails_item_userPosition;
        private TextView tv_dataBoardDetails_item_time;
        private TextView tv_dataBoardDetails_item_longTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            circleImageView_dataBoardDetails_item_userImage = (CircleImageView) itemView.findViewById(R.id.circleImageView_dataBoardDetails_item_userImage);

            tv_dataBoardDetails_item_userType = (TextView) itemView.findViewById(R.id.tv_dataBoardDetails_item_userType);
            tv_dataBoardDetails_item_userName = (TextView) itemView.findViewById(R.id.tv_dataBoardDetails_item_userName);
            tv_dataBoardDetails_item_userPosition = (TextView) itemView.findViewById(R.id.tv_dataBoardDetails_item_userPosition);
            tv_dataBoardDetails_item_time = (TextView) itemView.findViewById(R.id.tv_dataBoardDetails_item_time);
            tv_dataBoardDetails_item_longTime = (TextView) itemView.findViewById(R.id.tv_dataBoardDetails_item_longTime);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
