package com.zennetec.mobilesky.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;


import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 48: a push that Firebase hands to the app's messaging service (created from the manifest, injected
 * through the app's graph, then given the message) is shown in the tray with its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void deliveredPushIsPostedAsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        ServiceController<SkyPushMessagingService> controller = Robolectric.buildService(SkyPushMessagingService.class).create();
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("google.delivered_priority", "high");
        extras.putString("google.original_priority", "high");
        extras.putString("mobileRequestId", "req-48");
        extras.putString("android_title", "Incident INC0010001");
        extras.putString("message", "Assigned to you");
        controller.get().onMessageReceived(new RemoteMessage(extras));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Incident INC0010001", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Assigned to you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notification.contentIntent != null);
        assertEquals(notification, shadowOf(manager).getNotification("req-48", 0));
        controller.destroy();
    }
}
