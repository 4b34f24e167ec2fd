package com.zennetec.mobilesky.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.database.app.WriteBackAction;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.rest.models.notifications.PushNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49: the user taps a push in the tray, or one of its inline action buttons. The tap opens the
 * trampoline, which removes the notification and, with no session on the push's instance, hands
 * the push to the launch screen as an instance switch (tabs, then the push's screen). An inline
 * action goes to NotificationActionService, which with no session posts the failure result in
 * place of the push and takes it away again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapJobTest {

    private static final String INSTANCE_ID = "hashed-instance-49";
    private static final String INSTANCE_URL = "https://127.0.0.1:1";

    private Application app;
    private NotificationManager manager;

    @Before
    public void online() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Firebase hands the push to the app's messaging service; returns the posted notification. */
    private Notification deliver(String requestId) {
        return deliver(requestId, null);
    }

    private Notification deliver(String requestId, String actions) {
        ServiceController<SkyPushMessagingService> controller = Robolectric.buildService(SkyPushMessagingService.class).create();
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("mobileRequestId", requestId);
        extras.putString("instance_id", INSTANCE_ID);
        extras.putString("android_title", "Approval RITM0010049");
        extras.putString("message", "Waiting for your approval");
        if (actions != null) {
            extras.putString("Actions", actions);
        }
        controller.get().onMessageReceived(new RemoteMessage(extras));
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        Notification notification = shadowOf(manager).getNotification(requestId, 0);
        assertNotNull(notification);
        return notification;
    }

    private static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void tapRemovesThePushAndSwitchesToItsInstance() throws Exception {
        // The push's instance is stored on the device, with no account signed in.
        ServiceController<NotificationActionService> store = Robolectric.buildService(NotificationActionService.class).create();
        store.get().environmentRepository.saveEnvironment(INSTANCE_ID, "Instance 49", INSTANCE_URL,
                EnvironmentType.CUSTOM, "12.0.0", false, null, null, false, false, null);
        runUntil(() -> store.get().environmentRepository.findEnvironmentByName(INSTANCE_ID) != null);
        store.destroy();

        Notification notification = deliver("req-49");
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushNotificationLaunchRedirectionActivity.class.getName(), tap.getComponent().getClassName());

        ActivityController<PushNotificationLaunchRedirectionActivity> controller =
                Robolectric.buildActivity(PushNotificationLaunchRedirectionActivity.class, tap).setup();
        PushNotificationLaunchRedirectionActivity trampoline = controller.get();
        runUntil(trampoline::isFinishing);

        assertTrue(trampoline.isFinishing());
        assertNull("the tapped push leaves the tray", shadowOf(manager).getNotification("req-49", 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        InstanceSwitchReason reason = next.getParcelableExtra("instanceSwitchReason");
        assertTrue(reason instanceof InstanceSwitchReason.Notification);
        InstanceSwitchReason.Notification switchReason = (InstanceSwitchReason.Notification) reason;
        assertEquals(INSTANCE_URL, switchReason.getEnvironmentModel().getUrl());
        List<Intent> after = switchReason.getIntentList();
        assertEquals(2, after.size());
        assertEquals(TabsActivity.class.getName(), after.get(0).getComponent().getClassName());
        assertEquals(SingleTabActivity.class.getName(), after.get(1).getComponent().getClassName());
        DestinationScreen.StaticDestinationScreen screen = Parcels.unwrap(
                after.get(1).getParcelableExtra("key_static_destination_screen_extra"));
        assertEquals(DestinationScreen.StaticDestinationScreen.StaticScreenType.LINK_ROUTING, screen.getStaticScreenType());
        controller.destroy();
    }

    @Test
    public void inlineActionWithNoSessionPostsTheFailureAndClearsIt() throws Exception {
        Notification notification = deliver("req-49b",
                "[{\"PushActionId\":\"approve\",\"Label\":\"Approve\",\"Foreground\":false}]");
        PushNotification push = shadowOf(notification.contentIntent).getSavedIntent()
                .getParcelableExtra("key_push_notification_extra");
        assertEquals("req-49b", push.getMobileRequestId());

        // The push's action button, as posted with it.
        assertEquals(1, notification.actions.length);
        assertEquals("Approve", notification.actions[0].title.toString());
        Intent action = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(NotificationActionService.class.getName(), action.getComponent().getClassName());
        WriteBackAction approve = action.getParcelableExtra("push_action_extra");
        assertEquals("approve", approve.getPushActionId());
        assertEquals("req-49b", approve.getPushNotification().getMobileRequestId());

        ServiceController<NotificationActionService> service = Robolectric.buildService(NotificationActionService.class, action).create();
        service.startCommand(0, 1);
        Notification result = shadowOf(manager).getNotification("req-49b", 0);
        assertNotNull(result);
        assertEquals(app.getString(resources.R.string.action_execution_failed),
                result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        runUntil(() -> shadowOf(manager).getNotification("req-49b", 0) == null);
        assertNull("the result is taken away after a second", shadowOf(manager).getNotification("req-49b", 0));
        service.destroy();
    }
}
