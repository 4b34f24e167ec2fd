package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Date;

import javax.inject.Provider;

import geolocation.GeolocationRepository;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55: the locations tracking kept are posted to the instance when the upload alarm fires (its
 * receiver starts the upload service from the manifest, injected through the app's graph), for the
 * device its push token names, and the posted ones are dropped from the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeolocationTrackingJobTest.PushTokenOnHost.class)
public class GeolocationTrackingJobTest {

    /** The device's Firebase token service (the stand-in here reaches none): it gives this device's push token. */
    @Implements(FirebaseMessaging.class)
    public static class PushTokenOnHost {
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult("push-token-of-this-device");
        }
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void uploadAlarmPostsTheKeptLocationsAndDropsThem() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.answers.put("/api/now/v1/batch", "{\"batch_request_id\":\"1\",\"serviced_requests\":[{\"id\":\"1\",\"status_code\":201}],\"unserviced_requests\":[]}");
            instance.select();
            GeolocationRepository locations = ((Provider<GeolocationRepository>)
                    JobTestSupport.field(app.di.AppComponent.getInstance(), "geolocationRepositoryProvider")).get();
            locations.saveLocation(new Date(), 52.3702, 4.8952);
            assertTrue(runUntil(() -> locations.getLocations().blockingGet().size() == 1));

            new GeolocationUploadIntentService.LocationPostAlarmReceiver().onReceive(application, new Intent());
            Intent upload = shadowOf(application).getNextStartedService();
            assertEquals(GeolocationUploadIntentService.class.getName(), upload.getComponent().getClassName());
            Robolectric.buildService(GeolocationUploadIntentService.class, upload).create().startCommand(0, 1);

            assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/v1/batch")));
            assertTrue(runUntil(() -> locations.getLocations().blockingGet().isEmpty()));
        }
    }
}
