package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.visualization.BarChartFragment;
import app.visualization.NowDataVisualizationTemplateFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertTrue;

/**
 * Job 47: a Screen tab that redirects to a data visualization document opens the visualization
 * template, which asks the instance for the visualization its metadata names and for that
 * visualization's data, and draws it: a vertical bar visualization as a bar chart in its content.
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void visualizationTabDrawsTheChart() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-47\",\"Type\":\"Screen\",\"Title\":\"KPIs\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-47\"}}}",
                "{\"DocumentId\":\"doc-47\",\"DocumentName\":\"KPIs\",\"DocumentType\":\"Template-DataVisualization\"}");
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"Metadata\":{\"Templates\":{\"doc-47\":{\"VisualizationId\":\"vis-47\"}}},"));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-47\",\"Content\":{\"Template\":"
                + "{\"Type\":\"DataVisualization\",\"VisualizationId\":\"vis-47\"}}}");
        instance.answers.put("/api/now/sg/visualization", "{\"Visualizations\":{\"vis-47\":{\"name\":\"Open incidents\","
                + "\"vizId\":\"vis-47\",\"type\":\"Vertical bar\","
                + "\"properties\":\"{\\\"colorConfig\\\":{\\\"sourceType\\\":\\\"palette\\\"},\\\"metrics\\\":[]}\"}}}");
        String data = "{\"result\":[{\"order\":0,\"response\":{\"data\":[[\"P1\",\"4\"],[\"P2\",\"11\"]]}}]}";
        instance.answers.put("/api/now/v1/batch", "{\"batch_request_id\":\"b1\",\"serviced_requests\":[{\"id\":\"vis-47\","
                + "\"status_code\":200,\"body\":\"" + Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment template = shownScreen(tabs);
        assertTrue(template instanceof NowDataVisualizationTemplateFragment);
        assertTrue("the chart is put in the template's content frame",
                runUntil(() -> template.getChildFragmentManager().findFragmentById(R.id.contentFrame) instanceof BarChartFragment));
        BarChart chart = find(template.requireView(), BarChart.class);
        assertTrue(runUntil(() -> chart.getData() != null));
        JobTestSupport.layOut(template.requireView());
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        template.requireView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        String batch = instance.bodies.get(instance.requests.indexOf("POST /api/now/v1/batch"));
        assertTrue("the visualization's data is asked for: " + batch, batch.contains("\"id\":\"vis-47\""));
    }
}
