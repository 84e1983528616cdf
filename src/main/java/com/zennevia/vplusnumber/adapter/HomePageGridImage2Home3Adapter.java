/*
 * Backs a grid of home-page images. getView inflates one image cell per entry, stores the cell's
 * ImageView in a ViewHold tagged on the cell, and shows the entry's image through ImageUtils.gild.
 * Every bind attaches a click listener that chooses a target activity from the entry's type and
 * passes the entry's data along as an extra. The list is kept by reference, so the caller's
 * changes to it show once the adapter is refreshed.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ApiHomePageInformationBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.LookTheBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.SpecialActivity;
import com.zennevia.vplusnumber.ui.activity.WebViewUrlActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 首页图片网格的适配器，点击图片按类型跳转
 */

public class HomePageGridImage2Home3Adapter extends BaseAdapter {

    /**
     * Should be an Activity, since the click handlers call startActivity on it without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    /**
     * Must be non-null, because getCount and getView read it directly.
     */
    private List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean.ItemBeanx> list;

    public HomePageGridImage2Home3Adapter(Context context, List<ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean.ItemBeanx> list) {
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
        // The position is used as the id, so ids move when entries are added or removed.
        return position;
    }

    /**
     * Overwritten at the start of each getView call, either with a new holder or with the one
     * tagged on a recycled cell.
     */
    ViewHold viewHold = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_home_page_grid2_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.iv_homePage_grid2_item_image = convertView.findViewById(R.id.iv_homePage_grid2_item_image);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        final ApiHomePageInformationBean.DataBean.HomeChangeDataBean.ItemBean.ItemBeanx dataBean = list.get(position);

        //显示图片
        ImageUtils.gild(context, dataBean.getImage(), viewHold.iv_homePage_grid2_item_image);
        // Set anew on each bind, so a recycled cell opens the entry it currently shows.
        viewHold.iv_homePage_grid2_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType() must be non-null. "keyword" and any unlisted type do nothing. For
                // example, type "article" with data 42 opens BitPlusLibraryDetailsActivity with id
                // 42.
                if (!dataBean.getType().equals("keyword")) {
                    if (dataBean.getType().equals("special")) {//特色
                        Intent intent = new Intent(context, SpecialActivity.class);
                        intent.putExtra("special_id", dataBean.getData());
                        context.startActivity(intent);
                    } else if (dataBean.getType().equals("url")) {//外链
                        Intent intent = new Intent(context, WebViewUrlActivity.class);
                        intent.putExtra("Url", dataBean.getData());// 网路
                        // Concatenating "" yields a String extra, so a null title turns into the
                        // text "null".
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

        return convertView;
    }


    /**
     * Caches the image lookup so that recycled cells skip findViewById.
     */
    class ViewHold {

        private ImageView iv_homePage_grid2_item_image;

    }

}
