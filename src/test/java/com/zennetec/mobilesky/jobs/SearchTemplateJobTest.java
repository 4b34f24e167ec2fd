/*
 * Runs the app in Robolectric against a JobTestSupport.Instance that serves one Screen tab
 * pointing at a search document, and answers the document request with a search template whose
 * redirection targets results-25. openSearchTab builds that instance, starts TabsActivity and
 * waits until the SearchFragment has its template and its EditText is on the window. Each test
 * then submits text, one through the editor action and one through a hardware Enter key, and waits
 * for the instance to log the POST for results-25. Both tests call openSearchTab first, since it
 * sets the instance field that the @After method closes.
 */
package com.zennetec.mobilesky.jobs;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.res.ViewIds;
import app.search3.SearchFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Screen tab opens a search document; text submitted from the keyboard opens the
 * template's search redirection, which the app asks the instance for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTemplateJobTest {

    /**
     * Set by openSearchTab; its requests list holds each call the app made as a method-and-path
     * string, and its answers map sets replies by path.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Closes the instance opened in openSearchTab before resetting process state, so the next
        // test starts with neither.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void submittedTextOpensTheSearchRedirection() throws Exception {
        TabsActivity tabs = openSearchTab();
        // After openSearchTab the container holds the SearchFragment, so this cast holds.
        SearchFragment search = (SearchFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        EditText input = find(search.requireView(), EditText.class);
        // The template's title is drawn in the bar above the field, shown on the window: the bar draws other pixels without it.
        com.google.android.material.appbar.CollapsingToolbarLayout bar =
                find(search.requireView(), com.google.android.material.appbar.CollapsingToolbarLayout.class);
        // contentEquals is used because getTitle returns a CharSequence; runUntil polls until the
        // title matches and the bar is on the window.
        assertTrue(runUntil(() -> "Find incidents".contentEquals(bar.getTitle()) && JobTestSupport.onWindow(tabs.getWindow().getDecorView(), bar)));
        // Draws the bar with its title, then blanks the title and draws again; if the two bitmaps
        // match, the title adds no pixels and the assertion fails.
        android.graphics.Bitmap titled = drawn(bar);
        bar.setTitle("");
        assertFalse("the title is drawn", titled.sameAs(drawn(bar)));
        // Puts the title back so the rest of the test sees the bar as the template set it.
        bar.setTitle("Find incidents");
        input.setText("INC0010025");
        // Submits as the keyboard's search action would, with no key event involved.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // startsWith matches the logged request by its prefix alone, whatever the entry holds
        // after it.
        assertTrue(runUntil(() -> instance.requests.stream().anyMatch(request -> request.startsWith("POST /api/now/sg/document?DocumentId=results-25"))));
        Fragment results = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The results fragment gets the search in its arguments under DOCUMENT_PARAMS; the first
        // unwrapped ParamValue carries the template's SearchFieldId as its id and the typed text
        // as its value.
        ParamValue<?> searched = ParamValue.unwrapParcelList(results.requireArguments().getParcelable("DOCUMENT_PARAMS")).get(0);
        assertEquals("number", searched.getId());
        assertEquals("INC0010025", searched.getValue());
    }

    @Test
    public void enterKeyOfAKeyboardOpensTheSearchRedirectionOnce() throws Exception {
        TabsActivity tabs = openSearchTab();
        View window = tabs.getWindow().getDecorView();
        EditText input = find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(), EditText.class);
        // Taps the field on the window first so it holds focus, which is where key events
        // dispatched through the decor view are routed.
        JobTestSupport.tapOnWindow(window, input);
        input.setText("INC0010025");
        // A keyboard's Enter key is pressed and let go: the results screen opens once, asked of the instance once, and
        // Back returns to the search.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // Waits for both signs of the redirection: the container no longer holds the
        // SearchFragment, and the request is logged.
        assertTrue(runUntil(() -> !(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SearchFragment)
                && instance.requests.stream().anyMatch(request -> request.startsWith("POST /api/now/sg/document?DocumentId=results-25"))));
        // Keeps the looper running 500 ms more so a second request, for example one set off by the
        // key-up event, would have time to arrive before the count.
        JobTestSupport.runFor(500);
        assertEquals(1, instance.requests.stream().filter(request -> request.startsWith("POST /api/now/sg/document?DocumentId=results-25")).count());
        // Back pops the results screen; the container must then hold the SearchFragment again.
        tabs.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SearchFragment));
    }

    /**
     * Opens the tabs of an instance whose Screen tab is the search document search-25, its search redirection the list
     * results-25; returns the tabs once the template's search field shows.
     */
    private TabsActivity openSearchTab() throws Exception {
        instance = new JobTestSupport.Instance();
        // The Screen tab redirects to search-25, and results-25 is listed as a Template-List
        // document so the template's redirection has a target.
        instance.serveUserClient("{\"Id\":\"search-25\",\"Type\":\"Screen\",\"Title\":\"Search\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"search-25\"}}}",
                "{\"DocumentId\":\"search-25\",\"DocumentName\":\"Search\",\"DocumentType\":\"Template-Search\"},"
                        + "{\"DocumentId\":\"results-25\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
        // The reply is registered for the document path alone, not per DocumentId; the tests only
        // check which DocumentId the app asks for.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"search-25\",\"Content\":{\"Template\":{\"Type\":\"Search\","
                + "\"Id\":\"search-25\",\"Title\":\"Find incidents\",\"SearchFieldId\":\"number\","
                + "\"SearchRedirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"results-25\"}}}}}");
        instance.select();
        // setup() takes the activity through create, start and resume before get() returns it.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // Loading is asynchronous, so each stage is awaited in turn: the fragment, then the
        // template in its view model, then the field on the window.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof SearchFragment));
        SearchFragment search = (SearchFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> search.getViewModel().getTemplate() != null));
        EditText input = find(search.requireView(), EditText.class);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), input)));
        return tabs;
    }

    private static android.graphics.Bitmap drawn(View view) {
        // Lays out the whole window first so the view has its real size; createBitmap throws if
        // the width or height is zero.
        JobTestSupport.layOutOnWindow(view.getRootView());
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Renders the view and its children onto the bitmap only, so two calls can be compared
        // pixel by pixel.
        view.draw(new android.graphics.Canvas(picture));
        return picture;
    }
}
