package com.zennetec.mobilesky.jobs;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel;
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import app.chart.ChartDocumentFragment;
import app.databinding2.ChartDashboardBinding;
import app.res.ViewIds;
import barchart.BarSeriesBuilder;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 46, the rule the bar chart rests on: a bar report as the server sends it becomes one bar per
 * row, its height the row's value and its colour the series' (or the row's from the colour map);
 * a category the user hides keeps its place with height 0. And the job itself: a Screen tab that
 * redirects to a chart document opens the chart template, which draws the report the instance sends.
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

    @Test
    @Config(application = com.zennetec.mobilesky.SkyNowApp.class)
    public void chartTabDrawsTheInstancesReport() throws Exception {
        JobTestSupport.Instance instance = new JobTestSupport.Instance();
        try {
            instance.serveUserClient("{\"Id\":\"doc-46\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                    + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-46\"}}}",
                    "{\"DocumentId\":\"doc-46\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-Chart\"}");
            instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-46\",\"Content\":{\"Template\":"
                    + "{\"Type\":\"Chart\",\"APIType\":\"Report\",\"ReportId\":\"rep-46\"}}}");
            instance.answers.put("/api/now/v2/reporting/reports/series/rep-46",
                    "{\"result\":{\"chartType\":\"Bar\",\"payload\":" + REPORT + "}}");
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                    TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

            assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                    instanceof ChartDocumentFragment));
            Fragment chart = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
            assertTrue(runUntil(() -> chart.getView() != null));
            ChartDashboardBinding binding = DataBindingUtil.getBinding(chart.requireView());
            assertTrue("the bar chart draws the report's rows",
                    runUntil(() -> binding.barChart.getData() != null && binding.barChart.getData().getEntryCount() == 3));
            BarData data = binding.barChart.getData();
            assertEquals(11f, data.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
            assertTrue(binding.barChart.isShown());
        } finally {
            instance.close();
            JobTestSupport.endProcess();
        }
    }
}
