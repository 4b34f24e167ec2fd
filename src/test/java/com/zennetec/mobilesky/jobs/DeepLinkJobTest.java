/*
 * Tests that links opened from outside the app reach the right activities and end on the right
 * screen. Each test hands a view intent to the package manager, builds the activity that the
 * manifest resolves it to with Robolectric, waits until that activity finishes, and then builds
 * whatever it started next. A local fake instance answers the app's calls from answers keyed by
 * path and logs each call as "METHOD path" in requests, which the tests check afterwards. Process
 * state is ended before the class runs and after each test, so every test starts with no instance
 * signed in.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.docs.DocumentFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links in the app's own scheme, opened from outside, reach the redirection activity through the manifest. A
 * link to a record of the signed-in instance (the app started from the launcher) opens the single-screen host, whose
 * deep-link screen asks the instance where the link leads and opens that record; a prefill link hands the instance
 * to set up on to the launcher. An instance's web deep link reaches the app through the deep-link screen's filter and
 * opens its record the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    /**
     * The prefill payload for the launcher; params() Base64-encodes it into the link's query.
     */
    private static final String PREFILL = "{\"action\":\"prefill\",\"instanceUrl\":\"https://acme.example.com\","
            + "\"instanceName\":\"Acme\"}";

    private Application application;
    /**
     * This stays null in the prefill test, which never starts a server.
     */
    private JobTestSupport.Instance instance;

    /**
     * Ends any process state left over from other test classes, so the first test also starts
     * fresh.
     */
    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void start() {
        application = RuntimeEnvironment.getApplication();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Guards the prefill test, which never assigns an instance.
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    private static String params() {
        // NO_WRAP keeps the encoding on one line; without it a newline would be written into the
        // link's query.
        return Base64.encodeToString(PREFILL.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The link opened from outside (a browser, a mail): the device routes it by the manifest's filters. */
    private Activity open(Uri link) throws InterruptedException {
        // Browsers add CATEGORY_BROWSABLE, so only filters that declare it can match, just as on a
        // device.
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only filters with CATEGORY_DEFAULT, the set that startActivity
        // picks from for an implicit intent.
        List<ResolveInfo> handlers = application.getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY);
        // Exactly one handler means the link opens without a chooser; a second activity claiming
        // the scheme would fail here.
        assertEquals(1, handlers.size());
        assertEquals(DeepLinkLaunchRedirectionActivity.class.getName(), handlers.get(0).activityInfo.name);
        // Naming the resolved class makes the intent explicit, as the system delivers it, and
        // setup() runs the activity through resume.
        Activity redirect = Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity.class,
                view.setClassName(application, handlers.get(0).activityInfo.name)).setup().get();
        // The redirection activity finishes once it has handed the link on; the caller reads what
        // it started from the returned activity.
        assertTrue(runUntil(redirect::isFinishing));
        return redirect;
    }

    @Test
    public void recordLinkOfTheSignedInInstanceOpensTheRecordInTheSingleScreenHost() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}",
                "{\"DocumentId\":\"form-51\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // The link carries only the payload rp-51; the document the app opens has to come from
        // this answer's Destination.
        instance.answers.put("/api/now/sg/deeplink/redirect/rp-51", "{\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-51\"}}}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-51\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-51\",\"Title\":\"INC0010051\",\"FormTemplates\":[]}}}");
        JobTestSupport.signInToTabs(instance);
        // The instanceUrl matches the signed-in instance, so the link opens the record in place
        // and does not switch instances.
        String params = "{\"action\":\"redirect\",\"redirectPayload\":\"rp-51\",\"instanceId\":\"i1\",\"instanceUrl\":\"" + instance.url()
                + "\",\"instanceName\":\"Instance\"}";
        Activity redirect = open(Uri.parse("com.zennetec.mobilesky:/127.0.0.1?params="
                + Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        // A one-slot array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] toHost = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so the loop polls
        // until the redirection starts something.
        assertTrue(runUntil(() -> (toHost[0] = shadowOf(redirect).getNextStartedActivity()) != null));
        assertEquals(SingleTabActivity.class.getName(), toHost[0].getComponent().getClassName());
        // Robolectric does not start activities on its own, so the host is built from the captured
        // intent.
        FragmentActivity host = Robolectric.buildActivity(SingleTabActivity.class, toHost[0]).setup().get();
        assertTrue(runUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentFragment)));
        // Together with the next check, this shows that the record id came from the instance's
        // redirect answer and was then fetched.
        assertTrue(instance.requests.contains("GET /api/now/sg/deeplink/redirect/rp-51"));
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-51"));
    }

    @Test
    public void webDeepLinkOfTheSignedInInstanceOpensTheRecord() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}",
                "{\"DocumentId\":\"form-52\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/deeplink/redirect/rp-52", "{\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-52\"}}}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-52\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-52\",\"Title\":\"INC0010052\",\"FormTemplates\":[]}}}");
        JobTestSupport.signInToTabs(instance);
        String params = "{\"action\":\"redirect\",\"redirectPayload\":\"rp-52\",\"instanceId\":\"i1\",\"instanceUrl\":\"" + instance.url()
                + "\",\"instanceName\":\"Instance\"}";
        // The instance's web link, tapped in a mail: the device offers the app (beside the browser) by its filter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(instance.url() + "/deeplink/com.zennetec.mobilesky?params="
                + Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))).addCategory(Intent.CATEGORY_BROWSABLE);
        // The query can also return other apps such as a browser, so only this package's handler
        // is kept.
        ResolveInfo app = application.getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY).stream()
                .filter(info -> info.activityInfo.packageName.equals(application.getPackageName())).findFirst()
                .orElseThrow(() -> new AssertionError("the app takes no web deep link"));
        assertEquals(MobileDeepLinkActivity.class.getName(), app.activityInfo.name);
        Activity link = Robolectric.buildActivity(MobileDeepLinkActivity.class, view.setClassName(application, app.activityInfo.name)).setup().get();
        Intent[] toRedirect = new Intent[1];
        assertTrue(runUntil(() -> (toRedirect[0] = shadowOf(link).getNextStartedActivity()) != null));
        // The deep-link screen forwards the link and closes itself.
        assertTrue(link.isFinishing());
        // Resolving the forwarded intent checks that the redirection activity is reached through
        // the manifest and not only through an explicit class.
        assertEquals(DeepLinkLaunchRedirectionActivity.class.getName(), application.getPackageManager()
                .resolveActivity(toRedirect[0], PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Activity redirect = Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity.class,
                toRedirect[0].setClassName(application, DeepLinkLaunchRedirectionActivity.class.getName())).setup().get();
        Intent[] toHost = new Intent[1];
        assertTrue(runUntil(() -> (toHost[0] = shadowOf(redirect).getNextStartedActivity()) != null));
        assertEquals(SingleTabActivity.class.getName(), toHost[0].getComponent().getClassName());
        FragmentActivity host = Robolectric.buildActivity(SingleTabActivity.class, toHost[0]).setup().get();
        assertTrue(runUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentFragment)));
        // The document id form-52 reaches the instance only through the rp-52 redirect answer.
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-52"));
    }

    @Test
    public void prefillLinkInTheAppSchemeOpensTheLauncherWithTheInstance() throws Exception {
        // The link in the app's own scheme that the parsers make of a web link, opened from outside.
        Activity redirect = open(Uri.parse("com.zennetec.mobilesky:/acme.example.com?params=" + params()));

        // open() has already waited until the redirection finished, so its started intent is
        // queued and no polling is needed.
        Intent next = shadowOf(redirect).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        InstanceSwitchReason reason = next.getParcelableExtra("instanceSwitchReason");
        // The message shows the actual reason, or "null", if the extra is missing or of another
        // type.
        assertTrue(String.valueOf(reason), reason instanceof InstanceSwitchReason.PrefillInstance);
        // This is the instanceUrl from PREFILL, decoded from the link's params.
        assertEquals("https://acme.example.com", ((InstanceSwitchReason.PrefillInstance) reason).getInstanceUrl());
    }
}
