package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.debug.DebugPreferences;
import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;
import app.di.factories3.PerformanceTraceRouter;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;
import com.zennetec.mobilesky.ui.debug.JsonViewFragment;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity;
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.layOut;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 64: with the debug drawer switched on (the settings toggle), a trace the app runs is kept;
 * the settings' debug row opens the trace history (DebugDrawerHistoryActivity), and a trace opens
 * its timed paths (DebugDrawerTraceActivity), and a path its detail cards. Rule: traces are collected only while the drawer is on,
 * also when it is switched on after the app started. With network metrics on, the button laid over each screen opens the
 * recorded calls (NetworkMetricsActivity), a call its details (RestCallDetailsFragment), and a body its JSON (JsonViewFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsJobTest {

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @SuppressWarnings("unchecked")
    private static <T> T graph(String provider) throws ReflectiveOperationException {
        return ((Provider<T>) JobTestSupport.field(app.di.AppComponent.getInstance(), provider)).get();
    }

    private static void runTrace(PerformanceTraceRouter router, DebugTraceManager traces, String name, String path) {
        router.trackStart(name, Collections.emptyMap(), false, true);
        traces.reportScreen(path, 120);
        router.trackStop(name, false, true);
    }

    @Test
    public void aTraceRunWithTheDrawerOnIsListedAndOpens() throws Exception {
        PerformanceTraceRouter router = graph("performanceTraceRouterProvider");
        DebugTraceManager traces = graph("debugTraceManagerProvider");
        runTrace(router, traces, "Open list", "/off");
        assertEquals("nothing is kept while the drawer is off", 0, traces.getCompletedTraces().size());

        DebugDrawerState drawer = graph("debugDrawerStateProvider");
        drawer.toggleDebugDrawerOn();
        runTrace(router, traces, "Open list", "https://acme.example.com/incident_list.do");

        DebugDrawerHistoryActivity history = Robolectric.buildActivity(DebugDrawerHistoryActivity.class).setup().get();
        RecyclerView traceList = find(history.getWindow().getDecorView(), RecyclerView.class);
        layOut(traceList);
        runFor(200);
        View row = findText(traceList, "Open list");
        assertNotNull("the history lists the trace", row);
        traceList.getChildAt(0).performClick();

        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(DebugDrawerTraceActivity.class.getName(), opened.getComponent().getClassName());
        DebugDrawerTraceActivity trace = Robolectric.buildActivity(DebugDrawerTraceActivity.class, opened).setup().get();
        RecyclerView transactions = find(trace.getWindow().getDecorView(), RecyclerView.class);
        layOut(transactions);
        runFor(200);
        assertEquals("Open list", trace.getTitle().toString());
        assertNotNull("the trace shows its timed page",
                findText(transactions, "https://acme.example.com/incident_list.do"));

        transactions.getChildAt(0).performClick();
        runFor(200);
        Fragment detail = trace.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(detail instanceof DebugDrawerTransactionDetailFragment);
        RecyclerView cards = (RecyclerView) detail.requireView();
        layOut(cards);
        runFor(200);
        assertEquals("a page timing has the elapsed and summary cards", 2, cards.getAdapter().getItemCount());
        assertNotNull("its summary names the page", findText(cards, "https://acme.example.com/incident_list.do"));
    }

    @Test
    public void theMetricsButtonOpensTheCallsAndTheirBodies() throws Exception {
        DebugPreferences preferences = graph("debugPreferencesProvider");
        preferences.setNetworkMetricEnabled(true);
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.select();
            String url = instance.url() + "/api/now/sg/search";
            okhttp3.RequestBody query = okhttp3.RequestBody.create("{\"query\":\"open\"}", okhttp3.MediaType.get("application/json"));
            app.core2.ServiceNowManager.getInstance().getTransport()
                    .newCall(new okhttp3.Request.Builder().url(url).post(query).build()).execute().close();

            DebugDrawerHistoryActivity screen = Robolectric.buildActivity(DebugDrawerHistoryActivity.class).setup().get();
            runFor(200);
            ComposeView overlay = find(screen.getWindow().getDecorView(), ComposeView.class);
            assertNotNull("the metrics button lies over the screen", overlay);
            click(overlay, null);
            runFor(500);
            click(overlay, "Open");

            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(NetworkMetricsActivity.class.getName(), opened.getComponent().getClassName());
            NetworkMetricsActivity calls = Robolectric.buildActivity(NetworkMetricsActivity.class, opened).setup().get();
            runFor(700);
            RecyclerView list = find(calls.getWindow().getDecorView(), RecyclerView.class);
            layOut(list);
            runFor(200);
            View row = findText(list, url);
            assertNotNull("the app's call is listed", row);
            list.findContainingItemView(row).performClick();
            runFor(200);

            Fragment details = calls.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(details instanceof RestCallDetailsFragment);
            details.requireView().findViewWithTag("frameRequest").performClick();
            runFor(200);
            Fragment json = calls.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(json instanceof JsonViewFragment);
            assertNotNull("the request body is shown indented", findText(json.requireView(), "{\n  \"query\": \"open\"\n}"));
        }
    }

    /** Runs the click of the overlay's element showing the text (with null, of the one showing none: the button). */
    @SuppressWarnings("unchecked")
    private static void click(ComposeView overlay, String text) {
        SemanticsNode node = clickable(((RootForTest) overlay.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), text);
        assertNotNull("nothing to click showing " + text, node);
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }

    private static SemanticsNode clickable(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            List<AnnotatedString> shown = config.contains(SemanticsProperties.INSTANCE.getText())
                    ? config.get(SemanticsProperties.INSTANCE.getText()) : Collections.emptyList();
            if (text == null ? shown.isEmpty() : shown.stream().anyMatch(it -> it.getText().equals(text))) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
