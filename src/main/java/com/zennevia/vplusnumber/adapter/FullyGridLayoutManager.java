package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid manager for the picture grids (brochure, circle post, company photos). Those grids sit
 * inside scrolling pages, so the grid itself does not scroll; the page scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
