package com.zennetec.mobilesky.jobs;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.databinding2.DetailBinding2;
import app.parameter.inject.DatePickerRangeBinder;
import app.parameter.inject.DateRangeLimits;
import app.parameter.inject.DateRangeValidator;
import app.parameter.inject.DateRangeValidator.DateRangeValidationResult;
import app.picker.DateTimeDialogFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 34: the date-and-time picker of a report parameter: the user picks a day, switches to the time,
 * picks it and confirms; the caller gets the five values. Its range rules clamp and check the pick.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerJobTest {

    /** The screen that asks for the value, as the parameters screen does. */
    public static class Host extends AppCompatActivity implements DateTimeDialogFragment.OnDateTimeSetListener {
        final List<int[]> picked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
            picked.add(new int[]{year, month, day, hour, minute});
        }
    }

    private void selectInstance() {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void pickedDateAndTimeGoBackToTheCaller() throws Exception {
        selectInstance();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DateTimeDialogFragment.newInstance(2025, 2, 14, 9, 30, true)
                .show(host.getSupportFragmentManager(), DateTimeDialogFragment.TAG);
        runFor(300);
        DateTimeDialogFragment dialog =
                (DateTimeDialogFragment) host.getSupportFragmentManager().findFragmentByTag(DateTimeDialogFragment.TAG);
        DetailBinding2 binding = DataBindingUtil.getBinding(dialog.requireView());
        assertNotNull(binding);

        find(dialog.requireView(), DatePicker.class).updateDate(2025, 5, 21);
        binding.hintText.performClick(); // the time label
        TimePicker time = find(dialog.requireView(), TimePicker.class);
        time.setHour(16);
        time.setMinute(45);
        binding.subtitleView.performClick(); // confirm
        runFor(200);

        assertEquals(1, host.picked.size());
        assertEquals("[2025, 5, 21, 16, 45]", java.util.Arrays.toString(host.picked.get(0)));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    private static Attributes range(String minDays, String maxDays) {
        HashMap<String, Object> values = new HashMap<>();
        if (minDays != null) values.put("minRangeDays", minDays);
        if (maxDays != null) values.put("maxRangeDays", maxDays);
        return new Attributes(values);
    }

    /** A first value outside the form's range starts the picker at the nearest limit; one inside stays. */
    @Test
    public void startingValueIsClampedIntoTheRange() {
        DateRangeValidator validator = new DateRangeValidator(Calendar::getInstance, new DateRangeLimits(Calendar::getInstance));
        DatePickerRangeBinder binder = new DatePickerRangeBinder(validator, Calendar::getInstance);
        binder.update(range("-1", "7"));
        Calendar now = Calendar.getInstance();

        Calendar late = binder.toCalendar(now.get(Calendar.YEAR) + 1, 0, 1, 12, 0);
        assertEquals(validator.getMaxDate().longValue(), late.getTimeInMillis(), 60_000);

        Calendar early = binder.toCalendar(now.get(Calendar.YEAR) - 1, 0, 1, 12, 0);
        assertEquals(validator.getMinDate().longValue(), early.getTimeInMillis(), 60_000);

        Calendar inside = binder.toCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 0, 5);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), inside.get(Calendar.DAY_OF_MONTH));
        assertEquals(5, inside.get(Calendar.MINUTE));
    }

    /** Confirming checks the pick: before the minimum or after the maximum is refused; an inverted range sets no limit. */
    @Test
    public void confirmRefusesPicksOutsideTheRange() {
        DateRangeValidator validator = new DateRangeValidator(Calendar::getInstance, new DateRangeLimits(Calendar::getInstance));
        validator.update(range("1", "3"));
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH), d = today.get(Calendar.DAY_OF_MONTH);
        Calendar in2 = Calendar.getInstance();
        in2.add(Calendar.DAY_OF_MONTH, 2);

        assertTrue(validator.validate(y, m, d, today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE))
                instanceof DateRangeValidationResult.MinDateExceeded);
        assertSame(DateRangeValidationResult.Valid.INSTANCE, validator.validate(in2.get(Calendar.YEAR),
                in2.get(Calendar.MONTH), in2.get(Calendar.DAY_OF_MONTH), in2.get(Calendar.HOUR_OF_DAY), in2.get(Calendar.MINUTE)));
        assertTrue(validator.validate(y + 1, m, d, 0, 0) instanceof DateRangeValidationResult.MaxDateExceeded);

        validator.update(range("5", "2"));
        assertNull(validator.getMinDate());
        assertNull(validator.getMaxDate());
        assertSame(DateRangeValidationResult.Valid.INSTANCE, validator.validate(y + 1, m, d, 0, 0));
    }
}
