package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpsServer;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.EnvironmentFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentResult;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: on the instance screen the user types an instance address and taps the button; the app
 * asks the instance's pre-auth endpoint, stores the instance, lists it and hands it to login.
 * The instance is a local HTTPS server (the app's HTTP client speaks TLS 1.2 only).
 */
@RunWith(RobolectricTestRunner.class)
public class InstanceManagementJobTest {

    private HttpsServer server;
    private final List<String> requests = new ArrayList<>();
    private String answer;

    /**
     * The instance's certificate, which the device trusts; the app starts afresh after it is set
     * (a test class that ran before in this JVM leaves the app's graph and HTTP client behind).
     */
    @BeforeClass
    public static void trustInstanceAndStartFresh() throws Exception {
        JobTestSupport.trustLocalInstance();
        JobTestSupport.endProcess();
    }

    @Before
    public void startInstance() throws Exception {
        server = JobTestSupport.localInstanceServer();
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        // The device is online.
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

    private EnvironmentManagementActivity addInstance() throws InterruptedException {
        EnvironmentManagementActivity activity =
                Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
        runFor(200);
        Fragment form = activity.getSupportFragmentManager().findFragmentByTag("content");
        assertTrue("with no instance the add form shows", form instanceof EnvironmentFragment);
        find(form.getView(), EditTextWithSuffix.class).setText(instanceUrl());
        runFor(200);
        find(form.getView(), Button.class).performClick();
        return activity;
    }

    @Test
    public void typedInstanceIsVerifiedStoredListedAndHandedToLogin() throws Exception {
        answer = "{\"android\":{\"min_version\":\"12.0.0\"}}";
        EnvironmentManagementActivity activity = addInstance();
        runUntil(activity::isFinishing);

        assertEquals(List.of("/api/now/sg/pre_auth?sn_mobile_properties=preLoginLandingPage"), requests);
        assertTrue(activity.isFinishing());
        EnvironmentResult result = new EnvironmentManagementActivity.EnvironmentContract()
                .parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(result instanceof EnvironmentResult.LaunchSSO);
        assertEquals(instanceUrl(), ((EnvironmentResult.LaunchSSO) result).getEnvironmentModel().getUrl());

        List<EnvironmentModel> listed = activity.getEnvironmentRepository().getGroupedEnvironments().getAll();
        assertEquals(1, listed.size());
        assertEquals(instanceUrl(), listed.get(0).getUrl());
    }

    @Test
    public void instanceBelowTheSupportedVersionIsNotStored() throws Exception {
        answer = "{\"android\":{\"min_version\":\"5.0.0\"}}";
        EnvironmentManagementActivity activity = addInstance();
        runUntil(() -> !requests.isEmpty());
        runFor(500);

        assertEquals(1, requests.size());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.getEnvironmentRepository().getGroupedEnvironments().getAll().isEmpty());
    }
}
