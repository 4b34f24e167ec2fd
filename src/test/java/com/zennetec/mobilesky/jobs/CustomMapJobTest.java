package com.zennetec.mobilesky.jobs;

import androidx.fragment.app.Fragment;

import com.dalrorix.sdk.MPIMapView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.custommap.CustomMapFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40: a custom-map document whose provider is the web map, opened from a record's action, opens through the
 * custom-map host the custom map (injected from the app's graph); it fetches the map's token and venue bundle from
 * the instance and its venue page loads the map page the app bundles in the map web view.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMapJobTest {

    private static final String VENUE = "{\"maps\":[{\"id\":\"m1\",\"name\":\"Ground\",\"shortName\":\"G\",\"group\":\"g1\"}],"
            + "\"polygons\":[{\"id\":\"poly1\",\"map\":\"m1\",\"name\":\"Room 101\"}],"
            + "\"locations\":[{\"id\":\"l1\",\"categories\":[],\"externalId\":\"p1\",\"polygons\":[{\"id\":\"poly1\"}]}],"
            + "\"nodes\":[],\"vortexes\":[],\"mapGroups\":[{\"id\":\"g1\",\"name\":\"Main\"}]}";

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
    public void webMapDocumentLoadsItsVenueMapPage() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/document?DocumentId=map40", "{\"Id\":\"map40\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\",\"Id\":\"map40\","
                + "\"DefaultProviderId\":\"p1\",\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"dalrorix\"}],"
                + "\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[]}}],"
                + "\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Room 101\",\"CoordinateId\":\"p1\"}]}]}}}");
        instance.answers.put("/api/now/sg_custom_map/token", "{\"result\":{\"url\":\"" + instance.url() + "/venue40\"}}");
        instance.answers.put("/venue40", "{\"data\":\"" + VENUE.replace("\"", "\\\"") + "\"}");
        TabsActivity tabs = JobTestSupport.openCustomMap(instance, "map40");

        // The host resolves the provider to the web map and puts the custom map, injected from the graph, in its place;
        // it asks the instance for the map's token and venue bundle.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof CustomMapFragment));
        CustomMapFragment customMap = (CustomMapFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> customMap.getChildFragmentManager().findFragmentByTag("VenueMapFragment") != null));
        Fragment venue = customMap.getChildFragmentManager().findFragmentByTag("VenueMapFragment");
        assertTrue(runUntil(() -> instance.requests.contains("GET /venue40")));
        assertTrue(instance.requests.stream().anyMatch(r -> r.startsWith("GET /api/now/sg_custom_map/token?externalId=cm1&providerId=p1")));

        // The venue bundle arrives and the map view loads the map page the app bundles.
        JobTestSupport.layOut(venue.requireView());
        MPIMapView mapView = JobTestSupport.find(venue.requireView(), MPIMapView.class);
        assertTrue(runUntil(() -> "file:///android_asset/index.html".equals(shadowOf(mapView).getLastLoadedUrl())));
        try (java.io.InputStream page = mapView.getContext().getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("window.handleAndroidEvent"));
        }
    }
}
