package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.core2.ServiceNowManager;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Remote (silent) logout of the active instance. The instance is the local HTTPS instance. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void startFresh() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    /**
     * The instance signs the user out remotely: after sign-in from the launcher, a silent push of type force_logout for
     * the active instance reaches the messaging service; the session is torn down (logout sent, stored account
     * removed) and the app restarts at the launcher with the logout reason, whose instance screen tells the user why.
     */
    @Test
    public void forcedLogoutPushEndsTheSession() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("", "");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        runFor(1000);
        ServiceController<SkyPushMessagingService> service = Robolectric.buildService(SkyPushMessagingService.class).create();
        Bundle push = new Bundle();
        push.putString("from", "1234567890");
        push.putString("type", "force_logout");
        push.putString("data", "{\"instance_url\":\"" + instance.url() + "\",\"silent_push_message\":\"Signed out by your administrator\"}");
        service.get().onMessageReceived(new RemoteMessage(push));
        runUntil(() -> instance.requests.contains("GET /logout.do"));
        service.destroy();

        ServiceNowManager session = ServiceNowManager.getInstance();
        assertNull(session.getEnvironment());
        assertEquals(0, session.getAuthManager().getAccounts().length);
        Intent restart = JobTestSupport.started(tabs, LaunchActivity.class);
        assertTrue(restart.getExtras().get("instanceSwitchReason") instanceof InstanceSwitchReason.ActiveInstanceLogout);
        LaunchActivity relaunch = Robolectric.buildActivity(LaunchActivity.class, restart).setup().get();
        EnvironmentManagementActivity instances = Robolectric.buildActivity(EnvironmentManagementActivity.class,
                JobTestSupport.startedForResult(relaunch, EnvironmentManagementActivity.class).intent).setup().get();
        runFor(500);
        androidx.fragment.app.DialogFragment why =
                (androidx.fragment.app.DialogFragment) instances.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(JobTestSupport.findText(why.getDialog().getWindow().getDecorView(), "Signed out by your administrator"));
    }
}
