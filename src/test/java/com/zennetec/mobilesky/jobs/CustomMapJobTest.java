package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dalrorix.sdk.MPIMapView;
import com.dalrorix.sdk.web.MPIWebInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.custommap.CustomMapFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A custom-map document whose provider is the web map, opened from a record's action, opens through the
 * custom-map host the custom map (injected from the app's graph); it fetches the map's token and venue bundle from
 * the instance and its venue page loads the map page the app bundles in the map web view; once the page reports the venue
 * and its map, the venue's bottom sheet shows the destination, and its start-location screen takes a place touched on
 * the map as the start, from which the sheet lists the route's steps, and its footer row opens that screen again; the
 * floor steps show their words beside the sheet, and the next floor's has the page show the route's next floor.
 * Without a provider the document's empty state shows.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.zennetec.mobilesky.host.WebViewFrameOnHost.class)
public class CustomMapJobTest {

    private static final String GROUND = "{\"id\":\"m1\",\"name\":\"Ground\",\"shortName\":\"G\",\"group\":\"g1\"}";
    private static final String FIRST = "{\"id\":\"m2\",\"name\":\"First\",\"shortName\":\"1\",\"group\":\"g1\"}";
    private static final String VENUE = "{\"maps\":[" + GROUND + "," + FIRST + "],"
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
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    /** Serves the web-map document, its token (the bundle's url and the given fields) and venue; opens it from the record. */
    private TabsActivity openWebMap(String bundleFields) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/document?DocumentId=map40", "{\"Id\":\"map40\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\",\"Id\":\"map40\","
                + "\"DefaultProviderId\":\"p1\",\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"dalrorix\"}],"
                + "\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[]}}],"
                + "\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Room 101\",\"CoordinateId\":\"p1\"}]}]}}}");
        instance.answers.put("/api/now/sg_custom_map/token", "{\"result\":{\"url\":\"" + instance.url() + "/venue40\"" + bundleFields + "}}");
        instance.answers.put("/venue40", "{\"data\":\"" + VENUE.replace("\"", "\\\"") + "\"}");
        return JobTestSupport.openCustomMap(instance, "map40");
    }

    @Test
    public void webMapDocumentLoadsItsVenueMapPage() throws Exception {
        TabsActivity tabs = openWebMap("");

        // The host resolves the provider to the web map and puts the custom map, injected from the graph, in its place;
        // it asks the instance for the map's token and venue bundle.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof CustomMapFragment));
        CustomMapFragment customMap = (CustomMapFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> customMap.getChildFragmentManager().findFragmentByTag("VenueMapFragment") != null));
        Fragment venue = customMap.getChildFragmentManager().findFragmentByTag("VenueMapFragment");
        assertTrue(runUntil(() -> instance.requests.contains("GET /venue40")));
        assertTrue(instance.requests.stream().anyMatch(r -> r.equals("GET /api/now/sg_custom_map/token?externalId=cm1&providerId=p1&documentId=map40")));

        // The venue bundle arrives and the map view loads the map page the app bundles.
        JobTestSupport.layOut(venue.requireView());
        MPIMapView mapView = JobTestSupport.find(venue.requireView(), MPIMapView.class);
        assertTrue(runUntil(() -> "file:///android_asset/index.html".equals(shadowOf(mapView).getLastLoadedUrl())));
        try (java.io.InputStream page = mapView.getContext().getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("window.handleAndroidEvent"));
        }

        // The page reports the venue it shows, its first map and the map shown, as the bundled page does once shown
        // the venue; the venue's bottom sheet then shows the destination the record's item names.
        MPIWebInterface page = (MPIWebInterface) shadowOf(mapView).getJavascriptInterface("Android");
        page.handleEvent("dataLoaded", new JSONObject().put("data", new JSONObject().put("venueData", new JSONObject(VENUE)).toString()).toString());
        page.handleEvent("firstMapLoaded", "{}");
        page.handleEvent("mapChanged", new JSONObject().put("data", "{\"mapId\":\"m1\"}").toString());
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(venue.requireView());
            TextView destination = JobTestSupport.findText(venue.requireView(), "Room 101");
            return destination != null && destination.isShown() && destination.getHeight() > 0;
        }));
        View sheet = JobTestSupport.findText(venue.requireView(), "Room 101");
        while (!(sheet instanceof CardView)) sheet = (View) sheet.getParent();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        assertTrue(sheet.isShown() && sheet.getHeight() > 0);

        // The sheet's start-location button opens the start-location screen, whose map the page shows; the user touches
        // the map, the page answers the node nearest the touch, and the screen's confirm hands it to the venue map.
        JobTestSupport.tap(tabs.getWindow().getDecorView(), "Selected location");
        assertTrue(runUntil(() -> customMap.getChildFragmentManager().findFragmentByTag("EditLocationFragment") != null));
        Fragment edit = customMap.getChildFragmentManager().findFragmentByTag("EditLocationFragment");
        assertTrue(runUntil(() -> edit.getView() != null));
        MPIMapView editMap = JobTestSupport.find(edit.requireView(), MPIMapView.class);
        MPIWebInterface editPage = (MPIWebInterface) shadowOf(editMap).getJavascriptInterface("Android");
        editPage.handleEvent("dataLoaded", new JSONObject().put("data", new JSONObject().put("venueData", new JSONObject(VENUE)).toString()).toString());
        editPage.handleEvent("firstMapLoaded", "{}");
        editPage.handleEvent("mapChanged", new JSONObject().put("data", "{\"mapId\":\"m1\"}").toString());
        JobTestSupport.runFor(300);
        JobTestSupport.tap(tabs.getWindow().getDecorView(), editMap);
        JobTestSupport.runFor(500);
        java.util.regex.Matcher query = java.util.regex.Pattern.compile("getNearestNodeByScreenCoordinates.*?([0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12})")
                .matcher(String.valueOf(shadowOf(editMap).getLastEvaluatedJavascript()));
        assertTrue(shadowOf(editMap).getLastEvaluatedJavascript(), query.find());
        editPage.handleEvent("getNearestNodeByScreenCoordinates", new JSONObject().put("msgID", query.group(1))
                .put("data", "{\"payload\":{\"id\":\"n1\",\"map\":\"m1\"}}").toString());
        JobTestSupport.runFor(300);
        JobTestSupport.tap(edit.requireView(), tabs.getString(com.zennetec.mobilesky.R.string.done));
        assertTrue(runUntil(() -> customMap.getChildFragmentManager().findFragmentByTag("EditLocationFragment") == null));
        assertTrue(runUntil(() -> venue.isResumed()));

        // The venue map asks the page for the route from the picked start to the destination and the page answers its
        // steps; the sheet's "Show more" opens it on the directions rows, each reading its step over its floor.
        java.util.List<String> scripts = ((com.zennetec.mobilesky.host.WebViewFrameOnHost) shadowOf(mapView)).scripts;
        String[] asked = new String[1];
        assertTrue(runUntil(() -> (asked[0] = scripts.stream().filter(s -> s.startsWith("window.handleAndroidEvent(\"getDirections\"")).findFirst().orElse(null)) != null));
        java.util.regex.Matcher route = java.util.regex.Pattern.compile("([0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12})").matcher(asked[0]);
        assertTrue(asked[0], route.find() && asked[0].contains("poly1") && asked[0].contains("n1"));
        page.handleEvent("getDirections", new JSONObject().put("msgID", route.group(1)).put("data", "{\"payload\":{\"distance\":4.0,"
                + "\"path\":[{\"id\":\"n1\",\"map\":\"m1\"},{\"id\":\"n2\",\"map\":\"m1\"}],\"instructions\":["
                + "{\"instruction\":\"Depart\",\"node\":{\"id\":\"n1\",\"map\":\"m1\"},\"action\":{\"type\":\"Departure\"}},"
                + "{\"instruction\":\"Take the stairs\",\"node\":{\"id\":\"n1\",\"map\":\"m1\"},\"action\":{\"type\":\"TakeVortex\","
                + "\"fromMap\":" + GROUND + ",\"toMap\":" + FIRST + "}},"
                + "{\"instruction\":\"Arrive\",\"distance\":4.0,\"node\":{\"id\":\"n2\",\"map\":\"m1\"},\"action\":{\"type\":\"Arrival\"}}]}}").toString());
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Show more")));
        // The route takes the stairs to the first floor: the floor steps show their words over the map, each a finger's
        // height, with the collapsed sheet over neither, and the next floor's step has the page show that floor.
        for (int step : new int[] {com.zennetec.mobilesky.R.string.custom_map_floor_next, com.zennetec.mobilesky.R.string.custom_map_floor_previous}) {
            TextView button = JobTestSupport.shownText(window, tabs.getString(step));
            assertTrue(tabs.getString(step), button != null && button.getHeight() >= 48 * button.getResources().getDisplayMetrics().density
                    && JobTestSupport.uncovered(window, button));
        }
        TextView nextFloor = JobTestSupport.shownText(window, tabs.getString(com.zennetec.mobilesky.R.string.custom_map_floor_next));
        assertTrue(runUntil(nextFloor::isEnabled));
        JobTestSupport.tapOnWindow(window, nextFloor);
        assertTrue(runUntil(() -> scripts.stream().anyMatch(s -> s.startsWith("window.handleAndroidEvent(\"setMap\"") && s.contains("m2"))));
        JobTestSupport.tap(window, "Show more");
        String start = tabs.getString(com.zennetec.mobilesky.R.string.lbl_start);
        String arrive = tabs.getString(com.zennetec.mobilesky.R.string.lbl_destination);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, start) && JobTestSupport.onWindow(window, arrive)));
        for (String step : new String[] {start, arrive}) {
            TextView label = JobTestSupport.shownText(window, step);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(step, label.getGlobalVisibleRect(shown) && shown.height() == label.getHeight() && label.getHeight() > 0);
            View row = (View) label.getParent();
            assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            assertTrue(JobTestSupport.findText(row, "Ground") != null && JobTestSupport.findText(row, "Ground").isShown());
        }
        // The sheet's footer row says what it does, and opens the start-location screen again.
        JobTestSupport.tap(window, tabs.getString(com.zennetec.mobilesky.R.string.indoor_map_fentelin_edit_start_location_content_description));
        assertTrue(runUntil(() -> customMap.getChildFragmentManager().findFragmentByTag("EditLocationFragment") != null));
    }

    @Test
    public void webMapOpenedAgainShowsTheVenueBundleKeptFromItsFirstOpening() throws Exception {
        TabsActivity tabs = openWebMap(",\"updated_at\":\"2024-05-01\"");
        assertTrue(runUntil(() -> venuePageLoaded(tabs)));
        tabs.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> !(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof CustomMapFragment)));
        JobTestSupport.tapMenuItem(tabs, ViewIds.topNavBarButton);
        // Opened again, the page loads from the bundle kept at the first opening, with no second download.
        assertTrue(runUntil(() -> venuePageLoaded(tabs)));
        assertEquals(1, instance.requests.stream().filter("GET /venue40"::equals).count());
    }

    /** Whether the shown custom map's venue map has loaded its page, which it does once its bundle is there. */
    private static boolean venuePageLoaded(TabsActivity tabs) {
        Fragment map = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        Fragment venue = map instanceof CustomMapFragment ? map.getChildFragmentManager().findFragmentByTag("VenueMapFragment") : null;
        if (venue == null || venue.getView() == null) return false;
        JobTestSupport.layOut(venue.requireView());
        return "file:///android_asset/index.html".equals(shadowOf(JobTestSupport.find(venue.requireView(), MPIMapView.class)).getLastLoadedUrl());
    }

    @Test
    public void mapWithoutProviderShowsTheDocumentsEmptyState() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/document?DocumentId=map40", "{\"Id\":\"map40\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\",\"Id\":\"map40\","
                + "\"ItemViews\":[],\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Room 101\"}]}]},"
                + "\"EmptyStates\":[{\"Id\":\"es1\",\"LocationIds\":[\"map40\"],\"ItemView\":{\"Id\":\"ev\",\"RootView\":{\"Id\":\"root\","
                + "\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"msg\",\"CellId\":\"msg\"}]}},"
                + "\"EmptyStateItem\":{\"Id\":\"e1\",\"ViewId\":\"ev\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"msg\",\"Value\":\"No floor plan yet\"}]}}]}}");
        TabsActivity tabs = JobTestSupport.openCustomMap(instance, "map40");

        // No provider is named: the map stops, and its empty-state screen shows the document's empty state.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof CustomMapFragment));
        CustomMapFragment customMap = (CustomMapFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> {
            Fragment empty = customMap.getChildFragmentManager().findFragmentByTag("EmptyStateFragment");
            if (empty == null || empty.getView() == null) return false;
            JobTestSupport.layOut(customMap.requireView());
            TextView message = JobTestSupport.findText(empty.requireView(), "No floor plan yet");
            return message != null && message.isShown() && message.getHeight() > 0;
        }));
    }

    @Test
    public void mapItemsOfTwoRecordsAtOnePinAreNotTheSameItem() throws Exception {
        CustomMapTemplateItem first = new CustomMapTemplateItem();
        CustomMapTemplateItem second = new CustomMapTemplateItem();
        first.setId("i1");
        second.setId("i2");
        first.setCustomMapId("cm1");
        second.setCustomMapId("cm1");
        // Items of two records at one pin are not equal, as their hash codes already differ.
        assertFalse(first.equals(second));
    }
}
