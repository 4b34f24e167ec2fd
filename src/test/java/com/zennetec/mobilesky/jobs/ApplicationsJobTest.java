/*
 * Checks the applications tab in three steps: the tab's list and its layout, the folder screen an
 * application opens, and the document a report opens. The instance serves one Applications tab and
 * an applications answer built partly by report(). The test then calls select and builds
 * TabsActivity. Each step waits with runUntil for the expected fragment in the fragment container,
 * or for a text on the window, before tapping. JobTestSupport.endProcess runs before the class and
 * after each test.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.applications.ApplicationsFragment;
import app.folders.FolderListFragment;
import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The applications tab lists the instance's applications; tapping one shows its folders and reports, and
 * tapping a report opens its document.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsJobTest {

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
    public void applicationShowsItsReportsAndOpensTheTappedOne() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        // There are two applications: Incidents, with one folder of two reports, and Changes, with
        // no folders.
        instance.answers.put("/api/now/sg/applications", "{\"Applications\":[{\"Id\":\"app-13\",\"Name\":\"Incidents\","
                + "\"Folders\":[{\"Id\":\"folder-13\",\"Name\":\"Open incidents\",\"Reports\":[" + report("mine-13", "My incidents")
                + "," + report("all-13", "All incidents") + "]}]},{\"Id\":\"app-14\",\"Name\":\"Changes\",\"Folders\":[]}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentManager screens = tabs.getSupportFragmentManager();
        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof ApplicationsFragment));
        View window = tabs.getWindow().getDecorView();
        // Changes is the last application served, so once it is on the window the list has shown
        // both rows.
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Changes")));
        app.databinding2.ListScreenBinding5 apps = androidx.databinding.DataBindingUtil.getBinding(screens.findFragmentById(ViewIds.fragment_container).requireView());
        android.graphics.Rect bar = new android.graphics.Rect(), list = new android.graphics.Rect();
        // bar.bottom <= list.top holds only when the toolbar's visible area ends at or above the
        // point where the list's visible area begins.
        assertTrue("the toolbar heads the list", JobTestSupport.onWindow(window, apps.toolbar) && apps.toolbar.getGlobalVisibleRect(bar)
                && apps.recyclerView.getGlobalVisibleRect(list) && bar.bottom <= list.top);

        // Each row lays out in a row: the icon, the label, and the toggle at its end.
        View label = JobTestSupport.shownText(window, "Incidents");
        // findBinding walks up from the label to the row's binding, which gives the row's icon and
        // toggle.
        app.databinding2.ToggleRowBinding row = androidx.databinding.DataBindingUtil.findBinding(label);
        android.graphics.Rect icon = new android.graphics.Rect(), text = new android.graphics.Rect(), toggle = new android.graphics.Rect();
        assertTrue(row.iconView.getGlobalVisibleRect(icon) && label.getGlobalVisibleRect(text) && row.toggleButton.getGlobalVisibleRect(toggle));
        // Icon, label and toggle must run left to right without overlapping. The label's vertical
        // centre must also fall strictly inside both other views. For example, a label spanning
        // 20–60 has its centre at 40, which must lie between the icon's top and bottom and between
        // the toggle's.
        assertTrue(icon + " " + text + " " + toggle, icon.right <= text.left && text.right <= toggle.left
                && text.centerY() > toggle.top && text.centerY() < toggle.bottom && text.centerY() > icon.top && text.centerY() < icon.bottom);

        JobTestSupport.tapOnWindow(window, label);

        // Tapping the Incidents label opens app-13's folders, whose folder name and both report
        // names are checked next.
        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof FolderListFragment));
        View folders = screens.findFragmentById(ViewIds.fragment_container).requireView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "All incidents")));
        assertNotNull(findText(folders, "My incidents"));
        assertNotNull(findText(folders, "Open incidents"));

        // report() gives each report a single document with the report's own id. Tapping All
        // incidents therefore requests DocumentId all-13, and the Template-List type leads to
        // ListTemplateFragment.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "All incidents"));

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=all-13")));
        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof ListTemplateFragment));
    }

    /**
     * Builds a report JSON whose only document shares the report's id and name and has the
     * Template-List type. Both values are pasted in without escaping, so they must contain no
     * quote or backslash.
     */
    private static String report(String id, String name) {
        return "{\"Id\":\"" + id + "\",\"Name\":\"" + name + "\",\"DocumentsMetadata\":[{\"DocumentId\":\"" + id
                + "\",\"DocumentName\":\"" + name + "\",\"DocumentType\":\"Template-List\"}]}";
    }
}
