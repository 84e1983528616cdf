/*
 * Binds a list of records to RecyclerView rows showing avatar, nick name, position, time and
 * company. onCreateViewHolder inflates a row and MyViewHolder looks up its child views once;
 * onBindViewHolder then fills them from the record at that position. Each text is built by
 * concatenation, so a null field shows the literal "null".
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class GivetTheThumbsUpXrListAdapter extends RecyclerView.Adapter<GivetTheThumbsUpXrListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;

    private List<GoodCommentBean.DataBean.ListBean> list;

    public GivetTheThumbsUpXrListAdapter(Context context, List<GoodCommentBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_give_the_thumbs_up_list_adapter, parent, false);
        // Every row root reports clicks to this adapter, and its onClick below has no body, so
        // tapping a row does nothing.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        GoodCommentBean.DataBean.ListBean dataBean = list.get(position);
        // Hands the avatar URL and the circular view to ImageUtils, which does the loading.
        ImageUtils.gild(context,dataBean.getAvatar_url(),holder.circleImageView_giveTheThumbsUp);
        holder.tv_giveTheThumbsUp_name.setText(""+dataBean.getNick_name());
        holder.tv_giveTheThumbsUp_position.setText(""+dataBean.getPosition());
        holder.tv_giveTheThumbsUp_time.setText(""+dataBean.getLong_time());
        holder.tv_giveTheThumbsUp_cropName.setText(""+dataBean.getCorp_name());

    }


    @Override
    public int getItemCount() {
        // Read from the stored list reference each time, so the list must not be null.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_giveTheThumbsUp;

        private TextView tv_giveTheThumbsUp_name;
        private TextView tv_giveTheThumbsUp_position;
        private TextView tv_giveTheThumbsUp_time;
        private TextView tv_giveTheThumbsUp_cropName;

        /**
         * Runs once per created row; binding later reuses these references without further
         * lookups.
         */
        public MyViewHolder(View view) {
            super(view);

             circleImageView_giveTheThumbsUp=view.findViewById(R.id.circleImageView_giveTheThumbsUp);

             tv_giveTheThumbsUp_name=view.findViewById(R.id.tv_giveTheThumbsUp_name);
             tv_giveTheThumbsUp_position=view.findViewById(R.id.tv_giveTheThumbsUp_position);
             tv_giveTheThumbsUp_time=view.findViewById(R.id.tv_giveTheThumbsUp_time);
             tv_giveTheThumbsUp_cropName=view.findViewById(R.id.tv_giveTheThumbsUp_cropName);
        }
    }


    /**
     * Receives clicks from every row root without checking which row was tapped, and takes no
     * action.
     */
    @Override
    public void onClick(View v) {

    }
}
