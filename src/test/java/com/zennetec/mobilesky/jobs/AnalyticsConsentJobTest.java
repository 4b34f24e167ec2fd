package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.evrotix.AppseeSettingsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * With usage analytics on for the instance and the user's consent given (the instance's
 * notice), the Settings tab's preferences lead to the analytics screen, whose switch shows the
 * consent; switching it off sends the user's withdrawal to the instance, which accepts it: the switch stays off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsConsentJobTest {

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

    /** Serves the instance's analytics settings, its notice consent and the given answer to a consent update; opens the analytics screen from the Settings tab. */
    private TabsActivity openAnalytics(String updated) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        String consent = "\"ConsentSettings\":{\"TrackingConsent\":\"Notice\",\"SessionUsageTrackingStatus\":\"ByTrackingConsent\","
                + "\"TrackingConsentSource\":\"User\",\"ConsentText\":\"Usage is recorded\"}";
        String settings = "\"AnalyticsEnabled\":true,\"InstanceId\":\"i1\"";
        instance.answers.put("/api/now/sg/analytics/settings", "{\"result\":{" + settings + "}}");
        instance.answers.put("/api/now/sg/analytics/settings?include_consent_settings=true", "{\"result\":{" + settings + "," + consent + "}}");
        instance.answers.put("/api/now/consent/update", "{\"result\":" + updated + "}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> instance.requests.contains("GET /api/now/sg/analytics/settings?include_consent_settings=true")));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_analytics));
        runFor(300);
        return tabs;
    }

    @Test
    public void consentShownAndWithdrawnFromTheSettings() throws Exception {
        TabsActivity tabs = openAnalytics("{\"TrackingConsent\":\"EssentialTracking\","
                + "\"SessionUsageTrackingStatus\":\"ByTrackingConsent\",\"TrackingConsentSource\":\"User\"}");
        Fragment analytics = shownScreen(tabs);
        assertTrue(String.valueOf(analytics), analytics instanceof AppseeSettingsFragment);
        JobTestSupport.layOut(analytics.requireView());
        CompoundButton toggle = find(analytics.requireView(), CompoundButton.class);
        assertTrue("the user's consent is shown", toggle.isShown() && toggle.isChecked());
        assertTrue("loading ends", runUntil(() -> !JobTestSupport.onWindow(tabs.getWindow().getDecorView(), tabs.getString(R.string.loading))));
        tap(analytics.requireView(), toggle);
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/consent/update")));
        assertEquals("{\"user_consent\":\"N\"}", instance.bodies.get(instance.requests.indexOf("POST /api/now/consent/update")));
        // The instance accepts the withdrawal: the screen stays, the switch reads off and no failure is told.
        runFor(1000);
        assertTrue(analytics.isResumed() && toggle.isShown());
        assertFalse(toggle.isChecked());
        assertFalse(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), tabs.getString(R.string.consentFailedMessage)));

        // Back on the preferences, the analytics row is flashed and comes to rest with its label readable.
        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(2000);
        View window = tabs.getWindow().getDecorView();
        assertTrue(JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, tabs.getString(R.string.settings_analytics))) >= 4.5);
    }

    @Test
    public void anInstanceAllowingUsageKeepsTheAnalyticsScreenUnderBasicTracking() throws Exception {
        TabsActivity tabs = openAnalytics("{\"TrackingConsent\":\"BasicTracking\","
                + "\"SessionUsageTrackingStatus\":\"Allowed\",\"TrackingConsentSource\":\"User\"}");
        Fragment analytics = shownScreen(tabs);
        JobTestSupport.layOut(analytics.requireView());
        CompoundButton toggle = find(analytics.requireView(), CompoundButton.class);
        assertTrue("loading ends", runUntil(() -> !JobTestSupport.onWindow(tabs.getWindow().getDecorView(), tabs.getString(R.string.loading))));
        tap(analytics.requireView(), toggle);
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/consent/update")));
        // The instance allows usage whatever the consent: the screen stays and tracking is not told to be off.
        runFor(1000);
        assertTrue(analytics.isResumed() && toggle.isShown());
        assertFalse(tabs.getString(R.string.trackingDisabledMessage).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
