package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.visualization.BarChartFragment;
import app.visualization.NowDataVisualizationTemplateFragment;
import app.visualization.PieChartFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Screen tab that redirects to a data visualization document opens the visualization
 * template, which asks the instance for the visualization its metadata names and for that
 * visualization's data, and draws it: a vertical bar visualization as a bar chart in its content with a bar for each
 * row of the answer (a finger on a bar shows its value and name in the header row under the chart), a donut with a
 * slice for each (a screen reader on the chart reads its total and slices); an answer without rows shows that the chart has no data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataVisualizationJobTest {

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

    private static final String PRIORITY = "{\"id\":\"priority\",\"label\":\"Priority\",\"fieldType\":\"choice\","
            + "\"elements\":[{\"id\":\"1\",\"label\":\"P1\"},{\"id\":\"2\",\"label\":\"P2\"}]}";

    @Test
    public void visualizationTabDrawsTheBarsOfTheAnswer() throws Exception {
        // A bar answer: rows of priority, metric and value under a header row, with the metadata naming both groups.
        Fragment template = openVisualization("Vertical bar", "[[\"priority\",\"metric\",\"value\"],[\"1\",\"m1\",\"4\"],[\"2\",\"m1\",\"11\"]]",
                "{\"groupBy\":[" + PRIORITY + ",{\"id\":\"metric\",\"label\":\"Metric\",\"fieldType\":\"string\","
                        + "\"elements\":[{\"id\":\"m1\",\"label\":\"Open incidents\"}]}],\"series\":[{\"id\":\"m1\",\"label\":\"Open incidents\",\"type\":\"bar\"}]}");
        assertTrue("the chart is put in the template's content frame",
                runUntil(() -> template.getChildFragmentManager().findFragmentById(R.id.contentFrame) instanceof BarChartFragment));
        BarChart chart = find(template.requireView(), BarChart.class);
        assertTrue(runUntil(() -> chart.getData() != null && chart.getData().getEntryCount() > 0));
        drawn(template);
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        List<Float> values = new ArrayList<>();
        for (IBarDataSet set : chart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        }
        Collections.sort(values);
        assertEquals(Arrays.asList(4f, 11f), values);

        // The restore-zoom card shows only once the chart is zoomed. A finger on the P2 bar selects it: the header row
        // reads its value and name, at a size a user reads.
        View window = template.requireActivity().getWindow().getDecorView();
        assertFalse(JobTestSupport.onWindow(window, template.requireView().findViewById(R.id.chart_card)));
        float p2 = 0;
        for (IBarDataSet set : chart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) if (set.getEntryForIndex(i).getY() == 11f) p2 = set.getEntryForIndex(i).getX();
        }
        MPPointD bar = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(p2, 5f);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        JobTestSupport.tapOnWindow(window, at[0] + (float) bar.x, at[1] + (float) bar.y);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "11.0") && JobTestSupport.onWindow(window, "P2")));
        for (String text : new String[] {"11.0", "P2"}) {
            android.widget.TextView shown = JobTestSupport.shownText(window, text);
            assertTrue(text + " reads at " + shown.getTextSize() + " px in " + shown.getHeight() + " px", shown.getTextSize() >= 12 * window.getResources().getDisplayMetrics().scaledDensity
                    && shown.getHeight() >= shown.getTextSize());
        }
    }

    @Test
    public void donutDrawsTheSlicesOfTheAnswer() throws Exception {
        Fragment template = openVisualization("Donut", "[[\"priority\",\"value\"],[\"1\",\"4\"],[\"2\",\"11\"]]",
                "{\"groupBy\":[" + PRIORITY + "],\"series\":[]}");
        assertTrue(runUntil(() -> template.getChildFragmentManager().findFragmentById(R.id.contentFrame) instanceof PieChartFragment));
        PieChart chart = find(template.requireView(), PieChart.class);
        assertTrue(runUntil(() -> chart.getData() != null && chart.getData().getEntryCount() > 0));
        drawn(template);
        assertTrue(JobTestSupport.onWindow(template.requireActivity().getWindow().getDecorView(), chart));
        Map<String, Float> slices = new TreeMap<>();
        IPieDataSet set = chart.getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) slices.put(set.getEntryForIndex(i).getLabel(), set.getEntryForIndex(i).getValue());
        assertEquals("{P1=4.0, P2=11.0}", slices.toString());

        // A screen reader on the chart area reads the donut's description: its total and each slice's value.
        CustomSwipeToRefresh area = find(template.requireView(), CustomSwipeToRefresh.class);
        assertTrue(JobTestSupport.onWindow(template.requireActivity().getWindow().getDecorView(), area));
        String read = String.valueOf(area.createAccessibilityNodeInfo().getContentDescription());
        assertTrue(read, read.contains("Total of 15.") && read.contains("P2: 11.0"));
    }

    @Test
    public void visualizationWithoutDataSaysSo() throws Exception {
        Fragment template = openVisualization("Vertical bar", "[]", "{\"groupBy\":[" + PRIORITY + "],\"series\":[]}");
        assertTrue(runUntil(() -> JobTestSupport.onWindow(template.requireActivity().getWindow().getDecorView(), "This chart has no data to show")));
    }

    @Test
    public void visualizationWithAnEmptyDataSourceListDrawsTheSlicesOfTheAnswer() throws Exception {
        // The instance's visualization lists no data sources ("dataSources":[]); its data answer still has rows.
        Fragment template = openVisualization("Donut", "[[\"priority\",\"value\"],[\"1\",\"4\"],[\"2\",\"11\"]]",
                "{\"groupBy\":[" + PRIORITY + "],\"series\":[]}", "[]");
        assertTrue(runUntil(() -> template.getChildFragmentManager().findFragmentById(R.id.contentFrame) instanceof PieChartFragment));
        PieChart chart = find(template.requireView(), PieChart.class);
        assertTrue(runUntil(() -> chart.getData() != null && chart.getData().getEntryCount() > 0));
        drawn(template);
        assertTrue(JobTestSupport.onWindow(template.requireActivity().getWindow().getDecorView(), chart));
        Map<String, Float> slices = new TreeMap<>();
        IPieDataSet set = chart.getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) slices.put(set.getEntryForIndex(i).getLabel(), set.getEntryForIndex(i).getValue());
        assertEquals("{P1=4.0, P2=11.0}", slices.toString());
    }

    private Fragment openVisualization(String type, String rows, String metadata) throws Exception {
        return openVisualization(type, rows, metadata, "[{\"id\":\"ds1\",\"label\":\"Incidents\","
                + "\"sourceType\":\"table\",\"tableOrViewName\":\"incident\",\"filterQuery\":\"active=true\"}]");
    }

    /**
     * Opens, from a Screen tab, a data visualization document whose one visualization is of the given type and lists
     * the given data sources; the instance answers its data with the given rows and metadata. Returns the template once it shows.
     */
    private Fragment openVisualization(String type, String rows, String metadata, String dataSources) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-47\",\"Type\":\"Screen\",\"Title\":\"KPIs\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-47\"}}}",
                "{\"DocumentId\":\"doc-47\",\"DocumentName\":\"KPIs\",\"DocumentType\":\"Template-DataVisualization\"}");
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"Metadata\":{\"Templates\":{\"doc-47\":{\"VisualizationId\":\"vis-47\"}}},"));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-47\",\"Content\":{\"Template\":"
                + "{\"Type\":\"DataVisualization\",\"VisualizationId\":\"vis-47\"}}}");
        // The visualization counts active incidents by priority: one metric over its data source, grouped by priority.
        String properties = "{\"colorConfig\":{\"sourceType\":\"palette\"},\"dataSources\":" + dataSources + ","
                + "\"metrics\":[{\"id\":\"m1\",\"dataSource\":\"ds1\",\"aggregateFunction\":\"COUNT\",\"aggregateField\":\"\",\"axisId\":\"primary\"}],"
                + "\"groupBy\":[{\"groupBy\":[{\"dataSource\":\"ds1\",\"groupByField\":\"priority\",\"metric\":\"m1\"}],\"maxNumberOfGroups\":10}]}";
        instance.answers.put("/api/now/sg/visualization", new JSONObject().put("Visualizations", new JSONObject().put("vis-47",
                new JSONObject().put("name", "Open incidents").put("vizId", "vis-47").put("type", type).put("properties", properties))).toString());
        String data = "{\"result\":[{\"order\":0,\"response\":{\"data\":" + rows + ",\"metadata\":" + metadata + "}}]}";
        instance.answers.put("/api/now/v1/batch", "{\"batch_request_id\":\"b1\",\"serviced_requests\":[{\"id\":\"vis-47\","
                + "\"status_code\":200,\"body\":\"" + Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment template = shownScreen(tabs);
        assertTrue(template instanceof NowDataVisualizationTemplateFragment);
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/v1/batch")));
        String batch = instance.bodies.get(instance.requests.indexOf("POST /api/now/v1/batch"));
        assertTrue("the visualization's data is asked for: " + batch, batch.contains("\"id\":\"vis-47\""));

        return template;
    }

    /** Lays the template out on a phone screen and draws it, as the window does. */
    private static void drawn(Fragment template) {
        JobTestSupport.layOut(template.requireView());
        template.requireView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }
}
