package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ParameterScreenBinding;
import app.core2.ServiceNowManager;
import app.favorites.SettingsFragment;
import app.offline.OfflineWriteBackDao;
import app.offline2.OfflineWriteBackAction;
import app.res.OfflineModeManager;
import app.res.ViewIds;

import androidx.appcompat.widget.SwitchCompat;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.utils.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;

import javax.inject.Provider;

import offline.SyncStatus2;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 52: signed in from the launcher, on the settings' offline screen the user downloads the offline cache and flips
 * the offline switch: the app works offline, the switch shows it, and that is kept for the next start; flipping it
 * back syncs and goes online. The screen's outbox lists the actions queued while offline.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeJobTest {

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
    @SuppressWarnings("unchecked")
    public void theSwitchGoesOfflineWithTheDownloadedCacheAndBackOnline() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"instanceProperties\":{\"id\":\"i1\"}",
                "\"instanceProperties\":{\"id\":\"i1\"},\"offlineProperties\":{\"isEnabled\":true,\"isScheduledDownloadEnabled\":true}"));
        instance.answers.put("/api/now/v2/sg/offline/generate", "{\"result\":{\"result_token\":\"t52\"}}");
        instance.answers.put("/api/now/sg/offline/retrieve/t52", "{\"ExpirationDate\":" + (System.currentTimeMillis() + 86_400_000L)
                + ",\"UserClient\":{\"User\":{\"user_sys_id\":\"u1\"}},\"Documents\":[]}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
        ParameterScreenBinding settings = DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
        settings.chipRow.performClick();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof OfflineSettingsFragment));
        Fragment offline = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        JobTestSupport.layOut(offline.requireView());

        // The download runs in the foreground service the screen starts.
        offline.requireView().findViewWithTag("cacheDownloadOrUpdate").performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OfflineBackgroundSyncService.class.getName(), download.getComponent().getClassName());
        ServiceController<OfflineBackgroundSyncService> sync = Robolectric.buildService(OfflineBackgroundSyncService.class, download).create().startCommand(0, 1);
        assertTrue("the download ends", runUntil(() -> shadowOf(sync.get()).isStoppedBySelf()));
        sync.destroy();
        assertTrue(instance.requests.contains("GET /api/now/sg/offline/retrieve/t52"));

        Object graph = app.di.AppComponent.getInstance();
        OfflineModeManager mode = ((Provider<OfflineModeManager>) JobTestSupport.field(graph, "offlineModeManagerProvider")).get();
        AppPreferences preferences = ((Provider<AppPreferences>) JobTestSupport.field(graph, "appPreferencesProvider")).get();
        View offlineSwitch = offline.requireView().findViewWithTag("offlineSwitchRow");
        assertTrue(mode.isOnline());
        offlineSwitch.performClick();
        assertTrue(runUntil(mode::isOffline));
        SwitchCompat shown = offline.requireView().findViewWithTag("showAllSwitch");
        assertTrue("the switch shows the app offline", runUntil(shown::isChecked));
        assertTrue("kept for the next start", preferences.isOfflineEnabled());
        assertTrue("the user went offline by hand", mode.canWorkOffline());

        offlineSwitch.performClick();
        assertTrue(runUntil(mode::isOnline));
        assertTrue("the switch shows the app online", runUntil(() -> !shown.isChecked()));
        assertFalse(preferences.isOfflineEnabled());

        // An action queued while offline, as an offline write back stores it, waits in the outbox.
        Object session = ServiceNowManager.getInstance().getEnvironmentComponent();
        ((Provider<OfflineWriteBackDao>) JobTestSupport.field(session, "offlineWriteBackDaoProvider")).get()
                .insert(OfflineWriteBackAction.create(null, new Date(), SyncStatus2.NOT_SYNCED, "Resolve INC0010052", null, null, null))
                .blockingAwait();
        JobTestSupport.tap(offline.requireView(), RuntimeEnvironment.getApplication().getString(R.string.outbox));
        assertTrue("the outbox lists the queued action", runUntil(() -> {
            Fragment outbox = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
            if (!(outbox instanceof OfflineOutboxFragment) || outbox.getView() == null) return false;
            JobTestSupport.layOut(outbox.requireView());
            return JobTestSupport.findText(outbox.requireView(), "Resolve INC0010052") != null;
        }));
    }
}
