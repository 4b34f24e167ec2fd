package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.docs.DocumentFragment;
import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 17: a Screen tab that redirects to a list document opens the list screen, which shows the document's rows;
 * tapping a row opens its record.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreenJobTest {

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
    public void listTabShowsTheRowsAndOpensTheTappedRecord() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"},"
                        + "{\"DocumentId\":\"form-17\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-17\",\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"doc-17\","
                + "\"Title\":\"Incidents\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + row("INC0010017") + "," + row("INC0010018") + "]}]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ListTemplateFragment));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(list.requireView());
            return findText(list.requireView(), "INC0010018") != null;
        }));
        assertNotNull(findText(list.requireView(), "INC0010017"));

        // The instance answers the next document request with the tapped row's record.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-17\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-17\",\"Title\":\"Incident\"}}}");
        View row = findText(list.requireView(), "INC0010018");
        while (!row.isClickable()) row = (View) row.getParent();
        assertTrue(row.performClick());

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-17")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/document?DocumentId=form-17"));
        assertTrue(sent, sent.contains("\"Context\":\"INC0010018\""));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
    }

    private static String row(String number) {
        return "{\"Id\":\"" + number + "\",\"ViewId\":\"v1\",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Context\":\"" + number + "\",\"Destination\":{\"DocumentId\":\"form-17\"}}},"
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Value\":\"" + number + "\"}]}";
    }
}
