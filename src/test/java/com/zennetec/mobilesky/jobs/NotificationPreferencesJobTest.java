/*
 * Drives the notification settings screen against a stubbed instance whose answers are keyed by
 * request path. The static helpers build the preference JSON: preference renders one preference
 * with a single record on channel ch1, and preferences wraps one "Assigned" preference in the
 * result envelope. The test fills instance.answers, selects the instance, starts TabsActivity and
 * walks the screens, then checks instance.requests and the instance.bodies entry at the same
 * index. Each run starts and ends with JobTestSupport.endProcess, and the instance is closed after
 * each test.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.services.SettingsNotificationsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the Settings tab's preferences, the notification settings screen asks the instance
 * for the user's channels, then (the channel being on and management allowed) for the categories
 * and each category's preferences, and lists the categories that have a writable preference on the
 * channel; a category whose only preference is read-only there is left out. A category's row opens its
 * preferences on the channel, each with a switch.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesJobTest {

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

    /**
     * A category with exactly one preference, titled "Assigned"; readonly decides whether the
     * screen lists that category.
     */
    private static String preferences(String channel, String id, String name, boolean readonly) {
        return "{\"result\":{\"preferences\":[" + preference(channel, id, name, "Assigned", readonly) + "]}}";
    }

    /**
     * The ids follow from the title ("Assigned" gives notification n-Assigned and record
     * r-Assigned), so the POST body can be checked against them. The record's channel sys_id is
     * always ch1, the id the channel answer uses, and readonly is written as a bare JSON boolean.
     */
    private static String preference(String channel, String id, String name, String title, boolean readonly) {
        return "{\"category\":{\"sys_id\":\"" + id + "\",\"name\":\"" + name + "\"},"
                + "\"name\":\"" + title + "\",\"notification\":{\"sys_id\":\"n-" + title + "\",\"name\":\"" + title + "\"},\"type\":\"notification\","
                + "\"records\":[{\"sys_id\":\"r-" + title + "\",\"channel\":{\"sys_id\":\"ch1\",\"name\":\"" + channel + "\"},"
                + "\"active\":true,\"readonly\":" + readonly + "}]}";
    }

    @Test
    public void categoriesWithAWritablePreferenceOnTheChannelAreListed() throws Exception {
        String channel = "SkyNow";
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        // Inserts uiProperties.isNotificationsManagementEnabled=true at the front of
        // SystemProperties in the user client already served. The replace only takes effect if
        // that exact text appears in the stored answer.
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replace("\"SystemProperties\":{", "\"SystemProperties\":{\"uiProperties\":{\"isNotificationsManagementEnabled\":true},"));
        // One active, writable channel with the same sys_id and name that preference() puts in
        // each record.
        instance.answers.put("/api/now/v1/notification/preference/channel", "{\"result\":{\"enable_notifications\":true,"
                + "\"channels\":[{\"name\":\"" + channel + "\",\"sys_id\":\"ch1\",\"active\":true,\"readonly\":false}]}}");
        instance.answers.put("/api/now/v1/notification/preference/category", "{\"result\":{\"categories\":["
                + "{\"sys_id\":\"cat1\",\"name\":\"Approvals\"},{\"sys_id\":\"cat2\",\"name\":\"Locked\"},{\"sys_id\":\"cat3\",\"name\":\"Incidents\"}]}}");
        // Approvals gets two writable preferences (Assigned and Commented), so its screen has two
        // rows. Locked gets one read-only preference and Incidents one writable one.
        instance.answers.put("/api/now/v1/notification/preference?category=cat1", "{\"result\":{\"preferences\":["
                + preference(channel, "cat1", "Approvals", "Assigned", false) + ","
                + preference(channel, "cat1", "Approvals", "Commented", false) + "]}}");
        instance.answers.put("/api/now/v1/notification/preference?category=cat2", preferences(channel, "cat2", "Locked", true));
        instance.answers.put("/api/now/v1/notification/preference?category=cat3", preferences(channel, "cat3", "Incidents", false));
        // Every answer is stored before the activity is built, so the screen's first requests
        // already find them.
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.notificationprefsscreenmaintitle_val));
        runFor(300);
        Fragment screen = shownScreen(tabs);
        assertTrue(screen instanceof SettingsNotificationsFragment);
        RecyclerView list = find(screen.requireView(), RecyclerView.class);
        // The view is laid out again on each poll, so rows bound after the first layout are
        // measured before findText looks. The failure message carries the request log.
        assertTrue("the categories are asked for and listed: " + instance.requests, runUntil(() -> {
            JobTestSupport.layOut(screen.requireView());
            return findText(list, "Approvals") != null && findText(list, "Incidents") != null;
        }));
        assertTrue(findText(list, "Approvals").isShown());
        // Shows that cat2 was fetched, so Locked's absence comes from its read-only preference and
        // not from a missing request.
        assertTrue(instance.requests.contains("GET /api/now/v1/notification/preference?category=cat2"));
        assertNull("a category with only a read-only preference is left out", findText(list, "Locked"));
        // findViewById returns the first notification_switch in the list, the channel-level
        // switch.
        assertTrue("the switch shows the app's channel on", ((CompoundButton) list.findViewById(R.id.notification_switch)).isChecked());

        // A category's row opens its preferences on the channel, each shown with its switch on as its record is; a
        // switch's tap sends its record on the channel.
        tap(screen.requireView(), "Approvals");
        Fragment category = shownScreen(tabs);
        // Same polling as on the list: lay out, then look for both preference rows.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(category.requireView());
            return findText(category.requireView(), "Assigned") != null && findText(category.requireView(), "Commented") != null;
        }));
        for (String preference : new String[] {"Assigned", "Commented"}) {
            CompoundButton toggle = switchOf(findText(category.requireView(), preference));
            assertTrue(preference, findText(category.requireView(), preference).isShown() && toggle.isShown() && toggle.isChecked());
        }
        // A finger's tap, which (unlike a click) leaves the switch pressed while its listener runs.
        JobTestSupport.tap(category.requireView(), switchOf(findText(category.requireView(), "Assigned")));
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/v1/notification/preference")));
        // The tapped switch was on, so the body sends the Assigned record r-Assigned on ch1 with
        // active false. The body is read at the index of its request in the log.
        assertEquals("{\"preference\":{\"sys_id\":\"r-Assigned\",\"channel_id\":\"ch1\",\"active\":false,\"notification_id\":\"n-Assigned\"}}",
                instance.bodies.get(instance.requests.indexOf("POST /api/now/v1/notification/preference")));
    }

    /**
     * A label and its switch share a parent row; the search for the CompoundButton starts from
     * that parent.
     */
    private static CompoundButton switchOf(TextView label) {
        return find((View) label.getParent(), CompoundButton.class);
    }

}
