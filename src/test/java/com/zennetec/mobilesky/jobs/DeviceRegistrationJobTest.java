package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.torvivex.ui.DeviceRegistrationActivity;
import com.zennetec.torvivex.ui.ScanQrActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device registration (zero-trust pairing) before login, for an instance whose pre-auth answer says the device
 * is not yet trusted. The instance is the local HTTPS instance.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationJobTest {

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

    /**
     * From the launcher the instance is added; its login opens the registration screen; the user opens the scanner
     * and types the pairing code's account and code into the fields their labels name; the device is registered with
     * the instance under a network token made from the code's secret, and the login goes on to the identity provider.
     */
    @Test
    public void scannedPairingCodeRegistersTheDevice() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        instance.answers.put("/api/now/sg/pre_auth",
                "{\"android\":{\"min_version\":\"12.0.0\"},\"DeviceTrust\":{\"enabled\":true,\"deviceTokenValid\":false}}");
        instance.answers.put("/api/now/preauth/device/register", "{\"result\":{\"secret\":\"JBSWY3DPEHPK3PXP\"}}");
        JobTestSupport.installBrowser();
        // The process start creates the manifest's content providers; ML Kit's sets up its context there.
        JobTestSupport.startMlKit();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, instance.url());

        SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class,
                startedForResult(launch, SSOLoginActivity.class).intent).setup().get();
        ShadowActivity.IntentForResult toRegistration = startedForResult(login, DeviceRegistrationActivity.class);
        DeviceRegistrationActivity registration =
                Robolectric.buildActivity(DeviceRegistrationActivity.class, toRegistration.intent).setup().get();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(registration.getWindow().getDecorView(), "Scan QR code")));
        JobTestSupport.tapOnWindow(registration.getWindow().getDecorView(), JobTestSupport.shownText(registration.getWindow().getDecorView(), "Scan QR code"));
        ShadowActivity.IntentForResult toScan = startedForResult(registration, ScanQrActivity.class);
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, toScan.intent).setup().get();

        // This host has no camera: the user types the account and the pairing code, each into the field its label
        // names, and taps Register.
        View screen = scan.getWindow().getDecorView();
        typeUnder(screen, "Account name", "mapping-7");
        typeUnder(screen, "Pairing code", "ABCDEFGHIJKL");
        JobTestSupport.tap(screen, "Register");
        runUntil(scan::isFinishing);

        int register = instance.requests.indexOf("POST /api/now/preauth/device/register");
        assertTrue(instance.requests.toString(), register >= 0);
        assertTrue(instance.headers.get(register).getFirst("Glide_tdn_tkn").startsWith("mapping-7:"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(registration).receiveResult(toScan.intent, Activity.RESULT_OK, null);
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        shadowOf(login).receiveResult(toRegistration.intent, Activity.RESULT_OK, null);
        startedForResult(login, net.openid.appauth.AuthorizationManagementActivity.class);
    }

    /**
     * On the scanner the user types a pairing code into its field, then presses the keyboard's delete key once for
     * every character shown; the field is left empty, so the code can be typed again from scratch.
     */
    @Test
    public void deletingThePairingCodeLeavesTheFieldEmpty() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        instance.answers.put("/api/now/sg/pre_auth",
                "{\"android\":{\"min_version\":\"12.0.0\"},\"DeviceTrust\":{\"enabled\":true,\"deviceTokenValid\":false}}");
        JobTestSupport.installBrowser();
        JobTestSupport.startMlKit();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, instance.url());
        SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class,
                startedForResult(launch, SSOLoginActivity.class).intent).setup().get();
        DeviceRegistrationActivity registration = Robolectric.buildActivity(DeviceRegistrationActivity.class,
                startedForResult(login, DeviceRegistrationActivity.class).intent).setup().get();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(registration.getWindow().getDecorView(), "Scan QR code")));
        JobTestSupport.tapOnWindow(registration.getWindow().getDecorView(), JobTestSupport.shownText(registration.getWindow().getDecorView(), "Scan QR code"));
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class,
                startedForResult(registration, ScanQrActivity.class).intent).setup().get();

        View screen = scan.getWindow().getDecorView();
        typeUnder(screen, "Pairing code", "ABCDEFGHIJKL");
        EditText field = screen.findViewById(JobTestSupport.shownText(screen, "Pairing code").getLabelFor());
        assertEquals("ABCDEF GHIJKL ", field.getText().toString());
        // The keyboard's delete key removes the character before the cursor, once per press.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (int presses = field.length(); presses > 0; presses--) {
            keyboard.deleteSurroundingText(1, 0);
        }
        assertEquals("", field.getText().toString());
    }

    /** Touches the field the label names, which shows under it, and types the text there. */
    private static void typeUnder(View screen, String label, String typed) throws InterruptedException {
        JobTestSupport.layOutOnWindow(screen);
        TextView named = JobTestSupport.shownText(screen, label);
        assertNotNull(label, named);
        EditText field = screen.findViewById(named.getLabelFor());
        JobTestSupport.tap(screen, field);
        assertTrue(field.hasFocus() && field.getTop() >= named.getBottom());
        field.setText(typed);
    }
}
