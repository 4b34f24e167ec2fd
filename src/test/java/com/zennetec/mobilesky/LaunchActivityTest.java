/*
 * Checks the app's first screen: the manifest's launcher intent names LaunchActivity, and starting
 * that activity on a fresh Robolectric environment makes it start EnvironmentManagementActivity.
 */
package com.zennetec.mobilesky;

import android.app.Application;
import android.content.Intent;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: from the launcher intent, with no instance configured, the app asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void withNoInstanceLaunchOpensInstanceManagement() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so any screen it starts on
        // launch has been recorded by then.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();

        // Robolectric records started intents instead of launching them; this returns the first
        // one the activity started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EnvironmentManagementActivity.class.getName(), next.getComponent().getClassName());
    }
}
