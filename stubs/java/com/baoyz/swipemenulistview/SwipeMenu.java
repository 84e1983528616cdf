/* Stand-in for SwipeMenuListView 1.3.0 (com.baoyz.swipemenulistview, not served by any registry): only the members this app calls. */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The menu items of one row, filled by the SwipeMenuCreator. */
public class SwipeMenu {
    final Context context;
    final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
