/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn as one line, optionally filled below with a drawable. */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
