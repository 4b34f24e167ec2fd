package com.zennetec.mobilesky.jobs;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the device's EMM policy (managed app restrictions) gives the instance the app signs in to. */
@RunWith(RobolectricTestRunner.class)
public class ManagedDevicePolicyJobTest {

    @BeforeClass
    public static void startFresh() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    /** The managed default instance is listed as the organization's instance on the instance screen. */
    @Test
    public void managedDefaultInstanceIsListed() throws Exception {
        Bundle policy = new Bundle();
        policy.putString("SNDefaultInstanceURL", "https://acme.example.com");
        policy.putString("SNDefaultInstanceName", "Acme");
        RestrictionsManager restrictions = (RestrictionsManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.RESTRICTIONS_SERVICE);
        shadowOf(restrictions).setApplicationRestrictions(policy);

        EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
        runUntil(() -> !activity.getEnvironmentRepository().getGroupedEnvironments().getAll().isEmpty());
        List<EnvironmentModel> listed = activity.getEnvironmentRepository().getGroupedEnvironments().getAll();
        assertEquals(1, listed.size());
        assertEquals("https://acme.example.com", listed.get(0).getUrl());
        assertEquals("Acme", listed.get(0).getName());
    }
}
