/*
 * Exercises the report parameter screen, built straight from an intent holding Gson-parsed field
 * models, and reads what it returns through the Robolectric shadow's result intent. The first test
 * fills a signature and a mandatory text field and checks that submitting finishes with RESULT_OK
 * and both values. The second checks that policy operands with different names or data compare
 * unequal. The third opens a single list parameter, waits for the instance to supply its items,
 * picks one and checks the returned item id. The instance field is shared with the teardown, which
 * closes it when set.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsFragment;
import com.zennetec.mobilesky.ui.params.input.image.SignatureFragment;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.counter.ListParamFragment;
import app.databinding2.AbstractParamsBinding;
import app.databinding2.SignatureBinding;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Before a report opens, the parameter screen (as ActionManager and the folder list start
 * it) lists its fields; the user signs on the signature pad and saves, fills the mandatory field, submits, and the
 * screen returns the values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportParametersJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The operand test never creates an instance, so the field can still be null here.
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void filledParametersAreReturned() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.select();
        // Three visible fields with ordinals 1 to 3: a mandatory inline text note, an optional
        // location and a signature-picker image whose title differs from its name.
        List<ParamFieldModel> fields = new Gson().fromJson("["
                + "{\"Type\":\"Text\",\"Name\":\"Caller note\",\"Id\":\"note\",\"IsMandatory\":true,\"IsVisible\":true,\"Ordinal\":1,"
                + "\"Input\":{\"Type\":\"InlineTextField\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Caller note\"}},"
                + "{\"Type\":\"Text\",\"Name\":\"Location\",\"Id\":\"location\",\"IsVisible\":true,\"Ordinal\":2,"
                + "\"Input\":{\"Type\":\"InlineTextField\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Location\"}},"
                + "{\"Type\":\"Image\",\"Name\":\"Signature\",\"Id\":\"signature\",\"IsVisible\":true,\"Ordinal\":3,"
                + "\"Input\":{\"Type\":\"SignaturePicker\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Signed by caller\"}}]",
                new TypeToken<List<ParamFieldModel>>() {}.getType());
        // The three empty collections passed after the fields give the screen nothing beyond these
        // fields to work with.
        Intent intent = ParamsActivity.createIntent(RuntimeEnvironment.getApplication(), "report-29", "form-29",
                "Outages", fields, new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        ParamsActivity screen = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();

        // shownParams returns null until the container holds a ParamsFragment, so this waits for
        // the list to attach.
        assertTrue(runUntil(() -> shownParams(screen) != null));
        RecyclerView rows = ((AbstractParamsBinding) DataBindingUtil.getBinding(shownParams(screen).requireView())).recyclerView;
        // Rows are counted only after layout, because the RecyclerView has no children before it
        // is laid out.
        JobTestSupport.layOut(rows);
        // One row for each of the three fields, the optional location included.
        assertEquals(3, rows.getChildCount());
        // The signature row is labelled; it opens the signature pad, where the drawn signature is saved by the button.
        View window = screen.getWindow().getDecorView();
        // The row is found by the Visualization title, not by the field Name "Signature".
        assertTrue(JobTestSupport.onWindow(window, "Signed by caller"));
        JobTestSupport.tap(window, "Signed by caller");
        // Both conditions are needed: the pad fragment can be added before its view exists, and
        // the binding below needs that view.
        assertTrue(runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(SignatureFragment.TAG) != null
                && screen.getSupportFragmentManager().findFragmentByTag(SignatureFragment.TAG).getView() != null));
        SignatureBinding pad = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentByTag(SignatureFragment.TAG).requireView());
        // Draws a stroke so the pad has something to save when the button is tapped.
        JobTestSupport.strokeOnWindow(window, pad.signaturePad);
        JobTestSupport.tap(window, pad.fab);
        // Saving the pad returns to the parameter list, which may be a new fragment, so the
        // binding is fetched again rather than reused.
        assertTrue(runUntil(() -> shownParams(screen) != null && shownParams(screen).getView() != null));
        AbstractParamsBinding binding = DataBindingUtil.getBinding(shownParams(screen).requireView());
        RecyclerView list = binding.recyclerView;
        JobTestSupport.layOut(list);
        // The caller note is mandatory: no submit button until it is filled.
        assertNotEquals(View.VISIBLE, binding.fab.getVisibility());
        // The first child is taken to be the note row, the field with ordinal 1.
        EditText note = JobTestSupport.find(list.getChildAt(0), EditText.class);
        note.setText("Power out on floor 3");
        // Setting the text is enough to show the submit button once the mandatory field is filled.
        assertTrue(runUntil(() -> binding.fab.getVisibility() == View.VISIBLE));

        JobTestSupport.tap(window, binding.fab);
        // Submitting finishes the activity; the result code and intent are read afterwards from
        // its shadow.
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<ParamValue<?>> values = ParamsActivity.getResultParamValues(shadowOf(screen).getResultIntent());
        // Matched by id and value rather than by position, so the result order does not matter;
        // the list is the failure message.
        assertTrue(values.toString(), values.stream().anyMatch(value -> value != null && "note".equals(value.getId())
                && "Power out on floor 3".equals(value.getValue())));
        // The saved signature must come back as exactly one image entry typed image/png.
        assertTrue(values.toString(), values.stream().anyMatch(value -> value instanceof ImageParamValue && "signature".equals(value.getId())
                && ((ImageParamValue) value).getImageData().size() == 1 && "image/png".equals(((ImageParamValue) value).getImageData().get(0).getContentType())));
    }

    @Test
    public void policyOperandsOfDifferentSymbolsOrFieldsDiffer() throws Exception {
        Gson gson = new Gson();
        Operand caller = gson.fromJson("{\"Type\":\"Symbol\",\"Name\":\"caller\"}", SymbolOperand.class);
        Operand location = gson.fromJson("{\"Type\":\"Symbol\",\"Name\":\"location\"}", SymbolOperand.class);
        // The two symbol operands are parsed from JSON and differ only in Name, so equality has to
        // take the name into account.
        assertNotEquals(caller, location);
        assertNotEquals(new ElementOperand("note"), new ElementOperand("location"));
        assertNotEquals(new StringDataOperand("Floor 3"), new StringDataOperand("Floor 4"));
    }

    /** The parameter list once it shows on the screen, or null. */
    private static ParamsFragment shownParams(ParamsActivity screen) {
        // Looked up by container id, so any other fragment there, such as the signature pad,
        // yields null.
        androidx.fragment.app.Fragment shown = screen.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
        return shown instanceof ParamsFragment ? (ParamsFragment) shown : null;
    }

    @Test
    public void listParameterValuesComeFromTheInstance() throws Exception {
        instance = new JobTestSupport.Instance();
        // The /api/now/sg/list answer holds two items; the test picks the second, Warehouse with
        // id s2.
        instance.answers.put("/api/now/sg/list", "{\"List\":{\"Id\":\"site\",\"Message\":\"Pick a site\",\"Items\":["
                + "{\"Id\":\"s1\",\"Title\":\"Head office\",\"Ordinal\":1},{\"Id\":\"s2\",\"Title\":\"Warehouse\",\"Ordinal\":2}]}}");
        instance.select();
        List<ParamFieldModel> fields = new Gson().fromJson("[{\"Type\":\"List\",\"Name\":\"Site\",\"Id\":\"site\",\"IsMandatory\":true,"
                + "\"IsVisible\":true,\"Ordinal\":1,\"Input\":{\"Type\":\"ListPicker\",\"Source\":\"User\"}}]",
                new TypeToken<List<ParamFieldModel>>() {}.getType());
        Intent intent = ParamsActivity.createIntent(RuntimeEnvironment.getApplication(), "report-29", "form-29",
                "Outages", fields, new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        ParamsActivity screen = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();

        // A report with one list parameter opens straight on its list, which the instance fills.
        assertTrue(runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ListParamFragment.TAG) != null));
        ListParamFragment list = (ListParamFragment) screen.getSupportFragmentManager().findFragmentByTag(ListParamFragment.TAG);
        RecyclerView rows = JobTestSupport.find(list.requireView(), RecyclerView.class);
        // Layout is repeated on each check, because the items arrive after the request and a
        // single layout could run before them.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(rows);
            return JobTestSupport.findText(rows, "Warehouse") != null;
        }));
        // The list id sent in the query comes from the field's Id, "site".
        assertTrue(instance.requests.contains("POST /api/now/sg/list?ListId=site"));
        View warehouse = JobTestSupport.findText(rows, "Warehouse");
        while (warehouse.getParent() != rows) warehouse = (View) warehouse.getParent();
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(), warehouse);
        // The floating action button inside the list fragment confirms the pick.
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(),
                JobTestSupport.find(list.requireView(), com.google.android.material.floatingactionbutton.FloatingActionButton.class));

        assertTrue(runUntil(screen::isFinishing));
        List<ParamValue<?>> values = ParamsActivity.getResultParamValues(shadowOf(screen).getResultIntent());
        // The only field is the list, so its value sits at index 0.
        ListParamValue site = (ListParamValue) values.get(0);
        // s2 is the id of Warehouse, the row tapped above.
        assertEquals("s2", site.getValue().get(0).getId());
    }
}
