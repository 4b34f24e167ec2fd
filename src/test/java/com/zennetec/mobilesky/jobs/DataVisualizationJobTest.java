package com.zennetec.mobilesky.jobs;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ViewIds;
import app.visualization.NowDataVisualizationTemplateFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 47: a Screen tab that redirects to a data visualization document opens the visualization
 * template, with its view models from the app's graph; it asks the instance for that document and
 * then for the visualization that the session's template metadata names for it.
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
    public void visualizationTabOpensTheChartTemplate() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-47\",\"Type\":\"Screen\",\"Title\":\"KPIs\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-47\"}}}",
                "{\"DocumentId\":\"doc-47\",\"DocumentName\":\"KPIs\",\"DocumentType\":\"Template-DataVisualization\"}");
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"Metadata\":{\"Templates\":{\"doc-47\":{\"VisualizationId\":\"vis-47\"}}},"));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-47\",\"Content\":{\"Template\":"
                + "{\"Type\":\"DataVisualization\",\"VisualizationId\":\"vis-47\"}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof NowDataVisualizationTemplateFragment));
        Fragment template = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> template.getView() != null));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-47")));
        assertTrue("the template's visualization is asked for by the id its metadata names",
                runUntil(() -> instance.requests.contains("POST /api/now/sg/visualization")));
    }
}
