package com.zennetec.mobilesky.jobs;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointD;
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import app.chart.ChartDocumentFragment;
import app.databinding2.ChartDashboardBinding;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Screen tab that redirects to a chart document opens the chart template, which asks the
 * instance for the report and draws it: one bar per row, its height the row's value and its colour
 * the one the series' colour map gives the row. A finger on a bar selects it, and the header reads its row's name and
 * value, at a size a user reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartReportJobTest {

    private static final String REPORT = "{\"chartType\":\"Bar\",\"type\":\"stacked\","
            + "\"accessibilityTableCaption\":\"Open incidents by priority\","
            + "\"seriesConfig\":{\"count\":{\"label\":\"Count\",\"y\":\"count\",\"color\":\"\","
            + "\"colorMap\":{\"P1\":\"#D0021B\",\"P2\":\"#F5A623\",\"P3\":\"#4A90E2\"}}},"
            + "\"seriesData\":[{\"x\":\"P1\",\"count\":\"4\"},{\"x\":\"P2\",\"count\":\"11\"},"
            + "{\"x\":\"P3\",\"count\":\"7.5\"}]}";

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void chartTabDrawsTheInstancesReport() throws Exception {
        TabsActivity tabs = openChartTab("", "{\"chartType\":\"Bar\",\"payload\":" + REPORT + "}");

        Fragment chart = shownScreen(tabs);
        assertTrue(chart instanceof ChartDocumentFragment);
        ChartDashboardBinding binding = DataBindingUtil.getBinding(chart.requireView());
        assertTrue("the bar chart draws the report's rows",
                runUntil(() -> binding.barChart.getData() != null && binding.barChart.getData().getEntryCount() == 3));
        JobTestSupport.layOut(chart.requireView());
        assertTrue(binding.barChart.isShown() && binding.barChart.getHeight() > 0);
        BarData data = binding.barChart.getData();
        float[] heights = {4f, 11f, 7.5f};
        for (int row = 0; row < 3; row++) {
            BarEntry bar = data.getDataSetByIndex(0).getEntryForIndex(row);
            assertEquals(row, bar.getX(), 0f);
            assertEquals(heights[row], bar.getY(), 0f);
        }
        BarDataSeriesEntry p2 = (BarDataSeriesEntry) data.getDataSetByIndex(0).getEntryForIndex(1).getData();
        assertEquals("P2", p2.getXDisplayValue());
        assertEquals(Color.parseColor("#F5A623"), p2.getColor());

        // The toolbar reads the chart's title, and a finger on the P2 bar selects it: the header reads its row's name and
        // value.
        View window = tabs.getWindow().getDecorView();
        assertTrue(JobTestSupport.onWindow(window, "Open incidents"));
        MPPointD bar = binding.barChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1f, 5f);
        int[] at = new int[2];
        binding.barChart.getLocationInWindow(at);
        JobTestSupport.tapOnWindow(window, at[0] + (float) bar.x, at[1] + (float) bar.y);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "P2") && JobTestSupport.onWindow(window, "11")));
        for (String text : new String[] {"P2", "11"}) {
            android.widget.TextView shown = JobTestSupport.shownText(window, text);
            assertTrue(text + " reads at " + shown.getTextSize() + " px", shown.getTextSize() >= 12 * tabs.getResources().getDisplayMetrics().scaledDensity
                    && shown.getHeight() >= shown.getTextSize());
        }
    }

    @Test
    public void timeSeriesReportWithAnEmptyValueDrawsItsOtherPoints() throws Exception {
        // The instance has no count for Tuesday: its row's value is empty.
        TabsActivity tabs = openChartTab("", "{\"chartType\":\"timeseries\",\"payload\":"
                + "{\"accessibilityTableCaption\":\"Incidents opened per day\",\"seriesConfig\":{\"y1\":{\"label\":\"Opened\","
                + "\"y\":\"y1\",\"color\":\"#4A90E2\",\"type\":[\"line\"]}},\"formattersConfig\":{\"xLabels\":[\"Mon\",\"Tue\",\"Wed\"]},"
                + "\"seriesData\":[{\"x\":\"0\",\"y1\":\"4\"},{\"x\":\"10\",\"y1\":\"\"},{\"x\":\"20\",\"y1\":\"7.5\"}]}}");

        Fragment chart = shownScreen(tabs);
        ChartDashboardBinding binding = DataBindingUtil.getBinding(chart.requireView());
        assertTrue("the line chart draws the report's days",
                runUntil(() -> binding.lineChart.getData() != null && binding.lineChart.getData().getEntryCount() == 3));
        JobTestSupport.layOut(chart.requireView());
        assertTrue(binding.lineChart.isShown() && binding.lineChart.getHeight() > 0);
        // Monday's and Wednesday's counts stand at their values; the day with no count lies on the chart's floor.
        float[] counts = {4f, 0f, 7.5f};
        for (int day = 0; day < 3; day++) {
            com.github.mikephil.charting.data.Entry point = binding.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(day);
            assertEquals(day, point.getX(), 0f);
            assertEquals(counts[day], point.getY(), 0f);
        }
        assertEquals(0f, binding.lineChart.getAxisLeft().getAxisMinimum(), 0f);
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Incidents opened per day"));
    }

    @Test
    public void scoreReportHeaderReadsAnAfternoonPointOnA24HourClock() throws Exception {
        // The device is in Paris; the instance's newest score is at 13:05 UTC, 14:05 there.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            TabsActivity tabs = openChartTab(",\"ShowLatest\":true", "{\"chartType\":\"single_score\",\"payload\":"
                    + "{\"style_configurations\":[{\"chart_type\":\"latest\"}],\"data_configurations\":[{}],"
                    + "\"datasets\":[{\"name\":\"Open incidents\",\"score_details\":{\"score\":\"42\",\"direction\":\"Minimize\"}}],"
                    + "\"formattersConfig\":{\"frequency\":\"minutely\"},"
                    + "\"seriesData\":[{\"x\":\"1709643840000\",\"y\":\"40\"},{\"x\":\"1709643900000\",\"y\":\"42\"}]}}");

            Fragment chart = shownScreen(tabs);
            ChartDashboardBinding binding = DataBindingUtil.getBinding(chart.requireView());
            assertTrue("the score chart draws the report's minutes",
                    runUntil(() -> binding.lineChart.getData() != null && binding.lineChart.getData().getEntryCount() > 0));
            // The header reads the newest point's time on a 24-hour clock, as the user's clock does.
            View window = tabs.getWindow().getDecorView();
            assertTrue(JobTestSupport.onWindow(window, "5 Mar 2024 14:05:00"));
            assertFalse(JobTestSupport.onWindow(window, "5 Mar 2024 02:05:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * A Screen tab redirects to a chart document; its template, titled "Open incidents" with the given further
     * fields, asks the instance for report rep-46, which is answered with the given result. Returns the tabs.
     */
    private TabsActivity openChartTab(String templateFields, String result) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-46\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-46\"}}}",
                "{\"DocumentId\":\"doc-46\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-Chart\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-46\",\"Content\":{\"Template\":"
                + "{\"Type\":\"Chart\",\"Title\":\"Open incidents\",\"APIType\":\"Report\",\"ReportId\":\"rep-46\"" + templateFields + "}}}");
        instance.answers.put("/api/now/v2/reporting/reports/series/rep-46", "{\"result\":" + result + "}");
        instance.select();
        return Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }
}
