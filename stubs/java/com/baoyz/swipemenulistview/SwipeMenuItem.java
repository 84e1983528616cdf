/* Stand-in for SwipeMenuListView 1.3.0 (com.baoyz.swipemenulistview, not served by any registry): only the members this app calls. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row menu: background, width in px, optional title and optional icon. */
public class SwipeMenuItem {
    final Context context;
    Drawable background;
    int width;
    String title;
    int titleColor;
    int titleSize;
    int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
