/*
 * Lists strings one per row and highlights the row whose position equals
 * BitPlusPosterActivity.mPosition; every other row is drawn plain. getView inflates a fresh row on
 * each call and writes the position it was asked for into the static mPosition, which any caller
 * can read.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterActivity;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
    private ArrayList<String> strings;
    private Context context;

    public MyAdapter(Context context, ArrayList<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // last position passed to getView
    public static int mPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
        TextView textView = view.findViewById(R.id.tv);
        View view_listView_main = view.findViewById(R.id.view_listView_main);
        // This follows call order, not selection: after a redraw it holds whichever row the
        // ListView bound last.
        mPosition = position;
        textView.setText(strings.get(position));
        // The highlighted row gets a white background, black 16 sp text and a visible indicator
        // view; every other row gets a light grey background, black_2 14 sp text and a hidden
        // indicator.
        if (position == BitPlusPosterActivity.mPosition) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            textView.setTextColor(ContextCompat.getColor(context, R.color.black));
            textView.setTextSize(16);
            view_listView_main.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundColor(Color.parseColor("#f4f4f4"));
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_2));
            textView.setTextSize(14);
            view_listView_main.setVisibility(View.GONE);
        }
        return view;
    }
}
