/*
 * Shows a list of strings in an AdapterView using the platform's one-line list row; each getView
 * fills the row's text1 view with the string at that position.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Reply list under a circle comment: one text row per reply.
 */
public class ReplyListItemListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ReplyListItemListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Reused rows skip inflation, but text1 is looked up again on each call because no
            // holder is cached.
            view = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        TextView tv_item = view.findViewById(android.R.id.text1);
        tv_item.setText(list.get(i));
        return view;
    }
}
