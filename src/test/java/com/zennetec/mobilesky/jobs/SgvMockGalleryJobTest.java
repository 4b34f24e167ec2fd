/*
 * A single Robolectric test opens a tab of type SGVMock, served by a JobTestSupport.Instance with
 * an empty document list. It waits for MockListFragment to list exactly one mock, checks that the
 * toolbar sits above the list and that the row is at least 48 dp tall, then taps the row. It then
 * waits for MockDetailFragment to show the text "Mock card". The shown helper reads the fragment
 * in the main container, and the instance is closed and process state reset after the test.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mockui.MockDetailFragment;
import app.mockui.MockListFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The SGV mock tab lists the bundled mocks; tapping one opens it, drawn by the server-generated-view factory.
 */
@RunWith(RobolectricTestRunner.class)
public class SgvMockGalleryJobTest {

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
    public void bundledMockOpens() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"mocks\",\"Type\":\"SGVMock\",\"Title\":\"Mocks\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> shown(tabs) instanceof MockListFragment));
        RecyclerView list = find(shown(tabs).requireView(), RecyclerView.class);
        // The list fills asynchronously, so its count is polled; if it never reaches one, runUntil
        // returns false and the assertion fails.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 1));

        JobTestSupport.layOut(list);
        android.graphics.Rect bar = new android.graphics.Rect(), rows = new android.graphics.Rect();
        // The toolbar's bottom at or above the list's top means the bar does not overlap the rows.
        assertTrue("the toolbar heads the list", JobTestSupport.onWindow(tabs.getWindow().getDecorView(), list)
                && find(shown(tabs).requireView(), androidx.appcompat.widget.Toolbar.class).getGlobalVisibleRect(bar)
                && list.getGlobalVisibleRect(rows) && bar.bottom <= rows.top);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // 48 dp is converted to pixels through the display density; at density 2 the row needs at
        // least 96 px.
        assertTrue("a finger meets the row", row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        JobTestSupport.tap(shown(tabs).requireView(), row);

        assertTrue(runUntil(() -> shown(tabs) instanceof MockDetailFragment));
        // Lays out the detail view so its content has sizes before its text is searched.
        JobTestSupport.layOut(shown(tabs).requireView());
        assertNotNull(findText(shown(tabs).requireView(), "Mock card"));
    }

    private static Fragment shown(TabsActivity tabs) {
        // Gives null while the container is empty, so the instanceof checks above stay false until
        // a fragment arrives.
        return tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }
}
