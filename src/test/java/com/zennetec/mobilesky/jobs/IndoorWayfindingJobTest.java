/*
 * Robolectric tests that open a custom-map document and check what the indoor-map host fragment
 * shows and which requests reach the local instance. Each test creates a JobTestSupport.Instance,
 * opens TabsActivity, then uses host() to wait until the container holds the wrapper fragment,
 * resumed, and to read its binding. Process-wide state is cleared before the class and after every
 * test.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ProgressListBinding;
import app.document2.IndoorMapFentelinWrapperFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A custom-map document opened from a record's action opens the indoor-map host (injected from the app's
 * graph), which shows its loading state and fetches the document's map template from the instance with the record's
 * context; opened from a tab without parameters, it asks for nothing and shows its error panel.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoorWayfindingJobTest {

    /**
     * Served as the user client's document alongside the tabs; its DocumentId map41 is what both
     * tests search for in recorded request lines.
     */
    private static final String MAP = "{\"DocumentId\":\"map41\",\"DocumentName\":\"Floor plan\",\"DocumentType\":\"Template-Custom-Map\"}";

    /**
     * endProcess closes this without a null check, so each test must assign it before anything can
     * fail.
     */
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

    private TabsActivity openTabs(String tabs) throws Exception {
        instance = new JobTestSupport.Instance();
        // The instance serves the user client and is selected before TabsActivity is built, so the
        // activity's setup talks to this instance.
        instance.serveUserClient(tabs, MAP);
        instance.select();
        return Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static ProgressListBinding host(TabsActivity tabs) throws Exception {
        // The fragment is swapped in asynchronously, so the test polls rather than reading the
        // container once.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof IndoorMapFentelinWrapperFragment));
        Fragment wrapper = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The binding is read only after the wrapper is resumed, when its view has been created.
        assertTrue(runUntil(wrapper::isResumed));
        return (ProgressListBinding) JobTestSupport.field(wrapper, "binding");
    }

    @Test
    public void customMapDocumentOpensTheIndoorMapHost() throws Exception {
        instance = new JobTestSupport.Instance();
        TabsActivity tabs = JobTestSupport.openCustomMap(instance, "map41");

        ProgressListBinding binding = host(tabs);
        // isShown needs the views laid out on a window, so the layout pass comes before the
        // assertion.
        JobTestSupport.layOut(binding.getRoot());
        assertTrue(binding.progressBar.isShown());
        assertTrue("the map template is fetched with the record's context",
                runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=map41")));
        // bodies is indexed in step with requests, so the request's index finds the body it sent.
        assertTrue(instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/document?DocumentId=map41")).contains("room"));
    }

    @Test
    public void customMapTabWithoutParametersShowsTheErrorPanel() throws Exception {
        TabsActivity tabs = openTabs("{\"Id\":\"map\",\"Type\":\"Screen\",\"Title\":\"Floor plan\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"map41\"}}}");

        ProgressListBinding binding = host(tabs);
        assertTrue(runUntil(() -> binding.statusPanel.getRoot().getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, binding.progressBar.getVisibility());
        assertTrue(instance.requests.stream().noneMatch(r -> r.contains("DocumentId=map41")));
    }
}
