package com.zennetec.mobilesky.jobs;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55: on an instance that tracks its users' locations, the user opens the location settings (the screen the
 * Settings tab's location row opens, with the intent it builds; that tab can't open here yet) and switches tracking on
 * with the location permission granted: the screen shows when tracking stops. The fixes themselves come from the
 * device's fused location service, which this host lacks, so the upload of kept locations isn't reached from here.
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
    public void switchingTrackingOnShowsWhenItStops() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/user_client", "{\"User\":{\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\"},"
                + "\"SystemProperties\":{\"instanceProperties\":{\"id\":\"i1\"},\"geolocationProperties\":{\"enabled\":true,"
                + "\"frequency\":60,\"proximity\":10,\"locationTrackingOptions\":[\"Manual\"]},\"userProperties\":{\"geolocationTracked\":true}},"
                + "\"TabBar\":{\"Tabs\":[{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}]}}");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JobTestSupport.signInToTabs(instance);

        AppCompatActivity screen = Robolectric.buildActivity(GeolocationSettingsActivity.class,
                new Intent(application, GeolocationSettingsActivity.class)).setup().get();
        runFor(300);
        View content = screen.getWindow().getDecorView();
        String stops = application.getString(com.zennetec.mobilesky.R.string.tracking_stop_text, "").trim();
        SwitchCompat tracking = find(content, SwitchCompat.class);
        assertFalse(tracking.isChecked());
        assertFalse(anyTextHas(content, stops));
        tracking.performClick();
        runFor(300);
        assertTrue("the screen shows when tracking stops", anyTextHas(content, stops));
    }
}
