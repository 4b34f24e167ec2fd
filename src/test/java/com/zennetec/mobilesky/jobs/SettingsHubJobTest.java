/*
 * Three Robolectric tests walk the Settings tab, served by a JobTestSupport.Instance with a single
 * Settings entry and an empty document list. The first test starts TabsActivity itself after
 * select, the other two through signInToTabs. Each moves between screens by tapping rows by their
 * text, then waits a fixed runFor period before checking the shown fragment by type. A choice
 * counts as kept when leaving its screen with Back and opening it again shows it. Compose screens
 * hold no Android text views, so semanticsNode and stateOf read them through their semantics tree.
 */
package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.favorites.LegalFragment;
import app.favorites.NumberPickerDialog;
import app.favorites.SettingsFragment;
import app.favorites.SettingsPreferencesFragment;
import app.favorites.SwipeEdgeSettingsFragment;
import app.favorites.TemporaryBannerSettingsFragment;
import app.preferences.firstday.FirstDayOfWeekPreferencesFragment;
import injection3.PdfViewFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Settings tab opens the settings hub, which shows the app's version (its name and the
 * build code from the version code) and leads to the preferences; a preference the user switches
 * there (grouped temporary banners and their duration in seconds, picked on the dialog's wheel, swipe from edge) is
 * kept and shown again on the next visit. The
 * legal row leads to the bundled open-source licences, which open in the PDF viewer, and to the privacy policy, which
 * opens its web page. The first day of week (a Compose list, tapped on its row) opens from its preferences row too.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Resets process state before the first test, as the @After method does after each one.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Closes the instance before resetting process state, so the next test starts with
        // neither.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void hubShowsTheVersionAndAPreferenceIsKept() throws Exception {
        instance = new JobTestSupport.Instance();
        // The empty second argument gives the user client no documents; the Settings tab needs
        // none.
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Read without waiting: the hub is already in the container when setup() returns, unlike
        // the later screens awaited with runFor.
        Fragment hub = shownScreen(tabs);
        assertTrue(hub instanceof SettingsFragment);
        // Lays out the hub before its text is searched.
        JobTestSupport.layOut(hub.requireView());
        assertNotNull("the version name and build code", findText(hub.requireView(), "19.4.0 (1)"));

        String preferences = "Preferences";
        String banners = "Temporary banners";
        // With no offline row, Preferences follows the instance row: no blank row lies between them.
        JobTestSupport.layOutOnWindow(tabs.getWindow().getDecorView());
        Rect instanceRow = new Rect(), preferencesRow = new Rect();
        ((View) hub.requireView().findViewById(R.id.instanceLabel).getParent()).getGlobalVisibleRect(instanceRow);
        ((View) JobTestSupport.shownText(hub.requireView(), preferences).getParent()).getGlobalVisibleRect(preferencesRow);
        assertEquals(instanceRow.bottom, preferencesRow.top);
        tap(hub.requireView(), preferences);
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof SettingsPreferencesFragment);
        // On the Preferences screen the banner row shows the duration alone, while the banner
        // screen shows it after "Dismissed after".
        assertTrue("the row reads the duration", JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "3 seconds"));
        tap(shownScreen(tabs).requireView(), banners);
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof TemporaryBannerSettingsFragment);
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Group temporary banners"));
        assertTrue("the default duration", JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Dismissed after 3 seconds"));
        // The banner screen's first CompoundButton is the grouping switch, which starts unchecked.
        CompoundButton grouping = find(shownScreen(tabs).requireView(), CompoundButton.class);
        assertFalse(grouping.isChecked());
        JobTestSupport.tapOnWindow(tabs.getWindow().getDecorView(), grouping);
        runFor(300);

        // Back to Preferences and in again: a fresh banner screen reads the stored choice, so a
        // checked switch shows that it was kept.
        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        tap(shownScreen(tabs).requireView(), banners);
        runFor(300);
        assertTrue("the next visit shows the kept choice", find(shownScreen(tabs).requireView(), CompoundButton.class).isChecked());

        View screen = tabs.getWindow().getDecorView();
        // Tapping the duration text opens NumberPickerDialog, found by type in the activity's
        // fragment manager; its own window holds the wheel and buttons.
        JobTestSupport.tapOnWindow(screen, JobTestSupport.shownText(screen, "Dismissed after 3 seconds"));
        NumberPickerDialog picking = JobTestSupport.fragment(tabs.getSupportFragmentManager(), NumberPickerDialog.class);
        View dialog = picking.requireDialog().getWindow().getDecorView();
        assertTrue(JobTestSupport.onWindow(dialog, "Auto dismiss after"));
        assertNotNull(JobTestSupport.shownText(dialog, "Cancel"));
        NumberPicker picker = find(dialog, NumberPicker.class);
        JobTestSupport.tapOnWindow(dialog, picker, 5 / 6f); // below the wheel's middle: it turns on to the next option, 5
        runFor(400);
        dialog.draw(new Canvas(Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888))); // the frame that moves the wheel
        // OK closes the dialog; the banner screen must then read the picked value.
        JobTestSupport.tapOnWindow(dialog, JobTestSupport.shownText(dialog, "OK"));
        runFor(300);
        assertTrue("the picked duration", JobTestSupport.onWindow(screen, "Dismissed after 5 seconds"));
        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        // The Preferences row reads the new value too, before the banner screen is opened again to
        // show it was stored.
        assertTrue("the row reads the picked duration", JobTestSupport.onWindow(screen, "5 seconds"));
        tap(shownScreen(tabs).requireView(), banners);
        runFor(300);
        assertTrue("the next visit shows the kept duration", JobTestSupport.onWindow(screen, "Dismissed after 5 seconds"));
    }

    @Test
    public void legalRowOpensTheBundledLicencesAndThePrivacyPage() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        // signInToTabs takes the place of the select and buildActivity steps of the first test;
        // get() gives the TabsActivity.
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        tap(shownScreen(tabs).requireView(), "Legal");
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof LegalFragment);
        tap(shownScreen(tabs).requireView(), "Licenses");
        // The PDF opens asynchronously, so the container is polled instead of waited for by a
        // fixed time.
        assertTrue("the licences open in the PDF viewer", runUntil(() ->
                tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) instanceof PdfViewFragment));
        View viewer = shownScreen(tabs).requireView();
        RecyclerView pages = find(viewer, RecyclerView.class);
        assertEquals("the bundled PDF's one page", 1, pages.getAdapter().getItemCount());
        JobTestSupport.layOut(viewer);
        // After layout, exactly one page view is attached and it has a positive height, so the
        // page was measured.
        assertTrue(pages.getChildCount() == 1 && pages.getChildAt(0).getHeight() > 0);
        assertTrue(findText(viewer, "Open source licenses").isShown());

        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        tap(shownScreen(tabs).requireView(), "Privacy");
        android.content.Intent[] opened = new android.content.Intent[1];
        // An array holds the intent because the lambda can only capture effectively final
        // variables; getNextStartedActivity removes the intent from the shadow's queue, so it is
        // stored as soon as it is non-null.
        assertTrue("the privacy page opens", runUntil(() -> (opened[0] = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity()) != null));
        // The privacy page opens outside the app, as an ACTION_VIEW intent that carries its
        // address as data.
        assertEquals(android.content.Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://www.zennetec.com/legal/privacy-and-cookie-policy", opened[0].getDataString());
    }

    @Test
    public void swipeFromEdgeAndFirstDayOfWeekAreKept() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        // Rows here are found through their string resources, so the test follows whatever text
        // those resources hold.
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.settings_preferences_title));
        runFor(300);
        String swipe = tabs.getString(com.zennetec.mobilesky.R.string.swipeFromEdgeTitle);
        tap(shownScreen(tabs).requireView(), swipe);
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof SwipeEdgeSettingsFragment);
        CompoundButton swipeSwitch = find(shownScreen(tabs).requireView(), CompoundButton.class);
        // The switch must be on the window and unchecked before the tap.
        assertTrue(JobTestSupport.onWindow(tabs.getWindow().getDecorView(), swipeSwitch));
        assertFalse(swipeSwitch.isChecked());
        tap(shownScreen(tabs).requireView(), swipeSwitch);
        runFor(300);
        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        // Opening the swipe screen again reads the stored value, so a checked switch shows the
        // choice was kept.
        tap(shownScreen(tabs).requireView(), swipe);
        runFor(300);
        assertTrue("the next visit shows the kept choice", find(shownScreen(tabs).requireView(), CompoundButton.class).isChecked());

        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        // Back on Preferences, the first-day row opens a Compose screen.
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.settings_first_day_of_week));
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof FirstDayOfWeekPreferencesFragment);
        View days = shownScreen(tabs).requireView();
        View window = tabs.getWindow().getDecorView();
        assertTrue("the toolbar's tip", JobTestSupport.onWindow(window, "Choose the day your calendar weeks start on"));
        // Called only for its check: semanticsNode throws an AssertionError if no node shows this
        // text.
        semanticsNode(days, "Based on region (Sunday)");
        String selected = "selected";
        // A day's selection is read from its state description, the text stateOf returns.
        assertEquals("the region's first day", selected, stateOf(days, "Sunday"));
        // A node without the Disabled property can be tapped.
        assertFalse("Monday is enabled", semanticsNode(days, "Monday").getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        ComposeView list = find(days, ComposeView.class);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        androidx.compose.ui.geometry.Rect monday = semanticsNode(days, "Monday").getBoundsInWindow();
        // The tap is placed as a fraction of the ComposeView's height: Monday's vertical centre in
        // window coordinates, minus the view's top, divided by its height. For example, a row from
        // 300 to 360 in a list whose top is 200 and height is 600 gives (330 - 200) / 600, about
        // 0.22.
        JobTestSupport.tapOnWindow(window, list, ((monday.getTop() + monday.getBottom()) / 2 - at[1]) / list.getHeight()); // on Monday's row
        // Each poll lays out the window again before the Monday row's state is read.
        assertTrue("the tapped day becomes the first", runUntil(() -> {
            JobTestSupport.layOutOnWindow(window);
            return selected.equals(stateOf(days, "Monday"));
        }));
    }

    /** The Compose row (its merged semantics) that shows the given text in the screen's Compose view. */
    private static SemanticsNode semanticsNode(View screen, String text) {
        // A ComposeView's first child is the Compose host view, which implements RootForTest and
        // exposes the semantics owner.
        RootForTest root = (RootForTest) find(screen, ComposeView.class).getChildAt(0);
        // Breadth-first walk from the root: the first node, nearest the root, whose Text list
        // holds an entry equal to the given text is returned.
        java.util.ArrayDeque<SemanticsNode> nodes = new java.util.ArrayDeque<>();
        nodes.add(root.getSemanticsOwner().getRootSemanticsNode());
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.poll();
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText()) && node.getConfig()
                    .get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(shown -> shown.getText().equals(text))) return node;
            nodes.addAll(node.getChildren());
        }
        // If no node in the tree matches, the test fails and names the missing text.
        throw new AssertionError("\"" + text + "\" is not shown");
    }

    private static String stateOf(View screen, String text) {
        // Fails the same way as semanticsNode when the text is absent; a node without a
        // StateDescription gives null.
        androidx.compose.ui.semantics.SemanticsConfiguration config = semanticsNode(screen, text).getConfig();
        return config.contains(SemanticsProperties.INSTANCE.getStateDescription())
                ? config.get(SemanticsProperties.INSTANCE.getStateDescription()) : null;
    }
}
