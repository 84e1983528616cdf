package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * The renewal orders list of the promoter dashboard: one text row per entry.
 */
public class PromotionCommissionDistributionRenewalOrderItemXrListAdapter extends PromotionCommissionDistributionItemXrListAdapter {

    public PromotionCommissionDistributionRenewalOrderItemXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
