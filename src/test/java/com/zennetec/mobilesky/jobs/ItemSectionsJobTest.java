/*
 * Drives one end-to-end run on a Robolectric device against a local HTTPS instance. The test
 * scripts the instance's answers for the user client, the first record, the section's item feed
 * and the item's record. It then signs in from the launcher and polls the main looper until each
 * step shows. Static process state is reset before the class and after each test, so every app
 * start builds its session afresh.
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
import app.injection3.ItemSectionsFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the launcher, the tab's record embeds an item sections template; the app asks the instance for
 * the sections' items, shows each section with its items on the window, and tapping an item runs its action (here the
 * item's record opens).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemSectionsJobTest {

    /**
     * Assigned inside the test, so the teardown stops the server that test started.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears state an earlier test class in this JVM left behind, because Robolectric keeps
        // statics between classes.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Stops the local server before the session that holds its address and HTTP client is
        // dropped.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void sectionsShowTheirItems() throws Exception {
        instance = new JobTestSupport.Instance();
        // The only tab redirects to form-18. The metadata lists form-18 and task-18 as Form
        // templates, so either document can open.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-18\"}}}",
                "{\"DocumentId\":\"form-18\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"task-18\",\"DocumentName\":\"Task\",\"DocumentType\":\"Template-Form\"}");
        // Keyed by path alone, so it answers any document request whose path-and-query key has no
        // entry of its own. The form embeds one Sections template with an Item section s1 whose
        // item view shows the cell "number".
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-18\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-18\",\"Title\":\"INC0010018\",\"FormTemplates\":[{\"Id\":\"sections-18\",\"Template\":{\"Type\":\"Sections\","
                + "\"Id\":\"sections-18\",\"Body\":{\"Sections\":[{\"Id\":\"s1\",\"Title\":\"Open tasks\",\"Type\":\"Item\","
                + "\"DocumentId\":\"tasks-18\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\","
                + "\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}]}]}}}]}}}");
        // The feed for section s1 is a List document with one item, t1. Its number cell reads
        // TASK0018, and its action redirects to task-18.
        instance.answers.put("/api/now/sg/section/initialize", "{\"ItemFeeds\":[{\"SectionId\":\"s1\",\"Document\":{\"Id\":\"tasks-18\","
                + "\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"tasks-18\",\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"t1\","
                + "\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"task-18\"}}},"
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Value\":\"TASK0018\"}]}]}]}}}}]}");
        // Keyed with the query, so it wins over the path-only document answer for
        // DocumentId=task-18.
        instance.answers.put("/api/now/sg/document?DocumentId=task-18", "{\"Id\":\"task-18\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"task-18\",\"Title\":\"TASK0018 record\",\"FormTemplates\":[]}}}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();

        // The first screen must be the record before its child pages are searched.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof ItemSectionsFragment)));
        // The feed request arrives on a server thread, so it is polled rather than checked once.
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/section/initialize")));
        // The section and its item show on the window, in the record's page under its header.
        assertTrue(runUntil(() -> onWindow(window, "TASK0018")));
        assertTrue(onWindow(window, "Open tasks"));

        // Taps the visible text view with a size, not a hidden one that holds the same text.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "TASK0018"));

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=task-18")));
        // Comparing with form tells the new record apart from the first, since both are
        // DocumentFragments.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != form
                && onWindow(window, "TASK0018 record")));
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment);
    }
}
