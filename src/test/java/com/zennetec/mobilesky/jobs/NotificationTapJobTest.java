package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import androidx.fragment.app.FragmentActivity;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.push.NotificationActionService;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.nowchat.ui.ChatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.docs.DocumentFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started from the launcher on a signed-in instance, then left for the home screen. Pushes that
 * Firebase hands to the manifest's messaging service show in the tray on channels the app made, each with its own
 * text: a plain one, a critical one (on the channel that bypasses Do Not Disturb, which the user allowed) and a
 * virtual-agent one, whose tap opens the chat. A tap on the plain push opens its record in the single-screen host, and
 * its action button sends the action to the instance and shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapJobTest {

    private JobTestSupport.Instance instance;
    private Application application;
    private NotificationManager manager;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    private Notification posted(String text) {
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            CharSequence shownText = shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            if (shownText != null && text.contentEquals(shownText)) return shown.getNotification();
        }
        throw new AssertionError("no notification shows " + text);
    }

    /** The user taps the notification: its intent opens the app's trampoline, which starts the screens it names. */
    private List<Intent> tap(Notification notification) throws InterruptedException {
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushNotificationLaunchRedirectionActivity.class.getName(), tap.getComponent().getClassName());
        PushNotificationLaunchRedirectionActivity trampoline =
                Robolectric.buildActivity(PushNotificationLaunchRedirectionActivity.class, tap).setup().get();
        assertTrue(runUntil(trampoline::isFinishing));
        List<Intent> started = new ArrayList<>();
        for (Intent next = shadowOf(trampoline).getNextStartedActivity(); next != null; next = shadowOf(trampoline).getNextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    private static Intent of(List<Intent> intents, Class<?> screen) {
        return intents.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()))
                .findFirst().orElseThrow(() -> new AssertionError(screen.getName() + " not among " + intents));
    }

    @Test
    public void pushesShowOnTheirChannelsAndATapOpensTheRecord() throws Exception {
        String instanceId = JobTestSupport.Instance.hashedId();
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}",
                "{\"DocumentId\":\"form-49\",\"DocumentName\":\"Approval\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-49\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-49\",\"Title\":\"RITM0010049\",\"FormTemplates\":[]}}}");
        ActivityController<TabsActivity> tabs = JobTestSupport.signInToTabs(instance);
        application = RuntimeEnvironment.getApplication();
        manager = application.getSystemService(NotificationManager.class);
        // The user goes to the home screen (the app counts as in the background 2 s later) and has allowed Do Not Disturb access.
        tabs.pause().stop();
        runFor(2500);
        shadowOf(manager).setNotificationPolicyAccessGranted(true);

        JobTestSupport.deliverPush("mobileRequestId", "req-49", "instance_id", instanceId, "android_title", "Approval RITM0010049",
                "message", "Waiting for your approval", "Redirection", "{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-49\"}}",
                "PushId", "push-49", "Actions", "[{\"PushActionId\":\"approve\",\"Label\":\"Approve\",\"Foreground\":false}]");
        JobTestSupport.deliverPush("mobileRequestId", "req-50", "instance_id", instanceId, "message", "Major incident INC0010050",
                "aps", "{\"critical\":1}");
        JobTestSupport.deliverPush("type", "launch_virtual_agent", "instance_id", instanceId, "instance_name", "Instance",
                "aps", "{\"alert\":{\"title\":\"Virtual Agent\",\"body\":\"Your chat has a new reply\"}}");

        Notification plain = posted("Waiting for your approval");
        assertEquals("Approval RITM0010049", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        NotificationChannel plainChannel = manager.getNotificationChannel(plain.getChannelId());
        assertEquals(application.getString(R.string.FCM_PUSH_CHANNEL_STREAM_ONE), plainChannel.getId());
        assertFalse(plainChannel.canBypassDnd());
        NotificationChannel criticalChannel = manager.getNotificationChannel(posted("Major incident INC0010050").getChannelId());
        assertEquals(application.getString(R.string.FCM_PUSH_CHANNEL_STREAM_ONE_CRITICAL), criticalChannel.getId());
        assertTrue(criticalChannel.canBypassDnd());
        Notification virtualAgent = posted("Your chat has a new reply");
        assertEquals("Virtual Agent", virtualAgent.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(manager.getNotificationChannel(virtualAgent.getChannelId()));
        of(tap(virtualAgent), ChatActivity.class);

        Intent toRecord = of(tap(plain), SingleTabActivity.class);
        assertNull("the tapped push leaves the tray", shadowOf(manager).getNotification("req-49", 0));
        FragmentActivity host = Robolectric.buildActivity(SingleTabActivity.class, toRecord).setup().get();
        assertTrue(runUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentFragment)));
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-49"));

        // The push's Approve button runs in the background: the action goes to the instance and its result shows in place of the push.
        assertEquals("Approve", plain.actions[0].title.toString());
        Intent approve = shadowOf(plain.actions[0].actionIntent).getSavedIntent();
        assertEquals(NotificationActionService.class.getName(), approve.getComponent().getClassName());
        Robolectric.buildService(NotificationActionService.class, approve).create().startCommand(0, 1);
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/push/action")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/push/action"));
        assertTrue(sent, sent.contains("approve") && sent.contains("push-49"));
        assertTrue(runUntil(() -> shadowOf(manager).getNotification("req-49", 0) != null));
        assertEquals(application.getString(R.string.action_success_message), shadowOf(manager).getNotification("req-49", 0)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
