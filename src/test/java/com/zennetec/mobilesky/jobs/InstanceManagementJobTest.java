package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.environments.SsoFragment;
import com.zennetec.sdk.auth.SSOLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.started;
import static com.zennetec.mobilesky.jobs.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The instances. The user adds an instance on the launcher's instance screen, backs out of its sign-in and
 * finds it listed; from the list's menu a second one is added and signed in to; with two instances the tabs' home
 * button opens the list, where one is switched to, renamed, deleted and logged out of.
 * Each instance is a local HTTPS instance.
 */
@RunWith(RobolectricTestRunner.class)
public class InstanceManagementJobTest {

    private JobTestSupport.Instance first;
    private JobTestSupport.Instance second;

    @BeforeClass
    public static void startFresh() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        if (first != null) first.close();
        if (second != null) second.close();
        JobTestSupport.endProcess();
    }

    /** An instance whose tabs hold its applications, with a badge count for its row in the instance list. */
    private static JobTestSupport.Instance instance() throws Exception {
        JobTestSupport.Instance instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        instance.answers.put("/api/now/push/Google/SkyNow/badge/count/state", "{\"result\":{\"badge_count\":2}}");
        return instance;
    }

    /** The rows the instance list shows, by their names. */
    private static List<String> rows(RecyclerView list) {
        JobTestSupport.layOutOnWindow(list.getRootView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            app.databinding2.AccountBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null) names.add(row.valueText.getText().toString());
        }
        return names;
    }

    /** What the instance list's rows say of their sign-in, in order. */
    private static List<String> subtitles(RecyclerView list) {
        JobTestSupport.layOutOnWindow(list.getRootView());
        List<String> said = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            app.databinding2.AccountBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null) said.add(row.subtitleText.getText().toString());
        }
        return said;
    }

    private android.content.Intent lastToList;

    /** Taps the tabs' home button, which opens the instance list. */
    private EnvironmentManagementActivity openList(TabsActivity tabs) throws InterruptedException {
        runFor(500);
        Toolbar bar = find(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView(), Toolbar.class);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && ((android.widget.ImageButton) child).getDrawable() == bar.getNavigationIcon()) {
                JobTestSupport.tap(tabs.getWindow().getDecorView(), child);
            }
        }
        lastToList = startedForResult(tabs, EnvironmentManagementActivity.class).intent;
        EnvironmentManagementActivity list = Robolectric.buildActivity(EnvironmentManagementActivity.class, lastToList).setup().get();
        assertTrue(runUntil(() -> list.getSupportFragmentManager().findFragmentByTag("content") instanceof SsoFragment));
        return list;
    }

    /**
     * From the launcher with no instance: the first instance is added, the user leaves its sign-in page and the
     * launcher's instance screen lists it; from the list's menu a second instance is added and signed in to. Returns
     * the second instance's tabs.
     */
    private TabsActivity twoInstancesFromLauncher() throws Exception {
        first = instance();
        second = instance();
        second.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("Abel Tuter", "Beth Anglin"));
        JobTestSupport.installBrowser();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, first.url());

        shadowOf(launch).receiveResult(startedForResult(launch, SSOLoginActivity.class).intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult toList = startedForResult(launch, EnvironmentManagementActivity.class);
        EnvironmentManagementActivity list = Robolectric.buildActivity(EnvironmentManagementActivity.class, toList.intent).setup().get();
        assertTrue(runUntil(() -> list.getSupportFragmentManager().findFragmentByTag("content") instanceof SsoFragment));
        View listed = list.getSupportFragmentManager().findFragmentByTag("content").requireView();
        assertEquals(List.of("127.0.0.1"), rows(find(listed, RecyclerView.class)));
        assertEquals(List.of("Not signed in"), subtitles(find(listed, RecyclerView.class)));

        // The list's toolbar icon opens the list's menu, whose row adds an instance.
        View screen = list.getWindow().getDecorView();
        JobTestSupport.layOutOnWindow(screen);
        JobTestSupport.tap(screen, find(screen, androidx.appcompat.view.menu.ActionMenuItemView.class));
        JobTestSupport.tapOnTopWindow("Add instance");
        runFor(200);
        // The form takes the list's place; back brings the list again, whose menu opens the form once more.
        assertFalse(JobTestSupport.onWindow(screen, "127.0.0.1"));
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(screen, "127.0.0.1")));
        JobTestSupport.tap(screen, find(screen, androidx.appcompat.view.menu.ActionMenuItemView.class));
        JobTestSupport.tapOnTopWindow("Add instance");
        runFor(200);
        View form = list.getSupportFragmentManager().findFragmentByTag("content").requireView();
        TextView label = JobTestSupport.shownText(form, "Instance name");
        android.view.ViewGroup column = (android.view.ViewGroup) label.getParent();
        TextView name = (TextView) column.getChildAt(column.indexOfChild(label) + 1);
        JobTestSupport.tap(form, name);
        name.setText("Acme");
        JobTestSupport.addInstance(list, second.url());
        runUntil(list::isFinishing);
        shadowOf(launch).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        JobTestSupport.signInOnProviderPage(launch, startedForResult(launch, SSOLoginActivity.class));
        runUntil(launch::isFinishing);
        return Robolectric.buildActivity(TabsActivity.class, started(launch, TabsActivity.class)).setup().get();
    }

    /**
     * With two instances (twoInstancesFromLauncher) the tabs' home button opens the list; a tap on the other instance's
     * row signs in to it. Returns the first instance's tabs.
     */
    private TabsActivity switchedToFirst() throws Exception {
        TabsActivity tabs = twoInstancesFromLauncher();
        assertEquals(second.url(), app.core2.ServiceNowManager.getInstance().getEnvironment().getAccountId());
        EnvironmentManagementActivity list = openList(tabs);
        RecyclerView rows = find(list.getSupportFragmentManager().findFragmentByTag("content").requireView(), RecyclerView.class);
        assertTrue(runUntil(() -> rows(rows).size() == 2));
        assertEquals(List.of("Not signed in", "Signed in as Beth Anglin"), subtitles(rows));
        JobTestSupport.tap(list.getWindow().getDecorView(), rows.getChildAt(0));
        runUntil(list::isFinishing);
        shadowOf(tabs).receiveResult(lastToList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        LaunchActivity relaunch = Robolectric.buildActivity(LaunchActivity.class, started(tabs, LaunchActivity.class)).setup().get();
        JobTestSupport.signInOnProviderPage(relaunch, startedForResult(relaunch, SSOLoginActivity.class));
        runUntil(relaunch::isFinishing);
        return Robolectric.buildActivity(TabsActivity.class, started(relaunch, TabsActivity.class)).setup().get();
    }

    /**
     * With two instances the tabs' home button opens the list; a tap on the other instance's row signs in to it, and
     * the list then names each instance's own user.
     */
    @Test
    public void secondInstanceIsAddedListedAndSwitchedTo() throws Exception {
        TabsActivity back = switchedToFirst();
        assertEquals(first.url(), app.core2.ServiceNowManager.getInstance().getEnvironment().getAccountId());
        int userClient = first.requests.indexOf("GET /api/now/sg/user_client");
        assertEquals("Bearer token-" + android.net.Uri.parse(first.url()).getPort(), first.headers.get(userClient).getFirst("Authorization"));
        assertTrue(first.requests.contains("GET /api/now/sg/properties"));

        EnvironmentManagementActivity again = openList(back);
        RecyclerView signedIn = find(again.getSupportFragmentManager().findFragmentByTag("content").requireView(), RecyclerView.class);
        assertTrue("each row names its own instance's user", runUntil(() -> {
            JobTestSupport.layOutOnWindow(signedIn.getRootView());
            List<String> users = new ArrayList<>();
            for (int i = 0; i < signedIn.getChildCount(); i++) {
                app.databinding2.AccountBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(signedIn.getChildAt(i));
                if (row != null) users.add(row.subtitleText.getText().toString());
            }
            return users.size() == 2 && users.stream().anyMatch(user -> user.contains("Abel Tuter"))
                    && users.stream().anyMatch(user -> user.contains("Beth Anglin"));
        }));

        // The list's menu logs out of every instance ("Logging out" shows): once the instances' tokens are revoked, 5 s
        // on, the rows read signed out.
        View screen = again.getWindow().getDecorView();
        JobTestSupport.layOutOnWindow(screen);
        JobTestSupport.tap(screen, find(screen, androidx.appcompat.view.menu.ActionMenuItemView.class));
        JobTestSupport.tapOnTopWindow("Log out of all instances");
        assertTrue(subtitles(signedIn).toString(), runUntil(() -> subtitles(signedIn).equals(List.of("Not signed in", "Not signed in"))));
    }

    /**
     * Back on the first instance, the list shows the second one, still signed in, with its notification count (the
     * count its instance serves) on its row.
     */
    @Test
    public void otherSignedInInstanceRowShowsItsNotificationCount() throws Exception {
        EnvironmentManagementActivity list = openList(switchedToFirst());
        RecyclerView rows = find(list.getSupportFragmentManager().findFragmentByTag("content").requireView(), RecyclerView.class);
        assertTrue(second.requests.toString(), runUntil(() -> {
            JobTestSupport.layOutOnWindow(rows.getRootView());
            for (int i = 0; i < rows.getChildCount(); i++) {
                app.databinding2.AccountBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(i));
                if (row != null && row.valueText.getText().toString().equals("Acme")) {
                    return JobTestSupport.onWindow(rows.getRootView(), row.tvNotificationCount) && row.tvNotificationCount.getText().toString().equals("2");
                }
            }
            return false;
        }));
    }

    /** From the list's row options: the first instance is renamed, then deleted; the signed-in one is logged out. */
    @Test
    public void instancesAreRenamedDeletedAndLoggedOutOf() throws Exception {
        SsoFragment listed = listOfTwo();
        EnvironmentManagementActivity list = (EnvironmentManagementActivity) listed.requireActivity();
        RecyclerView rows = find(listed.requireView(), RecyclerView.class);

        rename(listed, rows, "Acme test");
        assertTrue(runUntil(() -> rows(rows).contains("Acme test")));

        chooseOption(listed, rows, 0, "Remove instance");
        android.app.AlertDialog remove = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        JobTestSupport.tap(remove.getWindow().getDecorView(), remove.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(runUntil(() -> rows(rows).equals(List.of("Acme"))));

        chooseOption(listed, rows, 0, "Log out");
        assertTrue(runUntil(() -> second.requests.contains("GET /logout.do")));
        assertEquals(0, app.core2.ServiceNowManager.getInstance().getAuthManager().getAccounts().length);
        started(list, LaunchActivity.class);
    }

    /**
     * A renamed instance's Rename dialog shows its name; OK tapped without an edit keeps that name rather than giving
     * the instance its default name back.
     */
    @Test
    public void renameConfirmedUnchangedKeepsTheCustomName() throws Exception {
        SsoFragment listed = listOfTwo();
        RecyclerView rows = find(listed.requireView(), RecyclerView.class);
        rename(listed, rows, "Acme test");
        assertTrue(runUntil(() -> rows(rows).equals(List.of("Acme test", "Acme"))));

        assertEquals("Acme test", rename(listed, rows, null));
        runFor(1000);
        assertEquals(List.of("Acme test", "Acme"), rows(rows));
    }

    /** The instance list opened from the second instance's tabs, once it lists both instances. */
    private SsoFragment listOfTwo() throws Exception {
        EnvironmentManagementActivity list = openList(twoInstancesFromLauncher());
        SsoFragment listed = (SsoFragment) list.getSupportFragmentManager().findFragmentByTag("content");
        assertTrue(runUntil(() -> rows(find(listed.requireView(), RecyclerView.class)).size() == 2));
        return listed;
    }

    /**
     * Opens the first row's Rename dialog, types the name (none: leaves the field as it shows) and taps OK. Returns
     * what the field showed when the dialog opened.
     */
    private static String rename(SsoFragment listed, RecyclerView rows, String typed) throws InterruptedException {
        chooseOption(listed, rows, 0, "Rename instance");
        androidx.fragment.app.DialogFragment rename =
                (androidx.fragment.app.DialogFragment) listed.getChildFragmentManager().findFragmentByTag("RenameInstanceDialogFragment");
        View dialog = rename.getDialog().getWindow().getDecorView();
        android.widget.EditText field = find(dialog, android.widget.EditText.class);
        assertTrue(JobTestSupport.onWindow(dialog, field));
        String shown = field.getText().toString();
        if (typed != null) field.setText(typed);
        JobTestSupport.tap(dialog, ((androidx.appcompat.app.AlertDialog) rename.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return shown;
    }

    /** Opens the row's options (its edit icon) and taps the option shown under the given label. */
    private static void chooseOption(SsoFragment listed, RecyclerView rows, int row, String label) throws InterruptedException {
        app.databinding2.AccountBaseBinding binding = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(row));
        JobTestSupport.tap(listed.requireView(), binding.editIcon);
        runFor(300);
        androidx.fragment.app.DialogFragment options =
                (androidx.fragment.app.DialogFragment) listed.getChildFragmentManager().findFragmentByTag("EnvironmentOptionsDialog");
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) options.getDialog()).getListView();
        JobTestSupport.layOutOnWindow(items.getRootView());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) labels.add(items.getItemAtPosition(i).toString());
        assertTrue(labels.toString(), labels.contains(label));
        JobTestSupport.tapOnWindow(options.getDialog().getWindow().getDecorView(), items.getChildAt(labels.indexOf(label)));
        runFor(300);
    }

    /**
     * On the add form a typed company name is completed with the instance domain (the hint shows the address it
     * stands for); with no network the form says so, and an address that doesn't answer is reported on the form, which
     * stays open.
     */
    @Test
    public void companyNameIsCompletedAndAnAddressThatDoesNotAnswerIsReported() throws Exception {
        LaunchActivity launch = JobTestSupport.launch();
        EnvironmentManagementActivity instances = Robolectric.buildActivity(EnvironmentManagementActivity.class,
                startedForResult(launch, EnvironmentManagementActivity.class).intent).setup().get();
        runFor(200);
        TextView field = find(instances.getSupportFragmentManager().findFragmentByTag("content").requireView(),
                com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix.class);
        assertTrue(JobTestSupport.onWindow(instances.getWindow().getDecorView(), field));
        assertTrue(JobTestSupport.onWindow(instances.getWindow().getDecorView(), "Add instance"));
        // The form's back arrow says what it does.
        ArrayList<View> back = new ArrayList<>();
        instances.getWindow().getDecorView().findViewsWithText(back, instances.getString(com.zennetec.mobilesky.R.string.back_button),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.size() == 1 && JobTestSupport.onWindow(instances.getWindow().getDecorView(), back.get(0)));
        assertEquals("Enter your company name", field.getHint().toString());
        field.setText("acme");
        assertEquals("acme.service-now.com", field.getHint().toString());

        // With no network the form says so; once the network is back it connects.
        JobTestSupport.addInstance(instances, "https://127.0.0.1:1");
        assertTrue(runUntil(() -> JobTestSupport.onWindow(instances.getWindow().getDecorView(), "No network connection")));
        // The bar goes before the next try: a message shown while another still shows waits in Material's queue, which
        // holds it only weakly, so a garbage collection in between drops it.
        assertTrue(runUntil(() -> !JobTestSupport.onWindow(instances.getWindow().getDecorView(), "No network connection")));
        JobTestSupport.online();
        JobTestSupport.addInstance(instances, "https://127.0.0.1:1");
        String cannotReach = "The instance's sign-in settings could not be loaded. Check the address and try again";
        assertTrue(runUntil(() -> JobTestSupport.findText(instances.getWindow().getDecorView(), cannotReach) != null));
        assertFalse(instances.isFinishing());
    }
}
