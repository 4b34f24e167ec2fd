package com.zennetec.mobilesky.jobs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.domain.NotificationsFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 50: with the Notifications tab open (the shell's first tab when the instance's menu has none),
 * a push that arrives is kept in the inbox's store, and the tab's badge counts it as unread. An
 * instance that is not the demo one counts its inbox from the device's store.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxJobTest {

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
    public void arrivingPushIsCountedOnTheInboxTab() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof NotificationsFragment));
        BottomNavigationView navigation = find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
        assertTrue("nothing is unread yet", navigation.findViewById(ViewIds.badge_text).getVisibility() != View.VISIBLE);

        ServiceController<SkyPushMessagingService> service = Robolectric.buildService(SkyPushMessagingService.class).create();
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("mobileRequestId", "req-50");
        extras.putString("instance_id", "i1");
        extras.putString("android_title", "Approval RITM0010050");
        extras.putString("message", "Waiting for your approval");
        service.get().onMessageReceived(new RemoteMessage(extras));
        service.destroy();

        assertTrue("the inbox tab counts the unread push", runUntil(() -> {
            TextView badge = navigation.findViewById(ViewIds.badge_text);
            return badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText());
        }));
    }
}
