package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * Renewal order list of the renew screen: one text row per order.
 */
public class RenewNowOrdersListXrListAdapter extends MyMainAdapter {

    public RenewNowOrdersListXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
