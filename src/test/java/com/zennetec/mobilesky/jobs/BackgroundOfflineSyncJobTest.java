/*
 * Robolectric tests that drive two background paths end to end against a
 * `JobTestSupport.Instance`, which serves canned replies from `answers` and records each request
 * in `requests`. The first test feeds a push straight into the messaging service and watches the
 * unique work it queues. The second reaches the offline settings through the tabs UI and then
 * watches the shadow alarm manager. Both tests poll with `runUntil` rather than waiting a fixed
 * time. The teardown must run after each test so the next one starts with a new process.
 */
package com.zennetec.mobilesky.jobs;

import android.app.AlarmManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import app.core2.ServiceNowManager;
import app.databinding2.ParameterScreenBinding;
import app.favorites.SettingsFragment;
import app.res.ViewIds;
import app.work.WorkManagerComponent;
import offline.SyncStatus;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A scheduled-download push reaches the app's messaging service, which queues the offline
 * sync as WorkManager work; the app's worker factory makes the sync worker with the current
 * session's sync manager, and the worker starts that manager's download of the cache the push's token names.
 * The agent schedule fetched when the user turns scheduled downloads on sets the cache-expiry alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundOfflineSyncJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Drops any WorkManager instance installed as the delegate before the process ends, so a
        // later test cannot get this test's instance back.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        JobTestSupport.endProcess();
    }

    /**
     * Returns the infos of the work queued under the unique name, or an empty list before anything
     * is queued. It blocks on the future and turns checked failures into an `AssertionError`, so
     * it can be called inside the `runUntil` lambdas.
     */
    private static List<WorkInfo> sync(WorkManager work) {
        try {
            return work.getWorkInfosForUniqueWork("offline_scheduled_sync").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scheduledDownloadPushRunsTheSyncWorkerOnTheSessionsManager() throws Exception {
        WorkManagerProxyJobTest.onDevicesDefaultProcess();
        JobTestSupport.Instance instance = new JobTestSupport.Instance();
        instance.select();
        List<SyncStatus> statuses = new ArrayList<>();
        // `observeForever` needs no lifecycle owner and records every status. A `CacheState` that
        // shows only briefly is still in the list when the later assertion checks it.
        ServiceNowManager.getInstance().getSessionComponent().getStateLiveData().observeForever(statuses::add);

        SkyPushMessagingService service = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("type", "scheduled_download");
        extras.putString("data", "{\"token\":\"result-53\"}"); // the token of the cache the instance made ready
        // The bundle becomes the message's data; the service reads its type and the token inside
        // its JSON data.
        service.onMessageReceived(new RemoteMessage(extras));

        WorkManager work = WorkManagerComponent.Companion.getGlobalComponent().getWorkManager();
        // Waits for exactly one work entry in a finished state. Finished also covers failed and
        // cancelled, hence the separate `SUCCEEDED` check.
        assertTrue(runUntil(() -> {
            List<WorkInfo> infos = sync(work);
            return infos.size() == 1 && infos.get(0).getState().isFinished();
        }));
        assertEquals(WorkInfo.State.SUCCEEDED, sync(work).get(0).getState());
        assertTrue("the session's manager started the download: " + statuses,
                runUntil(() -> statuses.stream().anyMatch(s -> s instanceof SyncStatus.CacheState)));
        // The retrieve path ends with the push's token, which shows that the token reached the
        // manager's download.
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("GET /api/now/sg/offline/retrieve/result-53")));
        instance.close();
    }

    /**
     * Picks the first scheduled alarm whose `PendingIntent` targets the expiry receiver, or null
     * if there is none. Alarms without an operation are skipped, since their saved intent cannot
     * be read.
     */
    private static ShadowAlarmManager.ScheduledAlarm expiryAlarm(ShadowAlarmManager alarms) {
        return alarms.getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && DownloadCacheExpiryCheckAlarmReceiver.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).findFirst().orElse(null);
    }

    /**
     * The user turns scheduled downloads on in the offline settings: the app fetches the agent's schedule (a shift in
     * 5 h) and sets the cache-expiry alarm ahead of it (the server's reminder offset and 15 min); when the alarm goes
     * off, its receiver sets it for the next shift.
     */
    @Test
    public void fetchedAgentScheduleSetsTheCacheExpiryAlarm() throws Exception {
        JobTestSupport.Instance instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        // Edits the user client reply only if it is already served. It appends `offlineProperties`
        // right after the `instanceProperties` object, turning offline and scheduled downloads on
        // with a reminder offset of 60.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"instanceProperties\":{\"id\":\"i1\"}",
                "\"instanceProperties\":{\"id\":\"i1\"},\"offlineProperties\":{\"isEnabled\":true,\"isScheduledDownloadEnabled\":true,"
                        + "\"scheduledDownloadReminderOffset\":60}"));
        // The shift starts 5 h from now, so the expected trigger of shift minus 75 min still lies
        // 3 h 45 min in the future.
        long shift = System.currentTimeMillis() + 5 * 3_600_000L;
        instance.answers.put("/api/now/sg/schedule/u1", "{\"result\":[{\"start\":" + shift + ",\"end\":" + (shift + 8 * 3_600_000L) + "}]}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
        ParameterScreenBinding settings = DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
        JobTestSupport.tap(settings.getRoot(), settings.chipRow);
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof OfflineSettingsFragment));
        View offline = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView();
        JobTestSupport.layOut(offline);
        JobTestSupport.tap(offline, offline.findViewWithTag("dataLayout"));

        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        assertTrue(instance.requests.toString(), runUntil(() -> expiryAlarm(alarms) != null));
        // Confirms that the alarm time came from the fetched schedule and not from some default.
        assertTrue(instance.requests.contains("GET /api/now/sg/schedule/u1"));
        ShadowAlarmManager.ScheduledAlarm alarm = expiryAlarm(alarms);
        // 60 from the server's offset plus the 15 min margin gives 75 min, i.e. 75 × 60 000 ms
        // before the shift's start in millis.
        assertEquals(shift - 75 * 60_000L, alarm.getTriggerAtMs());

        // The alarm is cancelled first, so any expiry alarm found after `send()` must have been
        // set again by the receiver. Without the cancel, the old alarm would pass the check.
        RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class).cancel(alarm.operation);
        assertNull(expiryAlarm(alarms));
        alarm.operation.send();
        assertTrue("the receiver sets the alarm again", runUntil(() -> expiryAlarm(alarms) != null));
        instance.close();
    }
}
