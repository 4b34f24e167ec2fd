package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.utils.LinkManager.LinkHandlingResult;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51: a link to the app, opened in the app, goes to the deep-link screen; the same link in the
 * app's own scheme, opened from outside, reaches the redirection activity through the manifest, which
 * hands a prefill link on to the launcher with the instance to set up.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    private static final String PREFILL = "{\"action\":\"prefill\",\"instanceUrl\":\"https://acme.example.com\","
            + "\"instanceName\":\"Acme\"}";

    private Application application;

    @Before
    public void start() {
        application = RuntimeEnvironment.getApplication();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    private static String params() {
        return Base64.encodeToString(PREFILL.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void webDeepLinkOpenedInTheAppGoesToTheDeepLinkScreen() throws Exception {
        LinkManager links = ((Provider<LinkManager>) JobTestSupport.field(
                app.di.AppComponent.getInstance(), "linkManagerProvider")).get();
        String url = "https://acme.example.com/deeplink/com.zennetec.mobilesky?params=" + params();

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinkHandlingResult[] result = new LinkHandlingResult[1];
        links.handleUrl(screen, url).subscribe(r -> result[0] = r);
        assertTrue(runUntil(() -> result[0] != null));
        assertTrue(result[0].isHandled());

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MobileDeepLinkActivity.class.getName(), next.getComponent().getClassName());
        Uri link = Parcels.unwrap(next.getParcelableExtra("extra_deep_link_uri"));
        assertEquals(Uri.parse(url), link);
    }

    @Test
    public void prefillLinkInTheAppSchemeOpensTheLauncherWithTheInstance() throws Exception {
        // The link in the app's own scheme that the parsers make of a web link, opened from outside.
        Uri link = Uri.parse("com.zennetec.mobilesky:/acme.example.com?params=" + params());
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = application.getPackageManager()
                .queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, handlers.size());
        assertEquals(DeepLinkLaunchRedirectionActivity.class.getName(), handlers.get(0).activityInfo.name);
        view.setClassName(application, handlers.get(0).activityInfo.name);

        Activity redirect = Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity.class, view).setup().get();
        assertTrue(runUntil(redirect::isFinishing));

        Intent next = shadowOf(redirect).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        InstanceSwitchReason reason = next.getParcelableExtra("instanceSwitchReason");
        assertTrue(String.valueOf(reason), reason instanceof InstanceSwitchReason.PrefillInstance);
        assertEquals("https://acme.example.com", ((InstanceSwitchReason.PrefillInstance) reason).getInstanceUrl());
    }
}
