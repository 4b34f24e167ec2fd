/*
 * Opens screens from the places the app opens them, in a signed-in TabsActivity: the More tab's
 * overflow list and a tab document without metadata, then the settings hub's location and security
 * rows. signIn builds the activity directly after serving a user client that turns on geolocation
 * tracking, while the More test goes through JobTestSupport.signInToTabs. shown reads whatever
 * fragment the container holds, so each step waits for a fragment type and, where its view is
 * used, for that view. The instance field is closed in the teardown.
 */
package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ParameterScreenBinding;
import app.favorites.SettingsFragment;
import app.favorites.SettingsPreferencesFragment;
import app.lockscreen.PinSettingsFragment;
import app.res.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import offline2.ProgressFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens, dialogs and services that the root graph injects open from where the app opens them:
 * the More tab with the known tabs that don't fit the bar, a tab whose document has no metadata, and the settings
 * hub's security and location rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenOpenersJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Ends any process state left over before the first test, as the teardown does after each
        // one.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    /**
     * Enabling geolocation with the user tracked is what makes the settings hub show the location
     * row.
     */
    private TabsActivity signIn(String tabs, String documentsMetadata) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient(tabs, documentsMetadata);
        // The instance tracks its users' location, so the settings show the location row.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"SystemProperties\":{",
                "\"SystemProperties\":{\"geolocationProperties\":{\"enabled\":true,\"frequency\":60,\"proximity\":10,"
                        + "\"locationTrackingOptions\":[\"Manual\"]},\"userProperties\":{\"geolocationTracked\":true},"));
        instance.select();
        // Built directly from TabsActivity's intent after select, instead of through signInToTabs.
        return Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static Fragment shown(TabsActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    @Test
    public void theMoreTabListsTheKnownTabsBeyondTheBarAndOpensOne() throws Exception {
        StringBuilder bar = new StringBuilder();
        // Builds eight tabs, each redirecting to doc1 to doc8. Tab 6 gets the type Gadget and all
        // the others Screen.
        for (int tab = 1; tab <= 8; tab++) {
            // The sixth tab is of a type this app doesn't know.
            bar.append(tab > 1 ? "," : "").append("{\"Id\":\"tab").append(tab).append("\",\"Type\":\"").append(tab == 6 ? "Gadget" : "Screen")
                    .append("\",\"Title\":\"Tab ").append(tab).append("\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc")
                    .append(tab).append("\"}}}");
        }
        // Only the first tab's document has metadata; the others open a placeholder titled with the tab.
        instance = new JobTestSupport.Instance();
        instance.serveUserClient(bar.toString(), "{\"DocumentId\":\"doc1\",\"DocumentName\":\"Doc 1\",\"DocumentType\":\"Template-List\"}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        BottomNavigationView navigation = find(window, BottomNavigationView.class);
        // Five bar items: tabs 1 to 4 and More as the fifth, at index 4.
        assertTrue(runUntil(() -> navigation.getMenu().size() == 5));
        assertEquals("More", navigation.getMenu().getItem(4).getTitle().toString());
        // The menu item is tapped through its view, found by the item id.
        JobTestSupport.tapOnWindow(window, navigation.findViewById(navigation.getMenu().getItem(4).getItemId()));

        assertTrue(runUntil(() -> shown(tabs) instanceof MoreTabsFragment && JobTestSupport.onWindow(window, "Tab 5")));
        RecyclerView more = find(shown(tabs).requireView(), RecyclerView.class);
        // Three entries. Of the eight tabs, 1 to 4 sit in the bar and 6 has an unknown type, which
        // leaves 5, 7 and 8.
        assertEquals(3, more.getAdapter().getItemCount());
        assertTrue(JobTestSupport.onWindow(window, "Tab 8"));
        assertNull("a tab of an unknown type is left out", findText(more, "Tab 6"));
        assertNull("the bar's tabs stay in the bar", findText(more, "Tab 4"));

        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(more, "Tab 7"));
        // doc7 has no metadata, so a ProgressFragment titled with the tab name "Tab 7" opens
        // instead of a document.
        assertTrue(runUntil(() -> shown(tabs) instanceof ProgressFragment && JobTestSupport.onWindow(window, "Tab 7")));
    }

    @Test
    public void theSettingsRowsOpenThePinAndLocationScreens() throws Exception {
        // An empty metadata string, since the Settings tab redirects to no document.
        TabsActivity tabs = signIn("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        assertTrue(runUntil(() -> shown(tabs) instanceof SettingsFragment));
        ParameterScreenBinding settings = DataBindingUtil.getBinding(shown(tabs).requireView());

        // The started activity is only recorded by the shadow, so it is built and set up by hand
        // below from the captured intent.
        JobTestSupport.tap(settings.getRoot(), settings.centerPanel);
        Intent location = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GeolocationSettingsActivity.class.getName(), location.getComponent().getClassName());
        GeolocationSettingsActivity tracking = Robolectric.buildActivity(GeolocationSettingsActivity.class, location).setup().get();
        CompoundButton trackingSwitch = find(tracking.getWindow().getDecorView(), CompoundButton.class);
        // The switch stays off even though the served client marks the user as tracked.
        assertFalse("location is not tracked until the user turns it on", trackingSwitch.isChecked());

        tracking.getOnBackPressedDispatcher().onBackPressed();
        // The body layout opens the preferences list, where the view tagged securityContainer
        // leads to the PIN screen.
        JobTestSupport.tap(settings.getRoot(), settings.bodyLayout);
        assertTrue(runUntil(() -> shown(tabs) instanceof SettingsPreferencesFragment && shown(tabs).getView() != null));
        JobTestSupport.tap(shown(tabs).requireView(), shown(tabs).requireView().findViewWithTag("securityContainer"));
        assertTrue(runUntil(() -> shown(tabs) instanceof PinSettingsFragment && shown(tabs).getView() != null));
        CompoundButton pin = find(shown(tabs).requireView(), CompoundButton.class);
        assertFalse("no PIN is set", pin.isChecked());
        View screen = shown(tabs).requireView();
        // isShown is checked only after the screen has been laid out.
        JobTestSupport.layOut(screen);
        assertTrue(pin.isShown());
    }
}
