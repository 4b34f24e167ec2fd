package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;
import com.zennetec.torvivex.ui.ScanQrActivity;


import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: device registration (zero-trust pairing) before login. The instance is a local HTTPS server.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationJobTest {

    private HttpsServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void trustInstanceAndStartFresh() throws Exception {
        JobTestSupport.trustLocalInstance();
        JobTestSupport.endProcess();
    }

    @Before
    public void startInstance() throws Exception {
        server = JobTestSupport.localInstanceServer();
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Glide_tdn_tkn"));
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/device/register")
                    ? "{\"result\":{\"secret\":\"JBSWY3DPEHPK3PXP\"}}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopInstance() throws Exception {
        server.stop(0);
        JobTestSupport.endProcess();
    }

    private String instanceUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * A login that asks for device registration opens the registration screen; the user opens the
     * scanner and the camera's decoder hands it the pairing QR code; the device is registered with
     * the instance under a network token made from the code's secret, and the screens report success.
     */
    @Test
    public void scannedPairingCodeRegistersTheDevice() throws Exception {
        app.core2.ServiceNowManager.getInstance().changeEnvironment(instanceUrl(), "Instance 7", app.core2.ServerVersion.XANADU,
                false, false, false, null, false, false, null);
        // The process start creates the manifest's content providers; ML Kit's sets up its context there.
        JobTestSupport.startMlKit();
        Intent loginIntent = com.zennetec.sdk.auth.SSOLoginActivity.createLoginIntent(RuntimeEnvironment.getApplication(),
                false, null, true, false, false, false, null);
        com.zennetec.sdk.auth.SSOLoginActivity login =
                Robolectric.buildActivity(com.zennetec.sdk.auth.SSOLoginActivity.class, loginIntent).setup().get();
        ShadowActivity.IntentForResult toRegistration = shadowOf(login).getNextStartedActivityForResult();
        DeviceRegistrationActivity registration =
                Robolectric.buildActivity(DeviceRegistrationActivity.class, toRegistration.intent).setup().get();
        ((app.ui.binding3.HeaderBinding) JobTestSupport.field(registration, "binding")).primaryButton.performClick();
        ShadowActivity.IntentForResult toScan = shadowOf(registration).getNextStartedActivityForResult();
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, toScan.intent).setup().get();

        Object scanner = scan.getSupportFragmentManager().getFragments().get(0);
        ((app.barcode.QrCodeListener) JobTestSupport.field(scanner, "listener"))
                .onQrCodeScanned("otpauth://totp/mapping-7?secret=ABCDEFGHIJKL");
        runUntil(scan::isFinishing);

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /api/now/preauth/device/register mapping-7:"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(registration).receiveResult(toScan.intent, Activity.RESULT_OK, null);
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
    }
}
