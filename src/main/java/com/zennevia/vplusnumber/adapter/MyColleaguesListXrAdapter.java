/*
 * Shows colleagues from a list of beans in a RecyclerView, each row with an avatar fetched from
 * the API host plus the bean's avatar_url, a name and a position. The list is the caller's own
 * reference, and getItemCount reads its size live, so the caller must notify the adapter after
 * changing it. Row root clicks go to the adapter's empty onClick.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MyColleaguesBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class MyColleaguesListXrAdapter extends RecyclerView.Adapter<MyColleaguesListXrAdapter.MyViewHolder> implements View.OnClickListener{
    private Context context;
    private List<MyColleaguesBean.DataBean.ListBean> list;

    public MyColleaguesListXrAdapter(Context context, List<MyColleaguesBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_my_colleagues_item_view, parent, false);

        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyColleaguesBean.DataBean.ListBean listBean = list.get(position);
        // avatar_url is appended to the API host. A null value would give the host followed by
        // "null", as string concatenation turns null into that text.
        ImageUtils.gild(context,"https://api.circle-app.example"+listBean.getAvatar_url(),holder.CircleImageView_myColleagues_item_image);
        // The "" + prefix turns a null name or position into the text "null" rather than passing
        // null to setText.
        holder.tv_myColleagues_item_name.setText(""+listBean.getName());
        holder.tv_myColleagues_item_position.setText(""+listBean.getPosition());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the three row views, found once per created holder and reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView CircleImageView_myColleagues_item_image;
        private TextView tv_myColleagues_item_name;
        private TextView tv_myColleagues_item_position;

        public MyViewHolder(View itemView) {
            super(itemView);
            CircleImageView_myColleagues_item_image =itemView.findViewById(R.id.CircleImageView_myColleagues_item_image);
            tv_myColleagues_item_name =itemView.findViewById(R.id.tv_myColleagues_item_name);
            tv_myColleagues_item_position =itemView.findViewById(R.id.tv_myColleagues_item_position);
        }
    }
}
