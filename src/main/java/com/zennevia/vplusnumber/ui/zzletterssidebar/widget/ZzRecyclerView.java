/*
 * A RecyclerView subclass with no behaviour of its own; both constructors pass straight to
 * RecyclerView, and ZzLetterSideBar takes this type as the list it indexes.
 */
package com.zennevia.vplusnumber.ui.zzletterssidebar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that a {@link com.zennevia.vplusnumber.ui.zzletterssidebar.ZzLetterSideBar}
 * indexes.
 */
public class ZzRecyclerView extends RecyclerView {

    public ZzRecyclerView(Context context) {
        super(context);
    }

    public ZzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
