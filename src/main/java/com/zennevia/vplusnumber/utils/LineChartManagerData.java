package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.zennevia.vplusnumber.bean.StatisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the seven-day share series of the statistics screen (date as x label, count as y value)
 * as one line in a LineChart, the same way LineChartManager draws the card visits.
 */
public class LineChartManagerData {

    private final LineChartManager manager;

    public LineChartManagerData(LineChart lineChart) {
        this.manager = new LineChartManager(lineChart);
    }

    /** Shows the days of dataList as one line named name in the given colour. */
    public void showLineChart(List<StatisticsBean.DataBean.SevenShareBean> dataList, String name, int color) {
        List<String> dates = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (dataList != null) {
            for (StatisticsBean.DataBean.SevenShareBean bean : dataList) {
                dates.add(String.valueOf(bean.getDate()));
                counts.add(LineChartManager.toFloat(bean.getCount()));
            }
        }
        manager.show(dates, counts, name, color);
    }

    /** Fills the area under the line with drawable (e.g. a gradient). */
    public void setChartFillDrawable(Drawable drawable) {
        manager.setChartFillDrawable(drawable);
    }

    /** Shows a tag with the date and value of the point the user touches. */
    public void setMarkerView(Context context) {
        manager.setMarkerView(context);
    }
}
