/*
 * Runs the app end to end under Robolectric against a scripted fake instance: each test signs in,
 * opens the settings' offline screen from the first tab, downloads the offline cache through the
 * background sync service, and switches the app offline. Assertions read both the window and
 * objects pulled from the dependency graphs by reflection through JobTestSupport.field. The first
 * test goes on through the Clear cache dialog, the two download switches, the offline switch round
 * trip, queueing the record's action twice and syncing the outbox; the second queues one action
 * and deletes it unsent. Each test builds its own Instance, which endProcess closes before
 * resetting the process.
 */
package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ParameterScreenBinding;
import app.core2.ServiceNowManager;
import app.favorites.SettingsFragment;
import app.offline.OfflineWriteBackDao;
import app.res.OfflineModeManager;
import app.res.ViewIds;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.ProgressDialogFragment;
import com.zennetec.mobilesky.ui.offline.TwoButtonDialog;
import com.zennetec.mobilesky.utils.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import offline.OfflinePreferences2;

import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tapOnWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signed in from the launcher, on the settings' offline screen the user downloads the offline cache, clears
 * it from the Clear cache dialog (only an expired one goes) or downloads it again there, turns
 * both download settings off and flips the offline switch: the app works offline, the switch shows it, and that is
 * kept for the next start; flipping it back syncs and goes online. Offline again, a record from the cache queues its
 * action twice; the screen's outbox lists both, and its Sync sends them: "Synchronizing..." closes on the sync's result,
 * which shows the instance's refusal, and the one refused stays, with the reason, until its Delete takes it out. A
 * queued action's Delete takes it out before any sync.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeJobTest {

    /**
     * Assigned at the start of each test and closed in endProcess. answers maps a request path to
     * the reply served for it, while requests and bodies log what the app sent with matching
     * indexes, so a body is found by its request's index.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Resets the process before the class's first test, so the first sign-in does not start
        // from state an earlier test class left behind.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The instance is closed before the process is ended, and the next test builds a new one.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSwitchGoesOfflineWithTheDownloadedCacheAndBackOnline() throws Exception {
        instance = new JobTestSupport.Instance();
        // A Form document whose top icon redirects to the action "resolve" and is marked
        // AvailableOffline; it is served both as the online document and as the only document in
        // the downloaded cache.
        String record = "{\"Id\":\"form-52\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-52\",\"Title\":\"INC0010052\","
                + "\"TopIcon\":{\"Title\":\"Resolve\",\"Action\":{\"Type\":\"Redirection\",\"AvailableOffline\":true,\"Redirection\":{\"To\":\"Action\","
                + "\"Destination\":{\"ActionId\":\"resolve\"}}}},\"FormTemplates\":[{\"Id\":\"cells-52\",\"Template\":{\"Type\":\"Cells\","
                + "\"Id\":\"cells-52\",\"Cells\":[]}}]}}}";
        // Two tab entries: the settings screen comes first and the record screen second, which is
        // why the tab bar's item 0 later reaches the offline settings and item 1 opens the record.
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"},{\"Id\":\"record\",\"Type\":\"Screen\","
                + "\"Title\":\"Record\",\"IsOfflineSupported\":true,\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-52\"}}}",
                "{\"DocumentId\":\"form-52\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // Patches the served user client by plain string replacement: it turns on offline
        // properties and declares the "resolve" action before the tab bar. If a searched substring
        // is absent, replace leaves the client as it was, and computeIfPresent does nothing when
        // the path has no answer.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"instanceProperties\":{\"id\":\"i1\"}",
                "\"instanceProperties\":{\"id\":\"i1\"},\"offlineProperties\":{\"isEnabled\":true,\"isScheduledDownloadEnabled\":true}")
                .replace("\"TabBar\"", "\"Actions\":[{\"Id\":\"resolve\",\"Name\":\"Resolve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", record);
        // The generate call hands back the token t52, and the retrieve path built from that token
        // is the only place the cache is served from.
        instance.answers.put("/api/now/v2/sg/offline/generate", "{\"result\":{\"result_token\":\"t52\"}}");
        // The cache expires one day (86,400,000 ms) after now and embeds the user client as
        // patched on the line above, so this put must come after the patch.
        instance.answers.put("/api/now/sg/offline/retrieve/t52", "{\"ExpirationDate\":" + (System.currentTimeMillis() + 86_400_000L)
                + ",\"UserClient\":" + instance.answers.get("/api/now/sg/user_client") + ",\"Documents\":[" + record + "]}");
        // Of the two queued actions the instance runs the first and refuses the second.
        instance.answers.put("/api/now/sg/offline/synchronize", "{\"ExecutionResults\":[{\"ActionId\":\"resolve\",\"Alert\":[]},"
                + "{\"ActionId\":\"resolve\",\"Alert\":[{\"Body\":\"INC0010052 is closed\",\"Type\":\"error\"}]}]}");
        // signInToTabs yields the tabs activity once sign-in completes; the first tab is the
        // settings screen.
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
        // The settings screen is read through its data binding, whose chipRow opens the offline
        // settings.
        ParameterScreenBinding settings = DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
        tapOnWindow(window, settings.chipRow);
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof OfflineSettingsFragment));
        Fragment offline = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        // The download runs in the foreground service the screen starts.
        String downloadLabel = tabs.getString(R.string.offline_download);
        // The download label is found by its visible text; the tap only starts the service, and
        // downloadRuns then drives it to its end.
        tapOnWindow(window, shownText(window, downloadLabel));
        downloadRuns();
        // The retrieve request proves the download fetched the cache for the generated token.
        assertTrue(instance.requests.contains("GET /api/now/sg/offline/retrieve/t52"));

        // Clear cache asks first. A current cache is kept (CacheManager clears only an expired one); the dialog's
        // Download fetches the cache again, here one that expires in a few seconds, which Clear cache then clears.
        Object session = ServiceNowManager.getInstance().getEnvironmentComponent();
        // The cache preferences come from the session's own component, read through its private
        // provider field; the unchecked casts here are why the method suppresses those warnings.
        offline.OfflinePreferences cache = ((Provider<offline.OfflinePreferences>) JobTestSupport.field(session, "offlinePreferencesProvider")).get();
        String clear = tabs.getString(R.string.msky_clear_cache);
        View dialog = clearCacheDialog(tabs, window, clear);
        tapOnWindow(dialog, shownText(dialog, clear));
        // A kept cache changes no state the test can wait on, so half a second is given for the
        // clear to run before the expiration date is checked.
        runFor(500);
        assertTrue("a current cache is kept", cache.getCacheExpirationDate() != null);
        // Map.put returns the previous reply, so current keeps the one-day cache for restoring
        // later, while the next download receives one expiring three seconds from now.
        String current = instance.answers.put("/api/now/sg/offline/retrieve/t52", "{\"ExpirationDate\":" + (System.currentTimeMillis() + 3_000L)
                + ",\"UserClient\":" + instance.answers.get("/api/now/sg/user_client") + ",\"Documents\":[" + record + "]}");
        dialog = clearCacheDialog(tabs, window, clear);
        // The dialog's own Download button starts the same service, so downloadRuns is needed
        // again.
        tapOnWindow(dialog, shownText(dialog, downloadLabel));
        downloadRuns();
        // Waits on the wall clock until the three-second expiration has passed, which makes this
        // cache the expired kind that Clear cache removes.
        assertTrue("the downloaded cache expires", runUntil(() -> cache.getCacheExpirationDate().getTime() < System.currentTimeMillis()));
        dialog = clearCacheDialog(tabs, window, clear);
        tapOnWindow(dialog, shownText(dialog, clear));
        assertTrue("the expired cache is cleared", runUntil(() -> cache.getCacheExpirationDate() == null));
        // Restores the one-day reply and downloads again, so the cache is current for the offline
        // steps that follow.
        instance.answers.put("/api/now/sg/offline/retrieve/t52", current);
        tapOnWindow(window, shownText(window, downloadLabel));
        downloadRuns();

        // Each download switch (both on at first) changes its stored setting.
        OfflinePreferences2 downloads = ((Provider<OfflinePreferences2>) JobTestSupport.field(session, "offlinePreferences2Provider")).get();
        // Each switch is found through its label text and cast, so the label's view must be the
        // switch itself; both start checked.
        SwitchCompat background = (SwitchCompat) shownText(window, tabs.getString(R.string.offline_background_download));
        SwitchCompat wifiOnly = (SwitchCompat) shownText(window, tabs.getString(R.string.offline_wifi_only));
        assertTrue(background.isChecked() && wifiOnly.isChecked());
        tapOnWindow(window, background);
        // Each tap is checked against the stored setting rather than the switch, and the
        // preferences POST shows the change also reached the instance.
        assertTrue(runUntil(() -> !downloads.getBackgroundDownloadingEnabled()));
        tapOnWindow(window, wifiOnly);
        assertTrue(runUntil(() -> !downloads.getBackgroundDownloadOverWiFiOnly()));
        assertTrue(instance.requests.contains("POST /api/now/sg/preferences"));

        // The app-wide graph holds the mode manager and app preferences, unlike the session
        // component used for the cache and the outbox.
        Object graph = app.di.AppComponent.getInstance();
        OfflineModeManager mode = ((Provider<OfflineModeManager>) JobTestSupport.field(graph, "offlineModeManagerProvider")).get();
        AppPreferences preferences = ((Provider<AppPreferences>) JobTestSupport.field(graph, "appPreferencesProvider")).get();
        // The row found by tag is what receives the tap; the switch that reflects the mode is
        // looked up separately as showAllSwitch.
        View offlineSwitch = offline.requireView().findViewWithTag("offlineSwitchRow");
        assertTrue(mode.isOnline());
        tapOnWindow(window, offlineSwitch);
        assertTrue(runUntil(mode::isOffline));
        SwitchCompat shown = offline.requireView().findViewWithTag("showAllSwitch");
        assertTrue("the switch shows the app offline", runUntil(shown::isChecked));
        // isOfflineEnabled is the stored flag that survives to the next start, and canWorkOffline
        // records that the user chose offline.
        assertTrue("kept for the next start", preferences.isOfflineEnabled());
        assertTrue("the user went offline by hand", mode.canWorkOffline());

        // Back online, then offline again, so the record screen opened next reads from the cache
        // and its action is queued rather than sent.
        tapOnWindow(window, offlineSwitch);
        assertTrue(runUntil(mode::isOnline));
        assertTrue("the switch shows the app online", runUntil(() -> !shown.isChecked()));
        assertFalse(preferences.isOfflineEnabled());
        tapOnWindow(window, offlineSwitch);
        assertTrue(runUntil(mode::isOffline));

        // Offline, the record comes from the downloaded cache, and its action is queued twice.
        BottomNavigationView tabBar = JobTestSupport.find(window, BottomNavigationView.class);
        // Tab item 1 is the record screen served second in the user client.
        tapOnWindow(window, tabBar.findViewById(tabBar.getMenu().getItem(1).getItemId()));
        // The record is ready once its title and the top nav bar button, which carries the action,
        // are both on the window.
        assertTrue(runUntil(() -> onWindow(window, "INC0010052") && onWindow(window, tabs.findViewById(ViewIds.topNavBarButton))));
        OfflineWriteBackDao queue = ((Provider<OfflineWriteBackDao>) JobTestSupport.field(session, "offlineWriteBackDaoProvider")).get();
        // After tap n the queue must hold exactly n entries, so each tap adds one; count is copied
        // into a local so the lambda captures an effectively final value.
        for (int queued = 1; queued <= 2; queued++) {
            int count = queued;
            JobTestSupport.tapMenuItem(tabs, ViewIds.topNavBarButton);
            assertTrue(runUntil(() -> queue.count().blockingGet() == count));
        }
        // The online write back path for the action must not appear in the request log.
        assertFalse("nothing is sent while offline", instance.requests.contains("POST /api/now/sg/writeback?ActionId=resolve"));
        // No tab shows a badge while offline (the outbox count is the settings tab's badge once online).
        assertEquals(List.of(List.of(), List.of()), badges(window, tabBar));

        // Back on the offline screen, the settings show as stored; its outbox lists the queued actions and syncs them.
        tapOnWindow(window, tabBar.findViewById(tabBar.getMenu().getItem(0).getItemId()));
        // Tab item 0 brings back the offline settings, recognised by its outbox label.
        assertTrue(runUntil(() -> onWindow(window, tabs.getString(R.string.outbox))));
        Fragment shownAgain = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The two tagged switches show the stored download settings, both turned off earlier.
        assertFalse(((SwitchCompat) shownAgain.requireView().findViewWithTag("enableSwitch")).isChecked());
        assertFalse(((SwitchCompat) shownAgain.requireView().findViewWithTag("allowToggle")).isChecked());
        // Waits for snackbars to clear so none covers the outbox label tapped next.
        assertTrue("the snackbars have gone", runUntil(() -> JobTestSupport.find(window, Snackbar.SnackbarLayout.class) == null));
        tapOnWindow(window, shownText(window, tabs.getString(R.string.outbox)));
        String syncLabel = tabs.getString(R.string.offline_sync);
        // rows counts visible views whose text is exactly "Resolve", so two means one row per
        // queued action.
        assertTrue("the outbox lists the queued actions", runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof OfflineOutboxFragment && rows(window, "Resolve") == 2 && onWindow(window, syncLabel)));
        // A queued row reads its action's name and time above its Retry and Delete; a touch on Retry sends nothing.
        String retry = tabs.getString(R.string.retry), delete = tabs.getString(R.string.test_switch_delete);
        // row climbs from the label to the list child, and the texts are checked for visibility
        // and overlap only within that row.
        View row = row(shownText(window, "Resolve"));
        assertReadable(row, "Resolve", retry, delete);
        tapOnWindow(window, shownText(row, retry));
        // The count staying at two shows Retry neither sent nor removed anything.
        assertEquals(2, rows(window, "Resolve"));
        tapOnWindow(window, shownText(window, syncLabel));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/offline/synchronize")));
        // The body is found at the index of its request, which holds because requests and bodies
        // grow together.
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/offline/synchronize"));
        assertTrue(sent, sent.contains("resolve"));
        // "Synchronizing..." closes and the sync's result shows: an item is left, the action the instance refused, which
        // stays in the outbox with its reason, above its Delete, which takes it out.
        assertTrue("the progress dialog closes", runUntil(() -> JobTestSupport.fragment(tabs.getSupportFragmentManager(), ProgressDialogFragment.class) == null));
        // The expected message is formatted with a count of 1, the one action the scripted sync
        // refuses.
        String left = tabs.getString(R.string.background_sync_offline_error_with_outbox, 1);
        // The snackbar must exist, be on the window, and contain the formatted text; a null check
        // comes first because find returns null when no snackbar is shown.
        assertTrue("the result shows", runUntil(() -> {
            Snackbar.SnackbarLayout result = JobTestSupport.find(window, Snackbar.SnackbarLayout.class);
            return result != null && onWindow(window, result) && shownText(result, left) != null;
        }));
        // One row left together with the refusal text from the second ExecutionResults entry.
        assertTrue("the refused action stays with its reason", runUntil(() -> rows(window, "Resolve") == 1 && onWindow(window, "INC0010052 is closed")));
        // badges returns one list per tab; here the first tab shows the badge "1" and the second
        // shows none.
        assertTrue("the settings tab's one badge counts the action left: " + badges(window, tabBar),
                runUntil(() -> badges(window, tabBar).equals(List.of(List.of("1"), List.of()))));
        // After the sync the app reports itself online again.
        assertTrue(mode.isOnline());
        row = row(shownText(window, "Resolve"));
        // The refused row now shows the reason in place of Retry; all three texts must be visible
        // and must not overlap.
        assertReadable(row, "Resolve", "INC0010052 is closed", delete);
        tapOnWindow(window, shownText(row, delete));
        assertTrue("the refused action is deleted", runUntil(() -> rows(window, "Resolve") == 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aQueuedActionsDeleteTakesItOutOfTheOutbox() throws Exception {
        // Same record, user client and cache as the first test, but no synchronize answer, since
        // nothing is synced here.
        instance = new JobTestSupport.Instance();
        String record = "{\"Id\":\"form-52\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-52\",\"Title\":\"INC0010052\","
                + "\"TopIcon\":{\"Title\":\"Resolve\",\"Action\":{\"Type\":\"Redirection\",\"AvailableOffline\":true,\"Redirection\":{\"To\":\"Action\","
                + "\"Destination\":{\"ActionId\":\"resolve\"}}}},\"FormTemplates\":[{\"Id\":\"cells-52\",\"Template\":{\"Type\":\"Cells\","
                + "\"Id\":\"cells-52\",\"Cells\":[]}}]}}}";
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"},{\"Id\":\"record\",\"Type\":\"Screen\","
                + "\"Title\":\"Record\",\"IsOfflineSupported\":true,\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-52\"}}}",
                "{\"DocumentId\":\"form-52\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"instanceProperties\":{\"id\":\"i1\"}",
                "\"instanceProperties\":{\"id\":\"i1\"},\"offlineProperties\":{\"isEnabled\":true,\"isScheduledDownloadEnabled\":true}")
                .replace("\"TabBar\"", "\"Actions\":[{\"Id\":\"resolve\",\"Name\":\"Resolve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", record);
        instance.answers.put("/api/now/v2/sg/offline/generate", "{\"result\":{\"result_token\":\"t52\"}}");
        instance.answers.put("/api/now/sg/offline/retrieve/t52", "{\"ExpirationDate\":" + (System.currentTimeMillis() + 86_400_000L)
                + ",\"UserClient\":" + instance.answers.get("/api/now/sg/user_client") + ",\"Documents\":[" + record + "]}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
        ParameterScreenBinding settings = DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
        tapOnWindow(window, settings.chipRow);
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof OfflineSettingsFragment));
        Fragment offline = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // One download, with no clear or re-download, is enough to go offline.
        tapOnWindow(window, shownText(window, tabs.getString(R.string.offline_download)));
        downloadRuns();
        OfflineModeManager mode = ((Provider<OfflineModeManager>) JobTestSupport.field(app.di.AppComponent.getInstance(), "offlineModeManagerProvider")).get();
        // A single tap on the offline row takes the app offline.
        tapOnWindow(window, offline.requireView().findViewWithTag("offlineSwitchRow"));
        assertTrue(runUntil(mode::isOffline));

        // Offline, the record's action is queued; the outbox lists it, and its Delete takes it out before any sync.
        BottomNavigationView tabBar = JobTestSupport.find(window, BottomNavigationView.class);
        tapOnWindow(window, tabBar.findViewById(tabBar.getMenu().getItem(1).getItemId()));
        assertTrue(runUntil(() -> onWindow(window, "INC0010052") && onWindow(window, tabs.findViewById(ViewIds.topNavBarButton))));
        OfflineWriteBackDao queue = ((Provider<OfflineWriteBackDao>) JobTestSupport.field(ServiceNowManager.getInstance().getEnvironmentComponent(),
                "offlineWriteBackDaoProvider")).get();
        JobTestSupport.tapMenuItem(tabs, ViewIds.topNavBarButton);
        // One tap on the action queues exactly one entry.
        assertTrue(runUntil(() -> queue.count().blockingGet() == 1));
        tapOnWindow(window, tabBar.findViewById(tabBar.getMenu().getItem(0).getItemId()));
        assertTrue(runUntil(() -> onWindow(window, tabs.getString(R.string.outbox))));
        // Waits for snackbars to go so the outbox label can be tapped.
        assertTrue("the snackbars have gone", runUntil(() -> JobTestSupport.find(window, Snackbar.SnackbarLayout.class) == null));
        tapOnWindow(window, shownText(window, tabs.getString(R.string.outbox)));
        assertTrue("the outbox lists the queued action", runUntil(() -> rows(window, "Resolve") == 1));
        // The Delete is looked for only inside the single row.
        tapOnWindow(window, shownText(row(shownText(window, "Resolve")), tabs.getString(R.string.test_switch_delete)));
        // Both the list and the stored queue must be empty, so Delete removes the action itself,
        // not just its row.
        assertTrue("the queued action is deleted", runUntil(() -> rows(window, "Resolve") == 0 && queue.count().blockingGet() == 0));
    }

    /** Runs the download in the foreground service the screen started, until it ends. */
    private static void downloadRuns() throws InterruptedException {
        // Takes the next started service intent from the application shadow; it must target the
        // background sync service.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OfflineBackgroundSyncService.class.getName(), download.getComponent().getClassName());
        // Builds the service from that same intent, then runs create and onStartCommand with flags
        // 0 and start id 1.
        ServiceController<OfflineBackgroundSyncService> sync = Robolectric.buildService(OfflineBackgroundSyncService.class, download).create().startCommand(0, 1);
        // The download counts as ended only once the service stops itself.
        assertTrue("the download ends", runUntil(() -> shadowOf(sync.get()).isStoppedBySelf()));
        // Destroying the controller ends the service's lifecycle before the test goes on.
        sync.destroy();
    }

    /** Taps the offline screen's Clear cache; the dialog it opens, which asks whether to clear or download the offline data. */
    private static View clearCacheDialog(TabsActivity tabs, View window, String clear) throws InterruptedException {
        // Waits for the label first, since the screen may still be redrawing after an earlier
        // download or clear.
        assertTrue(runUntil(() -> onWindow(window, clear)));
        tapOnWindow(window, shownText(window, clear));
        // The dialog is found as a TwoButtonDialog fragment, and its window's decor view is
        // returned so taps land on the dialog rather than on the screen beneath it.
        View dialog = JobTestSupport.fragment(tabs.getSupportFragmentManager(), TwoButtonDialog.class).requireDialog().getWindow().getDecorView();
        assertTrue(onWindow(dialog, "Clear offline data?"));
        return dialog;
    }

    /** The outbox row (the list's child) holding the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // Climbs parent by parent, so the view must sit inside a RecyclerView.
        return view;
    }

    /** Each text shows on the row with a size, and none lies on another. */
    private static void assertReadable(View row, String... texts) {
        // Holds each text's on-screen rectangle, so every later text can be compared with all the
        // earlier ones.
        android.graphics.Rect[] shown = new android.graphics.Rect[texts.length];
        for (int i = 0; i < texts.length; i++) {
            View text = shownText(row, texts[i]);
            // getGlobalVisibleRect is false when the view is entirely clipped, so this fails for a
            // text that is laid out but not visible.
            assertTrue(texts[i] + " shows", text != null && text.getGlobalVisibleRect(shown[i] = new android.graphics.Rect()));
            // Each pair is compared once: three texts make three comparisons.
            for (int j = 0; j < i; j++) assertFalse(texts[i] + " lies on " + texts[j], android.graphics.Rect.intersects(shown[i], shown[j]));
        }
    }

    /** For each tab of the bar, the texts of the badges it shows on the window. */
    private static List<List<String>> badges(View window, BottomNavigationView bar) {
        // Lays the window out first, so the visibility checks below see current positions.
        JobTestSupport.layOutOnWindow(window);
        List<List<String>> tabs = new ArrayList<>();
        // The bar's first child holds one child per tab, in menu order.
        android.view.ViewGroup items = (android.view.ViewGroup) bar.getChildAt(0);
        for (int tab = 0; tab < items.getChildCount(); tab++) {
            List<String> shown = new ArrayList<>();
            badges(items.getChildAt(tab), shown);
            // A tab without a badge still adds an empty list, so positions line up with tab
            // indexes.
            tabs.add(shown);
        }
        return tabs;
    }

    /**
     * Walks a tab's subtree depth first, collecting the text of each badge view that is shown and
     * has a visible area.
     */
    private static void badges(View view, List<String> shown) {
        // A badge that exists but is hidden or clipped is not counted.
        if (view.getId() == ViewIds.badge_text && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            shown.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            badges(((android.view.ViewGroup) view).getChildAt(i), shown);
        }
    }

    /** How many views show the text on the window. */
    private static int rows(View window, String text) {
        // Lays the window out first so isShown and visible rectangles are current.
        JobTestSupport.layOutOnWindow(window);
        // A one-element array serves as a counter the recursive count can increment.
        int[] count = new int[1];
        count(window, text, count);
        return count[0];
    }

    private static void count(View view, String text, int[] count) {
        // Text must match in full and be visible; partial matches and hidden views are not
        // counted.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()
                && view.getGlobalVisibleRect(new android.graphics.Rect())) count[0]++;
        // Recurses into every child, so matches at any depth are counted.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) count(((android.view.ViewGroup) view).getChildAt(i), text, count);
        }
    }
}
