package com.zennetec.mobilesky.jobs;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * With a signed-in session on an instance, the tabs screen asks the instance for its user client (the tab
 * menu) with the session's token, shows the instance's tabs in its bottom bar and opens the first; tapping a tab
 * shows that tab's screen. With more than five tabs the bar shows four and More (which holds the others); every tab on
 * the bar reads its title, and the icons the tabs name (or the default one) tell them apart.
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
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\",\"Icon\":{\"Name\":\"notifications\"}},"
                + "{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\",\"Icon\":{\"Name\":\"application\"}},"
                + "{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Starred\"},"
                + "{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\",\"Icon\":{\"Name\":\"settings\"}},"
                + "{\"Id\":\"tasks\",\"Type\":\"Screen\",\"Title\":\"Tasks\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-10\"}}},"
                + "{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-10\"}}}",
                "{\"DocumentId\":\"form-10\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentManager screens = tabs.getSupportFragmentManager();

        assertTrue(runUntil(() -> screens.findFragmentById(ViewIds.fragment_container) instanceof NotificationsFragment));
        int menuRequest = instance.requests.indexOf("GET /api/now/sg/user_client");
        assertEquals("Bearer token", instance.headers.get(menuRequest).getFirst("Authorization"));
        BottomNavigationView navigation = find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
        JobTestSupport.layOut(tabs.getWindow().getDecorView());
        assertEquals(5, navigation.getMenu().size());
        Set<Drawable.ConstantState> icons = new HashSet<>();
        JobTestSupport.layOutOnWindow(tabs.getWindow().getDecorView());
        for (int i = 0; i < 5; i++) {
            String title = new String[] {"Inbox", "Apps", "Starred", "Settings", "More"}[i];
            assertEquals(title, navigation.getMenu().getItem(i).getTitle().toString());
            assertNotNull(title + " reads on the bar", JobTestSupport.shownText(navigation, title));
            StateListDrawable icon = (StateListDrawable) navigation.getMenu().getItem(i).getIcon();
            icons.add(icon.getStateDrawable(icon.findStateDrawableIndex(new int[] {})).getConstantState());
        }
        assertEquals("an icon of its own for each tab", 5, icons.size());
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

    /**
     * A tab of a type this app doesn't know (a chat) is left off the bar. The app keeps the instance's tabs for its
     * next starts: when it starts again and the instance fails to answer for its menu, the bar shows the kept tabs.
     * (The app's first start empties what it kept, so the tabs are kept from its second start.)
     */
    @Test
    public void tabOfAnUnknownTypeIsLeftOffAndTheKeptTabsShowWhenTheInstanceFailsAtANextStart() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"},"
                + "{\"Id\":\"chat\",\"Type\":\"Chat\",\"Title\":\"Chat\"},"
                + "{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"},"
                + "{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Starred\"}", "");
        for (int start = 1; start <= 3; start++) {
            if (start > 1) {
                // The app's process ends and the app starts again, with what it stored on the device.
                JobTestSupport.endProcess();
                RuntimeEnvironment.getApplication().onCreate();
            }
            if (start == 3) {
                instance.answers.put("/api/now/sg/user_client", "{\"error\":{\"message\":\"Service Unavailable\"}}");
                instance.statuses.put(instance.answers.get("/api/now/sg/user_client"), 503);
            }
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                    TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            BottomNavigationView navigation = find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
            List<String> bar = new ArrayList<>();
            runUntil(() -> {
                bar.clear();
                for (int i = 0; i < navigation.getMenu().size(); i++) bar.add(navigation.getMenu().getItem(i).getTitle().toString());
                return bar.equals(List.of("Inbox", "Apps", "Starred"));
            });
            assertEquals("the bar at start " + start, List.of("Inbox", "Apps", "Starred"), bar);
            JobTestSupport.layOutOnWindow(tabs.getWindow().getDecorView());
            for (String title : bar) assertNotNull(title + " reads on the bar", JobTestSupport.shownText(navigation, title));
        }
    }
}
