/* Stand-in for XRecyclerView 1.5.x (com.jcodecraeer:xrecyclerview, not served by any registry): only the members this app calls. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The load-more row at the bottom of an XRecyclerView. It is shown only while loading more. */
public class LoadingMoreFooter extends TextView {
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setVisibility(GONE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    void setLoading(boolean loading) {
        setText(loadingHint);
        setVisibility(loading ? VISIBLE : GONE);
    }
}
