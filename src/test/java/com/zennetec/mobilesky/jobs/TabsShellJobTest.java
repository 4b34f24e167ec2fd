package com.zennetec.mobilesky.jobs;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.applications.ApplicationsFragment;
import app.domain.NotificationsFragment;
import app.favorites.FavoritesFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 10: with a signed-in session on an instance, the tabs screen asks the instance for its user client (the tab
 * menu) with the session's token, shows the instance's tabs in its bottom bar and opens the first; tapping a tab
 * shows that tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsShellJobTest {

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
    public void instanceMenuBecomesTheTabsAndATapShowsItsScreen() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"},"
                + "{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"},"
                + "{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Starred\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentManager screens = tabs.getSupportFragmentManager();

        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof NotificationsFragment));
        int menuRequest = instance.requests.indexOf("GET /api/now/sg/user_client");
        assertEquals("Bearer token", instance.headers.get(menuRequest).getFirst("Authorization"));
        BottomNavigationView navigation = find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
        JobTestSupport.layOut(tabs.getWindow().getDecorView());
        assertEquals(3, navigation.getMenu().size());
        assertEquals("Inbox", navigation.getMenu().getItem(0).getTitle().toString());
        assertEquals("Apps", navigation.getMenu().getItem(1).getTitle().toString());
        assertEquals("Starred", navigation.getMenu().getItem(2).getTitle().toString());
        // The selected tab's label and the others' read on the bar (4.5:1 or more), with no theme served.
        int bar = navigation.getBackgroundTintList().getDefaultColor();
        for (int[] state : new int[][] {{android.R.attr.state_checked}, {}}) {
            assertTrue(ColorUtils.calculateContrast(navigation.getItemTextColor().getColorForState(state, 0), bar) >= 4.5);
        }

        JobTestSupport.tap(tabs.getWindow().getDecorView(), navigation.findViewById(navigation.getMenu().getItem(2).getItemId()));
        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof FavoritesFragment));
        JobTestSupport.tap(tabs.getWindow().getDecorView(), navigation.findViewById(navigation.getMenu().getItem(1).getItemId()));
        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof ApplicationsFragment));
    }
}
