package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.lockscreen.LockScreenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the user creates an app PIN (typed twice), and the PIN screen then unlocks with it only. */
@RunWith(RobolectricTestRunner.class)
public class PinLockJobTest {

    /** A test class that ran before in this JVM may have left the app's FirebaseApp behind. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private Application app;

    @Before
    public void selectInstance() {
        app = RuntimeEnvironment.getApplication();
        // The PIN belongs to the user of the selected instance.
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private Activity createPin(String first, String second) throws InterruptedException {
        Activity create = Robolectric.buildActivity(CreatePinActivity.class,
                CreatePinActivity.createIntent(app, CreatePinActivity.PinMode.CREATE_NEW)).setup().get();
        typeDigits(create, first);
        runFor(500);
        typeDigits(create, second);
        if (first.equals(second)) runUntil(create::isFinishing); else runFor(500);
        return create;
    }

    private Activity enterPin(String pin) throws InterruptedException {
        Activity auth = Robolectric.buildActivity(AuthPinActivity.class,
                new Intent(app, AuthPinActivity.class).putExtra("can_reset", true)).setup().get();
        typeDigits(auth, pin);
        runUntil(auth::isFinishing);
        return auth;
    }

    @Test
    public void pinCreatedTwiceUnlocksThePinScreen() throws Exception {
        Activity create = createPin("1357", "1357");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        Activity auth = enterPin("1357");
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        LockScreenManager manager = (LockScreenManager) JobTestSupport.field(auth, "pinManager");
        String stored = manager.pinStore.getPinCode();
        assertFalse(stored.isEmpty());
        assertNotEquals("the PIN is kept encrypted", "1357", stored);
    }

    @Test
    public void secondEntryThatDiffersCreatesNoPin() throws Exception {
        Activity create = createPin("1357", "2468");
        assertFalse(create.isFinishing());
        LockScreenManager manager =
                (LockScreenManager) JobTestSupport.field(JobTestSupport.field(create, "viewModel"), "repository");
        assertTrue(manager.pinStore.getPinCode().isEmpty());
    }

    @Test
    public void threeWrongPinsLockTheApp() throws Exception {
        createPin("1357", "1357");
        Activity auth = Robolectric.buildActivity(AuthPinActivity.class,
                new Intent(app, AuthPinActivity.class).putExtra("can_reset", true)).setup().get();
        for (int attempt = 1; attempt <= 2; attempt++) {
            typeDigits(auth, "0000");
            runFor(500);
            assertFalse("attempt " + attempt + " leaves the PIN screen open", auth.isFinishing());
        }
        typeDigits(auth, "0000");
        runUntil(auth::isFinishing);
        assertTrue(auth.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
