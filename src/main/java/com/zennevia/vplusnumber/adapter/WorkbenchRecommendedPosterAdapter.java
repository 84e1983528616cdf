/*
 * Binds poster items in a RecyclerView, each showing the poster image loaded from the server and a
 * caption. The caption is the creation time with its last eight characters removed; when that time
 * is empty, null or the text "null", the poster name is shown instead. Tapping an item opens
 * MakingPostersDetailsActivity with the poster's image path, id and QR image.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MyPosterListBean;
import com.zennevia.vplusnumber.ui.activity.MakingPostersDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

public class WorkbenchRecommendedPosterAdapter extends RecyclerView.Adapter<WorkbenchRecommendedPosterAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<MyPosterListBean.DataBean> list;
    public WorkbenchRecommendedPosterAdapter(Context context, List<MyPosterListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the item keep its layout
        // parameters without being added to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_bitplus_recommendedposter_h_list_adapter, parent, false);
        view.setOnClickListener(this);
        //将创建的View注册点击事件
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        MyPosterListBean.DataBean dataBean = list.get(i);

        ImageUtils.gild(context, "https://app.example"+dataBean.getImage(),holder.iv_bitPlusRecommendedPoster_image);
        try {
            // Empty and literal "null" values fall back to the name. Otherwise the last 8
            // characters are dropped, so a 19-character timestamp keeps its first 11 characters.
            if (!dataBean.getCreate_time().equals("") && !dataBean.getCreate_time().equals("null")){
                String time = dataBean.getCreate_time().substring(0,dataBean.getCreate_time().length() - 8);
                holder.tv_bitPlusRecommendedPoster_title.setText(""+time);
            }else{
                holder.tv_bitPlusRecommendedPoster_title.setText(""+dataBean.getName());
            }
        }catch (NullPointerException e){
            holder.tv_bitPlusRecommendedPoster_title.setText(""+dataBean.getName());
        }

        // The listener is rebound on every bind, so a recycled holder opens the poster at its
        // current position.
        holder.rl_bitPlusRecommendedPoster_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MakingPostersDetailsActivity.class);
                intent.putExtra("image",dataBean.getImage());
                intent.putExtra("poster_id",dataBean.getId());
                intent.putExtra("qr_image",dataBean.getQr_image());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives clicks on the whole item view, as registered in onCreateViewHolder, and takes no
     * action; the detail screen opens through the listener on the inner layout.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up the three child views once per holder so that binding only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_bitPlusRecommendedPoster_image;
        private TextView tv_bitPlusRecommendedPoster_title;
        private RelativeLayout rl_bitPlusRecommendedPoster_item;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bitPlusRecommendedPoster_image = itemView.findViewById(R.id.iv_bitPlusRecommendedPoster_image);
            tv_bitPlusRecommendedPoster_title = itemView.findViewById(R.id.tv_bitPlusRecommendedPoster_title);
            rl_bitPlusRecommendedPoster_item = itemView.findViewById(R.id.rl_bitPlusRecommendedPoster_item);
        }
    }
}
