/*
 * Runs one Robolectric pass from the tabs screen to the PDF viewer against a local instance. The
 * instance serves a tab that redirects to a form. The form's document holds one MediaPdf cell
 * whose media URL is an attachment path, and that path returns a small three-page PDF. The test
 * waits for the cells to show the page-count preview and checks that the attachment was fetched.
 * It then taps the preview, builds the viewer from the intent the tabs activity started, and
 * checks the viewer's title, page count and page shape.
 */
package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.cell.DocumentTemplateFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's PDF cell downloads the file from the instance and previews its first page with the page count;
 * tapping it opens the viewer, which renders every page, one under the other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerJobTest {

    /** Three A6 pages, portrait. */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R 5 0 R]/Count 3/MediaBox[0 0 298 420]>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R>>endobj\n"
            + "5 0 obj<</Type/Page/Parent 2 0 R>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears process state left by earlier test classes, so this class starts from a fresh
        // process.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The instance is closed before the process state is torn down, so the next test starts
        // with neither.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void pdfCellPreviewsAndOpensEveryPage() throws Exception {
        instance = new JobTestSupport.Instance();
        // The first argument is the tab, a Screen that redirects to document form-22; the second
        // is that document's metadata, typed Template-Form.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-22\"}}}",
                "{\"DocumentId\":\"form-22\",\"DocumentName\":\"Policy\",\"DocumentType\":\"Template-Form\"}");
        // The form holds one cells template whose only cell is a MediaPdf; its media's RedirectURL
        // is the path the app must download the file from.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-22\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-22\",\"Title\":\"Policies\",\"FormTemplates\":[{\"Id\":\"cells-22\",\"Template\":{\"Type\":\"Cells\","
                + "\"Id\":\"cells-22\",\"Cells\":[{\"Type\":\"MediaPdf\",\"Id\":\"policy\",\"Title\":\"Travel policy\","
                + "\"Media\":{\"Id\":\"m22\",\"Type\":\"file\",\"ContentType\":\"application/pdf\","
                + "\"URL\":{\"RedirectURL\":\"/sys_attachment.do?sys_id=a22\"}}}]}}]}}}");
        // The attachment path answers with the PDF body; the request carries the sys_id query from
        // the RedirectURL, as checked below.
        instance.answers.put("/sys_attachment.do", PDF);
        // Selected before the tabs activity is built, so the app's first requests reach this
        // instance.
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // Waits until the tab's redirection has put a DocumentFragment in the fragment container.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The form's pages are child fragments; the cells page counts as ready only once its view
        // exists, because requireView below throws while it is null.
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof DocumentTemplateFragment && page.getView() != null)));
        View cells = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof DocumentTemplateFragment).findFirst().get().requireView();
        assertTrue(runUntil(() -> {
            // Each poll lays the cells out again, so that views added after the download have a
            // size before findText looks for the label "1 of 3", page one of three.
            JobTestSupport.layOut(cells);
            return findText(cells, "1 of 3") != null;
        }));
        // The preview's download went to the media's RedirectURL, query included.
        assertTrue(instance.requests.contains("GET /sys_attachment.do?sys_id=a22"));

        JobTestSupport.tap(cells, "1 of 3");

        // Robolectric does not start the viewer; it records the intent, and the viewer is built
        // from it by hand.
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, opened).setup().get();
        // The viewer's title is the cell's Title, carried to it in the intent.
        assertEquals("Travel policy", viewer.getTitle().toString());
        // The viewer's ScrollView holds a LinearLayout whose children are the rendered pages.
        LinearLayout pages = (LinearLayout) JobTestSupport.find(viewer.getWindow().getDecorView(), ScrollView.class).getChildAt(0);
        // Pages are added asynchronously, so the test waits for all three, one ImageView per page.
        assertTrue(runUntil(() -> pages.getChildCount() == 3));
        BitmapDrawable page = (BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable();
        // The MediaBox is 298 wide by 420 high, so a first page rendered at that ratio has a
        // bitmap taller than it is wide.
        assertTrue("A6 is taller than wide", page.getBitmap().getHeight() > page.getBitmap().getWidth());
    }
}
