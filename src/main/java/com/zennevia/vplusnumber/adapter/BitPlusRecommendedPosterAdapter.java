/*
 * Binds recommended poster templates to a RecyclerView row layout named for horizontal lists. Each
 * row shows the poster image and a title taken from the category's name, or from the template's
 * own name when the category can't supply one. Tapping a row opens
 * BitPlusPosterContentImageActivity with the same extras as the poster content list: image, name,
 * category id, QR image, publishing id and poster id. The list is held by reference and read at
 * each bound position.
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
import com.zennevia.vplusnumber.bean.ApiHomePageInformationBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterContentImageActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 功能描述:推荐海报适配器
 */

public class BitPlusRecommendedPosterAdapter extends RecyclerView.Adapter<BitPlusRecommendedPosterAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ApiHomePageInformationBean.DataBean.TemplateArrBean> list;

    public BitPlusRecommendedPosterAdapter(Context context, List<ApiHomePageInformationBean.DataBean.TemplateArrBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BitPlusRecommendedPosterAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The root's click listener is this adapter's onClick, which has an empty body; taps that
        // navigate come from rl_bitPlusRecommendedPoster_item.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_bitplus_recommendedposter_h_list_adapter,
                viewGroup, false);
        itemView.setOnClickListener(this);
        return new BitPlusRecommendedPosterAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BitPlusRecommendedPosterAdapter.MyViewHolder myViewHolder, int i) {
        final ApiHomePageInformationBean.DataBean.TemplateArrBean dataBean = list.get(i);
        // Loads from the images host with the raw image path appended.
        ImageUtils.gild(context, "https://images.example" + dataBean.getImage(), myViewHolder.iv_bitPlusRecommendedPoster_image);
        try {
            // A category that equals "" or "null" uses the template name, and a null category
            // throws NullPointerException, which also falls back to the name. Any other category
            // shows its own name; a null name shows as "null" because of the concatenation.
            if (dataBean.getCategory().equals("") || dataBean.getCategory().equals("null")) {
                myViewHolder.tv_bitPlusRecommendedPoster_title.setText(
                        "" + dataBean.getName());
            } else {
                myViewHolder.tv_bitPlusRecommendedPoster_title.setText(
                        "" + dataBean.getCategory().getName());
            }
        } catch (NullPointerException e) {
            myViewHolder.tv_bitPlusRecommendedPoster_title.setText(
                    "" + dataBean.getName());
        }


        // Set on each bind so the tap carries this row's dataBean, even after the holder is
        // recycled.
        myViewHolder.rl_bitPlusRecommendedPoster_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BitPlusPosterContentImageActivity.class);
                intent.putExtra("image", dataBean.getImage());
                intent.putExtra("name", dataBean.getName());
                // A template without a category sends an empty category.
                intent.putExtra("category", dataBean.getCategory() == null ? "" : dataBean.getCategory().getId());
                intent.putExtra("qr_image", dataBean.getQr_image());
                // Concatenation makes the publishing id a String extra whatever type it has in the
                // bean.
                intent.putExtra("template_publishing_id", "" + dataBean.getTemplate_publishing_id());
                intent.putExtra("poster_id", dataBean.getId());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Has an empty body; it receives clicks on each inflated row root.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Finds the three row views once; their ids must match the inflated layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bitPlusRecommendedPoster_image;//海报图片
        private TextView tv_bitPlusRecommendedPoster_title;//标题
        private RelativeLayout rl_bitPlusRecommendedPoster_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bitPlusRecommendedPoster_image = (ImageView) itemView.findViewById(R.id.iv_bitPlusRecommendedPoster_image);
            tv_bitPlusRecommendedPoster_title = (TextView) itemView.findViewById(R.id.tv_bitPlusRecommendedPoster_title);
            rl_bitPlusRecommendedPoster_item = (RelativeLayout) itemView.findViewById(R.id.rl_bitPlusRecommendedPoster_item);
        }
    }

}
