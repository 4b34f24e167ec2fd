package com.zennetec.mobilesky.jobs;

import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.push.SkyPushMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core2.ServiceNowManager;
import app.work.WorkManagerComponent;
import offline.SyncStatus;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 53: a scheduled-download push reaches the app's messaging service, which queues the offline
 * sync as WorkManager work; the app's worker factory makes the sync worker with the current
 * session's sync manager, and the worker starts that manager's cache download from the instance.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundOfflineSyncJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        JobTestSupport.endProcess();
    }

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
        ServiceNowManager.getInstance().getSessionComponent().getStateLiveData().observeForever(statuses::add);

        SkyPushMessagingService service = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("type", "scheduled_download");
        service.onMessageReceived(new RemoteMessage(extras));

        WorkManager work = WorkManagerComponent.Companion.getGlobalComponent().getWorkManager();
        assertTrue(runUntil(() -> {
            List<WorkInfo> infos = sync(work);
            return infos.size() == 1 && infos.get(0).getState().isFinished();
        }));
        assertEquals(WorkInfo.State.SUCCEEDED, sync(work).get(0).getState());
        assertTrue("the session's manager started the download: " + statuses,
                runUntil(() -> statuses.stream().anyMatch(s -> s instanceof SyncStatus.CacheState)));
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("GET /api/now/sg/offline/retrieve/")));
        instance.close();
    }
}
