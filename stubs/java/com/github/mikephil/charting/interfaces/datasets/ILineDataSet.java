/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** What LineChart reads from a line data set to draw it. */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();
}
