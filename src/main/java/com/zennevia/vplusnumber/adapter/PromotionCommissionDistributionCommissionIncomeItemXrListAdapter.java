package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * The commission income list of the promoter dashboard: one text row per entry.
 */
public class PromotionCommissionDistributionCommissionIncomeItemXrListAdapter extends PromotionCommissionDistributionItemXrListAdapter {

    public PromotionCommissionDistributionCommissionIncomeItemXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
