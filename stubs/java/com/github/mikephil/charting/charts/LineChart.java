/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** So far only the type is used (a bound view); the chart calls come with the app's LineChartManager. */
public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
