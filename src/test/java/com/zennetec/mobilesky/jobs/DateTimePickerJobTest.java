/*
 * Drives the report parameter screen the way a user would: one date parameter, parsed from JSON
 * with Gson, is handed to ParamsActivity, whose row is tapped to open the date-and-time dialog.
 * The test sets a day, switches to the time, sets it and confirms, then taps the screen's floating
 * button. It reads the finished activity's result intent and checks that the parameter's value is
 * the picked moment in milliseconds. The test's Instance is created and selected before the
 * activity is built, and the teardown closes it and ends the process.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsFragment;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AbstractParamsBinding;
import app.databinding2.DetailBinding2;
import app.picker.DateTimeDialogFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The date-and-time picker of a report parameter (the parameter screen as the app starts it): the user
 * taps the parameter, picks a day, switches to the time, picks it and confirms; the screen returns that moment.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerJobTest {

    /**
     * Assigned at the start of the test and closed by the teardown after it.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Ends any process state left before this class, so the test starts as the teardown leaves
        // every later one.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void pickedDateAndTimeAreTheParametersValue() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.select();
        // A single mandatory, visible Date field with an inline date-time input; its Id "due" is
        // how the value is found again in the result list.
        List<ParamFieldModel> fields = new Gson().fromJson("[{\"Type\":\"Date\",\"Name\":\"Due\",\"Id\":\"due\",\"IsMandatory\":true,"
                + "\"IsVisible\":true,\"Ordinal\":1,\"Input\":{\"Type\":\"InlineDateTimePicker\",\"Source\":\"User\"},\"Visualization\":{\"Title\":\"Due\"}}]",
                new TypeToken<List<ParamFieldModel>>() {}.getType());
        // The parameter screen gets only this field; the other lists and the map are empty.
        Intent intent = ParamsActivity.createIntent(RuntimeEnvironment.getApplication(), "report-34", "form-34",
                "Outages", fields, new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        ParamsActivity screen = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();
        // The fragment is added asynchronously, so the test waits for it before reading its
        // binding.
        assertTrue(runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ParamsFragment.TAG) != null));
        ParamsFragment params = (ParamsFragment) screen.getSupportFragmentManager().findFragmentByTag(ParamsFragment.TAG);
        AbstractParamsBinding form = DataBindingUtil.getBinding(params.requireView());
        RecyclerView list = form.recyclerView;
        // The list must be laid out before tapping, or its first row has no size or position to
        // hit.
        JobTestSupport.layOut(list);
        JobTestSupport.tap(screen.getWindow().getDecorView(), list.getChildAt(0));

        assertTrue(runUntil(() -> params.getChildFragmentManager().findFragmentByTag(DateTimeDialogFragment.TAG) != null));
        DateTimeDialogFragment dialog = (DateTimeDialogFragment) params.getChildFragmentManager().findFragmentByTag(DateTimeDialogFragment.TAG);
        DetailBinding2 picker = DataBindingUtil.getBinding(dialog.requireView());
        // DatePicker months are zero-based, so 5 is June; Calendar.set below uses the same
        // numbering, so both describe the same day.
        find(dialog.requireView(), DatePicker.class).updateDate(2025, 5, 21);
        View window = dialog.requireDialog().getWindow().getDecorView();
        JobTestSupport.tapOnWindow(window, picker.hintText); // the time label
        TimePicker time = find(dialog.requireView(), TimePicker.class);
        time.setHour(16);
        time.setMinute(45);
        JobTestSupport.tapOnWindow(window, picker.subtitleView); // confirm
        // Gives the dialog time to close and hand the picked value back to the form before the
        // button is looked for.
        runFor(200);

        assertTrue(runUntil(() -> form.fab.isShown()));
        JobTestSupport.tap(screen.getWindow().getDecorView(), form.fab);
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<ParamValue<?>> values = ParamsActivity.getResultParamValues(shadowOf(screen).getResultIntent());
        Calendar picked = Calendar.getInstance();
        picked.set(2025, 5, 21, 16, 45, 0);
        ParamValue<?> due = values.stream().filter(value -> value != null && "due".equals(value.getId())).findFirst().get();
        // The tolerance is one second because Calendar.getInstance keeps the current milliseconds
        // and set leaves that field alone, so picked can differ from the stored value by up to 999
        // ms.
        assertEquals(picked.getTimeInMillis(), (long) (Long) due.getValue(), 1000);
    }
}
