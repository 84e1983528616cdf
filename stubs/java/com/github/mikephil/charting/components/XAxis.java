/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The chart's x axis (drawn below the plot): holds the formatter of its labels. */
public class XAxis {

    private ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
