package com.zennevia.vplusnumber.ui.zzletterssidebar.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for a list whose items are grouped under index letters. Subclasses say which letter an
 * item belongs to; the side bar asks for the first position of a letter.
 */
public abstract class BaseSortRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Reports a row's check box being checked or unchecked.
     */
    public interface OnRecyclerViewClickListener {
        void onClick(CompoundButton buttonView, boolean isChecked, int position);
    }

    protected final Context mContext;
    protected List<T> mDatas;
    protected OnRecyclerViewClickListener mClickListener;

    public BaseSortRecyclerViewAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Shows another list (for example a filtered one).
     */
    public void updateRecyclerView(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * The index letter ("A".."Z" or "#") of an item.
     */
    protected abstract String getSortLetter(T item);

    /**
     * Position of the first item under this letter, or -1 if there is none.
     */
    public int getPositionForSection(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (letter.equalsIgnoreCase(getSortLetter(mDatas.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether the item at this position starts a letter group (and so shows the letter).
     */
    protected boolean isFirstOfSection(int position) {
        return position == 0
                || !getSortLetter(mDatas.get(position)).equals(getSortLetter(mDatas.get(position - 1)));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
