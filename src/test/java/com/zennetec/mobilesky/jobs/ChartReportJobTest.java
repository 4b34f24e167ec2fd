package com.zennetec.mobilesky.jobs;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel;
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import barchart.BarSeriesBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 46, the rule the bar chart rests on: a bar report as the server sends it becomes one bar per
 * row, its height the row's value and its colour the series' (or the row's from the colour map);
 * a category the user hides keeps its place with height 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartReportJobTest {

    private static final String REPORT = "{\"chartType\":\"Bar\",\"type\":\"stacked\","
            + "\"accessibilityTableCaption\":\"Open incidents by priority\","
            + "\"seriesConfig\":{\"count\":{\"label\":\"Count\",\"y\":\"count\",\"color\":\"\","
            + "\"colorMap\":{\"P1\":\"#D0021B\",\"P2\":\"#F5A623\",\"P3\":\"#4A90E2\"}}},"
            + "\"seriesData\":[{\"x\":\"P1\",\"count\":\"4\"},{\"x\":\"P2\",\"count\":\"11\"},"
            + "{\"x\":\"P3\",\"count\":\"7.5\"}]}";

    private static List<BarEntry> bars(BarReportModel report, List<ChartCategory> categories) {
        List<?> sets = new BarSeriesBuilder(report, Color.GRAY, Color.BLACK, categories).buildSeries(false, false);
        assertEquals(1, sets.size());
        BarDataSet set = (BarDataSet) sets.get(0);
        List<BarEntry> entries = new java.util.ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) entries.add(set.getEntryForIndex(i));
        return entries;
    }

    @Test
    public void rowsBecomeBarsWithTheirValuesAndColours() {
        BarReportModel report = new Gson().fromJson(REPORT, BarReportModel.class);
        assertTrue(report.isRegularBar());

        List<BarEntry> bars = bars(report, Collections.emptyList());
        assertEquals(3, bars.size());
        assertEquals(0f, bars.get(0).getX(), 0f);
        assertEquals(4f, bars.get(0).getY(), 0f);
        assertEquals(2f, bars.get(2).getX(), 0f);
        assertEquals(7.5f, bars.get(2).getY(), 0f);
        BarDataSeriesEntry p2 = (BarDataSeriesEntry) bars.get(1).getData();
        assertEquals(Color.parseColor("#F5A623"), p2.getColor());
        assertEquals("P2", p2.getXDisplayValue());
    }

    @Test
    public void hiddenCategoryKeepsItsPlaceWithNoHeight() {
        BarReportModel report = new Gson().fromJson(REPORT, BarReportModel.class);
        List<ChartCategory> categories = report.getCategories();
        categories.get(0).setChecked(false);

        List<BarEntry> bars = bars(report, categories);
        assertEquals(3, bars.size());
        for (BarEntry bar : bars) assertEquals(0f, bar.getY(), 0f);
        assertEquals(1f, bars.get(1).getX(), 0f);
    }
}
