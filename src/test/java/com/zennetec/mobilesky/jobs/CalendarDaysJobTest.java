package com.zennetec.mobilesky.jobs;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.calendar.CalendarDocumentFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 45: a Screen tab that redirects to a calendar document opens the calendar; the days that
 * have items get a dot, except the selected day (today), whose items show below the calendar; a row opens its record.
 * A Calendar2 document opens on its date picker's days, and its agenda's card of an event opens the record.
 * A card shows its title whole, and the Calendar2 agenda's pull bar covers none of its sticky date title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        return "{\"Id\":\"" + id + "\",\"Date\":" + millis + ",\"Items\":[{\"Id\":\"" + id + "-1\",\"Title\":\"" + title + "\",\"ViewId\":\"v1\","
                + "\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Context\":\"" + id + "\",\"Destination\":{\"DocumentId\":\"form-45\"}}},"
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"title\",\"Value\":\"" + title + "\"}]}]}";
    }

    @Test
    public void calendarTabMarksTheDaysWithItemsAndARowOpensItsRecord() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate first = today.minusDays(1);
        LocalDate second = today.plusDays(2);
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-45\",\"Type\":\"Screen\",\"Title\":\"Shifts\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-45\"}}}",
                "{\"DocumentId\":\"doc-45\",\"DocumentName\":\"Shifts\",\"DocumentType\":\"Template-Calendar\"},"
                        + "{\"DocumentId\":\"form-45\",\"DocumentName\":\"Shift\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-45\",\"Content\":{\"Template\":{\"Type\":\"Calendar\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\","
                + "\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"title\",\"CellId\":\"title\"}]}}],"
                + "\"Groups\":[" + group("g1", first, "Early shift") + "," + group("g2", second, "Late shift") + ","
                + group("g3", today, "Handover") + "]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment calendar = shownScreen(tabs);
        assertTrue(String.valueOf(calendar), calendar instanceof CalendarDocumentFragment);
        MaterialCalendarView month = find(calendar.requireView(), MaterialCalendarView.class);
        assertTrue(runUntil(() -> dotted(month, first)));
        View window = tabs.getWindow().getDecorView();
        assertTrue(onWindow(window, month));
        assertTrue(dotted(month, second));
        assertFalse("the selected day", dotted(month, today));
        assertFalse("no items", dotted(month, today.plusDays(1)));

        // The selected day's row opens its record.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-45\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-45\",\"Title\":\"Shift\"}}}");
        assertTrue(runUntil(() -> onWindow(window, "Handover")));
        assertTrue(readable(JobTestSupport.shownText(window, "Handover")));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Handover"));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-45")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
    }

    @Test
    public void calendar2TabShowsTheDaysOfItsWeekOrMonthAndACardOpensItsRecord() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-45c\",\"Type\":\"Screen\",\"Title\":\"Rota\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-45c\"}}}",
                "{\"DocumentId\":\"doc-45c\",\"DocumentName\":\"Rota\",\"DocumentType\":\"Template-Calendar2\"},"
                        + "{\"DocumentId\":\"form-45\",\"DocumentName\":\"Shift\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-45c\",\"Content\":{\"Template\":{\"Type\":\"Calendar2\",\"ItemViews\":[{\"Id\":\"v1\","
                + "\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"title\",\"CellId\":\"title\"}]}}],\"Groups\":[]}}}");
        // Today holds one event, from nine to ten.
        LocalDate date = LocalDate.now();
        long nine = date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        instance.answers.put("/api/now/sg/aggregate/daily_items_counts", "{\"DailyItemsCounts\":[{\"DateComponents\":{\"Day\":" + date.getDayOfMonth()
                + ",\"Month\":" + date.getMonthValue() + ",\"Year\":" + date.getYear() + "},\"Count\":1}]}");
        instance.answers.put("/api/now/sg/group", "{\"Id\":\"doc-45c\",\"IsLast\":true,\"Items\":[{\"Id\":\"e1\",\"Title\":\"Standup\",\"ViewId\":\"v1\","
                + "\"LeadingButtons\":[],\"TrailingButtons\":[],\"Start\":" + nine + ",\"End\":" + (nine + 3_600_000L) + ",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Context\":\"e1\",\"Destination\":{\"DocumentId\":\"form-45\"}}},\"Cells\":[{\"Type\":\"Text\",\"Id\":\"title\",\"Value\":\"Standup\"}]}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment calendar = shownScreen(tabs);
        assertTrue(String.valueOf(calendar), calendar instanceof Calendar2TemplateFragment);
        // The date picker shows a day cell for each day of the week or month it opens on, today's among them.
        String today = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yy"),
                Locale.getDefault()).format(LocalDate.now());
        List<SemanticsNode> days = new ArrayList<>();
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(calendar.requireView());
            days.clear();
            collectDays(calendar.requireView(), days);
            return days.size() >= 7;
        }));
        assertTrue(days.stream().anyMatch(day -> String.valueOf(day.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()))
                .contains(today) && day.getBoundsInRoot().getWidth() > 0 && day.getBoundsInRoot().getHeight() > 0));

        // The agenda's card shows the event's title (cards built before the template came stayed blank), and it opens its record.
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "Standup")));
        assertTrue(readable(JobTestSupport.shownText(window, "Standup")));
        // The pull bar at the agenda's top covers none of its sticky date title.
        Rect bar = new Rect(), dateTitle = new Rect();
        assertTrue(window.findViewWithTag("composeOverlay").getGlobalVisibleRect(bar) && window.findViewWithTag("stickyDateTitle").getGlobalVisibleRect(dateTitle));
        assertFalse(bar + " over " + dateTitle, Rect.intersects(bar, dateTitle));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-45\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-45\",\"Title\":\"Shift\"}}}");
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Standup"));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-45")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
    }

    /** Whether the text view is as wide as its text (as the paint measures it: native graphics, as legacy counts a pixel a letter) and shows whole on the window. */
    private static boolean readable(TextView text) {
        Rect shown = new Rect();
        return text.getGlobalVisibleRect(shown) && shown.width() == text.getWidth() && shown.height() == text.getHeight()
                && text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= text.getPaint().measureText(text.getText().toString());
    }

    /** The day cells (buttons that describe their date) of the screen's Compose views. */
    private static void collectDays(View view, List<SemanticsNode> days) {
        if (view instanceof ComposeView && ((ComposeView) view).getChildCount() > 0) {
            ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
            nodes.add(((RootForTest) ((ComposeView) view).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
            while (!nodes.isEmpty()) {
                SemanticsNode node = nodes.poll();
                if (node.getConfig().contains(SemanticsProperties.INSTANCE.getRole())
                        && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) days.add(node);
                nodes.addAll(node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectDays(((ViewGroup) view).getChildAt(i), days);
        }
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
