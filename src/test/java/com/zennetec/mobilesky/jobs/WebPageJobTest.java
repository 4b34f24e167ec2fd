/*
 * Drives the app under Robolectric against a served instance: each test builds a record whose only
 * text cell carries a URL action. It then taps the cell's title and checks which URL the web page
 * screen's WebView loads. The shared helper tapLinkCell stores a fresh instance in the field,
 * fills its answers and starts TabsActivity. It waits through the document and template screens
 * and returns the activity once a WebPageFragment with a view fills the fragment container. The
 * teardown closes that instance and ends the process.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.host.ServiceWorkerOnHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attachment.WebPageFragment;
import app.cell.DocumentTemplateFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A text cell of a record with a link to a page of the instance opens, on a tap, the
 * instance's page in the web page screen of the tab (through the link-routing screen, as a link that
 * names no document of the instance).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceWorkerOnHost.class)
public class WebPageJobTest {

    /**
     * Set by tapLinkCell and closed by the teardown, so each test must reach tapLinkCell first.
     */
    private JobTestSupport.Instance instance;

    /**
     * Runs the same endProcess the teardown uses, once before any test of the class.
     */
    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    /**
     * Closes this test's instance, then ends the process so the next test starts from a new one.
     */
    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void linkCellOpensTheInstancePage() throws Exception {
        // The link is relative, so the expected load is instance.url() followed by the path.
        TabsActivity tabs = tapLinkCell("/kb_view.do?sys_kb_id=kb-27");
        // The WebView is searched for inside the container fragment's view; its shadow records the
        // last URL it was asked to load.
        WebView webView = JobTestSupport.find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(), WebView.class);
        // The message is the last URL loaded, so a failed wait shows what was opened instead.
        assertTrue(String.valueOf(shadowOf(webView).getLastLoadedUrl()), runUntil(() ->
                (instance.url() + "/kb_view.do?sys_kb_id=kb-27").equals(String.valueOf(shadowOf(webView).getLastLoadedUrl()))));
        // The screen's bar holds no blank button.
        WebPageFragment page = (WebPageFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // Takes the button from the page's binding and expects onWindow to report it absent from
        // the activity's window.
        assertFalse(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), page.getBinding().statusView.button));
    }

    @Test
    public void linkWithASpaceAndAnAnchorOpensThePageAtItsAnchor() throws Exception {
        // Worked example: the link "/kb_view.do?sys_kb_id=kb 27#top" must load as instance.url() +
        // "/kb_view.do?sys_kb_id=kb%2027#top", with the space percent-encoded as %20 and the #top
        // anchor kept as is.
        TabsActivity tabs = tapLinkCell("/kb_view.do?sys_kb_id=kb 27#top");
        WebView webView = JobTestSupport.find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(), WebView.class);
        assertTrue(String.valueOf(shadowOf(webView).getLastLoadedUrl()), runUntil(() ->
                (instance.url() + "/kb_view.do?sys_kb_id=kb%2027#top").equals(String.valueOf(shadowOf(webView).getLastLoadedUrl()))));
    }

    /** Opens the record whose text cell links to the given URL, taps the cell and waits for the web page screen. */
    private TabsActivity tapLinkCell(String redirectUrl) throws Exception {
        // A fresh instance per call, kept in the field so the teardown can close it.
        instance = new JobTestSupport.Instance();
        // The served screen redirects to document form-27, so the app is expected to open that
        // form in the container.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-27\"}}}",
                "{\"DocumentId\":\"form-27\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // A form with one cells template holding one Text cell; the cell's URL action has the link
        // under test pasted unescaped into its RedirectURL.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-27\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-27\","
                + "\"Title\":\"INC0010027\",\"FormTemplates\":[{\"Id\":\"cells-27\",\"Template\":{\"Type\":\"Cells\",\"Id\":\"cells-27\",\"Cells\":["
                + "{\"Type\":\"Text\",\"Id\":\"kb\",\"Title\":\"Knowledge\",\"Value\":\"How to fix the printer\","
                + "\"Action\":{\"Type\":\"URL\",\"Link\":{\"URL\":{\"RedirectURL\":\"" + redirectUrl + "\"}}}}]}}]}}}");
        instance.select();
        // setup() drives create, start and resume, so the activity is on screen before the waits
        // begin.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The form loads asynchronously, so each stage is awaited in turn: the DocumentFragment,
        // then a template child with a view, then the cell's text.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof DocumentTemplateFragment && page.getView() != null)));
        // The wait above proved such a child with a view exists, so get() and requireView() find
        // it.
        View cells = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof DocumentTemplateFragment).findFirst().get().requireView();
        assertTrue(runUntil(() -> {
            // Lays the cells out on each poll before searching for the value text.
            JobTestSupport.layOut(cells);
            return findText(cells, "How to fix the printer") != null;
        }));

        // The user taps the cell's title: its value is selectable text, which keeps a touch for itself.
        JobTestSupport.tapOnWindow(tabs.getWindow().getDecorView(), findText(cells, "Knowledge"));

        // Both conditions are needed: the returned activity's container must hold a
        // WebPageFragment that has already created the view the tests search for the WebView.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof WebPageFragment
                && tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).getView() != null));
        return tabs;
    }
}
