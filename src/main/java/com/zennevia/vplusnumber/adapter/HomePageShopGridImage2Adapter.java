/*
 * Feeds an AdapterView with image URLs. Count, item and id come straight from the list, and
 * getView reuses a recycled cell through a tag-held holder before loading the URL into its image.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.ArrayList;

/**
 * Image grid of the home page's shop block: one image URL per cell, in the grid2 cell layout.
 */
public class HomePageShopGridImage2Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public HomePageShopGridImage2Adapter(Context context, ArrayList<String> list) {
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
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // On a cell's first use, inflate it and cache the looked-up ImageView in its tag, so reuse
        // skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_home_page_grid2_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.iv_homePage_grid2_item_image = convertView.findViewById(R.id.iv_homePage_grid2_item_image);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Runs on every bind, new or reused, so a recycled cell is reloaded with the current
        // position's URL instead of keeping the old one.
        ImageUtils.gild(context, list.get(position), viewHold.iv_homePage_grid2_item_image);
        return convertView;
    }

    class ViewHold {
        private ImageView iv_homePage_grid2_item_image;
    }
}
