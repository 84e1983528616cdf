package com.zennevia.vplusnumber.adapter;

import android.content.Context;

/**
 * The picture grid of the "send out a post" screen. It works like GridImageAdapter, whose
 * listener interfaces it shares (GridImageAddSendOutAdapter.onAddPicClickListener and
 * .OnItemClickListener name the inherited ones).
 */
public class GridImageAddSendOutAdapter extends GridImageAdapter {

    public GridImageAddSendOutAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
