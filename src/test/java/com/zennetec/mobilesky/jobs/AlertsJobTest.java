/*
 * Drives the app end to end against canned instance answers. The test fills instance.answers, a
 * map from request path to the body served, calls select, and then builds TabsActivity. Each step
 * waits with runUntil for a screen or a text before it taps, so the steps follow what the app
 * shows. instance.requests records each call as its method and path with query, which is how the
 * final tap is checked. JobTestSupport.endProcess runs before the class and after each test,
 * following instance.close.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.AlertBinding;
import app.docs.DocumentFragment;
import app.res.ViewIds;
import app.ui.alerts.AlertsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The alerts a record action's answer carries are announced on a snackbar whose "View
 * alerts" opens the alerts screen, which lists them grouped by kind under a count; an alert with a
 * redirection shows its title as the link to it, and the link opens that document.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsJobTest {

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
    public void actionAlertsAreListedByKindAndTheirLinkOpensTheDocument() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-24\"}}}",
                "{\"DocumentId\":\"form-24\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"doc-cost-centers\",\"DocumentName\":\"Cost centers\",\"DocumentType\":\"Template-Form\"}");
        // computeIfPresent changes the user client only if serveUserClient stored it under this
        // path. The inserted Actions list defines the approve action that the document's top icon
        // names below.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"approve\",\"Name\":\"Approve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-24\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-24\","
                + "\"Title\":\"INC0010024\",\"TopIcon\":{\"Title\":\"Approve\",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Action\","
                + "\"Destination\":{\"ActionId\":\"approve\"}}}},\"FormTemplates\":[]}}}");
        // The writeback answer holds two alerts. The error's redirection points at
        // doc-cost-centers, a document already listed in the user client, and the info alert has
        // no redirection. The counts and the link checked below come from these two alerts.
        instance.answers.put("/api/now/sg/writeback", "{\"IsSuccessful\":true,\"Alerts\":[{\"Type\":\"error\",\"Title\":\"Approval failed\","
                + "\"Body\":\"Missing cost center\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-cost-centers\"}}},"
                + "{\"Type\":\"info\",\"Title\":\"Saved\",\"Body\":\"Record updated\"}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The record tab redirects to form-24, so the first screen is that document, titled by its
        // answer.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment
                && findText(tabs.getWindow().getDecorView(), "INC0010024") != null));

        // The top bar carries the document's approve icon. After the tap, the test waits for the
        // snackbar's View alerts.
        JobTestSupport.tapMenuItem(tabs, ViewIds.topNavBarButton);
        assertTrue(runUntil(() -> findText(tabs.getWindow().getDecorView(), "View alerts") != null));
        JobTestSupport.tap(tabs.getWindow().getDecorView(), "View alerts");
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof AlertsFragment));
        Fragment alerts = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> alerts.getView() != null));
        // The two alerts in the writeback answer give this count.
        assertNotNull(findText(alerts.requireView(), "2 alerts"));
        RecyclerView list = find(alerts.requireView(), RecyclerView.class);
        // Laying out the list makes it bind its rows, so their texts can be found.
        JobTestSupport.layOut(list);
        assertNotNull("grouped by kind", findText(list, "1 error"));
        assertNotNull(findText(list, "1 info message"));

        // Only the alert with a redirection shows its title, the link to it.
        AlertBinding plain = DataBindingUtil.getBinding((View) findText(list, "Record updated").getParent());
        assertEquals(View.GONE, plain.titleText.getVisibility());
        // The body text's parent is the row's root view, and its binding gives the row's title
        // view.
        AlertBinding linked = DataBindingUtil.getBinding((View) findText(list, "Missing cost center").getParent());
        TextView link = linked.titleText;
        assertEquals(View.VISIBLE, link.getVisibility());
        JobTestSupport.tap(alerts.requireView(), link);
        // The link requests the document by the redirection's DocumentId. A recorded POST for
        // doc-cost-centers therefore shows that the tap opened it.
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-cost-centers")));
    }
}
