package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ParameterScreenBinding;
import app.favorites.SettingsFragment;
import app.res.OfflineModeManager;
import app.res.ViewIds;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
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

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 52: on the settings' offline screen the user downloads the offline cache and flips the offline
 * switch: the app works offline and keeps that for the next start; flipping it back syncs and goes online.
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
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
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
        assertTrue("kept for the next start", preferences.isOfflineEnabled());
        assertTrue("the user went offline by hand", mode.canWorkOffline());

        offlineSwitch.performClick();
        assertTrue(runUntil(mode::isOnline));
        assertFalse(preferences.isOfflineEnabled());
    }
}
