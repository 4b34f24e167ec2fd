package com.zennetec.mobilesky.jobs;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accessibility.MapAccessibilityPreferences;
import app.viewmodel.inject.MapsSettingsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The maps settings screen (the static INDOOR_NAVIGATION screen), opened from the Settings tab of a signed-in
 * instance through the preferences' maps row, shows the map cache size and the stored accessibility options as
 * labelled switches; turning on the zoom switch stores the zoom-buttons option, and only that one. The map SDK's native library exists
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
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.general_maps));
        runFor(300);
        Fragment screen = shownScreen(tabs);
        assertTrue(screen instanceof MapsSettingsFragment);
        JobTestSupport.layOut(screen.requireView());

        TextView cacheSize = screen.requireView().findViewWithTag("cacheSizeText");
        assertTrue("the cache size is shown", runUntil(() -> cacheSize.getText().length() > 0));
        // The switches say what they turn on; the user taps the zoom buttons one by its label.
        SwitchCompat patterns = (SwitchCompat) JobTestSupport.findText(screen.requireView(),
                tabs.getString(R.string.sn_indoor_map_map_patterns_toggle_label));
        assertTrue(patterns.isShown() && patterns.getHeight() > 0);
        android.graphics.Rect bar = new android.graphics.Rect(), row = new android.graphics.Rect();
        assertTrue("the toolbar heads the rows", screen.requireView().findViewWithTag("toolbar").getGlobalVisibleRect(bar)
                && patterns.getGlobalVisibleRect(row) && bar.bottom <= row.top);
        // The bar shows the screen's title alone, not the app's name beside it.
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), tabs.getString(R.string.general_maps)));
        assertFalse(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), tabs.getString(R.string.app_name)));
        tap(screen.requireView(), tabs.getString(R.string.maps_settings_zoom_buttons));
        runFor(300);

        MapAccessibilityPreferences stored =
                new MapAccessibilityPreferences(app.storage.AppComponent.getInstance().getSharedPreferencesProvider());
        assertTrue(stored.isZoomButtonsEnabled());
        assertFalse(stored.isMapPatternsEnabled());
    }
}
