package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DetailBinding2;
import app.databinding2.ParameterBinding;
import app.databinding2.ReportElementBinding;
import app.picker.DateTimeDialogFragment;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 30: an input form (a Parameter-template document, as ActionManager opens it with buildFormIntent)
 * shows its page with the form's fields; what the user types, picks and sets goes into the form's
 * values, the footer moves between pages, and the submitted form runs its action with the values.
 */
@RunWith(RobolectricTestRunner.class)
public class ParameterFormJobTest {

    private static final String REASON = "{\"Id\":\"reason\",\"Name\":\"reason\",\"Label\":\"Reason for request\",\"Type\":\"string\",\"Mandatory\":true}";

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

    /** The submit waits for the mandatory field; typing keeps the field's focus while the screen runs, and is sent. */
    @Test
    public void typedValueIsSubmitted() throws Exception {
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + REASON + "]}]}]");
        View submit = findText(template(screen).requireView(), "Send");
        assertFalse("a mandatory field is empty", submit.isEnabled());

        EditText reason = JobTestSupport.find(pages(screen), EditText.class);
        reason.requestFocus();
        reason.setText("Broken chair");
        runFor(500);
        JobTestSupport.layOut(pages(screen));
        assertTrue("the field keeps its focus", reason.hasFocus() && reason.isAttachedToWindow());
        assertTrue(submit.isEnabled());

        JobTestSupport.submitForm(screen);
        assertTrue(instance.sentForm().contains("\"InputValues\":{\"reason\":\"Broken chair\"}"));
    }

    /** A tapped choice and a picked date and time show in their rows and are sent. */
    @Test
    public void choiceAndDateTimeAreSet() throws Exception {
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"urgency\",\"Name\":\"urgency\",\"Label\":\"Urgency\",\"Type\":\"choice\",\"Choices\":[{\"Label\":\"Low\",\"Value\":\"3\"},"
                + "{\"Label\":\"High\",\"Value\":\"1\"}]},{\"Id\":\"due\",\"Name\":\"due\",\"Label\":\"Due\",\"Type\":\"datetime\",\"Placeholder\":\"Pick a time\"}]}]}]");
        RecyclerView pages = pages(screen);
        findText(pages, "High").performClick();
        runFor(200);
        JobTestSupport.layOut(pages);
        View due = findText(pages, "Pick a time");
        while (DataBindingUtil.getBinding(due) == null) due = (View) due.getParent();
        ((ReportElementBinding) DataBindingUtil.getBinding(due)).body.performClick(); // the date row
        runFor(300);
        DateTimeDialogFragment picker = (DateTimeDialogFragment) template(screen).getChildFragmentManager().findFragmentByTag(DateTimeDialogFragment.TAG);
        DetailBinding2 dialog = DataBindingUtil.getBinding(picker.requireView());
        JobTestSupport.find(picker.requireView(), DatePicker.class).updateDate(2025, 5, 21);
        dialog.hintText.performClick(); // the time label
        TimePicker time = JobTestSupport.find(picker.requireView(), TimePicker.class);
        time.setHour(16);
        time.setMinute(45);
        dialog.subtitleView.performClick(); // confirm
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(pages);
            return findText(pages, "Pick a time") == null;
        }));

        JobTestSupport.submitForm(screen);
        assertTrue(instance.sentForm(), instance.sentForm().contains("\"urgency\":\"1\"") && instance.sentForm().contains("\"due\":\"2025-06-21 16:45:00\""));
    }

    /** Next shows the second page (the first page's start section cancels, later ones go back); Previous returns. */
    @Test
    public void nextAndPreviousMoveBetweenPages() throws Exception {
        ParameterActivity screen = openFormWithAction("[{\"Id\":\"p1\",\"Title\":\"Request\",\"Order\":1,\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + REASON + "]}]},{\"Id\":\"p2\",\"Title\":\"Contact\",\"Order\":2,\"Sections\":[{\"Id\":\"s2\",\"Inputs\":["
                + "{\"Id\":\"phone\",\"Name\":\"phone\",\"Label\":\"Phone number\",\"Type\":\"string\"}]}]}]");
        ParameterBinding footer = DataBindingUtil.getBinding(template(screen).requireView());
        assertEquals("Cancel", footer.startSection.button.getText().toString());
        assertEquals("Next", footer.endSection.button.getText().toString());

        footer.endSection.button.performClick();
        assertTrue(runUntil(() -> shows(screen, "Phone number")));
        assertNull(findText(pages(screen), "Reason for request"));
        assertEquals("Back", footer.startSection.button.getText().toString());
        assertEquals("the last page has no next page", View.GONE, footer.endSection.getRoot().getVisibility());

        footer.startSection.button.performClick();
        assertTrue(runUntil(() -> shows(screen, "Reason for request")));
        assertEquals("Cancel", footer.startSection.button.getText().toString());
    }

    private static boolean shows(ParameterActivity screen, String text) {
        RecyclerView pages = pages(screen);
        JobTestSupport.layOut(pages);
        return findText(pages, text) != null;
    }

    private ParameterActivity openFormWithAction(String pages) throws Exception {
        instance = new JobTestSupport.Instance();
        return JobTestSupport.openForm(instance, pages);
    }

    static RecyclerView pages(ParameterActivity screen) {
        return JobTestSupport.formPages(screen);
    }

    static Fragment template(ParameterActivity screen) {
        return JobTestSupport.fragment(screen.getSupportFragmentManager(), ParameterTemplateFragment.class);
    }
}
