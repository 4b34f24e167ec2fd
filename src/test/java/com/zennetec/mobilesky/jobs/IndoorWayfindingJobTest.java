package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.databinding2.ProgressListBinding;
import app.document2.IndoorMapFentelinWrapperFragment;
import app.navigation3.DestinationFragmentFactory;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 41: a custom-map document opens the indoor-map host (injected from the app's graph), which
 * shows its loading state and fetches the document's map template from the instance; opened from
 * a tab without parameters, it asks for nothing and shows its error panel.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoorWayfindingJobTest {

    private static final String MAP = "{\"DocumentId\":\"map41\",\"DocumentName\":\"Floor plan\",\"DocumentType\":\"Template-Custom-Map\"}";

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
        instance.serveUserClient(tabs, MAP);
        instance.select();
        return Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static ProgressListBinding host(TabsActivity tabs) throws Exception {
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof IndoorMapFentelinWrapperFragment));
        Fragment wrapper = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(wrapper::isResumed));
        return (ProgressListBinding) JobTestSupport.field(wrapper, "binding");
    }

    @Test
    public void customMapDocumentOpensTheIndoorMapHost() throws Exception {
        TabsActivity tabs = openTabs("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"}");
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != null));
        // The tab shell's navigator builds the document's screen, as it does for a filled form.
        DestinationFragmentFactory screens = (DestinationFragmentFactory) JobTestSupport.field(
                JobTestSupport.field(tabs, "viewModelStore"), "featureFlags");
        DocumentMetadata map = new DocumentMetadata("map41", "Floor plan", "Template-Custom-Map", null, null, null);
        Fragment screen = screens.createFragment(new DestinationScreen.DocumentDestinationScreen(map,
                Collections.singletonList(new BooleanParamValue("building", true)), null, "ctx41",
                null, null, null, null, null));
        tabs.getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, screen).commit();

        ProgressListBinding binding = host(tabs);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertTrue("the map template is fetched",
                runUntil(() -> instance.requests.stream().anyMatch(r -> r.contains("DocumentId=map41"))));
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
