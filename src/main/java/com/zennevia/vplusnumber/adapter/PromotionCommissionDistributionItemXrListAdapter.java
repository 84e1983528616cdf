package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * "All customers" list of the promoter dashboard: one text row per entry. The dashboard's other
 * three lists (renewal orders, commission income, withdrawal records) use subclasses of this one.
 */
public class PromotionCommissionDistributionItemXrListAdapter extends MyMainAdapter {

    public PromotionCommissionDistributionItemXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
