/*
 * Two tests run the instance screen against a local instance. In the first, a managed-restrictions
 * bundle with SNDefaultInstanceURL and SNDefaultInstanceName is set before launch. The instance
 * screen then finishes on its own with a LaunchSSO result. That result is handed back to the
 * launcher, which starts sign-in after a pre_auth request. In the second, pre_auth is answered
 * with an allow-list naming another app, and adding the instance by hand brings up the refusal
 * dialog. Each test creates the instance field, which endProcess closes after the test.
 */
package com.zennetec.mobilesky.jobs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's EMM policy (managed app restrictions) gives the instance the app signs in to: from the launcher,
 * the instance screen takes the managed instance under its managed name and hands it to sign-in, with nothing typed.
 * An instance whose allow-list leaves the app out is refused with the allow-list dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedDevicePolicyJobTest {

    /**
     * Assigned at the start of each test and closed in endProcess.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void startFresh() throws Exception {
        // Ends any process left by an earlier test class before this class's first test.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void managedDefaultInstanceIsSignedInTo() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        Bundle policy = new Bundle();
        policy.putString("SNDefaultInstanceURL", instance.url());
        policy.putString("SNDefaultInstanceName", "Acme");
        // getSystemService returns Object, so the cast is needed to reach the shadow.
        RestrictionsManager restrictions = (RestrictionsManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.RESTRICTIONS_SERVICE);
        // The shadow makes the app read this bundle as its managed restrictions.
        shadowOf(restrictions).setApplicationRestrictions(policy);

        LaunchActivity launch = JobTestSupport.launch();
        ShadowActivity.IntentForResult toInstances = startedForResult(launch, EnvironmentManagementActivity.class);
        EnvironmentManagementActivity instances =
                Robolectric.buildActivity(EnvironmentManagementActivity.class, toInstances.intent).setup().get();
        // Finishing without any input shows the instance came from the policy, not from typing.
        assertTrue(runUntil(instances::isFinishing));
        // The contract turns the result code and intent into an EnvironmentResult; the cast below
        // throws if it is not LaunchSSO.
        EnvironmentManagementActivity.EnvironmentResult result = new EnvironmentManagementActivity.EnvironmentContract()
                .parseResult(shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());
        EnvironmentModel managed = ((EnvironmentManagementActivity.EnvironmentResult.LaunchSSO) result).getEnvironmentModel();
        assertEquals(instance.url(), managed.getUrl());
        assertEquals("Acme", managed.getName());
        // The result is delivered to the launcher, as the system would deliver it, so the launcher
        // continues to sign-in.
        shadowOf(launch).receiveResult(toInstances.intent, shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());
        startedForResult(launch, SSOLoginActivity.class);
        // startsWith tolerates a query after the path; index 0 means pre_auth was the instance's
        // first request.
        assertTrue(instance.requests.get(0).startsWith("GET /api/now/sg/pre_auth"));
    }

    /** The instance allows other apps only: adding it shows why in the allow-list dialog, whose one button closes the app. */
    @Test
    public void instanceThatDoesNotAllowTheAppIsRefused() throws Exception {
        instance = new JobTestSupport.Instance();
        // Replaces the default pre_auth answer; the allow-list names only com.example.other, so
        // this app is excluded.
        instance.answers.put("/api/now/sg/pre_auth", "{\"android\":{\"min_version\":\"12.0.0\"},\"allowed_mobile_apps\":\"com.example.other\"}");
        LaunchActivity launch = JobTestSupport.launch();
        EnvironmentManagementActivity instances = Robolectric.buildActivity(EnvironmentManagementActivity.class,
                startedForResult(launch, EnvironmentManagementActivity.class).intent).setup().get();
        JobTestSupport.addInstance(instances, instance.url());
        // The dialog is added only after pre_auth answers, so the test waits for its tag.
        assertTrue(runUntil(() -> instances.getSupportFragmentManager().findFragmentByTag("RedirectDialogFragment") != null));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) instances.getSupportFragmentManager()
                .findFragmentByTag("RedirectDialogFragment")).requireDialog();
        View shown = dialog.getWindow().getDecorView();
        JobTestSupport.layOut(shown);
        assertTrue(JobTestSupport.findText(shown, "App not allowed").isShown());
        assertTrue(JobTestSupport.findText(shown, "Your organization does not allow this app on this device.").isShown());
        // The positive button is the dialog's one button, and its label is checked before tapping.
        Button close = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Close app", close.getText().toString());
        JobTestSupport.tap(shown, close);
        // Tapping Close app finishes the instance screen.
        assertTrue(runUntil(instances::isFinishing));
    }
}
