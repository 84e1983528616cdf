/*
 * Binds Inventory items into item_inventroy rows through BaseRecyclerViewAdapter, showing each
 * item's description and a fixed detail label. A tap on a row's delete view reaches the listener
 * given to setOnDeleteClickListener, along with that row's bound position.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.Inventory;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerViewAdapter<Inventory> {

    public InventoryAdapter(Context context, List<Inventory> datas) {
        super(context, datas, R.layout.item_inventroy);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, Inventory item, int position) {
        final View delete = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, while the listener is attached only once per view. A
        // recycled row therefore reports its current position, not the one it was first bound at.
        delete.setTag(position);
        if (!delete.hasOnClickListeners()) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                    }
                }
            });
        }
        TextView desc = (TextView) holder.getView(R.id.tv_item_desc);
        desc.setText("" + item.getItemDesc());
        TextView detail = (TextView) holder.getView(R.id.tv_detail);
        detail.setText("detail");
    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister l) {
        mDeleteClickListener = l;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            mViews = new SparseArray<>();
        }

        /**
         * Looks up a view by id on first request and caches it in mViews, so later binds skip
         * findViewById. A lookup that returns null caches null and is searched again next time.
         */
        View getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }
    }
}
