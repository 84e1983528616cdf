package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * The withdrawal records list of the promoter dashboard: one text row per entry.
 */
public class PromotionCommissionDistributionWithdrawalRecordItemXrListAdapter extends PromotionCommissionDistributionItemXrListAdapter {

    public PromotionCommissionDistributionWithdrawalRecordItemXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
