/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Drawn by the chart at the touched point. */
public interface IMarker {

    /** Called with the touched entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at pixel (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
