/*
 * Generic base for single-layout RecyclerView lists. The constructor stores the context, data and
 * layout id. onCreateViewHolder inflates that layout into a holder, and onBindViewHolder looks up
 * the item at each position and hands holder, item and position to the subclass's onBindData.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-layout RecyclerView adapter: every row inflates layoutId and is filled by onBindData.
 * The holder type is InventoryAdapter.RecyclerViewHolder, the id-caching holder its one subclass
 * declares and binds with.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<InventoryAdapter.RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public InventoryAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new InventoryAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventoryAdapter.RecyclerViewHolder holder, int position) {
        onBindData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever calls mDatas.get on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void onBindData(InventoryAdapter.RecyclerViewHolder holder, T item, int position);
}
