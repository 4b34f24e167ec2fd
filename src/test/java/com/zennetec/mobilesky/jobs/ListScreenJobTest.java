package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
 * its filter button opens the filter sheet, listing a filter for each field the rows carry; tapping a row opens its
 * record.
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

        // The filter button slides the filter drawer in (drawn, as the drawer moves while it draws).
        View filterButton = tabs.getWindow().getDecorView().findViewById(ViewIds.filterMenuItem);
        assertTrue(filterButton.performClick());
        View sheet = list.requireView().findViewById(ViewIds.filterContainer);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(tabs.getWindow().getDecorView());
            tabs.getWindow().getDecorView().draw(canvas);
            return sheet.isShown() && findText(sheet, "Number") != null && findText(sheet, "Priority") != null;
        }));
        for (String field : new String[] {"Number", "Priority"}) {
            View row = (View) findText(sheet, field).getParent();
            assertTrue(field, row.isShown() && row.getHeight() > 0);
        }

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
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Title\":\"Number\",\"Value\":\"" + number + "\"},"
                + "{\"Type\":\"Text\",\"Id\":\"priority\",\"Title\":\"Priority\",\"Value\":\"P" + number.charAt(9) + "\"}]}";
    }
}
