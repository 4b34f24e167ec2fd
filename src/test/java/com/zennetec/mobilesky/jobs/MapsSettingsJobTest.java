package com.zennetec.mobilesky.jobs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import accessibility.MapAccessibilityPreferences;
import app.viewmodel.inject.MapsSettingsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 44: the maps settings screen (the static INDOOR_NAVIGATION screen, injected from the app's
 * graph) shows the map cache size and the stored accessibility options; turning on the zoom switch
 * stores the zoom-buttons option, and only that one. The map SDK's native library exists only for
 * Android's ABIs: its classes are instrumented here, so their native calls do nothing on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mapbox.mapboxsdk")
public class MapsSettingsJobTest {

    /** Hosts the screen as the tab shell does: in a container of an app-compat activity. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(state);
            android.widget.FrameLayout content = new android.widget.FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void zoomSwitchStoresTheZoomButtonsOption() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MapsSettingsFragment screen = MapsSettingsFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commitNow();

        TextView cacheSize = screen.requireView().findViewWithTag("cacheSizeText");
        assertTrue("the cache size is shown", runUntil(() -> cacheSize.getText().length() > 0));

        SwitchCompat zoom = screen.requireView().findViewWithTag("zoomSwitch");
        zoom.performClick();
        runFor(300);

        MapAccessibilityPreferences stored =
                new MapAccessibilityPreferences(app.storage.AppComponent.getInstance().getSharedPreferencesProvider());
        assertTrue(stored.isZoomButtonsEnabled());
        assertFalse(stored.isMapPatternsEnabled());
    }
}
