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
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.counter.ListParamFragment;
import app.databinding2.AbstractParamsBinding;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29: before a report opens, the parameter screen (as ActionManager and the folder list start
 * it) lists its fields; the user fills the mandatory one, submits, and the screen returns the values.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportParametersJobTest {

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
    public void filledParametersAreReturned() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.select();
        List<ParamFieldModel> fields = new Gson().fromJson("["
                + "{\"Type\":\"Text\",\"Name\":\"Caller note\",\"Id\":\"note\",\"IsMandatory\":true,\"IsVisible\":true,\"Ordinal\":1,"
                + "\"Input\":{\"Type\":\"InlineTextField\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Caller note\"}},"
                + "{\"Type\":\"Text\",\"Name\":\"Location\",\"Id\":\"location\",\"IsVisible\":true,\"Ordinal\":2,"
                + "\"Input\":{\"Type\":\"InlineTextField\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Location\"}},"
                + "{\"Type\":\"Image\",\"Name\":\"Signature\",\"Id\":\"signature\",\"IsVisible\":true,\"Ordinal\":3,"
                + "\"Input\":{\"Type\":\"SignaturePicker\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Signed by caller\"}}]",
                new TypeToken<List<ParamFieldModel>>() {}.getType());
        Intent intent = ParamsActivity.createIntent(RuntimeEnvironment.getApplication(), "report-29", "form-29",
                "Outages", fields, new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        ParamsActivity screen = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();

        assertTrue(runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ParamsFragment.TAG) != null));
        ParamsFragment params = (ParamsFragment) screen.getSupportFragmentManager().findFragmentByTag(ParamsFragment.TAG);
        AbstractParamsBinding binding = DataBindingUtil.getBinding(params.requireView());
        RecyclerView list = binding.recyclerView;
        JobTestSupport.layOut(list);
        assertEquals(3, list.getChildCount());
        // The signature row is labelled.
        View window = screen.getWindow().getDecorView();
        assertTrue(JobTestSupport.onWindow(window, "Signed by caller"));
        // The caller note is mandatory: no submit button until it is filled.
        assertNotEquals(View.VISIBLE, binding.fab.getVisibility());
        EditText note = JobTestSupport.find(list.getChildAt(0), EditText.class);
        note.setText("Power out on floor 3");
        assertTrue(runUntil(() -> binding.fab.getVisibility() == View.VISIBLE));

        JobTestSupport.tap(window, binding.fab);
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<ParamValue<?>> values = ParamsActivity.getResultParamValues(shadowOf(screen).getResultIntent());
        assertTrue(values.toString(), values.stream().anyMatch(value -> value != null && "note".equals(value.getId())
                && "Power out on floor 3".equals(value.getValue())));
    }

    @Test
    public void listParameterValuesComeFromTheInstance() throws Exception {
        instance = new JobTestSupport.Instance();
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
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(rows);
            return JobTestSupport.findText(rows, "Warehouse") != null;
        }));
        assertTrue(instance.requests.contains("POST /api/now/sg/list?ListId=site"));
        View warehouse = JobTestSupport.findText(rows, "Warehouse");
        while (warehouse.getParent() != rows) warehouse = (View) warehouse.getParent();
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(), warehouse);
        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(),
                JobTestSupport.find(list.requireView(), com.google.android.material.floatingactionbutton.FloatingActionButton.class));

        assertTrue(runUntil(screen::isFinishing));
        List<ParamValue<?>> values = ParamsActivity.getResultParamValues(shadowOf(screen).getResultIntent());
        ListParamValue site = (ListParamValue) values.get(0);
        assertEquals("s2", site.getValue().get(0).getId());
    }
}
