package com.zennetec.mobilesky.jobs;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On an instance that tracks its users' locations, the user taps the Settings tab's location row and switches
 * tracking on with the location permissions granted: the switch stays on, the screen shows when tracking stops and that
 * the location is shared, and the tracking service starts. The fixes themselves come from the device's fused location service, which this host lacks,
 * so the upload of kept locations isn't reached from here.
 */
@RunWith(RobolectricTestRunner.class)
public class GeolocationTrackingJobTest {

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

    private static boolean anyTextHas(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (anyTextHas(((android.view.ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    @Test
    public void switchingTrackingOnStartsTheServiceAndShowsWhenItStops() throws Exception {
        instance = new JobTestSupport.Instance();
        // The instance has an id of its own: its tracking settings are kept per instance and user, and earlier tests'
        // sessions (instance i1), whose delayed sign-in handling outlives them in this JVM, write to i1's.
        instance.answers.put("/api/now/sg/user_client", "{\"User\":{\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\"},"
                + "\"SystemProperties\":{\"instanceProperties\":{\"id\":\"i55\"},\"geolocationProperties\":{\"enabled\":true,"
                + "\"frequency\":60,\"proximity\":10,\"locationTrackingOptions\":[\"Manual\"]},\"userProperties\":{\"geolocationTracked\":true}},"
                + "\"TabBar\":{\"Tabs\":[{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}]}}");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();

        tap(shownScreen(tabs).requireView(), application.getString(com.zennetec.mobilesky.R.string.location_title));
        Intent toLocation = JobTestSupport.started(tabs, GeolocationSettingsActivity.class);
        AppCompatActivity screen = Robolectric.buildActivity(GeolocationSettingsActivity.class, toLocation).setup().get();
        runFor(300);
        View content = screen.getWindow().getDecorView();
        JobTestSupport.layOut(content);
        String stops = application.getString(com.zennetec.mobilesky.R.string.tracking_stop_text, "").trim();
        SwitchCompat tracking = find(content, SwitchCompat.class);
        assertFalse(tracking.isChecked());
        assertFalse(anyTextHas(content, stops));
        tap(content, tracking);
        runFor(3000); // past the tracker's own start, 2 s after the session's

        assertTrue("tracking stays on", tracking.isChecked());
        assertTrue("the screen shows when tracking stops", anyTextHas(content, stops));
        assertTrue("the screen says the location is shared",
                JobTestSupport.onWindow(content, application.getString(com.zennetec.mobilesky.R.string.location_disclaimer_text)));
        assertTrue("the tracking service starts", runUntil(() -> {
            Intent started = shadowOf(application).getNextStartedService();
            return started != null && GeolocationTrackingService.class.getName().equals(started.getComponent().getClassName());
        }));
    }
}
