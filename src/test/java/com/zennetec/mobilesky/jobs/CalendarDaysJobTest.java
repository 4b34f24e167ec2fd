package com.zennetec.mobilesky.jobs;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

import app.calendar.CalendarDocumentFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 45: a Screen tab that redirects to a calendar document opens the calendar; the days that
 * have items get a dot, except the selected day (today), whose items show below the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDaysJobTest {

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

    private static String group(String id, LocalDate day, String title) {
        long millis = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return "{\"Id\":\"" + id + "\",\"Date\":" + millis + ",\"Items\":[{\"Id\":\"" + id + "-1\",\"Title\":\"" + title + "\"}]}";
    }

    @Test
    public void calendarTabMarksTheDaysWithItems() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate first = today.minusDays(1);
        LocalDate second = today.plusDays(2);
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-45\",\"Type\":\"Screen\",\"Title\":\"Shifts\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-45\"}}}",
                "{\"DocumentId\":\"doc-45\",\"DocumentName\":\"Shifts\",\"DocumentType\":\"Template-Calendar\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-45\",\"Content\":{\"Template\":{\"Type\":\"Calendar\",\"ItemViews\":[],"
                + "\"Groups\":[" + group("g1", first, "Early shift") + "," + group("g2", second, "Late shift") + ","
                + group("g3", today, "Handover") + "]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment calendar = shownScreen(tabs);
        assertTrue(String.valueOf(calendar), calendar instanceof CalendarDocumentFragment);
        MaterialCalendarView month = find(calendar.requireView(), MaterialCalendarView.class);
        assertTrue(runUntil(() -> dotted(month, first)));
        JobTestSupport.layOut(calendar.requireView());
        assertTrue(month.isShown() && month.getHeight() > 0);
        assertTrue(dotted(month, second));
        assertFalse("the selected day", dotted(month, today));
        assertFalse("no items", dotted(month, today.plusDays(1)));
    }

    /** Whether a day cell showing the date's day of month carries the calendar's dot. */
    private static boolean dotted(View view, LocalDate date) {
        if (view instanceof CheckedTextView && String.valueOf(date.getDayOfMonth()).contentEquals(((TextView) view).getText())) {
            CharSequence text = ((TextView) view).getText();
            return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (dotted(((ViewGroup) view).getChildAt(i), date)) return true;
            }
        }
        return false;
    }
}
