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

import app.favorites.FavoritesFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 14: the favorites tab opens its list and fills it with the favorites the instance answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobTest {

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
    public void favoritesTabListsTheStarredScreens() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Favorites\"}", "");
        instance.answers.put("/api/now/sg/favorite", "{\"Favorites\":[{\"Id\":\"fav-14\",\"Title\":\"My open incidents\","
                + "\"DocumentId\":\"doc-14\",\"DocumentType\":\"List\",\"CreationDate\":1,\"LastUsedDate\":2,\"Icon\":{\"Value\":\"E90F\"}}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof FavoritesFragment));
        RecyclerView list = find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(),
                RecyclerView.class);
        assertTrue(runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));

        JobTestSupport.layOut(list);
        assertTrue(instance.requests.contains("GET /api/now/sg/favorite"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(JobTestSupport.findText(list, "My open incidents"));
    }
}
