/* Stand-in for XRecyclerView 1.5.x (com.jcodecraeer:xrecyclerview, not served by any registry): only the members this app calls. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The pull-to-refresh row at the top of an XRecyclerView. It is shown only while refreshing. */
public class ArrowRefreshHeader extends LinearLayout {
    private final TextView statusView;
    private final TextView timeView;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        statusView = new TextView(context);
        statusView.setText("正在刷新...");
        addView(statusView);
        timeView = new TextView(context);
        addView(timeView);
        setVisibility(GONE);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeView.setVisibility(show ? VISIBLE : GONE);
    }

    void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            timeView.setText("上次更新: " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
        setVisibility(refreshing ? VISIBLE : GONE);
    }
}
