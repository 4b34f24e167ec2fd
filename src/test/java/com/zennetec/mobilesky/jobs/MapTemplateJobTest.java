package com.zennetec.mobilesky.jobs;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.databinding2.ItemSgvBinding;
import app.databinding2.TemplateMapBinding;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Screen tab that redirects to a map document opens the map template screen, bound to its layout; the
 * records the instance answers become the screen's pins and carousel items, in their order, with the first one the
 * default pin; its locate, fit and map/list buttons show their art or words; the carousel's cards show their texts whole, the selected one's strip under them, and a touch on a card opens its record; the list mode's rows show the same cells and open theirs. (The map itself is the maps SDK's engine, which never gets ready on the JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTemplateJobTest {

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
    public void mapTabShowsTheRecordsAsPins() throws Exception {
        TabsActivity tabs = openMap();
        MapTemplateFragment map = (MapTemplateFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(DataBindingUtil.getBinding(map.requireView()) instanceof TemplateMapBinding);
        TemplateMapBinding binding = DataBindingUtil.getBinding(map.requireView());
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=map-39")));
        assertTrue(runUntil(() -> binding.poiList.getAdapter().getItemCount() == 2));

        List<ListTemplateItem> pins = map.getViewModel().getMapItems();
        assertEquals("a", pins.get(0).getId());
        assertEquals(48.86, pins.get(0).getLocation().getCoordinates().getLatitude(), 1e-9);
        assertEquals("b", pins.get(1).getId());
        assertTrue(pins.get(1).isDefault());

        // A touch on the default pin's card in the carousel opens its record.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-39\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-39\",\"Title\":\"Site\"}}}");
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Site b")));
        // The card is tall enough for its text (a finger's height), and the selected (first) card's strip lies under its text.
        // The map's locate and fit buttons show their art and say what they do; the map and list toggles show their words.
        for (android.widget.ImageView button : new android.widget.ImageView[] {binding.closeIcon, binding.clearButton}) {
            assertTrue(JobTestSupport.onWindow(window, button) && button.getDrawable() != null && button.getContentDescription().length() > 0);
        }
        assertTrue(JobTestSupport.onWindow(window, "Map") && JobTestSupport.onWindow(window, "List"));
        // In the light theme the map toggle's word reads on its button, as the list toggle's does.
        for (String toggle : new String[] {"Map", "List"}) {
            assertTrue(toggle, JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, toggle)) >= 4.5);
        }
        TextView first = JobTestSupport.shownText(window, "Site a");
        Rect text = new Rect(), strip = new Rect();
        assertTrue(first.getGlobalVisibleRect(text) && text.height() == first.getHeight() && first.getHeight() > 0);
        ItemSgvBinding card = DataBindingUtil.findBinding(first);
        assertTrue("the first card is selected", card.divider.isShown() && card.divider.getGlobalVisibleRect(strip));
        assertTrue("the strip " + strip + " lies under the text " + text, strip.top >= text.bottom);
        assertTrue(card.card.getHeight() + " px", card.card.getHeight() >= 48 * tabs.getResources().getDisplayMetrics().density);
        // In list mode the sites' rows are a finger's height too; the map toggle brings the carousel back.
        JobTestSupport.tap(window, "List");
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, binding.historyList) && binding.historyList.getChildCount() == 2));
        for (int i = 0; i < 2; i++) {
            View row = binding.historyList.getChildAt(i);
            assertTrue("a list row is a finger's height: " + row.getHeight() + " px", row.getHeight() >= 48 * tabs.getResources().getDisplayMetrics().density);
        }
        // The rows show the sites' own cells, as the carousel's cards do, and a tap on a row opens its record; back returns to the list.
        assertTrue(JobTestSupport.shownText(binding.historyList, "Site a") != null && JobTestSupport.shownText(binding.historyList, "Site b") != null);
        JobTestSupport.tap(binding.historyList, "Site a");
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-39")));
        String row = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/document?DocumentId=form-39"));
        assertTrue(row, row.contains("\"Context\":\"a\""));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        tabs.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) == map && JobTestSupport.onWindow(window, "Site a")));
        TemplateMapBinding shown = DataBindingUtil.getBinding(map.requireView());
        JobTestSupport.tap(window, "Map");
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Site b") && !shown.historyList.isShown()));
        JobTestSupport.tap(window, "Site b");
        assertTrue(runUntil(() -> instance.requests.lastIndexOf("POST /api/now/sg/document?DocumentId=form-39") > instance.requests.indexOf("POST /api/now/sg/document?DocumentId=form-39")));
        String sent = instance.bodies.get(instance.requests.lastIndexOf("POST /api/now/sg/document?DocumentId=form-39"));
        assertTrue(sent, sent.contains("\"Context\":\"b\""));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
    }

    /**
     * With location refused before (the system would explain why it is asked), the locate button offers this app's
     * settings, and the dialog's Settings button opens the app's page in the system settings.
     */
    @Test
    public void locateWithLocationRefusedOffersTheAppSettings() throws Exception {
        TabsActivity tabs = openMap();
        shadowOf(tabs.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Site b")));
        JobTestSupport.tap(window, ((TemplateMapBinding) DataBindingUtil.getBinding(JobTestSupport.shownScreen(tabs).requireView())).closeIcon);
        JobTestSupport.tapOnTopWindow(tabs.getString(com.zennetec.mobilesky.R.string.settings));
        android.content.Intent next;
        do next = shadowOf(tabs).getNextStartedActivity();
        while (next != null && !android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction()));
        assertTrue("the app's page in the settings opens", next != null && next.getDataString().equals("package:" + tabs.getPackageName()));
    }

    /** The signed-in instance's tabs, whose Screen tab redirects to the map of two sites, a and b, showing the map screen. */
    private TabsActivity openMap() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"map-39\",\"Type\":\"Screen\",\"Title\":\"Sites\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"map-39\"}}}",
                "{\"DocumentId\":\"map-39\",\"DocumentName\":\"Sites\",\"DocumentType\":\"Template-Map\"},"
                        + "{\"DocumentId\":\"form-39\",\"DocumentName\":\"Site\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"map-39\",\"Content\":{\"Template\":{\"Type\":\"Map\","
                + "\"Id\":\"map-39\",\"Title\":\"Sites\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + site("b", 2, 52.37, 4.89) + "," + site("a", 1, 48.86, 2.35) + "]}]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof MapTemplateFragment));
        return tabs;
    }

    private static String site(String id, int ordinal, double latitude, double longitude) {
        return "{\"Id\":\"" + id + "\",\"Ordinal\":" + ordinal + ",\"Location\":{\"Coordinates\":{\"Latitude\":" + latitude
                + ",\"Longitude\":" + longitude + "}},\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Context\":\"" + id + "\",\"Destination\":{\"DocumentId\":\"form-39\"}}},\"ViewId\":\"v1\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"name\",\"Value\":\"Site " + id + "\"}]}";
    }
}
