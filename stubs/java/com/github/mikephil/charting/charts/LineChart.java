/* Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * A line chart drawn in onDraw: horizontal grid lines with y labels on the left, x labels below
 * (through the x axis formatter), each data set as a polyline with dots and its values above the
 * dots, filled below with the set's fill drawable when filling is on. A tap or drag highlights the
 * nearest entry and draws the marker there. Without data it shows "No chart data available.".
 */
public class LineChart extends View {

    private static final int GRID_LINES = 4;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private IMarker marker;

    private ILineDataSet highlightedSet;
    private Entry highlightedEntry;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Plot area and value range of the last layout, used to map entries to pixels.
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.rgb(220, 220, 220));
        textPaint.setColor(Color.rgb(120, 120, 120));
        textPaint.setTextSize(dp(10));
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlightedSet = null;
        this.highlightedEntry = null;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setColor(Color.rgb(120, 120, 120));
            return;
        }
        computeRange();
        // Only a left y axis and x labels below are drawn; the library by default also labels a
        // right y axis, puts the x labels on top, and adds a legend and a description.
        left = getPaddingLeft() + dp(32);
        top = getPaddingTop() + dp(20);
        right = getWidth() - getPaddingRight() - dp(16);
        bottom = getHeight() - getPaddingBottom() - dp(24);
        if (right <= left || bottom <= top) {
            return;
        }

        // Grid lines with their y values.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // A fixed five grid lines (i from 0 to 4), where the library defaults to six y labels.
        for (int i = 0; i <= GRID_LINES; i++) {
            float value = yMin + (yMax - yMin) * i / GRID_LINES;
            float y = toPixelY(value);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(format(value), left - dp(4), y + dp(3), textPaint);
        }

        // x labels under the entries of the first set.
        textPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = xAxis.getValueFormatter();
        ILineDataSet first = data.getDataSets().get(0);
        // One label per entry of the first set, at that entry's x, where the library spaces labels
        // by axis granularity and label count.
        for (int i = 0; i < first.getEntryCount(); i++) {
            float x = first.getEntryForIndex(i).getX();
            String label = formatter != null ? formatter.getFormattedValue(x) : format(x);
            canvas.drawText(label, toPixelX(x), bottom + dp(16), textPaint);
        }

        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }

        if (marker != null && highlightedEntry != null) {
            float px = toPixelX(highlightedEntry.getX());
            float py = toPixelY(highlightedEntry.getY());
            linePaint.setColor(highlightedSet.getColor());
            linePaint.setStrokeWidth(1);
            canvas.drawLine(px, top, px, bottom, linePaint);
            linePaint.setStrokeWidth(dp(2));
            marker.draw(canvas, px, py);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                line.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(line);
            area.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), bottom);
            area.lineTo(toPixelX(set.getEntryForIndex(0).getX()), bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        linePaint.setColor(set.getColor());
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, linePaint);

        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            canvas.drawCircle(px, py, dp(3), linePaint);
            canvas.drawText(format(e.getY()), px, py - dp(6), textPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** The x and y ranges of all entries; y always includes 0 and has some head room. */
    private void computeRange() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = 0;
        yMax = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }
        yMax = yMax <= yMin ? yMin + 1 : yMax + (yMax - yMin) * 0.1f;
    }

    private float toPixelX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toPixelY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    /** Highlights the entry nearest to the touched x and redraws with the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No pinch zoom or drag panning, which the library enables by default; a drag here only
        // moves the highlight.
        if (!hasEntries() || right <= left) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            int bestSetIndex = -1;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                ILineDataSet set = data.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        highlightedSet = set;
                        highlightedEntry = e;
                        bestSetIndex = s;
                    }
                }
            }
            if (marker != null && highlightedEntry != null) {
                marker.refreshContent(highlightedEntry,
                        new Highlight(highlightedEntry.getX(), highlightedEntry.getY(), bestSetIndex));
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private static String format(float value) {
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
