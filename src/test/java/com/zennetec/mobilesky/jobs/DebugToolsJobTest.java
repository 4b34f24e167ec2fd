package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;
import app.di.factories3.PerformanceTraceRouter;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import javax.inject.Provider;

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
 * also when it is switched on after the app started.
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
}
