package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * Enterprise news list of the notification screen: one text row per news entry.
 */
public class InformationNotificationEnterpriseNewsXrListAdapter extends MyMainAdapter {

    public InformationNotificationEnterpriseNewsXrListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
