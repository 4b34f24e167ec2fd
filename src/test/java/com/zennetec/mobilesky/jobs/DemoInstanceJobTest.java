package com.zennetec.mobilesky.jobs;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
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
 * Job 6: the demo instance. With no instance, the instance screen shows the demo button; a tap signs in to the demo
 * instance at the address the app holds for it (a server on this machine: the local HTTPS instance on that port),
 * checked and signed in to as any instance is, and the tabs open.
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

    @Test
    public void demoButtonSignsInToTheDemoInstance() throws Exception {
        Uri demo = Uri.parse(RuntimeEnvironment.getApplication().getString(com.zennetec.mobilesky.R.string.environment_subtitle_sign_in_text));
        instance = new JobTestSupport.Instance(demo.getPort());
        instance.serveSignIn();
        instance.serveUserClient("", "");
        JobTestSupport.installBrowser();
        LaunchActivity launch = JobTestSupport.launch();
        ShadowActivity.IntentForResult toInstances = startedForResult(launch, EnvironmentManagementActivity.class);
        EnvironmentManagementActivity instances =
                Robolectric.buildActivity(EnvironmentManagementActivity.class, toInstances.intent).setup().get();
        runFor(300);
        TextView demoButton = JobTestSupport.findText(instances.getWindow().getDecorView(), "Demo");
        assertEquals(View.VISIBLE, demoButton.getVisibility());
        JobTestSupport.tap(instances.getWindow().getDecorView(), "Demo");
        runUntil(instances::isFinishing);
        shadowOf(launch).receiveResult(toInstances.intent, shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());

        JobTestSupport.signInOnProviderPage(launch, startedForResult(launch, SSOLoginActivity.class));
        runUntil(launch::isFinishing);
        JobTestSupport.started(launch, TabsActivity.class);
        assertEquals(instance.url(), ServiceNowManager.getInstance().getEnvironment().getAccountId());
        assertTrue(instance.requests.toString(), instance.requests.get(0).startsWith("GET /api/now/sg/pre_auth"));
        assertTrue(instance.requests.contains("GET /api/now/sg/user_client"));
    }
}
