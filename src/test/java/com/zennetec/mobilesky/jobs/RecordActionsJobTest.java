/*
 * Runs record-screen actions end to end against a local instance. Each test builds its own
 * instance. openRecord passes an action's JSON to the support helper. showRecord serves a tab that
 * redirects to form-16, answers that form with the given template members, selects the instance
 * and builds the tabs activity. The tests then tap through the toolbar, dialogs and sheets and
 * check the request lines the instance recorded. Dialogs and sheets are child fragments of the
 * form, found by tag or by type, and most waits poll with runUntil because they appear after
 * asynchronous work.
 */
package com.zennetec.mobilesky.jobs;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.ScreenAlertDialog;
import app.docs.DocumentFragment;
import app.document.ActionBottomSheet;
import app.document.RedirectionDialogFragment;
import app.docviewer.PhoneOptionsDialog;
import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;
import app.ui.dialogs.AcknowledgeDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's action, here its top icon: a write-back that the user acknowledges and then
 * confirms is posted to the instance, and one the user cancels is not; a phone action offers the
 * dialer with the number; the record's Actions sheet lists its buttons and runs the one touched; a record's screen
 * alert puts its item on the toolbar, which opens the list of alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActionsJobTest {

    /**
     * Set by openRecord or showRecord at the start of each test and closed by endProcess; tests
     * add answers to it and read its recorded requests.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears process state left by earlier test classes, so this class starts fresh.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Closes the instance before tearing down the process state, so no test sees the previous
        // one's instance or state.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void topIconWritesBackTheRecordOnceConfirmed() throws Exception {
        // The action is a Redirection to action resolve, guarded twice: first an acknowledgement
        // with its own button label, then a confirmation whose positive and negative labels are
        // Resolve and Keep open.
        Fragment form = openRecord("{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"resolve\"},"
                + "\"Acknowledgement\":{\"Text\":\"Resolve INC0010016?\",\"ButtonLabel\":\"Got it\"},"
                + "\"ConfirmationText\":\"The caller is told it is resolved.\",\"ConfirmLabel\":\"Resolve\",\"CancelLabel\":\"Keep open\"}}");
        // The exact request line the instance records when the write-back is posted, with the
        // action's id as the query.
        String writeBack = "POST /api/now/sg/writeback?ActionId=resolve";

        AlertDialog confirmation = confirmationOf(form);
        // The first pass takes the negative button, Keep open.
        JobTestSupport.tapOnWindow(confirmation.getWindow().getDecorView(), confirmation.getButton(DialogInterface.BUTTON_NEGATIVE));
        // An absent request can't be polled for, so the test waits a fixed 500 ms before checking
        // that nothing was sent.
        runFor(500);
        assertFalse("a cancelled action sends nothing", instance.requests.contains(writeBack));

        // The whole sequence is run again from the top icon, so the action must still be runnable
        // after a cancel; this time the positive button is taken.
        confirmation = confirmationOf(form);
        assertEquals("Resolve", confirmation.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        JobTestSupport.tapOnWindow(confirmation.getWindow().getDecorView(), confirmation.getButton(DialogInterface.BUTTON_POSITIVE));
        // The post is asynchronous, so the test polls until its request line appears.
        assertTrue(runUntil(() -> instance.requests.contains(writeBack)));
    }

    /** Taps the top icon, acknowledges, and returns the confirmation dialog that follows, showing its text. */
    private AlertDialog confirmationOf(Fragment form) throws Exception {
        tapTopIcon(form);
        // Both the fragment's type and its view are awaited, because requireView below throws
        // while the view is null.
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag("AcknowledgeDialog") instanceof AcknowledgeDialog
                && form.getChildFragmentManager().findFragmentByTag("AcknowledgeDialog").getView() != null));
        View acknowledgement = form.getChildFragmentManager().findFragmentByTag("AcknowledgeDialog").requireView();
        assertNotNull(findText(acknowledgement, "Resolve INC0010016?"));
        // The tap goes to the dialog's own root view, not to the activity's window.
        JobTestSupport.tapOnWindow(acknowledgement.getRootView(), findText(acknowledgement, "Got it"));

        // Acknowledging is what brings up the confirmation, a RedirectionDialogFragment under its
        // TAG whose AlertDialog the caller taps.
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag(RedirectionDialogFragment.TAG) instanceof RedirectionDialogFragment));
        AlertDialog confirmation = (AlertDialog) ((RedirectionDialogFragment) form.getChildFragmentManager()
                .findFragmentByTag(RedirectionDialogFragment.TAG)).getDialog();
        // The ConfirmationText is checked before returning, so both passes of the test see it
        // shown.
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "The caller is told it is resolved."));
        return confirmation;
    }

    @Test
    public void phoneActionDialsThroughTheDialer() throws Exception {
        // A Phone action with a number; its SMS member carries the same number.
        Fragment form = openRecord("{\"Type\":\"Phone\",\"Phone\":{\"Number\":\"+1 5550100\",\"SMS\":\"+1 5550100\"}}");
        // A dialer activity accepting ACTION_DIAL with a tel: URI in the default category is
        // registered, so the package manager can resolve the dial intent the action builds.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        IntentFilter dials = new IntentFilter(Intent.ACTION_DIAL);
        dials.addCategory(Intent.CATEGORY_DEFAULT);
        dials.addDataScheme("tel");
        // The component is added before the filter, which is attached to that activity entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dials);

        tapTopIcon(form);
        // The phone options dialog is a child of the form, found under its TAG.
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag(PhoneOptionsDialog.TAG) != null));
        PhoneOptionsDialog options = (PhoneOptionsDialog) form.getChildFragmentManager().findFragmentByTag(PhoneOptionsDialog.TAG);
        View optionsWindow = options.getDialog().getWindow().getDecorView();
        JobTestSupport.tapOnWindow(optionsWindow, JobTestSupport.shownText(optionsWindow, "Call"));

        // The dial intent is wrapped in a chooser, so the first started intent is the chooser and
        // the dial intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent started = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The number is URI-encoded in the tel: data, so "+1 5550100" becomes tel:%2B1%205550100.
        assertEquals("tel:" + Uri.encode("+1 5550100"), started.getDataString());
    }

    /**
     * A record with two buttons shows its Actions item on the toolbar; its sheet lists the buttons one under the other,
     * and a touch on the second runs it, which opens its document.
     */
    @Test
    public void actionsSheetListsTheButtonsAndRunsTheTouchedOne() throws Exception {
        // The template members add a Buttons array of two redirections, and the metadata lists
        // both target documents.
        TabsActivity tabs = showRecord(",\"Buttons\":[" + button("Open caller", "caller-16") + "," + button("Open tasks", "tasks-16") + "]",
                "{\"DocumentId\":\"caller-16\",\"DocumentName\":\"Caller\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"tasks-16\",\"DocumentName\":\"Tasks\",\"DocumentType\":\"Template-Form\"}");
        // The answer is keyed by the DocumentId query, and only tasks-16 is answered; caller-16
        // must never be requested.
        instance.answers.put("/api/now/sg/document?DocumentId=tasks-16", "{\"Id\":\"tasks-16\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"tasks-16\",\"Title\":\"Tasks of INC0010016\",\"FormTemplates\":[]}}}");
        View window = tabs.getWindow().getDecorView();
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        // The record's buttons put the Actions item on the toolbar; tapping it adds the sheet
        // under the tag ActionsBottomSheet.
        JobTestSupport.tapMenuItem(tabs, ViewIds.actionsMenuItem);
        // Both the sheet and its dialog are awaited, because the sheet's window is reached through
        // getDialog.
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet") instanceof ActionBottomSheet
                && ((ActionBottomSheet) form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet")).getDialog() != null));
        View sheet = ((ActionBottomSheet) form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet")).getDialog()
                .getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(sheet, "Open caller") && JobTestSupport.onWindow(sheet, "Open tasks")));
        android.graphics.Rect first = new android.graphics.Rect();
        android.graphics.Rect second = new android.graphics.Rect();
        JobTestSupport.shownText(sheet, "Open caller").getGlobalVisibleRect(first);
        JobTestSupport.shownText(sheet, "Open tasks").getGlobalVisibleRect(second);
        // One under the other means the second label starts at or below the first's bottom with
        // the same width: for example, first spanning 0 to 48 and second 48 to 96 passes.
        assertTrue(first + " over " + second, second.top >= first.bottom && second.width() == first.width());

        JobTestSupport.tap(sheet, "Open tasks");
        // Waits for a new fragment, not the record's form, to fill the container and for the tasks
        // title to be on screen.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != form
                && JobTestSupport.onWindow(window, "Tasks of INC0010016")));
        // Document requests are POSTs with the id as query; only the touched button's document was
        // fetched.
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=tasks-16"));
        assertFalse(instance.requests.contains("POST /api/now/sg/document?DocumentId=caller-16"));
    }

    private static String button(String title, String documentId) {
        // Title and documentId are spliced into the JSON unescaped, so neither may contain a
        // quote.
        return "{\"Title\":\"" + title + "\",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Destination\":{\"DocumentId\":\"" + documentId + "\"}}}}";
    }

    /**
     * A record whose answer carries a screen alert opens with the alert; put off, its item shows on the toolbar with the
     * alert's icon, and a touch on it runs the alert's button, which opens the list of alerts, showing its rows.
     */
    @Test
    public void alertItemOnTheToolbarShowsTheAlerts() throws Exception {
        // The Alert carries a message, an icon value, a dismiss label and a primary button whose
        // Redirection opens alerts-16, a list document.
        TabsActivity tabs = showRecord(",\"Alert\":{\"Title\":\"Printer alerts\","
                + "\"Message\":\"2 alerts are open.\",\"Icon\":{\"Value\":\"E90F\"},\"DismissButton\":{\"Label\":\"Later\"},"
                + "\"PrimaryButton\":{\"Label\":\"Show alerts\",\"Action\":{\"Type\":\"Redirection\",\"AvailableOffline\":true,"
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alerts-16\"},\"RedirectedDocumentId\":\"alerts-16\"}}}}",
                "{\"DocumentId\":\"alerts-16\",\"DocumentName\":\"Alerts\",\"DocumentType\":\"Template-List\"}");
        // The list has one item view with a Text child bound to cell text, and one group of two
        // items built by alert.
        instance.answers.put("/api/now/sg/document?DocumentId=alerts-16", "{\"Id\":\"alerts-16\",\"Content\":{\"Template\":{\"Type\":\"List\","
                + "\"Id\":\"alerts-16\",\"Title\":\"Open alerts\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"text\",\"CellId\":\"text\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + alert("Printer offline") + "," + alert("Toner low") + "]}]}}}");
        View window = tabs.getWindow().getDecorView();
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        // The alert is found by type among the form's child fragments, not by tag, and is awaited
        // until its dialog is showing.
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ScreenAlertDialog
                && ((ScreenAlertDialog) f).getDialog() != null && ((ScreenAlertDialog) f).getDialog().isShowing())));
        View alert = ((ScreenAlertDialog) form.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScreenAlertDialog).findFirst().get()).getDialog().getWindow().getDecorView();
        assertTrue(JobTestSupport.onWindow(alert, "2 alerts are open."));
        // Later dismisses the alert; only after that is its item expected on the toolbar.
        JobTestSupport.tap(alert, "Later");

        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, tabs.findViewById(ViewIds.alertIcon))));
        View icon = tabs.findViewById(ViewIds.alertIcon);
        // The icon's grandparent is the ActionMenuView, which is how "on the toolbar" is checked.
        assertTrue("the alert's item is on the toolbar", icon.getParent().getParent() instanceof androidx.appcompat.widget.ActionMenuView);
        // The icon is a TextView whose text is the character with the code given in the alert's
        // Icon.Value, E90F.
        assertEquals("\uE90F", ((android.widget.TextView) icon).getText().toString());
        JobTestSupport.tap(window, icon);
        // The primary button's redirection fetches alerts-16 as a POST, like any other document
        // request.
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=alerts-16")));
        // The list must replace the form in the container and show both rows.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof ListTemplateFragment
                && JobTestSupport.onWindow(window, "Printer offline") && JobTestSupport.onWindow(window, "Toner low")));
    }

    private static String alert(String text) {
        // The item's Id is the text itself, it uses view v1, and its single cell has the id text,
        // which v1's child names in CellId, so the row shows that text.
        return "{\"Id\":\"" + text + "\",\"ViewId\":\"v1\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"text\",\"Value\":\"" + text + "\"}]}";
    }

    /**
     * Opens the tabs of the signed-in instance on the record INC0010016, whose template carries the given members; the
     * user client also lists the given documents' metadata.
     */
    private TabsActivity showRecord(String templateMembers, String documentsMetadata) throws Exception {
        // Each call replaces the instance field, so showRecord is called once per test.
        instance = new JobTestSupport.Instance();
        // documentsMetadata is appended after a comma to form-16's metadata, so it must be one or
        // more comma-separated objects, never empty.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-16\"}}}",
                "{\"DocumentId\":\"form-16\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}," + documentsMetadata);
        // templateMembers is spliced in right after FormTemplates, so it must start with a comma,
        // as both callers' arguments do.
        instance.answers.put("/api/now/sg/document?DocumentId=form-16", "{\"Id\":\"form-16\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-16\",\"Title\":\"INC0010016\",\"FormTemplates\":[]" + templateMembers + "}}}");
        // Selected before the tabs activity is built, so the app's first requests reach this
        // instance.
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View window = tabs.getWindow().getDecorView();
        // Ready once the container holds a DocumentFragment and the record title INC0010016 is on
        // screen.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment
                && JobTestSupport.onWindow(window, "INC0010016")));
        return tabs;
    }

    /** The record's top icon shows on the toolbar, with its icon, and a finger taps it there. */
    private static void tapTopIcon(Fragment form) throws Exception {
        // Looked up in the activity by id, because the icon lives on the toolbar, not in the
        // form's view.
        View icon = form.requireActivity().findViewById(ViewIds.topNavBarButton);
        // The icon must be a menu item view whose grandparent is the Toolbar and whose item has an
        // icon.
        assertTrue("the top icon is on the toolbar", icon instanceof androidx.appcompat.view.menu.ActionMenuItemView
                && icon.getParent().getParent() instanceof androidx.appcompat.widget.Toolbar
                && ((androidx.appcompat.view.menu.ActionMenuItemView) icon).getItemData().getIcon() != null);
        // The tap is made through the menu item by its id.
        JobTestSupport.tapMenuItem(form.requireActivity(), ViewIds.topNavBarButton);
    }

    private Fragment openRecord(String action) throws Exception {
        // The support helper opens a record carrying the action; the new instance stays in the
        // field for request checks and closing.
        instance = new JobTestSupport.Instance();
        return JobTestSupport.openRecord(instance, action);
    }
}
