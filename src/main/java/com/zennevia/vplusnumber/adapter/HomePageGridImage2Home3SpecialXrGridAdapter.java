/*
 * Feeds a RecyclerView grid of special-topic images. onCreateViewHolder inflates an image cell and
 * MyViewHolder finds its ImageView once. onBindViewHolder then shows the entry's image through
 * ImageUtils.gild and attaches a click listener. That listener chooses a target activity from the
 * entry's type and passes the entry's data as an extra. The list is held by reference, so the
 * caller's changes show after the adapter is notified.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.HomeSpecialBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.LookTheBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.SpecialActivity;
import com.zennevia.vplusnumber.ui.activity.WebViewUrlActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 专题图片网格的适配器，点击图片按类型跳转
 */

public class HomePageGridImage2Home3SpecialXrGridAdapter extends RecyclerView.Adapter<HomePageGridImage2Home3SpecialXrGridAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Should be an Activity, because the handlers call startActivity on it without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx> list;

    public HomePageGridImage2Home3SpecialXrGridAdapter(Context context, List<HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the cell the grid's layout params
        // and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_page_grid2_item_adapter_view, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Read at bind time; this final local is what the click listener captures.
        final HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx dataBean = list.get(position);
        //显示图片
        ImageUtils.gild(context, dataBean.getImage(), holder.iv_homePage_grid2_item_image);
        // Set on every bind and replaces the previous listener, so a recycled holder opens the
        // entry it currently shows.
        holder.iv_homePage_grid2_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType() must be non-null. "keyword" and any unlisted type do nothing. For
                // example, type "url" with data pointing to a page opens WebViewUrlActivity with
                // that page as Url, plus the title and image.
                if (!dataBean.getType().equals("keyword")) {
                    if (dataBean.getType().equals("special")) {//特色
                        Intent intent = new Intent(context, SpecialActivity.class);
                        intent.putExtra("special_id", dataBean.getData());
                        context.startActivity(intent);
                    } else if (dataBean.getType().equals("url")) {//外链
                        Intent intent = new Intent(context, WebViewUrlActivity.class);
                        intent.putExtra("Url", dataBean.getData());// 网路
                        // Concatenating "" yields a String extra, so a null title becomes the text
                        // "null".
                        intent.putExtra("title", dataBean.getImage_title() + "");// 标题
                        intent.putExtra("image", dataBean.getImage());
                        context.startActivity(intent);
                    } else if (dataBean.getType().equals("article")) {//文章
                        Intent intent = new Intent(context, BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", dataBean.getData());
                        context.startActivity(intent);
                    } else if (dataBean.getType().equals("gallery")) {// 图集
                        Intent intent = new Intent(context, LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", dataBean.getData());
                        context.startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(final View v) {

    }

    /**
     * Caches the ImageView so that binding skips findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_homePage_grid2_item_image;

        public MyViewHolder(View view) {
            super(view);
            iv_homePage_grid2_item_image = view.findViewById(R.id.iv_homePage_grid2_item_image);

        }

    }

}
