package com.zennetec.mobilesky.jobs;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import accessibility.MapAccessibilityPreferences;
import app.res.ViewIds;
import app.ui2.MenuSource;
import app.viewmodel.inject.MapsSettingsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 44: the maps settings screen (the static INDOOR_NAVIGATION screen, injected from the app's graph), opened in the
 * tabs of a signed-in instance the way the preferences screen opens it (pushed on the tabs' screen stack; the settings
 * hub that leads there fails in its own layout here), shows the map cache size and the stored accessibility options;
 * turning on the zoom switch stores the zoom-buttons option, and only that one. The map SDK's native library exists
 * only for Android's ABIs: its classes are instrumented here, so their native calls do nothing on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mapbox.mapboxsdk")
public class MapsSettingsJobTest {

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
    public void zoomSwitchStoresTheZoomButtonsOption() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != null));
        ((MenuSource) tabs).getMenuProvider().get().push(MapsSettingsFragment.Companion.createDestination());
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof MapsSettingsFragment));
        Fragment screen = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        JobTestSupport.layOut(screen.requireView());

        TextView cacheSize = screen.requireView().findViewWithTag("cacheSizeText");
        assertTrue("the cache size is shown", runUntil(() -> cacheSize.getText().length() > 0));
        SwitchCompat zoom = screen.requireView().findViewWithTag("zoomSwitch");
        assertTrue(zoom.isShown());
        zoom.performClick();
        runFor(300);

        MapAccessibilityPreferences stored =
                new MapAccessibilityPreferences(app.storage.AppComponent.getInstance().getSharedPreferencesProvider());
        assertTrue(stored.isZoomButtonsEnabled());
        assertFalse(stored.isMapPatternsEnabled());
    }
}
