/*
 * Robolectric tests that drive the Notifications tab against a stubbed instance. Each test builds
 * an Instance, stubs its answers, signs in through openInbox, and then polls with runUntil until
 * the rows, the unread dots and the tab badge match. Helper methods build the list JSON, find the
 * tab's RecyclerView, check its rows, count visible dots and replay a pull gesture. The instance
 * field belongs to the current test. endProcess closes it, turns real draw traversals back off and
 * ends the process, so the next test signs in from a fresh start.
 */
package com.zennetec.mobilesky.jobs;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.ui.views.NowImageView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import app.docs.DocumentFragment;
import app.domain.NotificationsFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Notifications tab of a signed-in instance (one without offline mode) lists the instance's notifications,
 * adds a push that arrives while it is open (Firebase hands it to the manifest's messaging service), its row reading when it
 * came and the tab's badge its unread count, reloads the list
 * from the instance on a pull, and a tapped row opens its record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsInboxJobTest {

    /**
     * Path of the list request, used both to stub its answer and to count how often the list was
     * fetched.
     */
    private static final String LIST = "/api/now/push/Google/SkyNow/notifications";

    /**
     * Assigned at the start of each test and closed in endProcess.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears process state left by earlier classes in the same JVM before this class's first
        // test runs.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Only the list test turns real draw traversals on; resetting them here keeps that setting
        // from reaching later tests.
        ShadowView.setUseRealDrawTraversals(false);
        instance.close();
        JobTestSupport.endProcess();
    }

    /**
     * Builds one unread notification whose redirection points to the document "form-" plus its
     * request id, so "req-4" redirects to "form-req-4", the document the list test stubs. Values
     * are concatenated into the JSON without escaping, so they must not contain quotes.
     */
    private static String notification(String requestId, String message, String sentOn) {
        return "{\"payload\":{\"data\":{\"mobileRequestId\":\"" + requestId + "\",\"message\":\"" + message + "\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-" + requestId + "\"}}}},"
                + "\"read\":false,\"sentOn\":\"" + sentOn + "\"}";
    }

    /**
     * Wraps the given notifications in a list answer whose total and unread counts both equal
     * their number; two notifications give 2 and 2.
     */
    private static String list(String... notifications) {
        return "{\"result\":{\"totalPushTypeCount\":" + notifications.length + ",\"unreadPushTypeCount\":" + notifications.length
                + ",\"notifications\":[" + String.join(",", notifications) + "]}}";
    }

    /**
     * Returns false until the adapter holds exactly count items and every message is found among
     * the rows. It is polled through runUntil, so a false result only means "not yet".
     */
    private static boolean shows(RecyclerView rows, int count, String... messages) {
        if (rows.getAdapter() == null || rows.getAdapter().getItemCount() != count) return false;
        // A matching adapter count alone does not bind any row views, so the list is laid out
        // before its texts are searched.
        JobTestSupport.layOut(rows);
        for (String message : messages) if (findText(rows, message) == null) return false;
        return true;
    }

    /** The user drags the list down from its top and lets go, on the window. */
    private static void pull(SwipeRefreshLayout refresh) {
        // Touches go through the root view so the refresh layout can intercept them as it would
        // from a real window. Laying the window out first gives the layout its position and size.
        View window = refresh.getRootView();
        JobTestSupport.layOutOnWindow(window);
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        long start = SystemClock.uptimeMillis();
        float x = at[0] + refresh.getWidth() / 2f;
        // Down lands 50 px below the layout's top, at its horizontal centre. The moves run from
        // 100 to 550 px in 50 px steps, each timed y ms after the start. Up comes at 700 ms and
        // 550 px, making a 500 px drag in all.
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, at[1] + 50, 0));
        for (int y = 100; y <= 550; y += 50) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, at[1] + y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, x, at[1] + 550, 0));
    }

    /** From the launcher, the user signs in to the instance, whose tab bar has the Notifications tab; returns the tabs. */
    private TabsActivity openInbox(String documentsMetadata) throws InterruptedException {
        // The user client's tab bar gets one Notifications tab with Id "n". documentsMetadata is
        // served with it and is empty where no record is opened.
        instance.serveUserClient("{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}", documentsMetadata);
        return JobTestSupport.signInToTabs(instance).get();
    }

    private static RecyclerView rows(TabsActivity tabs) {
        // Looks the fragment up again on each call, so polls inside runUntil see the current one;
        // the cast throws if another fragment holds the container.
        NotificationsFragment inbox = (NotificationsFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        return find(inbox.requireView(), RecyclerView.class);
    }

    /** The rows' unread dots (beside each message) that show on the window. */
    private static long unreadDots(View window, RecyclerView rows) {
        long shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row counts only when its NowImageView is on the window, so the hidden dots of read
            // rows add nothing; only child views currently laid out are checked.
            if (JobTestSupport.onWindow(window, find(rows.getChildAt(i), NowImageView.class))) shown++;
        }
        return shown;
    }

    @Test
    public void markAllAsReadWithTheDevicesNotificationsOffShowsTheRowsRead() throws Exception {
        // The user has turned the app's notifications off in the device's settings: the list then lives on the device.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        instance = new JobTestSupport.Instance();
        // No documents metadata, since this test never opens a record.
        TabsActivity tabs = openInbox("");
        // Pushes are delivered as key/value pairs of their data; both arrive while the tab is
        // open.
        JobTestSupport.deliverPush("mobileRequestId", "req-1", "message", "Change CHG0010001 approved");
        JobTestSupport.deliverPush("mobileRequestId", "req-2", "message", "Incident INC0010002 assigned to you");
        View window = tabs.getWindow().getDecorView();
        BottomNavigationView bar = find(window, BottomNavigationView.class);
        // The badge is found anywhere in the bar; the bar has only the one tab.
        TextView badge = bar.findViewById(ViewIds.badge_text);
        // Waits for both rows, two visible dots and the badge reading "2"; contentEquals compares
        // the badge's CharSequence with the string.
        assertTrue("both pushes are listed unread", runUntil(() -> shows(rows(tabs), 2, "Change CHG0010001 approved",
                "Incident INC0010002 assigned to you") && unreadDots(window, rows(tabs)) == 2
                && JobTestSupport.onWindow(window, badge) && "2".contentEquals(badge.getText())));

        // The notifications menu's item that marks all as read (NotificationsFragment's refreshItem) reads "Refresh item".
        JobTestSupport.tapOverflowItem(tabs, "Refresh item");
        // With no unread notifications left, the badge leaves the window entirely rather than
        // reading zero.
        assertTrue("the tab counts none unread", runUntil(() -> !JobTestSupport.onWindow(window, badge)));
        assertTrue("both rows show read", runUntil(() -> shows(rows(tabs), 2, "Change CHG0010001 approved",
                "Incident INC0010002 assigned to you") && unreadDots(window, rows(tabs)) == 0));
    }

    @Test
    public void openingTheTabLoadsTheUsersNotificationChannels() throws Exception {
        instance = new JobTestSupport.Instance();
        openInbox("");
        // Requests are recorded as "METHOD path", so this checks that the tab fetched the channel
        // preferences with a GET.
        assertTrue(runUntil(() -> instance.requests.contains("GET /api/now/v1/notification/preference/channel")));
    }

    @Test
    public void tabListsTheNotificationsAddsAnArrivingPushTakesAPullAndOpensATappedRow() throws Exception {
        // The window draws its frames, as a device's does: the refresh layout calls back when its spinner's animation ends.
        ShadowView.setUseRealDrawTraversals(true);
        instance = new JobTestSupport.Instance();
        // Serves the form document "form-req-4" titled PRB0010004, which the tap at the end of
        // this test opens.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-req-4\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-req-4\",\"Title\":\"PRB0010004\",\"FormTemplates\":[]}}}");
        // The first load lists two notifications; the newer sentOn comes first.
        instance.answers.put(LIST, list(notification("req-1", "Change CHG0010001 approved", "2025-03-02 10:00:00"),
                notification("req-2", "Incident INC0010002 assigned to you", "2025-03-01 10:00:00")));
        // Metadata naming form-req-4 as a Template-Form document called Problem, so the tap can
        // resolve that record.
        TabsActivity tabs = openInbox("{\"DocumentId\":\"form-req-4\",\"DocumentName\":\"Problem\",\"DocumentType\":\"Template-Form\"}");
        RecyclerView rows = rows(tabs);
        assertTrue(runUntil(() -> shows(rows, 2, "Change CHG0010001 approved", "Incident INC0010002 assigned to you")));

        // Creates the messaging service and calls onMessageReceived directly, as Firebase would;
        // the service is destroyed once the message is handled.
        ServiceController<SkyPushMessagingService> service = Robolectric.buildService(SkyPushMessagingService.class).create();
        Bundle extras = new Bundle();
        // Extras become the message's data; "from" is the sender id, and the other keys mirror
        // those that deliverPush sends.
        extras.putString("from", "1234567890");
        extras.putString("mobileRequestId", "req-3");
        extras.putString("android_title", "Approval RITM0010003");
        extras.putString("message", "Waiting for your approval");
        service.get().onMessageReceived(new RemoteMessage(extras));
        service.destroy();
        // Three rows: the arriving push added to the two that were loaded.
        assertTrue("the arriving push is listed", runUntil(() -> shows(rows, 3, "Waiting for your approval", "Change CHG0010001 approved")));

        // The arriving push's row reads the time it came; the tab shows the unread count in a small badge beside its icon.
        View window = tabs.getWindow().getDecorView();
        // The localized "just now" text that the new row is expected to show as its time.
        String justNow = tabs.getString(com.zennetec.mobilesky.R.string.time_just_now);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Waiting for your approval")));
        View row = JobTestSupport.shownText(window, "Waiting for your approval");
        while (row.getParent() != rows) row = (View) row.getParent();
        // row was walked up to the list's direct child, so the time must sit inside the same row
        // as the message.
        assertNotNull("the row reads its time", JobTestSupport.shownText(row, justNow));
        BottomNavigationView bar = find(window, BottomNavigationView.class);
        // The bar's first child is its menu view, and that view's first child is the Notifications
        // tab item.
        View tab = ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        TextView badge = tab.findViewById(ViewIds.badge_text);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, badge) && "3".contentEquals(badge.getText())));
        Rect badgeAt = new Rect(), iconAt = new Rect();
        badge.getGlobalVisibleRect(badgeAt);
        tab.findViewById(com.zennetec.mobilesky.R.id.navigation_bar_item_icon_view).getGlobalVisibleRect(iconAt);
        float dp = tabs.getResources().getDisplayMetrics().density;
        // The badge must fit within 32 dp each way (84 px at density 2.625), start at or right of
        // the icon's centre and overlap the icon vertically.
        assertTrue("the badge " + badgeAt + " is a small count beside the icon " + iconAt, badgeAt.width() <= 32 * dp
                && badgeAt.height() <= 32 * dp && badgeAt.left >= iconAt.centerX() && badgeAt.bottom > iconAt.top && badgeAt.top < iconAt.bottom);

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) rows.getParent();
        // The reload answer replaces the list rather than extending it: req-4 is new and req-3 is
        // kept, so two rows show after the pull, not three.
        instance.answers.put(LIST, list(notification("req-4", "Problem PRB0010004 resolved", "2025-03-03 10:00:00"),
                notification("req-3", "Waiting for your approval", "2025-03-02 11:00:00")));
        pull(refresh);
        // Checked right after the up event, before any looper run, so the gesture alone has
        // started the refresh.
        assertTrue("the pull is taken", refresh.isRefreshing());
        // Two list requests means the first load plus the pull's reload; the spinner must also
        // stop.
        assertTrue("the pull reloads the list from the instance and shows its new row", runUntil(() ->
                instance.requests.stream().filter(request -> request.contains(LIST)).count() == 2
                        && shows(rows, 2, "Problem PRB0010004 resolved", "Waiting for your approval") && !refresh.isRefreshing()));

        JobTestSupport.tap(rows, "Problem PRB0010004 resolved");
        // The tap posts a document request for form-req-4 and shows a DocumentFragment.
        assertTrue("the tapped row opens its record", runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-req-4")
                && JobTestSupport.fragment(tabs.getSupportFragmentManager(), DocumentFragment.class) != null));
    }
}
