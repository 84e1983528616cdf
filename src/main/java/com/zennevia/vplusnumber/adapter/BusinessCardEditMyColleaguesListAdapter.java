package com.zennevia.vplusnumber.adapter;

import android.content.Context;

import java.util.List;

/**
 * Horizontal colleague strip of the card editing hub: one text cell per colleague.
 */
public class BusinessCardEditMyColleaguesListAdapter extends MyMainAdapter {

    public BusinessCardEditMyColleaguesListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
