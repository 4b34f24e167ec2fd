/*
 * Tests the favorites tab and the record's favorite star against a local fake instance after
 * signing in from the launcher. The first test checks the list order for two sort options, checks
 * that the sort sheet's option row is large enough to tap, and checks that tapping a favorite
 * requests only that document. The second taps the star on a record that the first tab redirects
 * to, confirms the naming dialog, and reads the POST body the fake instance logged. Dialog
 * fragments and views appear asynchronously, so each step polls with runUntil and asserts its
 * result.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.FavoriteDialogFragment;
import app.docs.DocumentFragment;
import app.docviewer.SortOptionsDialogFragment;
import app.favorites.FavoritesFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.fragment;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tapOnWindow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the launcher: the favorites tab lists the favorites the instance answers, most recently viewed
 * first; the sort label's sheet (its options a finger's height) sorts them by another option, and a tapped favorite opens its screen, which the app asks
 * the instance for. A record's star saves the record as a favorite under the title the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobTest {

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
    public void favoritesSortByTheChosenOptionAndATappedOneOpensItsScreen() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Favorites\"}",
                "{\"DocumentId\":\"doc-14\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"doc-15\",\"DocumentName\":\"Changes\",\"DocumentType\":\"Template-Form\"}");
        // LastUsedDate 4 for "Changes this week" beats 2 for "Alpha incidents", so recently viewed
        // lists Changes first while alphabetical lists Alpha first; the two orders differ, which
        // lets the test tell them apart.
        instance.answers.put("/api/now/sg/favorite", "{\"Favorites\":[{\"Id\":\"fav-14\",\"Title\":\"Alpha incidents\","
                + "\"DocumentId\":\"doc-14\",\"DocumentType\":\"Template-Form\",\"CreationDate\":1,\"LastUsedDate\":2,\"Icon\":{\"Value\":\"E90F\"}},"
                + "{\"Id\":\"fav-15\",\"Title\":\"Changes this week\",\"DocumentId\":\"doc-15\",\"DocumentType\":\"Template-Form\","
                + "\"CreationDate\":3,\"LastUsedDate\":4,\"Icon\":{\"Value\":\"E90F\"}}]}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        String recentlyViewed = tabs.getString(R.string.sort_favorites_recently_viewed);
        // The favorites fragment, both titles and the current sort label must all show before
        // positions can be compared.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof FavoritesFragment
                && onWindow(window, "Alpha incidents") && onWindow(window, "Changes this week") && onWindow(window, recentlyViewed)));
        // A smaller top in window coordinates means higher on the screen.
        assertTrue("the most recently viewed first", top(window, "Changes this week") < top(window, "Alpha incidents"));

        tapOnWindow(window, JobTestSupport.shownText(window, recentlyViewed));
        String alphabetical = tabs.getString(R.string.sort_favorites_alphabetical);
        Dialog[] sheet = new Dialog[1];
        assertTrue(runUntil(() -> {
            // The sheet's fragment is looked up by class and is null until it has been added, so
            // the check reads its dialog only after that.
            SortOptionsDialogFragment sort = fragment(tabs.getSupportFragmentManager(), SortOptionsDialogFragment.class);
            sheet[0] = sort == null ? null : sort.getDialog();
            return sheet[0] != null && sheet[0].isShowing() && onWindow(sheet[0].getWindow().getDecorView(), alphabetical);
        }));
        // Each option's row, the control the finger meets, is a finger's height.
        View option = (View) JobTestSupport.shownText(sheet[0].getWindow().getDecorView(), alphabetical).getParent();
        // 48 dp converted to pixels by the display density, e.g. 48 px at density 1 and 96 px at
        // density 2; the message shows the measured height.
        assertTrue(option.getHeight() + " px", option.isClickable() && option.getHeight() >= 48 * option.getResources().getDisplayMetrics().density);
        tapOnWindow(sheet[0].getWindow().getDecorView(), option);

        // The sheet closes, the label changes to alphabetical, and Alpha now sits above Changes.
        assertTrue(runUntil(() -> !sheet[0].isShowing() && onWindow(window, alphabetical) && onWindow(window, "Alpha incidents")
                && onWindow(window, "Changes this week") && top(window, "Alpha incidents") < top(window, "Changes this week")));

        tapOnWindow(window, JobTestSupport.shownText(window, "Changes this week"));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-15")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        // Only the tapped favorite's document is fetched.
        assertFalse(instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-14"));
    }

    @Test
    public void theRecordsStarSavesItAsAFavorite() throws Exception {
        instance = new JobTestSupport.Instance();
        // The first tab redirects straight to rec-14, so the record shows on sign-in; ShowFavorite
        // in its template is what the star depends on.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\",\"Redirection\":{\"To\":\"Document\","
                        + "\"Destination\":{\"DocumentId\":\"rec-14\"}}},{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Favorites\"}",
                "{\"DocumentId\":\"rec-14\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document?DocumentId=rec-14", "{\"Id\":\"rec-14\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"rec-14\",\"Title\":\"INC0010014\",\"ShowFavorite\":true,\"FormTemplates\":[]}}}");
        // Both favorite paths get the same reply, so the test passes whichever one the app calls:
        // an empty body (the list fetch) gets an empty list, and a non-empty body (the save) gets
        // the created favorite.
        for (String path : new String[] {"/api/now/sg/favorite", "/api/now/v2/sg/favorite"}) {
            instance.replies.put(path, sent -> sent.isEmpty() ? "{\"Favorites\":[]}" : "{\"Id\":\"fav-new\",\"Title\":\"INC0010014\","
                    + "\"DocumentId\":\"rec-14\",\"DocumentType\":\"Template-Form\",\"CreationDate\":5,\"LastUsedDate\":5}");
        }
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        View[] star = new View[1];
        // The star is searched for again on each poll, since the toolbar's menu views can be
        // created after the record appears.
        assertTrue(runUntil(() -> {
            star[0] = star(window);
            return onWindow(window, "INC0010014") && onWindow(window, star[0]);
        }));

        tapOnWindow(window, star[0]);
        Dialog[] naming = new Dialog[1];
        String save = tabs.getString(R.string.save);
        assertTrue(runUntil(() -> {
            FavoriteDialogFragment favorite = fragment(tabs.getSupportFragmentManager(), FavoriteDialogFragment.class);
            naming[0] = favorite == null ? null : favorite.getDialog();
            return naming[0] != null && naming[0].isShowing() && onWindow(naming[0].getWindow().getDecorView(), save);
        }));
        tapOnWindow(naming[0].getWindow().getDecorView(), JobTestSupport.shownText(naming[0].getWindow().getDecorView(), save));

        assertTrue(runUntil(() -> instance.requests.stream().anyMatch(sent -> sent.matches("POST /api/now/(v2/)?sg/favorite"))));
        // bodies lines up by index with requests, so the index of the first matching POST picks
        // its body.
        String sent = instance.bodies.get(instance.requests.indexOf(instance.requests.stream()
                .filter(request -> request.matches("POST /api/now/(v2/)?sg/favorite")).findFirst().get()));
        assertTrue(sent, sent.contains("rec-14") && sent.contains("INC0010014"));
    }

    /** The top of the text's view on the window. */
    private static int top(View window, String text) {
        // getLocationInWindow writes x then y; index 1 is the top.
        int[] at = new int[2];
        findText(window, text).getLocationInWindow(at);
        return at[1];
    }

    /** The toolbar's favorite star, the menu item FavoriteMenuController adds. */
    private static View star(View view) {
        // Depth-first search of the view tree for the action item whose menu id is
        // action_favorite; returns null when none is found.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == ViewIds.action_favorite) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = star(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
