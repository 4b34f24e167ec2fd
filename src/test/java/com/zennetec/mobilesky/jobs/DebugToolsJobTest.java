/*
 * Checks the app's debug tools end to end under Robolectric, each test inside its own Instance
 * closed by try-with-resources. Both tests serve a user client with the Settings tab first, build
 * TabsActivity, and switch the debug drawer on by tapping the settings title five times and then
 * its toggle. The first test opens a list screen before and after the switch and follows the trace
 * history into a trace. The second goes through the debug settings to the theme colors dialog and
 * the network metrics overlay, makes a real call, and follows it to its JSON body. Helpers find
 * the settings binding, wait out the snackbar before tapping a tab, walk view trees for text, and
 * search the overlay's Compose semantics tree for a clickable node.
 */
package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ParameterScreenBinding;
import app.favorites.SettingsFragment;
import app.res.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.debug.JsonViewFragment;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity;
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.layOut;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the settings the user taps the title five times and turns the debug drawer on; a screen opened
 * afterwards leaves its trace, one opened before doesn't; the drawer's history button opens the trace history
 * (DebugDrawerHistoryActivity), and a trace its details (DebugDrawerTraceActivity).
 * With the drawer on, the settings' debug settings row opens the debug settings (SettingsDebugFragment), whose theme
 * colors button lists the theme's colors and whose network metrics switch lays the metrics button over the screen; the
 * button opens the recorded calls (NetworkMetricsActivity),
 * a call its details (RestCallDetailsFragment), and a body its JSON (JsonViewFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsJobTest {

    /**
     * No instance field here; each test owns its Instance, so only the process is reset before the
     * class and after each test.
     */
    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void aScreenOpenedWithTheDrawerOnIsListedAndOpens() throws Exception {
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            // Two tabs: index 0 is Settings, index 1 is the Incidents screen that redirects to
            // document doc-64.
            instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"},{\"Id\":\"list\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                    + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-64\"}}}", "{\"DocumentId\":\"doc-64\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            BottomNavigationView navigation = find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
            // Without a navigation bar this only waits for the Settings fragment, which is already
            // shown as the first tab.
            settings(tabs);
            // Incidents is opened once before the drawer is on; the document request proves it
            // opened, and this opening must not leave a trace.
            tapTab(tabs, navigation, 1);
            assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-64")));
            ParameterScreenBinding settings = settings(tabs, navigation);
            // Five taps on the title reveal the drawer toggle that the next tap switches on.
            for (int tap = 0; tap < 5; tap++) JobTestSupport.tap(settings.getRoot(), settings.titleText);
            runFor(200);
            JobTestSupport.tap(settings.getRoot(), settings.toggle);
            assertTrue("the drawer is on", settings.toggle.isChecked());
            // Second opening of Incidents, now with the drawer on; the pause lets its trace be
            // recorded.
            tapTab(tabs, navigation, 1);
            runFor(1000);

            // The drawer over the tabs opens the trace history.
            java.util.ArrayList<View> historyButton = new java.util.ArrayList<>();
            // The history button is matched by its content description, the menu_history string,
            // hence the FIND_VIEWS_WITH_CONTENT_DESCRIPTION flag.
            tabs.getWindow().getDecorView().findViewsWithText(historyButton, tabs.getString(com.zennetec.mobilesky.R.string.menu_history), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            JobTestSupport.tap(tabs.getWindow().getDecorView(), historyButton.get(0));
            // Robolectric records the started activity instead of launching it, so the test builds
            // it from the captured intent.
            Intent opened = shadowOf(tabs).getNextStartedActivity();
            assertEquals(DebugDrawerHistoryActivity.class.getName(), opened.getComponent().getClassName());
            DebugDrawerHistoryActivity history = Robolectric.buildActivity(DebugDrawerHistoryActivity.class, opened).setup().get();
            RecyclerView traceList = find(history.getWindow().getDecorView(), RecyclerView.class);
            layOut(traceList);
            runFor(200);
            View row = findText(traceList, "OpenApplet: Name=Incidents");
            assertNotNull("the history lists the screen opened with the drawer on", row);
            // Exactly one row proves that only the opening made after the drawer was switched on
            // was traced.
            assertEquals("and not the one opened before", 1, count(traceList, "OpenApplet: Name=Incidents"));
            JobTestSupport.tap(history.getWindow().getDecorView(), traceList.findContainingItemView(row));

            opened = shadowOf(history).getNextStartedActivity();
            assertEquals(DebugDrawerTraceActivity.class.getName(), opened.getComponent().getClassName());
            DebugDrawerTraceActivity trace = Robolectric.buildActivity(DebugDrawerTraceActivity.class, opened).setup().get();
            runFor(200);
            assertEquals("OpenApplet: Name=Incidents", trace.getTitle().toString());
            assertNotNull("the trace shows what it timed", findText(trace.getWindow().getDecorView(), "OpenApplet"));
            assertTrue(JobTestSupport.onWindow(trace.getWindow().getDecorView(), "Trace name"));
            // String.matches needs the whole text to fit, so "12 ms" passes but a longer label
            // containing it would not.
            assertTrue("and how long it took", shows(trace.getWindow().getDecorView(), "\\d+ ms"));
        }
    }

    /** The settings hub of the Settings tab (the first one), selecting that tab when a navigation bar is given. */
    private static ParameterScreenBinding settings(TabsActivity tabs, BottomNavigationView... navigation) throws InterruptedException {
        // The navigation argument is optional: with none the current tab is kept.
        if (navigation.length > 0) tapTab(tabs, navigation[0], 0);
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
        return DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
    }

    /** Taps the tab once the settings' connection note (a snackbar over the tab bar) has gone, as the user waits for it. */
    private static void tapTab(TabsActivity tabs, BottomNavigationView navigation, int tab) throws InterruptedException {
        // The snackbar lies over the tab bar and would catch the tap, so the test waits until no
        // SnackbarLayout remains.
        assertTrue(runUntil(() -> find(tabs.getWindow().getDecorView(), com.google.android.material.snackbar.Snackbar.SnackbarLayout.class) == null));
        // The menu item's id is also the id of its view in the bar, which gives the view to tap.
        JobTestSupport.tap(tabs.getWindow().getDecorView(), navigation.findViewById(navigation.getMenu().getItem(tab).getItemId()));
    }

    /** Whether a shown text view on the laid-out window reads as the pattern. */
    private static boolean shows(View view, String pattern) {
        // isShown also requires every ancestor to be visible; the search is depth-first and
        // returns on the first match.
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().matches(pattern)) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), pattern)) return true;
        }
        return false;
    }

    /**
     * Counts text views whose whole text equals the given text, summing over the subtree;
     * contentEquals compares any CharSequence kind of text.
     */
    private static int count(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return 1;
        int found = 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) found += count(((android.view.ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void theDebugSettingsTurnOnTheMetricsButtonThatOpensTheCallsAndTheirBodies() throws Exception {
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            // Only the Settings tab is served, with no document.
            instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            ParameterScreenBinding settings = settings(tabs);
            for (int tap = 0; tap < 5; tap++) JobTestSupport.tap(settings.getRoot(), settings.titleText);
            runFor(200);
            JobTestSupport.tap(settings.getRoot(), settings.toggle);
            runFor(200);
            // With the drawer on, the settings' debug row (under the screen's edge) opens the debug settings.
            String debugRow = RuntimeEnvironment.getApplication().getString(com.zennetec.mobilesky.R.string.settings_debug_title);
            // The debug row sits below the screen's edge and must be scrolled into view before it
            // can be tapped.
            JobTestSupport.scrollIntoView(findText(settings.getRoot(), debugRow));
            JobTestSupport.tap(settings.getRoot(), debugRow);
            assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsDebugFragment));
            View debugSettings = JobTestSupport.shownScreen(tabs).requireView();
            assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Network metrics")));
            // The theme colors row's label is no control of its own; its button, a finger's size, lists the theme's colors.
            android.widget.TextView themeColors = findText(debugSettings, "Theme colors");
            JobTestSupport.scrollIntoView(themeColors);
            // The label itself takes no taps; the button is its sibling at index 1 in the same
            // parent.
            assertFalse(themeColors.isClickable());
            View themeButton = ((android.view.ViewGroup) themeColors.getParent()).getChildAt(1);
            assertEquals("Theme colors", String.valueOf(themeButton.getContentDescription()));
            JobTestSupport.tapOnWindow(tabs.getWindow().getDecorView(), themeButton);
            // The latest dialog Robolectric saw is the one the button just opened.
            android.app.Dialog colors = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(colors.isShowing() && JobTestSupport.onWindow(colors.getWindow().getDecorView(), "Polaris Colors (also in log)"));
            // Closing the dialog lets the following taps reach the debug settings again.
            colors.onBackPressed();
            JobTestSupport.scrollIntoView(findText(debugSettings, "Network metrics"));
            JobTestSupport.tapOnWindow(tabs.getWindow().getDecorView(), JobTestSupport.shownText(debugSettings, "Network metrics"));
            // The app starts afresh for the network logging to take hold, and the metrics button lies over the screen.
            JobTestSupport.started(tabs, com.zennetec.mobilesky.LaunchActivity.class);
            // The overlay appears some time after the restart, so the test waits for it.
            assertTrue(runUntil(() -> overlay(tabs) != null));
            ComposeView overlay = overlay(tabs);

            String url = instance.url() + "/api/now/sg/search";
            okhttp3.RequestBody query = okhttp3.RequestBody.create("{\"query\":\"open\"}", okhttp3.MediaType.get("application/json"));
            // A real POST through the app's own transport, so the metrics have a call to list;
            // closing the response releases the connection.
            app.core2.ServiceNowManager.getInstance().getTransport()
                    .newCall(new okhttp3.Request.Builder().url(url).post(query).build()).execute().close();
            // The first tap on the textless button opens it; the "Open" item only then exists in
            // the semantics tree.
            click(overlay, null);
            assertTrue(runUntil(() -> clickable(((RootForTest) overlay.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), "Open") != null));
            click(overlay, "Open");

            Intent opened = JobTestSupport.started(tabs, NetworkMetricsActivity.class);
            NetworkMetricsActivity calls = Robolectric.buildActivity(NetworkMetricsActivity.class, opened).setup().get();
            runFor(700);
            RecyclerView list = find(calls.getWindow().getDecorView(), RecyclerView.class);
            layOut(list);
            runFor(200);
            // The recorded call's row is found by the full URL it shows.
            View row = findText(list, url);
            assertNotNull("the app's call is listed", row);
            JobTestSupport.tap(calls.getWindow().getDecorView(), list.findContainingItemView(row));
            runFor(200);

            Fragment details = calls.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(details instanceof RestCallDetailsFragment);
            // The view tagged frameRequest opens the request body.
            JobTestSupport.tap(calls.getWindow().getDecorView(), details.requireView().findViewWithTag("frameRequest"));
            runFor(200);
            Fragment json = calls.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(json instanceof JsonViewFragment);
            // The body {"query":"open"} comes back pretty-printed with two-space indents on
            // separate lines.
            assertNotNull("the request body is shown indented", findText(json.requireView(), "{\n  \"query\": \"open\"\n}"));
        }
    }

    /** The metrics button laid over the tabs' window, or null. */
    private static ComposeView overlay(TabsActivity tabs) {
        // Only the decor view's direct children are checked, where the overlay is placed; a
        // ComposeView nested deeper is not found.
        android.view.ViewGroup window = (android.view.ViewGroup) tabs.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof ComposeView) return (ComposeView) window.getChildAt(i);
        }
        return null;
    }

    /** Taps the overlay's element showing the text (with null, the one showing none: the button) on the window. */
    private static void click(ComposeView overlay, String text) throws InterruptedException {
        // The ComposeView's first child is cast to RootForTest to reach its semantics tree.
        SemanticsNode node = clickable(((RootForTest) overlay.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), text);
        assertNotNull("nothing to click showing " + text, node);
        // A hidden overlay would not receive the tap, so the test fails early with a clear
        // message.
        assertTrue(text + " can't be tapped", overlay.isShown());
        JobTestSupport.tapOnWindow(overlay.getRootView(), node);
    }

    private static SemanticsNode clickable(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        // Only nodes with a click action are candidates; a node without a Text property is taken
        // as showing nothing.
        if (config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            List<AnnotatedString> shown = config.contains(SemanticsProperties.INSTANCE.getText())
                    ? config.get(SemanticsProperties.INSTANCE.getText()) : Collections.emptyList();
            // With null text the node must show no text at all; otherwise any of its text entries
            // must equal the text exactly.
            if (text == null ? shown.isEmpty() : shown.stream().anyMatch(it -> it.getText().equals(text))) return node;
        }
        // Children are searched even when this node is clickable but doesn't match, and the first
        // match in depth-first order wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
