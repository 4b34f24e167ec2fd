package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.environments.SsoFragment;
import com.zennetec.sdk.auth.SSOLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.core2.ServiceNowManager;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demo instance. With no instance, the instance screen shows the demo button, and the instance list's menu
 * its item; a tap signs in to the demo instance at the address the app holds for it (a server on this machine: the local
 * HTTPS instance on that port), checked and signed in to as any instance is, and the tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoInstanceJobTest {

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

    /** The demo instance: a server on this machine at the port of the address the app holds for it. */
    private static JobTestSupport.Instance demoInstance() throws Exception {
        Uri demo = Uri.parse(RuntimeEnvironment.getApplication().getString(com.zennetec.mobilesky.R.string.environment_subtitle_sign_in_text));
        JobTestSupport.Instance instance = new JobTestSupport.Instance(demo.getPort());
        instance.serveSignIn();
        instance.serveUserClient("", "");
        return instance;
    }

    /** The instance screen hands the demo instance back to the launcher, where the user signs in and the tabs open. */
    private void signInFromInstanceScreen(LaunchActivity launch, ShadowActivity.IntentForResult toInstances,
            EnvironmentManagementActivity instances) throws InterruptedException {
        runUntil(instances::isFinishing);
        shadowOf(launch).receiveResult(toInstances.intent, shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());
        JobTestSupport.signInOnProviderPage(launch, startedForResult(launch, SSOLoginActivity.class));
        runUntil(launch::isFinishing);
        JobTestSupport.started(launch, TabsActivity.class);
        assertEquals(instance.url(), ServiceNowManager.getInstance().getEnvironment().getAccountId());
        assertTrue(instance.requests.toString(), instance.requests.get(0).startsWith("GET /api/now/sg/pre_auth"));
        assertTrue(instance.requests.contains("GET /api/now/sg/user_client"));
    }

    @Test
    public void demoButtonSignsInToTheDemoInstance() throws Exception {
        instance = demoInstance();
        JobTestSupport.installBrowser();
        LaunchActivity launch = JobTestSupport.launch();
        ShadowActivity.IntentForResult toInstances = startedForResult(launch, EnvironmentManagementActivity.class);
        EnvironmentManagementActivity instances =
                Robolectric.buildActivity(EnvironmentManagementActivity.class, toInstances.intent).setup().get();
        runFor(300);
        TextView demoButton = JobTestSupport.findText(instances.getWindow().getDecorView(), "Demo");
        assertEquals(View.VISIBLE, demoButton.getVisibility());
        JobTestSupport.tap(instances.getWindow().getDecorView(), "Demo");
        signInFromInstanceScreen(launch, toInstances, instances);
    }

    /**
     * With an instance added whose sign-in the user left, the instance list's menu offers the demo instance; its item
     * signs in to it.
     */
    @Test
    public void instanceListMenuSignsInToTheDemoInstance() throws Exception {
        instance = demoInstance();
        try (JobTestSupport.Instance added = new JobTestSupport.Instance()) {
            added.serveSignIn();
            JobTestSupport.installBrowser();
            LaunchActivity launch = JobTestSupport.launch();
            JobTestSupport.addInstanceFromLauncher(launch, added.url());
            shadowOf(launch).receiveResult(startedForResult(launch, SSOLoginActivity.class).intent, Activity.RESULT_CANCELED, null);
            ShadowActivity.IntentForResult toList = startedForResult(launch, EnvironmentManagementActivity.class);
            EnvironmentManagementActivity list = Robolectric.buildActivity(EnvironmentManagementActivity.class, toList.intent).setup().get();
            assertTrue(runUntil(() -> list.getSupportFragmentManager().findFragmentByTag("content") instanceof SsoFragment));
            JobTestSupport.tapOverflowItem(list, "Demo instance");
            signInFromInstanceScreen(launch, toList, list);
        }
    }
}
