package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.zennevia.vplusnumber.bean.BCSevenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a seven-day series (one point per day, the day's date as the x label and its count as the
 * y value) as one line in a LineChart.
 */
public class LineChartManager {

    private final LineChart lineChart;
    private LineDataSet lineDataSet;
    private List<String> labels = new ArrayList<>();

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /** Shows the days of dataList as one line named name in the given colour. */
    public void showLineChart(List<BCSevenBean.DataBean> dataList, String name, int color) {
        List<String> dates = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (dataList != null) {
            for (BCSevenBean.DataBean bean : dataList) {
                dates.add(String.valueOf(bean.getDate()));
                counts.add(toFloat(bean.getCount()));
            }
        }
        show(dates, counts, name, color);
    }

    /** Shows one line with a point per label (x = index) and the label under it. */
    void show(List<String> dates, List<Float> counts, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            entries.add(new Entry(i, counts.get(i)));
        }
        labels = dates;
        lineDataSet = new LineDataSet(entries, name);
        lineDataSet.setColor(color);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dates));
        lineChart.setData(new LineData(lineDataSet));
        lineChart.invalidate();
    }

    /** Fills the area under the line with drawable (e.g. a gradient). */
    public void setChartFillDrawable(Drawable drawable) {
        if (lineDataSet != null) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /** Shows a tag with the date and value of the point the user touches. */
    public void setMarkerView(Context context) {
        lineChart.setMarker(new ValueMarker(context));
        lineChart.invalidate();
    }

    /** The count as a number: an int, or text holding a number; anything else counts as 0. */
    static float toFloat(Object count) {
        try {
            return Float.parseFloat(String.valueOf(count).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A rounded tag above the touched point: "date  name: value". */
    private class ValueMarker implements IMarker {

        private final float density;
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String content = "";

        ValueMarker(Context context) {
            density = context.getResources().getDisplayMetrics().density;
            background.setColor(Color.argb(200, 0, 0, 0));
            text.setColor(Color.WHITE);
            text.setTextSize(12 * density);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            int index = Math.round(e.getX());
            String date = index >= 0 && index < labels.size() ? labels.get(index) : "";
            float y = e.getY();
            String value = y == Math.round(y) ? String.valueOf(Math.round(y)) : String.valueOf(y);
            String name = lineDataSet != null ? lineDataSet.getLabel() : "";
            content = date + "  " + name + ": " + value;
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            float padding = 6 * density;
            float width = text.measureText(content) + padding * 2;
            float height = text.getTextSize() + padding * 2;
            float left = Math.max(0, Math.min(posX - width / 2, canvas.getWidth() - width));
            float top = posY - height - 8 * density;
            if (top < 0) {
                top = posY + 8 * density;
            }
            canvas.drawRoundRect(new RectF(left, top, left + width, top + height), 4 * density, 4 * density, background);
            canvas.drawText(content, left + width / 2, top + padding + text.getTextSize() * 0.85f, text);
        }
    }
}
