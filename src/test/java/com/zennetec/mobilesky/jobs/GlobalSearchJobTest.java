/*
 * Covers global search opened from the home page header. The first test serves an applet launcher
 * whose header carries a search config. It then types "prin" and checks the autocomplete request
 * and the listed terms. It taps a term, checks the search request and results, checks the row
 * height, and taps a result to reach its document. The second test checks that a new autocomplete
 * answer for the same entered text replaces the listed terms. Every request is checked against the
 * strings recorded in instance.requests.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.globalsearch.GlobalSearchFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home page header's search icon opens global search with the launcher's search
 * configuration; as the user types it asks the instance for auto-complete terms, a chosen term runs
 * the search, and a tapped result opens its record, which the app asks the instance for.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchJobTest {

    /**
     * Null until each test assigns it, so a test that fails earlier makes teardown's close throw a
     * NullPointerException.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears state left by earlier test classes in the same JVM before any test here runs.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void typedTermSuggestsAndSearches() throws Exception {
        instance = new JobTestSupport.Instance();
        // The home tab points at launcher alp-26. Document inc-26 is where the first result's
        // redirection leads.
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-26\"}}",
                "{\"DocumentId\":\"inc-26\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // The config Id app-26 appears as sysparm_search_config in both request kinds, and
        // Placeholder becomes the field's hint.
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-26\",\"Header\":{\"Title\":\"Service Desk\","
                + "\"SearchConfig\":{\"Id\":\"app-26\",\"SearchContextConfigId\":\"config-26\",\"Placeholder\":\"Search the desk\"}},\"Body\":{\"Sections\":[]}}");
        // EnteredText "prin" matches what the test types.
        instance.answers.put("/api/now/sg/search/autocomplete", "{\"Suggestions\":[{\"Name\":\"Recent searches\","
                + "\"Values\":[{\"Term\":\"printer jammed\",\"Type\":\"RECENT\"},{\"Term\":\"printer toner\",\"Type\":\"RECENT\"}]}],\"EnteredText\":\"prin\"}");
        // Both items use view v1, whose Text child shows the number cell. Only inc1 has a
        // redirection action, so tapping it is what requests inc-26.
        instance.answers.put("/api/now/sg/search", "{\"SearchDocument\":{\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\","
                + "\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}],"
                + "\"Groups\":[{\"Id\":\"incident\",\"Title\":\"Incidents\",\"IsLast\":true,\"Items\":[{\"Id\":\"inc1\",\"ViewId\":\"v1\","
                + "\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"inc-26\"}}},"
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Value\":\"INC0010026\"}]},{\"Id\":\"inc2\",\"ViewId\":\"v1\","
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Value\":\"INC0010027\"}]}]}]}}");
        GlobalSearchFragment search = JobTestSupport.searchFromHomeHeader(instance, "Service Desk");
        assertEquals("Search the desk", String.valueOf(find(search.requireView(), EditText.class).getHint()));

        find(search.requireView(), EditText.class).setText("prin");
        // Matches the exact request string, including parameter order.
        assertTrue(runUntil(() -> instance.requests.contains("GET /api/now/sg/search/autocomplete?sysparm_search_config=app-26&sysparm_term=prin")));
        GlobalSearchAutoCompleteFragment terms = (GlobalSearchAutoCompleteFragment) search.getChildFragmentManager()
                .findFragmentById(res.R.id.global_search_auto_complete_fragment);
        RecyclerView list = find(terms.requireView(), RecyclerView.class);
        // Laid out so the autocomplete list creates its rows.
        JobTestSupport.layOut(search.requireView());
        assertTrue(runUntil(() -> findText(list, "printer jammed") != null));

        assertNotNull(findText(list, "Recent searches"));
        assertNotNull(findText(list, "printer toner"));

        // The climb stops at the list's direct child, the row the tap must land on. If the text
        // were not inside the list, getParent would eventually return null and fail.
        View term = findText(list, "printer jammed");
        while (term.getParent() != list) term = (View) term.getParent();
        JobTestSupport.tap(search.requireView(), term);

        // startsWith allows more parameters after the config; the term appears with its space as
        // recorded.
        assertTrue(runUntil(() -> instance.requests.stream().anyMatch(request -> request.startsWith("GET /api/now/sg/search?sysparm_term=printer jammed&sysparm_search_config=app-26"))));
        GlobalSearchResultsFragment results = (GlobalSearchResultsFragment) search.getChildFragmentManager()
                .findFragmentById(res.R.id.global_search_results_fragment);
        assertTrue(runUntil(results::isVisible));
        View window = search.requireActivity().getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "INC0010026") && JobTestSupport.onWindow(window, "INC0010027")));

        // Climbs from the number text to the card's RootSGViewContainer root.
        View card = JobTestSupport.shownText(window, "INC0010026");
        while (!(card instanceof RootSGViewContainer)) card = (View) card.getParent();
        // 48 dp converted to pixels; for example, density 2 requires at least 96 px.
        assertTrue("a result row is a finger's height: " + card.getHeight() + " px", card.getHeight() >= 48 * card.getResources().getDisplayMetrics().density);
        JobTestSupport.tapOnWindow(window, card);

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=inc-26")));
    }

    @Test
    public void aNewTermForTheSameEnteredTextIsShown() throws Exception {
        instance = new JobTestSupport.Instance();
        // The empty second argument serves no document, since this test never opens one.
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-26\"}}", "");
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-26\",\"Header\":{\"Title\":\"Service Desk\","
                + "\"SearchConfig\":{\"Id\":\"app-26\",\"SearchContextConfigId\":\"config-26\"}},\"Body\":{\"Sections\":[]}}");
        // These values have no Type field, unlike the first test's.
        instance.answers.put("/api/now/sg/search/autocomplete", "{\"Suggestions\":[{\"Name\":\"Recent searches\","
                + "\"Values\":[{\"Term\":\"printer jammed\"},{\"Term\":\"printer toner\"}]}],\"EnteredText\":\"prin\"}");
        GlobalSearchFragment search = JobTestSupport.searchFromHomeHeader(instance, "Service Desk");
        find(search.requireView(), EditText.class).setText("prin");
        RecyclerView list = find(search.getChildFragmentManager().findFragmentById(res.R.id.global_search_auto_complete_fragment).requireView(), RecyclerView.class);
        JobTestSupport.layOut(search.requireView());
        assertTrue(runUntil(() -> findText(list, "printer jammed") != null));

        // A trailing space: the instance answers for the same entered text, with a term that replaces the first.
        instance.answers.put("/api/now/sg/search/autocomplete", "{\"Suggestions\":[{\"Name\":\"Recent searches\","
                + "\"Values\":[{\"Term\":\"print queue\"},{\"Term\":\"printer toner\"}]}],\"EnteredText\":\"prin\"}");
        // The trailing space changes the text, so a new request goes out. The answer still says
        // EnteredText "prin", and the list must take its new terms rather than keep the old ones.
        find(search.requireView(), EditText.class).setText("prin ");
        JobTestSupport.layOut(search.requireView());
        assertTrue(runUntil(() -> findText(list, "print queue") != null));
        // The first answer's term must be gone, not merged with the new ones.
        assertNull(findText(list, "printer jammed"));
    }
}
