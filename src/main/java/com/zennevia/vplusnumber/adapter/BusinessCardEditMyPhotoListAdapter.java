/*
 * Shows the photos of a business card's personal album in a RecyclerView, one ImageView per row,
 * each loaded from the images host plus the entry's path. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.CardInfoBean;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 功能描述：我的个人相册适配器
 */
public class BusinessCardEditMyPhotoListAdapter extends RecyclerView.Adapter<BusinessCardEditMyPhotoListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CardInfoBean.DataBean.ImageDataBean> list;

    public BusinessCardEditMyPhotoListAdapter(Context context, List<CardInfoBean.DataBean.ImageDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BusinessCardEditMyPhotoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row's root reports clicks to this adapter, whose onClick has an empty body.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_business_card_edit_myphoto_h_list_adapter,
                viewGroup, false);
        itemView.setOnClickListener(this);
        return new BusinessCardEditMyPhotoListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessCardEditMyPhotoListAdapter.MyViewHolder myViewHolder, int i) {
        ImageUtils.gild(context, "https://images.example" + list.get(i).getPath(), myViewHolder.iv_businessCardEdit_myPhoto);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the single photo view so that binding avoids a findViewById lookup on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_businessCardEdit_myPhoto;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_businessCardEdit_myPhoto = (ImageView) itemView.findViewById(R.id.iv_businessCardEdit_myPhoto);
        }
    }
}
