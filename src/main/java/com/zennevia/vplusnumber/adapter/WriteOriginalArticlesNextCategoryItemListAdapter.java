/*
 * Shows category names as tappable text rows and passes each tap, with its row position, to the
 * OnCheckedChanged callback registered through setOnItemClickListener. The adapter keeps no
 * selection state; deciding what a tap means is left to the callback.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LibraryClassBean;

import java.util.List;

public class WriteOriginalArticlesNextCategoryItemListAdapter extends BaseAdapter {

    public interface OnCheckedChanged {
        void onItemClick(View v, int position);

    }

    /**
     * Only one callback is held at a time, and each call to setOnItemClickListener replaces the
     * previous one.
     */
    private OnCheckedChanged onCheckedChanged;

    public void setOnItemClickListener(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    private Context context;
    private List<LibraryClassBean.DataBean> list;
    ViewHold viewHold = null;
    public WriteOriginalArticlesNextCategoryItemListAdapter(Context context, List<LibraryClassBean.DataBean> list ) {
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
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated once, and recycled rows take their holder from the view tag.
        if (view == null){
            view = View.inflate(context, R.layout.layout_category_list_item_adapter_view,null);
            viewHold = new ViewHold();
            viewHold.tv_categoryList_item = view.findViewById(R.id.tv_categoryList_item);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        LibraryClassBean.DataBean dataBean = list.get(i);
        viewHold.tv_categoryList_item.setText(""+dataBean.getName());
        //点击事件
        viewHold.tv_categoryList_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so it must be registered before any
                // row is tapped; i is the position captured when this row was last bound.
                onCheckedChanged.onItemClick(view, i);
            }
        });

        return view;
    }

    /**
     * Holds the single text view of a category row for reuse.
     */
    class ViewHold{
        private TextView tv_categoryList_item;
    }
}
