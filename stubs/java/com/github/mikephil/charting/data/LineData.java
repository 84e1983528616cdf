/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a LineChart shows. */
public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
