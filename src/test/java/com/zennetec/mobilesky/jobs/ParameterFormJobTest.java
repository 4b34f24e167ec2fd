/*
 * Tests the Parameter input form screen under Robolectric with native graphics, so layout
 * positions, visible rectangles and contrast are measured on rendered views. Most tests open the
 * form through openFormWithAction, which builds the fake instance and a form from page JSON; they
 * then tap, drag and type on the window and read what the instance received from sentForm,
 * requests and bodies. The pages and template helpers reach the form's page list and its template
 * fragment; shows lays the list out before searching it, and swipeTo drags the page until a
 * reference row's footer shows whole. Every test ends by closing its instance and resetting the
 * process.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DetailBinding2;
import app.databinding2.ParameterBinding;
import app.databinding2.ParameterInputBinding;
import app.databinding2.ParameterItemBinding;
import app.databinding2.ParamsSearchBinding;
import app.databinding2.ReportElementBinding;
import app.databinding2.ReportInputBinding;
import app.databinding2.SectionBinding4;
import app.attachments.ParameterAttachmentDialog;
import app.parameter.ui2.TextInputFragment;
import app.di.screens.ReferenceListFragment;
import app.picker.DateTimeDialogFragment;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An input form (a Parameter-template document, as ActionManager opens it with buildFormIntent)
 * shows its page with the form's fields; what the user types, picks and sets goes into the form's
 * values, the footer moves between pages, and the submitted form runs its action with the values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParameterFormJobTest {

    /**
     * A mandatory string input reused by several forms; because it is mandatory, Send stays
     * disabled until it has a value.
     */
    private static final String REASON = "{\"Id\":\"reason\",\"Name\":\"reason\",\"Label\":\"Reason for request\",\"Type\":\"string\",\"Mandatory\":true,\"Placeholder\":\"Anything else seen\"}";

    /**
     * Each test assigns it, either directly or through openFormWithAction, and endProcess closes
     * it.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Resets the process before the first test, so an earlier class's state is not carried in.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // Closes the instance and then resets the process, so every test signs in and opens its
        // form from scratch.
        instance.close();
        JobTestSupport.endProcess();
    }

    /**
     * The submit waits for the mandatory field; typing keeps the field's focus while the screen runs, the field shows the
     * typed value under its label, and the value is sent with the switch row's, turned on by a touch.
     */
    @Test
    public void typedValueIsSubmitted() throws Exception {
        // One page with one section holding the mandatory reason and a boolean "urgent".
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + REASON + ",{\"Id\":\"urgent\",\"Name\":\"urgent\",\"Label\":\"Urgent\",\"Type\":\"boolean\"}]}]}]");
        // Send is searched for in the template's whole view, which includes the footer outside the
        // page list.
        View submit = findText(template(screen).requireView(), "Send");
        assertFalse("a mandatory field is empty", submit.isEnabled());

        // The first EditText in the pages is the reason field, because it is the first input.
        EditText reason = JobTestSupport.find(pages(screen), EditText.class);
        View window = screen.getWindow().getDecorView();
        // The placeholder must reach a contrast ratio of at least 4.5 to 1 against what lies
        // behind it on the window.
        assertTrue("the empty field's hint reads on the field", JobTestSupport.contrastOnWindow(window, reason) >= 4.5);
        // Focus is taken before the text is set, as a user typing would have it; the runFor gives
        // the screen time to react to the change.
        reason.requestFocus();
        reason.setText("Broken chair");
        runFor(500);
        // After another layout the same EditText must still hold focus and be attached; if the row
        // were rebound or replaced, this would fail.
        JobTestSupport.layOut(pages(screen));
        assertTrue("the field keeps its focus", reason.hasFocus() && reason.isAttachedToWindow());
        // With the mandatory field filled, Send becomes enabled.
        assertTrue(submit.isEnabled());
        pages(screen).requestLayout(); // laid out on the window again, at its own size
        assertShownUnderItsLabel(screen, reason, "Reason for request", "Broken chair");
        assertTrue("the typed text reads on the field", JobTestSupport.contrastOnWindow(window, reason) >= 4.5);
        // The row's Attachments link and its Edit read on the window; Edit, a fingertip high, opens the field's editor,
        // whose OK reads on its button and closes it.
        android.widget.TextView edit = JobTestSupport.shownText(window, "Edit");
        // The Attachments link and Edit must both read at 4.5 to 1 contrast.
        assertTrue(JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, "Attachments")) >= 4.5);
        // Edit must be at least 48 dp high: at density 2.0 that is 96 pixels.
        assertTrue(JobTestSupport.contrastOnWindow(window, edit) >= 4.5 && edit.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density);
        JobTestSupport.tapOnWindow(window, edit);
        // The editor is open once OK is on the window and the TextInputFragment exists; the typed
        // value shows inside it.
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "OK") && JobTestSupport.fragment(screen.getSupportFragmentManager(), TextInputFragment.class) != null));
        assertTrue(JobTestSupport.onWindow(window, "Broken chair"));
        assertTrue("the editor's OK reads", JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, "OK")) >= 4.5);
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "OK"));
        // OK closes the editor, and the form's list shows the Urgent row again.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), TextInputFragment.class) == null && shows(screen, "Urgent")));

        assertTrue(JobTestSupport.onWindow(window, "Urgent"));
        View row = JobTestSupport.shownText(window, "Urgent");
        while (!(DataBindingUtil.getBinding(row) instanceof ParameterItemBinding)) row = (View) row.getParent();
        // The switch is set in its row: the row shows its Attachments link but no Edit, whose touch would open nothing.
        assertTrue(JobTestSupport.shownText(row, "Attachments") != null && JobTestSupport.shownText(row, "Edit") == null);
        // The switch is read from the row's ParameterItemBinding, found by climbing from the label
        // on the line above.
        SwitchCompat urgent = ((ParameterItemBinding) DataBindingUtil.getBinding(row)).toggleSwitch;
        assertFalse(urgent.isChecked());
        JobTestSupport.tapOnWindow(window, urgent);
        // The tap toggles the switch at once, with no wait.
        assertTrue(urgent.isChecked());

        // The values go out in the form the instance receives, and both the typed string and the
        // boolean true must be in it.
        JobTestSupport.submitForm(screen);
        assertTrue(instance.sentForm(), instance.sentForm().contains("\"reason\":\"Broken chair\"") && instance.sentForm().contains("\"urgent\":true"));
    }

    /**
     * A form with text, choice, date, attachment, reference and barcode inputs lays them all out; the typed text, the
     * choice picked from the choice's "see all" list, the picked date and time and the record picked from the reference
     * input's list (which the instance answers) are sent.
     */
    @Test
    public void formOfEveryKindSendsItsValues() throws Exception {
        // Builds ten choice entries, with a comma before every entry except the first; site 3
        // becomes {"Label":"Site 3","Value":"s3"}.
        StringBuilder sites = new StringBuilder();
        for (int site = 1; site <= 10; site++) {
            sites.append(site == 1 ? "" : ",").append("{\"Label\":\"Site ").append(site).append("\",\"Value\":\"s").append(site).append("\"}");
        }
        // Six inputs, one per kind: string, choice, datetime, attachment, reference and barcode.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"summary\",\"Name\":\"summary\",\"Label\":\"Summary\",\"Type\":\"string\"},"
                + "{\"Id\":\"site\",\"Name\":\"site\",\"Label\":\"Site\",\"Type\":\"choice\",\"Choices\":[" + sites + "]},"
                + "{\"Id\":\"due\",\"Name\":\"due\",\"Label\":\"Due\",\"Type\":\"datetime\",\"Placeholder\":\"Pick a time\"},"
                + "{\"Id\":\"photos\",\"Name\":\"photos\",\"Label\":\"Photos\",\"Type\":\"attachment\"},"
                + "{\"Id\":\"caller\",\"Name\":\"caller\",\"Label\":\"Caller\",\"Type\":\"reference\",\"Placeholder\":\"Pick a caller\"},"
                + "{\"Id\":\"asset\",\"Name\":\"asset\",\"Label\":\"Asset tag\",\"Type\":\"barcode\"}]}]}]");
        // Summary is the first input, so it is the first EditText.
        EditText summary = JobTestSupport.find(pages(screen), EditText.class);
        summary.requestFocus();
        summary.setText("Broken chair");
        runFor(300);
        pages(screen).requestLayout(); // laid out on the window again, at its own size
        assertShownUnderItsLabel(screen, summary, "Summary", "Broken chair");

        // Eight sites show in the row; "see all" lists the ten, and the tapped one is the value.
        JobTestSupport.tap(pages(screen), screen.getString(com.zennetec.mobilesky.R.string.parameter_inline_see_all_generic, 0));
        // The choice list is ready only once its fragment exists and has a view.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), app.choice.ChoiceFragment.class) != null
                && JobTestSupport.fragment(screen.getSupportFragmentManager(), app.choice.ChoiceFragment.class).getView() != null));
        View choices = JobTestSupport.fragment(screen.getSupportFragmentManager(), app.choice.ChoiceFragment.class).requireView();
        // The list is laid out inside the loop because its rows may appear only after later
        // passes.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(choices);
            return findText(choices, "Site 10") != null;
        }));
        // Tapping the tenth site picks it; the form should send its Value "s10", not its label.
        JobTestSupport.tap(choices, "Site 10");
        // Waits for the choice list to close and the template to be back with the date placeholder
        // shown.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), app.choice.ChoiceFragment.class) == null
                && template(screen) != null && template(screen).getView() != null && shows(screen, "Pick a time")));

        // Climbs from the placeholder to the nearest view with a binding, the date row's
        // ReportElementBinding.
        View due = findText(pages(screen), "Pick a time");
        while (DataBindingUtil.getBinding(due) == null) due = (View) due.getParent();
        JobTestSupport.tap(pages(screen), ((ReportElementBinding) DataBindingUtil.getBinding(due)).body); // the date row
        runFor(300);
        // The date picker is looked for by its tag in the template's child fragment manager, not
        // in the activity's.
        DateTimeDialogFragment picker = (DateTimeDialogFragment) template(screen).getChildFragmentManager().findFragmentByTag(DateTimeDialogFragment.TAG);
        DetailBinding2 dialog = DataBindingUtil.getBinding(picker.requireView());
        // DatePicker months count from zero, so index 5 is sent as month 06.
        JobTestSupport.find(picker.requireView(), DatePicker.class).updateDate(2025, 5, 21);
        View dialogWindow = picker.requireDialog().getWindow().getDecorView();
        // The dialog window's decor view receives the taps, so they land on the dialog and not on
        // the form beneath it.
        JobTestSupport.tapOnWindow(dialogWindow, dialog.hintText); // the time label
        TimePicker time = JobTestSupport.find(picker.requireView(), TimePicker.class);
        time.setHour(16);
        time.setMinute(45);
        JobTestSupport.tapOnWindow(dialogWindow, dialog.subtitleView); // confirm
        // The placeholder disappears once the date row holds a value.
        assertTrue(runUntil(() -> !shows(screen, "Pick a time")));
        // The remaining rows need only lay out with a nonzero size; nothing is entered into them.
        for (String label : new String[] {"Photos", "Caller", "Asset tag"}) {
            assertTrue(label, runUntil(() -> shows(screen, label)));
            View shown = findText(pages(screen), label);
            assertTrue(label, shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }

        // The reference row opens the picker with the instance's records; the tapped record is the row's value.
        instance.answers.put("/api/now/sg/reference_list", "{\"Document\":{\"Content\":{\"Template\":{\"ItemViews\":[{\"Id\":\"v1\","
                + "\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],"
                + "\"Groups\":[{\"Id\":\"g1\",\"IsLast\":true,\"Items\":[" + caller("u7", "Beth Anglin") + "," + caller("u8", "Fred Luddy") + "]}]}}}}");
        View window = screen.getWindow().getDecorView();
        // swipeTo scrolls until the Caller row's footer shows whole, and a tap on that footer
        // opens the picker.
        JobTestSupport.tapOnWindow(window, swipeTo(screen, "Caller").footer);
        // The request log serves as the failure message, showing what was asked for if the list
        // never appears.
        assertTrue(instance.requests.toString(), runUntil(() -> JobTestSupport.onWindow(window, "Fred Luddy")));
        assertTrue("the records read on the picker", JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, "Fred Luddy")) >= 4.5);
        // The second record is picked; the form should send its id "u8", not its name.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Fred Luddy"));
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), ReferenceListFragment.class) == null
                && template(screen) != null && template(screen).getView() != null));
        // The row's caption shows the picked record's display value.
        assertEquals("Fred Luddy", swipeTo(screen, "Caller").caption.getText().toString());
        // Opened again, the picker names the picked record under its list, readable there; its back leaves the pick.
        JobTestSupport.tapOnWindow(window, swipeTo(screen, "Caller").footer);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Beth Anglin")));
        ParamsSearchBinding references = DataBindingUtil.getBinding(JobTestSupport.fragment(screen.getSupportFragmentManager(), ReferenceListFragment.class).requireView());
        // Reopened, the picker's footer shows the current pick below the list.
        assertEquals("Fred Luddy", references.footer.secondaryText.getText().toString());
        assertTrue(JobTestSupport.contrastOnWindow(window, references.footer.secondaryText) >= 4.5);
        // Back from the picker must leave the earlier pick as it was, which the sent caller value
        // confirms.
        JobTestSupport.tapOnWindow(window, references.inputRow.iconView); // the toolbar's back
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), ReferenceListFragment.class) == null
                && template(screen) != null && template(screen).getView() != null));

        JobTestSupport.submitForm(screen);
        // The date and time picked above are sent as year-month-day hours:minutes:seconds, and the
        // caller as its id.
        assertTrue(instance.sentForm(), instance.sentForm().contains("\"summary\":\"Broken chair\"") && instance.sentForm().contains("\"site\":\"s10\"")
                && instance.sentForm().contains("\"due\":\"2025-06-21 16:45:00\"") && instance.sentForm().contains("\"caller\":\"u8\""));
    }

    /**
     * A reference input with EnableSearch: its picker's search field sends the typed text to the instance, which lists
     * only the records matching it; the toolbar's back closes the picker and leaves the input as it was.
     */
    @Test
    public void referenceSearchListsTheMatchingRecordAndBackLeavesTheInput() throws Exception {
        // The reference is mandatory and has EnableSearch, which gives its picker a search field.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":[" + REASON + ","
                + "{\"Id\":\"caller\",\"Name\":\"caller\",\"Label\":\"Caller\",\"Type\":\"reference\",\"Placeholder\":\"Pick a caller\",\"Mandatory\":true,"
                + "\"Attributes\":{\"EnableSearch\":\"true\"}}]}]}]");
        // replies computes each answer from the request body, where answers serves a fixed one.
        instance.replies.put("/api/now/sg/reference_list", sent -> {
            // With no TextSearch in the body, the filter passes every record, so the first opening
            // lists both.
            com.google.gson.JsonElement text = com.google.gson.JsonParser.parseString(sent).getAsJsonObject().get("TextSearch");
            String typed = text == null ? "" : text.getAsString();
            StringBuilder items = new StringBuilder();
            for (String[] record : new String[][] {{"u7", "Beth Anglin"}, {"u8", "Fred Luddy"}}) {
                // Both sides are lowercased, so "fred" matches the second record's name.
                if (record[1].toLowerCase().contains(typed.toLowerCase())) items.append(items.length() == 0 ? "" : ",").append(caller(record[0], record[1]));
            }
            return "{\"Document\":{\"Content\":{\"Template\":{\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                    + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"IsLast\":true,\"Items\":[" + items + "]}]}}}}";
        });
        View window = screen.getWindow().getDecorView();
        // The caption before any pick is kept, so the check after back can show the input was left
        // unchanged.
        String unpicked = swipeTo(screen, "Caller").caption.getText().toString();
        // The mandatory label's content description adds ", required" for screen readers.
        assertEquals("a mandatory input's label is read out as required", "Caller, required", swipeTo(screen, "Caller").label.getContentDescription().toString());
        JobTestSupport.tapOnWindow(window, swipeTo(screen, "Caller").footer);
        assertTrue(instance.requests.toString(), runUntil(() -> JobTestSupport.onWindow(window, "Beth Anglin")));

        ParamsSearchBinding picker = DataBindingUtil.getBinding(JobTestSupport.fragment(screen.getSupportFragmentManager(), ReferenceListFragment.class).requireView());
        // A tap focuses the search field; text is set, and the IME search action sends it.
        JobTestSupport.tapOnWindow(window, picker.searchView.getSearchEditText());
        picker.searchView.getSearchEditText().setText("fred");
        picker.searchView.getSearchEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The first record must leave the window and the second remain, which shows the filtered
        // reply was applied.
        assertTrue(instance.requests.toString(), runUntil(() -> !JobTestSupport.onWindow(window, "Beth Anglin")
                && JobTestSupport.onWindow(window, "Fred Luddy")));
        // The last body logged is the search request, carrying the typed text as TextSearch.
        assertTrue(instance.bodies.get(instance.bodies.size() - 1).contains("\"TextSearch\":\"fred\""));

        // The picker's input row shows the reference's label.
        assertTrue(JobTestSupport.onWindow(window, picker.inputRow.valueText) && "Caller".contentEquals(picker.inputRow.valueText.getText()));
        JobTestSupport.tapOnWindow(window, picker.inputRow.iconView); // the toolbar's back
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), ReferenceListFragment.class) == null
                && template(screen) != null && template(screen).getView() != null));
        // The caption is still the one read before the picker opened.
        assertEquals(unpicked, swipeTo(screen, "Caller").caption.getText().toString());
    }

    /** A page holding only a reference input lists the instance's records in place; the tapped record is sent. */
    @Test
    public void referenceAloneOnItsPageListsTheRecordsInPlace() throws Exception {
        // The answer is set before the form opens, because a page holding only a reference lists
        // records as soon as it shows.
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/reference_list", "{\"Document\":{\"Content\":{\"Template\":{\"ItemViews\":[{\"Id\":\"v1\","
                + "\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],"
                + "\"Groups\":[{\"Id\":\"g1\",\"IsLast\":true,\"Items\":[" + caller("u7", "Beth Anglin") + "," + caller("u8", "Fred Luddy") + "]}]}}}}");
        // openForm is called directly, since openFormWithAction would create a second instance.
        ParameterActivity screen = JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"caller\",\"Name\":\"caller\",\"Label\":\"Caller\",\"Type\":\"reference\",\"Placeholder\":\"Pick a caller\"}]}]}]");
        View window = screen.getWindow().getDecorView();
        assertTrue(instance.requests.toString(), runUntil(() -> JobTestSupport.onWindow(window, "Fred Luddy")));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Fred Luddy"));
        // A tap on a record picks it, and Send on the window submits; the activity then finishes.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Send"));
        assertTrue(runUntil(screen::isFinishing));
        assertTrue(instance.sentForm(), instance.sentForm().contains("\"caller\":\"u8\""));
    }

    /**
     * A write back's form keeps the leave confirmation its parameter document comes with: the changed form, left by
     * back, asks it, and its confirm button closes the form.
     */
    @Test
    public void leavingAChangedWriteBackFormAsksItsConfirmation() throws Exception {
        instance = new JobTestSupport.Instance();
        // Runs the instance's select step before the write back intent is built.
        instance.select();
        // The write back is parsed with the app's own Gson; it embeds the form-30 parameter
        // document holding REASON and a redirection carrying the confirmation text and its confirm
        // label.
        com.zennetec.mobilesky.utils.ActionManager.WriteBackAction writeBack = core.AppManager.getInstance().getComponent().gson().fromJson(
                "{\"redirection\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"send30\"}},\"actionMetadata\":{\"Id\":\"send30\"},"
                + "\"parameterDocumentProperties\":{\"EmbeddedParameterDocument\":{\"Id\":\"form-30\",\"Content\":{\"Template\":{\"Type\":\"Parameter\","
                + "\"Id\":\"form-30\",\"SubmitLabel\":\"Send\",\"ParameterData\":{\"Id\":\"form-30\"},\"Pages\":[{\"Id\":\"p1\",\"Title\":\"Request\","
                + "\"Sections\":[{\"Id\":\"s1\",\"Inputs\":[" + REASON + "]}]}]}}},"
                + "\"ParameterDocumentRedirection\":{\"ConfirmationText\":\"Discard the request?\",\"ConfirmLabel\":\"Discard\"}}}",
                com.zennetec.mobilesky.utils.ActionManager.WriteBackAction.class);
        // The null arguments to buildWriteBackIntent are left empty here; the MODAL presentation
        // style and setup start the activity directly.
        ParameterActivity screen = Robolectric.buildActivity(ParameterActivity.class, ParameterActivity.buildWriteBackIntent(
                RuntimeEnvironment.getApplication(), "form-30", writeBack, null, null, null, null,
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle.MODAL)).setup().get();
        assertTrue(runUntil(() -> template(screen) != null && template(screen).getView() != null && shows(screen, "Reason for request")));
        EditText reason = JobTestSupport.find(pages(screen), EditText.class);
        reason.requestFocus();
        reason.setText("Broken chair");
        runFor(500);
        JobTestSupport.layOut(pages(screen));
        View window = screen.getWindow().getDecorView();
        // The field's editor is opened and confirmed with OK after typing, and only then is back
        // pressed.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Edit"));
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "OK")));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "OK"));
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), TextInputFragment.class) == null));

        // Back on the changed form brings up the confirmation, and its Discard button, found on
        // the topmost window, closes the form.
        screen.getOnBackPressedDispatcher().onBackPressed();
        JobTestSupport.tapOnTopWindow("Discard");
        assertTrue(runUntil(screen::isFinishing));
    }

    /**
     * The text field shows on the window with the typed value, its label above it, and neither the label nor the row's
     * input-action row lies over the field.
     */
    private static void assertShownUnderItsLabel(ParameterActivity screen, EditText field, String label, String value) {
        // The field and its label must both be on the window before their rectangles are compared.
        View window = screen.getWindow().getDecorView();
        assertTrue(label, JobTestSupport.onWindow(window, field) && JobTestSupport.onWindow(window, label));
        assertEquals(value, field.getText().toString());
        android.graphics.Rect fieldAt = new android.graphics.Rect(), labelAt = new android.graphics.Rect(), actionsAt = new android.graphics.Rect();
        field.getGlobalVisibleRect(fieldAt);
        JobTestSupport.shownText(window, label).getGlobalVisibleRect(labelAt);
        // The label's bottom must not go below the field's top, so the label sits fully above it.
        assertTrue(label + " " + labelAt + " lies over its field " + fieldAt, labelAt.bottom <= fieldAt.top);
        // The row binding is found from the field, and through it the row's action area.
        ReportInputBinding row = DataBindingUtil.findBinding(field);
        // The action area is compared only when it has a visible part; when it does, it must start
        // at or below the field's bottom.
        if (row.inputFormContainer.getRoot().getGlobalVisibleRect(actionsAt)) {
            assertTrue(label + "'s actions " + actionsAt + " lie over its field " + fieldAt, fieldAt.bottom <= actionsAt.top);
        }
    }

    /** Swipes the form's page up until the reference row under the label shows whole on the window. */
    private static SectionBinding4 swipeTo(ParameterActivity screen, String label) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        // requestLayout lets the page list be laid out in the window again before the search
        // starts.
        pages(screen).requestLayout(); // laid out on the window again, at its own size (layOut sized the list alone)
        // Gives up after 60 swipes with an AssertionError naming the label.
        for (int swipe = 0; swipe < 60; swipe++) {
            View shown = JobTestSupport.onWindow(window, label) ? JobTestSupport.shownText(window, label) : null;
            // Climbs from the label to its SectionBinding4 row, ending as null at the top of the
            // tree if no such row holds it.
            while (shown != null && !(DataBindingUtil.getBinding(shown) instanceof SectionBinding4)) {
                shown = shown.getParent() instanceof View ? (View) shown.getParent() : null;
            }
            SectionBinding4 row = shown == null ? null : DataBindingUtil.getBinding(shown);
            android.graphics.Rect visible = new android.graphics.Rect();
            // A footer is whole when its visible height equals its full height; a partly clipped
            // footer means one more swipe.
            if (row != null && row.footer.getGlobalVisibleRect(visible) && visible.height() == row.footer.getHeight()) return row;
            swipeUp(screen);
        }
        throw new AssertionError(label + " does not show on the window");
    }

    /** A finger's drag up a third of the shown page's own list, which scrolls its sections (the page fills the form). */
    private static void swipeUp(ParameterActivity screen) throws InterruptedException {
        // The drag is made on the shown page's own list, the one that scrolls its sections.
        View list = JobTestSupport.find(pages(screen).getChildAt(0), RecyclerView.class);
        android.graphics.Rect area = new android.graphics.Rect();
        list.getGlobalVisibleRect(area);
        // Drags from a sixth of the height below centre to a sixth above it, a third of the list:
        // a 900-pixel list goes from 150 below centre to 150 above.
        JobTestSupport.dragOnWindow(screen.getWindow().getDecorView(), area.exactCenterX(), area.exactCenterY() + area.height() / 6f,
                area.exactCenterX(), area.exactCenterY() - area.height() / 6f);
    }

    /** A record of the reference list: its id, and its name as its display value and its one cell. */
    private static String caller(String id, String name) {
        // The record's DisplayValue is what the input's caption shows after a pick, while its Id
        // is the value sent.
        return "{\"Id\":\"" + id + "\",\"ViewId\":\"v1\",\"DisplayValue\":\"" + name + "\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"name\",\"Value\":\"" + name + "\"}]}";
    }

    /**
     * The attachment input's files button opens the device's file picker; the picked file is listed on the input (and in
     * the attachments its paperclip opens) and, once the write back names the input's upload target, uploaded there.
     */
    @Test
    public void pickedFileIsUploadedWithTheForm() throws Exception {
        // A form with one attachment input.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"photos\",\"Name\":\"photos\",\"Label\":\"Photos\",\"Type\":\"attachment\"}]}]}]");
        // The write back reply names the upload target for "photos" and sets DismissScreen, which
        // closes the form after sending.
        instance.answers.put("/api/now/sg/writeback", "{\"Alerts\":[{\"Body\":\"Request sent\",\"Type\":\"info\"}],\"DismissScreen\":true,"
                + "\"Attachments\":{\"photos\":{\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/form-30/photos\"}}}}");
        // The upload reply carries the file's name and id.
        instance.answers.put("/api/now/sg/attachment/form-30/photos", "{\"result\":{\"file_name\":\"notes.txt\",\"sys_id\":\"a30\"},\"session\":{\"notifications\":[]}}");
        // Registers the Picked provider under the authority the picked URI uses, so the app can
        // read the file.
        Robolectric.setupContentProvider(AttachmentsJobTest.Picked.class, "com.example.files");
        // Registers an activity that answers GET_CONTENT with categories default and openable and
        // any type, so the picker intent resolves to it.
        ComponentName picker = new ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter getContent = new IntentFilter(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_DEFAULT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, getContent);

        View window = screen.getWindow().getDecorView();
        // requestLayout lets the form's view be laid out on the window again before the row is
        // looked up.
        template(screen).requireView().requestLayout(); // laid out on the window again, at its own size
        View row = findText(pages(screen), "Photos");
        while (DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
        // Climbs from the Photos label to its bound row, since the files button is reached through
        // that binding.
        JobTestSupport.tapOnWindow(window, ((ParameterInputBinding) DataBindingUtil.getBinding(row)).statusIcon); // files
        // Takes the activity started for a result, checks it is a GET_CONTENT, and answers it with
        // a content URI in the Picked provider.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.files/notes.txt")));
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "notes.txt")));

        // The input's paperclip opens its attachments over the form; its close icon closes them.
        View listed = JobTestSupport.shownText(window, "notes.txt");
        while (!(DataBindingUtil.getBinding(listed) instanceof ParameterInputBinding)) listed = (View) listed.getParent();
        // The binding's closeIcon is what serves here as the paperclip.
        View paperclip = ((ParameterInputBinding) DataBindingUtil.getBinding(listed)).inputFormContainer.closeIcon;
        // Swipes up to 20 times until the paperclip shows, since it may lie below the shown part
        // of the page.
        for (int swipe = 0; swipe < 20 && !JobTestSupport.onWindow(window, paperclip); swipe++) swipeUp(screen);
        JobTestSupport.tapOnWindow(window, paperclip);
        // The attachments are open once their dialog fragment exists and has a dialog.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterAttachmentDialog.class) != null
                && JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterAttachmentDialog.class).getDialog() != null));
        ParameterAttachmentDialog attachments = JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterAttachmentDialog.class);
        View attachmentsWindow = attachments.requireDialog().getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(attachmentsWindow, "notes.txt")));
        // The dialog's footer icon closes it, and the fragment is gone afterwards.
        JobTestSupport.tapOnWindow(attachmentsWindow, attachments.getBinding().footerBinding.iconView);
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterAttachmentDialog.class) == null));

        // Send submits, and the upload must follow to the target the write back named.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Send"));
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/sg/attachment/form-30/photos"))));
        String upload = instance.requests.stream().filter(r -> r.startsWith("POST /api/now/sg/attachment/form-30/photos")).findFirst().get();
        // The upload body carries the content the Picked provider serves for the file.
        assertTrue(instance.bodies.get(instance.requests.indexOf(upload)).contains("Printer fixed"));
        // The write back request comes before the upload, since the upload target arrives in its
        // reply.
        assertTrue(instance.requests.indexOf("POST /api/now/sg/writeback?ActionId=send30") < instance.requests.indexOf(upload));
        // The upload dialog closes once the upload is through, and the write back's DismissScreen closes the form.
        assertTrue(runUntil(screen::isFinishing));
    }

    /**
     * The attachment input's camera button starts the camera with the app's provider address; the photo goes on to the
     * annotation screen, and the annotated photo comes back to the form and is listed on the input; the form, with no
     * waiting dialog left over it, sends it.
     */
    @Test
    public void cameraPhotoIsAnnotatedAndListedOnTheInput() throws Exception {
        // The same single attachment input as in the file picking case.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"photos\",\"Name\":\"photos\",\"Label\":\"Photos\",\"Type\":\"attachment\"}]}]}]");
        // The write back reply names the upload target, so the photo can be uploaded after the
        // form is sent.
        instance.answers.put("/api/now/sg/writeback", "{\"Alerts\":[{\"Body\":\"Request sent\",\"Type\":\"info\"}],\"DismissScreen\":true,"
                + "\"Attachments\":{\"photos\":{\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/form-30/photos\"}}}}");
        instance.answers.put("/api/now/sg/attachment/form-30/photos", "{\"result\":{\"sys_id\":\"a30\"},\"session\":{\"notifications\":[]}}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants the camera permission up front, so the camera button can start the capture
        // intent.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the camera intent resolves.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        View window = screen.getWindow().getDecorView();
        template(screen).requireView().requestLayout();
        View row = findText(pages(screen), "Photos");
        while (DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
        // Climbs from the Photos label to its bound row to reach the camera button.
        JobTestSupport.tapOnWindow(window, ((ParameterInputBinding) DataBindingUtil.getBinding(row)).helpIcon); // camera
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent carries an EXTRA_OUTPUT URI; the FileProvider serving its authority
        // is built from the app's declared provider, so the test can write the photo there.
        Uri output = shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(output.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        // Writes a 64 by 48 JPEG at quality 90 to the output URI, standing for the photo the
        // camera would have saved.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, since the photo is at the output URI.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);

        // The form then starts the annotation screen for a result; the test runs that activity
        // with the same intent.
        ShadowActivity.IntentForResult markup = JobTestSupport.startedForResult(screen,
                com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class);
        org.robolectric.android.controller.ActivityController<com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity> annotating =
                Robolectric.buildActivity(com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class, markup.intent).setup();
        Activity annotation = annotating.get();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(annotation.getWindow().getDecorView(), "Done")));
        // Done finishes the annotation screen, and its result code and intent are passed back to
        // the form.
        JobTestSupport.tap(annotation.getWindow().getDecorView(), "Done");
        assertTrue(runUntil(annotation::isFinishing));
        Intent annotated = shadowOf(annotation).getResultIntent();
        shadowOf(screen).receiveResult(markup.intent, shadowOf(annotation).getResultCode(), annotated);
        // The annotation activity's lifecycle is ended once its result has been delivered.
        annotating.pause().stop().destroy();
        // The annotated file's name is the last segment of its URI, and the form must list it
        // under the input.
        String name = annotated.getData().getLastPathSegment();
        assertTrue(name, runUntil(() -> JobTestSupport.onWindow(window, name)));

        // No dialog is left over the form: Send, on the form itself, sends it and uploads the photo.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Send"));
        // The upload request shows the annotated photo was sent with the form.
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/sg/attachment/form-30/photos"))));
    }

    /** A section's descriptive text shows on the form, readable there. */
    @Test
    public void descriptiveTextShowsOnTheForm() throws Exception {
        // The section carries a descriptive element of type text alongside the reason input.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"DescriptiveElements\":["
                + "{\"Id\":\"intro\",\"Name\":\"intro\",\"Label\":\"Bring your badge to the desk\",\"Type\":\"text\"}],\"Inputs\":[" + REASON + "]}]}]");
        View window = screen.getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Bring your badge to the desk")));
        // The descriptive text must read at 4.5 to 1 contrast on the window.
        assertTrue(JobTestSupport.contrastOnWindow(window, JobTestSupport.shownText(window, "Bring your badge to the desk")) >= 4.5);
    }

    /** Next shows the second page (the first page's start section cancels, later ones go back); Previous returns. */
    @Test
    public void nextAndPreviousMoveBetweenPages() throws Exception {
        // Two pages ordered 1 and 2, the first with the reason and the second with a phone number.
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Order\":1,\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + REASON + "]}]},{\"Id\":\"p2\",\"Title\":\"Contact\",\"Order\":2,\"Sections\":[{\"Id\":\"s2\",\"Inputs\":["
                + "{\"Id\":\"phone\",\"Name\":\"phone\",\"Label\":\"Phone number\",\"Type\":\"string\"}]}]}]");
        // The footer buttons are read through the template's ParameterBinding.
        ParameterBinding footer = DataBindingUtil.getBinding(template(screen).requireView());
        assertEquals("Cancel", footer.startSection.button.getText().toString());
        assertEquals("Next", footer.endSection.button.getText().toString());
        android.graphics.Rect bar = new android.graphics.Rect(), list = new android.graphics.Rect(), send = new android.graphics.Rect();
        pages(screen).requestLayout(); // laid out on the window again, at its own size (openForm sized the form alone)
        // Positions are compared on the window: the toolbar ends at or above the top of the pages,
        // and the pages end at or above the top of Send.
        assertTrue("the toolbar heads the pages, Send lies under them", JobTestSupport.onWindow(screen.getWindow().getDecorView(), footer.footerSection.button) && footer.emptyState.getRoot().getGlobalVisibleRect(bar) && pages(screen).getGlobalVisibleRect(list) && footer.footerSection.button.getGlobalVisibleRect(send) && bar.bottom <= list.top && list.bottom <= send.top);

        // Next shows the second page, so the first page's reason is no longer in the list.
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(), footer.endSection.button);
        assertTrue(runUntil(() -> shows(screen, "Phone number")));
        assertNull(findText(pages(screen), "Reason for request"));
        assertEquals("Back", footer.startSection.button.getText().toString());
        // The last page hides its Next section entirely.
        assertEquals("the last page has no next page", View.GONE, footer.endSection.getRoot().getVisibility());

        // On a later page the start button reads Back and returns to the first page, where it
        // reads Cancel again.
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(), footer.startSection.button);
        assertTrue(runUntil(() -> shows(screen, "Reason for request")));
        assertEquals("Cancel", footer.startSection.button.getText().toString());
    }

    private static boolean shows(ParameterActivity screen, String text) {
        // Lays the list out before searching it, so rows added since the last pass are included;
        // findText returns null when no view has the text.
        RecyclerView pages = pages(screen);
        JobTestSupport.layOut(pages);
        return findText(pages, text) != null;
    }

    private ParameterActivity openFormWithAction(String pages) throws Exception {
        // Creates the fake instance for the form; endProcess closes it after the test.
        instance = new JobTestSupport.Instance();
        return JobTestSupport.openForm(instance, pages);
    }

    static RecyclerView pages(ParameterActivity screen) {
        // The form's page list, a RecyclerView with one child per page.
        return JobTestSupport.formPages(screen);
    }

    static Fragment template(ParameterActivity screen) {
        // The form's template fragment, or null while none is attached.
        return JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterTemplateFragment.class);
    }
}
