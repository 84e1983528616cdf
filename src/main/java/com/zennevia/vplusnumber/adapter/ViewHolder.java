/*
 * Gives adapters a static, typed lookup of a row's child views, finding each id once per row and
 * answering later calls from a cache kept in the row's tag.
 */
package com.zennevia.vplusnumber.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // view的tag中存入一个SparseArray，按id缓存子view，避免重复findViewById
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        // A tag of any other type makes the cast above throw ClassCastException, so a row using
        // this helper must keep its tag for it.
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A missing id stores null, which fails this check again, so that id is searched on every
        // call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        // The cast is unchecked, so a T that does not match the real view type fails with
        // ClassCastException where the caller assigns the result.
        return (T) childView;
    }

}
