/*
 * Drives a signed-in tab whose record document embeds a redirections template, using a fake
 * instance that answers document requests from a path-keyed map and whose recorded requests the
 * test inspects. Once both rows show, tapping the row without a Destination must leave the same
 * fragment in the container and add no document request. Tapping the Bravo row must then post for
 * bravo-19 and replace the fragment with a DocumentFragment showing Bravo's title. The instance
 * field is set by the test and closed by the teardown.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the launcher, the tab's record embeds a redirections template, whose rows show on the window.
 * The row with no destination opens nothing; the next row tapped still opens its target document, which the app asks
 * the instance for.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectionsJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // The same call as the teardown, made once before the first test so it does not start from
        // state left by an earlier test class.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void rowsOpenTheirTargetsAlsoAfterTheRowWithoutDestination() throws Exception {
        instance = new JobTestSupport.Instance();
        // The first argument is the tab list: one Screen tab redirecting to form-19. The second is
        // the document metadata for form-19 and bravo-19.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-19\"}}}",
                "{\"DocumentId\":\"form-19\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"bravo-19\",\"DocumentName\":\"Bravo\",\"DocumentType\":\"Template-Form\"}");
        // Answer keys are the path plus query. The form-19 content nests a Redirections template
        // whose first row has no Destination and whose second targets bravo-19.
        instance.answers.put("/api/now/sg/document?DocumentId=form-19", "{\"Id\":\"form-19\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-19\",\"Title\":\"INC0010019\",\"FormTemplates\":[{\"Id\":\"links-19\",\"Template\":{\"Type\":\"Redirections\","
                + "\"Id\":\"links-19\",\"ContentRedirections\":[{\"Title\":\"Go nowhere\",\"To\":\"Document\"},"
                + "{\"Title\":\"Go to Bravo\",\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"bravo-19\"}}]}}]}}}");
        // Bravo's form has no templates; its title BRAVO0019 is what the final wait looks for.
        instance.answers.put("/api/now/sg/document?DocumentId=bravo-19", "{\"Id\":\"bravo-19\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"bravo-19\",\"Title\":\"BRAVO0019\",\"FormTemplates\":[]}}}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "Go nowhere") && onWindow(window, "Go to Bravo")));
        // Kept for identity comparisons, so that a replaced fragment shows as a different
        // reference.
        Fragment record = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Go nowhere"));
        // A fixed wait instead of runUntil, because the expected outcome is that nothing changes,
        // which gives no condition to wait for.
        JobTestSupport.runFor(1000);
        assertEquals(record, tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container));
        // Counts recorded requests containing "sg/document?". One means only form-19 was fetched;
        // any request the empty row caused would make it two.
        assertEquals("only the record was asked for", 1, instance.requests.stream().filter(r -> r.contains("sg/document?")).count());

        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Go to Bravo"));
        // Recorded requests carry the method before the path, so the match needs the "POST "
        // prefix and the exact query.
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=bravo-19")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != record
                && onWindow(window, "BRAVO0019")));
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment);
    }
}
