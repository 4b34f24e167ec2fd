package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.host.ScriptingWebViewOnHost;
import com.zennetec.mobilesky.host.ServiceWorkerOnHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attachment.WebPageFragment;
import app.document.browser.BrowserFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tab that opens a browser document shows its service-portal page in the app's web screen, with the
 * record context the tab's redirection carries; the page asks the "nowapp" plugin for its app context through the
 * bridge the screen hands to its web view ("VelvirexClient"), and the plugin answers the page's callback with that
 * record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ServiceWorkerOnHost.class, ScriptingWebViewOnHost.class})
public class ServicePortalBridgeJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void portalPageGetsTheRecordContextFromTheNowAppPlugin() throws Exception {
        TabsActivity tabs = openPortal();
        Fragment browser = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        WebView webView = JobTestSupport.find(browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag").requireView(), WebView.class);
        // The bar reads the portal's title, with the bar's own title (the app's) not drawn under it, and no blank button.
        WebPageFragment page = (WebPageFragment) browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag");
        View bar = page.getBinding().statusView.getRoot();
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Portal") && JobTestSupport.shownText(bar, "Portal") != null);
        assertNull(JobTestSupport.shownText(bar, tabs.getTitle().toString()));
        assertFalse(page.getBinding().statusView.button.isShown());

        run(webView, "var answers = []; var portal = {onAppContext: function (answer) { answers.push(JSON.parse(answer)); }};"
                + "VelvirexClient.postMethod('com.zennetec.velvirex.nowapp.getAppContext', '{\"callbackName\":\"portal.onAppContext\"}'); true");
        JSONObject appContext = new JSONObject(run(webView, "answers.length ? answers[0].results : undefined"));
        assertEquals("Record", appContext.getString("type"));
        assertEquals("incident", appContext.getString("table"));
        assertEquals("r28", appContext.getString("recordId"));
    }

    @Test
    public void flowEndedWithUpdateClosesThePortalsWebScreenBackToThePortal() throws Exception {
        TabsActivity tabs = openPortal();
        Fragment browser = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        WebView portal = JobTestSupport.find(browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag").requireView(), WebView.class);
        // The portal opens its catalog item in a new web screen on top of it.
        run(portal, "VelvirexClient.postMethod('com.zennetec.velvirex.navigation.goto',"
                + " '{\"options\":{\"uri\":\"" + instance.url() + "/sp?id=sc_cat_item\",\"newWindow\":true}}'); true");
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof WebPageFragment));
        WebView item = JobTestSupport.find(JobTestSupport.shownScreen(tabs).requireView(), WebView.class);
        assertTrue(runUntil(() -> String.valueOf(shadowOf(item).getLastLoadedUrl()).equals(instance.url() + "/sp?id=sc_cat_item")));

        // The item's flow ends with an update: its web screen closes and the portal is shown again.
        run(item, "VelvirexClient.postMethod('com.zennetec.velvirex.flowControl.flowEndedWithUpdate',"
                + " '{\"options\":{\"flowName\":\"sc_cat_item\"}}'); true");
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) == browser));
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Portal"));
    }

    /** The user opens the tab whose browser document shows the portal page, loaded in the app's web screen. */
    private TabsActivity openPortal() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"portal\",\"Type\":\"Screen\",\"Title\":\"Portal\",\"Redirection\":{\"To\":\"Document\","
                        + "\"Context\":{\"RecordId\":\"r28\",\"TableName\":\"incident\",\"ContextType\":\"Record\"},"
                        + "\"Destination\":{\"DocumentId\":\"portal-28\"}}}",
                "{\"DocumentId\":\"portal-28\",\"DocumentName\":\"Portal\",\"DocumentType\":\"Template-Browser\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"portal-28\",\"Content\":{\"Template\":{\"Type\":\"Browser\","
                + "\"Id\":\"portal-28\",\"Title\":\"Portal\",\"Url\":{\"RedirectURL\":\"/sp?id=ticket\"}}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof BrowserFragment));
        Fragment browser = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag") instanceof WebPageFragment
                && browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag").getView() != null));
        WebView webView = JobTestSupport.find(browser.getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag").requireView(), WebView.class);
        assertTrue(runUntil(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).equals(instance.url() + "/sp?id=ticket")));
        return tabs;
    }

    /** Runs a script in the page, as the page's own code would, until it gives a value; the value as JSON. */
    private static String run(WebView webView, String script) throws InterruptedException {
        String[] result = new String[1];
        for (int i = 0; i < 50 && (result[0] == null || "null".equals(result[0])); i++) {
            result[0] = null;
            webView.evaluateJavascript(script, value -> result[0] = value);
            assertTrue(runUntil(() -> result[0] != null));
        }
        return result[0];
    }
}
