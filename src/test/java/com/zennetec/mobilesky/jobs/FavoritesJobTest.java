package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.docs.DocumentFragment;
import app.favorites.FavoritesFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 14: the favorites tab lists the favorites the instance answers, and a tapped favorite opens
 * its screen, which the app asks the instance for.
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
    public void tappedFavoriteOpensItsScreen() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Favorites\"}",
                "{\"DocumentId\":\"doc-14\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"doc-15\",\"DocumentName\":\"Changes\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/favorite", "{\"Favorites\":[{\"Id\":\"fav-14\",\"Title\":\"My open incidents\","
                + "\"DocumentId\":\"doc-14\",\"DocumentType\":\"Template-Form\",\"CreationDate\":1,\"LastUsedDate\":2,\"Icon\":{\"Value\":\"E90F\"}},"
                + "{\"Id\":\"fav-15\",\"Title\":\"Changes this week\",\"DocumentId\":\"doc-15\",\"DocumentType\":\"Template-Form\","
                + "\"CreationDate\":3,\"LastUsedDate\":4,\"Icon\":{\"Value\":\"E90F\"}}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof FavoritesFragment));
        RecyclerView list = find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(),
                RecyclerView.class);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(list);
            return findText(list, "My open incidents") != null && findText(list, "Changes this week") != null;
        }));

        View row = findText(list, "Changes this week");
        while (!row.isClickable()) row = (View) row.getParent();
        assertTrue(row.performClick());
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-15")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        assertFalse(instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-14"));
    }
}
