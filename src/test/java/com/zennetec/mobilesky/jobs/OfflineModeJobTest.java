package com.zennetec.mobilesky.jobs;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;

import com.zennetec.mobilesky.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 52: the user goes offline (the offline settings screen's switch calls the app's offline mode
 * manager); the mode is kept in the preferences for the next start, a sync goes online, and a failed
 * sync returns to offline mode with the user's manual choice kept.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeJobTest {

    private OfflineModeManager offline;
    private AppPreferences preferences;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws ReflectiveOperationException {
        RuntimeEnvironment.getApplication();
        // Offline mode belongs to the selected instance.
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        Object graph = app.di.AppComponent.getInstance();
        offline = ((Provider<OfflineModeManager>) JobTestSupport.field(graph, "offlineModeManagerProvider")).get();
        preferences = ((Provider<AppPreferences>) JobTestSupport.field(graph, "appPreferencesProvider")).get();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void goingOfflineIsKeptAndAFailedSyncReturnsOffline() throws Exception {
        assertTrue(offline.isOnline());

        offline.goOffline(true, false);
        assertTrue(runUntil(offline::isOffline));
        assertEquals(Boolean.TRUE, offline.offlineStateLiveData().getValue());
        assertTrue("stored for the next start", preferences.isOfflineEnabled());
        assertTrue("the user went offline by hand", offline.canWorkOffline());

        boolean[] synced = new boolean[1];
        offline.prepareSync().subscribe(() -> synced[0] = true);
        assertTrue(runUntil(() -> synced[0]));
        assertTrue(offline.isOnline());
        assertFalse(preferences.isOfflineEnabled());

        offline.onSyncFailed();
        assertTrue(runUntil(offline::isOffline));
        assertTrue(preferences.isOfflineEnabled());
        assertTrue(offline.canWorkOffline());
    }
}
