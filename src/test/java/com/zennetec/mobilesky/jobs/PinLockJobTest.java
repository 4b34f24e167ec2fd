package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: an instance whose properties require a PIN. After sign-in the launcher asks for a new PIN, typed twice (two
 * different entries create none), before the tabs open; the PIN prompt then unlocks with it only, and three wrong
 * PINs lock the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void startFresh() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    private static Activity enterPin(String... pins) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The prompt the tabs open when the app comes back after the lock timeout (LockScreenManager.openAuthPin): the
        // OS reports that return through the process lifecycle, which Robolectric doesn't run.
        AuthPinActivity.start(app, true);
        Activity auth = Robolectric.buildActivity(AuthPinActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (String pin : pins) {
            typeDigits(auth, pin);
            runFor(500);
        }
        return auth;
    }

    @Test
    public void pinRequiredByTheInstanceIsCreatedAtSignInAndUnlocksThePrompt() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/properties",
                "{\"serverProperties\":{\"securityProperties\":{\"allowRootedDevice\":true,\"pinCodeRequired\":true}}}");
        instance.serveUserClient("", "");
        LaunchActivity launch = JobTestSupport.signInFromLauncher(instance);

        ShadowActivity.IntentForResult toPin = JobTestSupport.startedForResult(launch, CreatePinActivity.class);
        Activity create = Robolectric.buildActivity(CreatePinActivity.class, toPin.intent).setup().get();
        typeDigits(create, "1357");
        runFor(500);
        typeDigits(create, "2468");
        runFor(500);
        assertFalse("two different entries create no PIN", create.isFinishing());
        assertTrue(JobTestSupport.findText(create.getWindow().getDecorView(), "The PINs don't match. Try again").isShown());
        typeDigits(create, "1357");
        runFor(500);
        typeDigits(create, "1357");
        assertTrue(runUntil(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        shadowOf(launch).receiveResult(toPin.intent, Activity.RESULT_OK, null);
        JobTestSupport.started(launch, TabsActivity.class);

        Activity unlocked = enterPin("0000", "1357");
        assertTrue(unlocked.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlocked).getResultCode());

        Activity locked = enterPin("0000", "0000", "0000");
        assertTrue(locked.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(locked).getResultCode());
        assertEquals(LockScreenActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
    }
}
