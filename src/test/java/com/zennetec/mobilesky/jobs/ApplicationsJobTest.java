package com.zennetec.mobilesky.jobs;

import androidx.recyclerview.widget.RecyclerView;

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
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 13: the applications tab lists the instance's applications; tapping one opens its folders.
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
    public void applicationOpensItsFolders() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        instance.answers.put("/api/now/sg/applications", "{\"Applications\":[{\"Id\":\"app-13\",\"Name\":\"Incidents\","
                + "\"Folders\":[{\"Id\":\"folder-13\",\"Name\":\"Open incidents\",\"Reports\":[]}]}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ApplicationsFragment));
        RecyclerView list = find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(),
                RecyclerView.class);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() > 0));

        JobTestSupport.layOut(list);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof FolderListFragment));
    }
}
