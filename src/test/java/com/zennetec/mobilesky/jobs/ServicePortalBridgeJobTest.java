package com.zennetec.mobilesky.jobs;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.host.ServiceWorkerOnHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.velvirex.VelvirexBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attachment.WebPageFragment;
import app.attachment.WebViewDestinationFactory;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28: a service-portal page opened in the app's web screen calls a native plugin through the
 * bridge the screen hands to its web view ("VelvirexClient"), and the plugin's answer comes back
 * to the page as a call of the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceWorkerOnHost.class)
public class ServicePortalBridgeJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void openSession() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.select();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void pluginAnswersThePageCallback() throws Exception {
        DestinationScreen portal = new WebViewDestinationFactory().createWebViewDestination(new UrlModel(instance.url() + "/sp"), "Portal");
        JobTestSupport.Host host = Robolectric.buildActivity(JobTestSupport.Host.class).setup().get();
        Fragment page = WebPageFragment.newInstance(((DestinationScreen.StaticDestinationScreen) portal).getArgs());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        WebView webView = JobTestSupport.find(page.requireView(), WebView.class);
        assertTrue(runUntil(() -> shadowOf(webView).getJavascriptInterface("VelvirexClient") != null));
        VelvirexBridge bridge = (VelvirexBridge) shadowOf(webView).getJavascriptInterface("VelvirexClient");
        assertTrue(bridge.hasMethod("com.zennetec.velvirex.nowapp.getAppContext"));

        Thread javascript = new Thread(() -> bridge.postMethod("com.zennetec.velvirex.nowapp.getAppContext",
                "{\"callbackName\":\"portal.onAppContext\"}"));
        javascript.start();
        javascript.join();
        assertTrue(runUntil(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("portal.onAppContext(")));
    }
}
