package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cell.DocumentTemplateFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the launcher, the Screen tab leads to a record's form document; the form asks the instance for
 * the document and shows, on the window, the record's title and under it the fields of its cells template (a workflow
 * field's steps read out as one description).
 */
@RunWith(RobolectricTestRunner.class)
public class FormJobTest {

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
    public void recordFormShowsItsFields() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-15\"}}}",
                "{\"DocumentId\":\"form-15\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-15\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-15\",\"Title\":\"INC0010015\",\"FormTemplates\":[{\"Id\":\"cells-15\",\"Template\":{\"Type\":\"Cells\","
                + "\"Id\":\"cells-15\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"short_description\",\"Title\":\"Short description\","
                + "\"Value\":\"Printer jammed\"},{\"Type\":\"Workflow\",\"Id\":\"state\",\"Title\":\"State\",\"Value\":\"In progress\",\"Workflow\":["
                + "{\"Label\":\"New\",\"Order\":1,\"Status\":\"done\"},{\"Label\":\"In progress\",\"Order\":2,\"Status\":\"current\"}]}]}}]}}}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();

        // The record's title heads the screen, and its form page, in the pager under it, shows the cell's field.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment && onWindow(window, "INC0010015")));
        assertTrue(runUntil(() -> onWindow(window, "Printer jammed")));
        assertTrue(onWindow(window, "Short description"));
        // The workflow cell's steps are read out as one description.
        View steps = JobTestSupport.shownText(window, "New");
        while (steps.getContentDescription() == null) steps = (View) steps.getParent();
        assertEquals("Step 1: New, done. Step 2: In progress, current.", steps.getContentDescription().toString());
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(form.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof DocumentTemplateFragment));
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-15"));
    }
}
