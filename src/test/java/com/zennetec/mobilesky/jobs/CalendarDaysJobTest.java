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
import java.time.format.TextStyle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.calendar.CalendarDocumentFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Screen tab that redirects to a calendar document opens the calendar; the days that
 * have items get a dot, except the selected day (today), whose items show below the calendar; a row opens its record.
 * A Calendar2 document opens on today, its events listed; its days tell their events, a touched day (in the month or
 * the week) is listed, a swipe of the week strip moves a week on, and an agenda card of an event opens the record.
 * A card shows its title whole, a finger's height with nothing over it, and the Calendar2 agenda's pull bar covers none
 * of its sticky date title.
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

    /** An event of the Calendar2 document's group, from the hour for an hour, whose card opens the form. */
    private static String event(String id, String title, LocalDate day, int hour) {
        long start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return "{\"Id\":\"" + id + "\",\"Title\":\"" + title + "\",\"ViewId\":\"v1\",\"LeadingButtons\":[],\"TrailingButtons\":[],\"Start\":" + start
                + ",\"End\":" + (start + 3_600_000L) + ",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Context\":\"" + id
                + "\",\"Destination\":{\"DocumentId\":\"form-45\"}}},\"Cells\":[{\"Type\":\"Text\",\"Id\":\"title\",\"Value\":\"" + title + "\"}]}";
    }

    private static String count(LocalDate day, int events) {
        return "{\"DateComponents\":{\"Day\":" + day.getDayOfMonth() + ",\"Month\":" + day.getMonthValue() + ",\"Year\":" + day.getYear() + "},\"Count\":" + events + "}";
    }

    @Test
    public void calendar2OpensOnTodayAndATouchedDayOrWeekListsItsEventsAndACardOpensItsRecord() throws Exception {
        // Today holds two events, the day after tomorrow one, tomorrow none (near a month's end, the days before today, so
        // that the month shows all three).
        LocalDate today = LocalDate.now();
        int step = today.plusDays(2).getMonth() == today.getMonth() ? 1 : -1;
        LocalDate empty = today.plusDays(step), other = today.plusDays(2L * step);
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-45c\",\"Type\":\"Screen\",\"Title\":\"Rota\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-45c\"}}}",
                "{\"DocumentId\":\"doc-45c\",\"DocumentName\":\"Rota\",\"DocumentType\":\"Template-Calendar2\"},"
                        + "{\"DocumentId\":\"form-45\",\"DocumentName\":\"Shift\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-45c\",\"Content\":{\"Template\":{\"Type\":\"Calendar2\",\"ItemViews\":[{\"Id\":\"v1\","
                + "\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"title\",\"CellId\":\"title\"}]}}],\"Groups\":[]}}}");
        instance.answers.put("/api/now/sg/aggregate/daily_items_counts", "{\"DailyItemsCounts\":[" + count(today, 2) + "," + count(other, 1) + "]}");
        instance.answers.put("/api/now/sg/group", "{\"Id\":\"doc-45c\",\"IsLast\":true,\"Items\":[" + event("e1", "Standup", today, 9) + ","
                + event("e2", "Review", today, 14) + "," + event("e3", "Handover", other, 9) + "]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        Fragment calendar = shownScreen(tabs);
        assertTrue(String.valueOf(calendar), calendar instanceof Calendar2TemplateFragment);
        View window = tabs.getWindow().getDecorView();
        // It opens on today, selected in its week, with today's events listed under the picker.
        assertTrue(runUntil(() -> listed(window, today, "Standup", "Review") && said(window, today).contains("2 events")));
        assertEquals("Selected", day(window, today).getConfig().get(SemanticsProperties.INSTANCE.getStateDescription()));
        assertEquals(7, shownDays(window).size());
        // The cards show their titles whole (measured by native graphics), and the pull bar covers none of the agenda's sticky date title.
        assertTrue(readable(JobTestSupport.shownText(window, "Standup")));
        View bar = window.findViewWithTag("composeOverlay");
        Rect barShown = new Rect(), dateTitle = new Rect();
        assertTrue(bar.getGlobalVisibleRect(barShown) && window.findViewWithTag("stickyDateTitle").getGlobalVisibleRect(dateTitle));
        assertFalse(barShown + " over " + dateTitle, Rect.intersects(barShown, dateTitle));
        // A card, the control that opens the event, is a finger's height, and nothing lies over it.
        View card = JobTestSupport.shownText(window, "Standup");
        while (!(card instanceof com.zennetec.sdk.ui.sgv.views.RootSGViewContainer)) card = (View) card.getParent();
        assertTrue(card.getHeight() + " px", card.isClickable() && card.getHeight() >= 48 * window.getResources().getDisplayMetrics().density);
        assertTrue(JobTestSupport.uncovered(window, card));

        // Pulled down, the bar opens the month, today still listed: its days tell their events, and a touched day is listed.
        float pull = 200 * window.getResources().getDisplayMetrics().density;
        JobTestSupport.dragOnWindow(window, barShown.exactCenterX(), barShown.exactCenterY(), barShown.exactCenterX(), barShown.exactCenterY() + pull);
        assertTrue(runUntil(() -> shownDays(window).size() >= 28 && listed(window, today, "Standup", "Review")));
        assertTrue(said(window, today).contains("2 events"));
        assertTrue(said(window, other).contains("1 event"));
        assertTrue(said(window, empty).contains("No events"));
        tapDay(window, empty);
        assertTrue(runUntil(() -> listed(window, empty) && headed(window, "No events")));
        tapDay(window, other);
        assertTrue(runUntil(() -> listed(window, other, "Handover") && headed(window, "1 event")));
        // A tap on the bar closes the month to that day's week, and another opens the month again, the day still listed.
        JobTestSupport.tapOnWindow(window, bar);
        assertTrue(runUntil(() -> shownDays(window).size() == 7 && shownDays(window).contains(other)));
        JobTestSupport.tapOnWindow(window, bar);
        assertTrue(runUntil(() -> shownDays(window).size() >= 28));
        JobTestSupport.runFor(1000);
        assertTrue(listed(window, other, "Handover"));
        tapDay(window, today);
        assertTrue(runUntil(() -> listed(window, today, "Standup", "Review")));

        // Pushed up, the bar closes the month to today's week; a swipe of the strip moves to the next week, selecting its first day, and stays.
        bar.getGlobalVisibleRect(barShown);
        JobTestSupport.dragOnWindow(window, barShown.exactCenterX(), barShown.exactCenterY(), barShown.exactCenterX(), barShown.exactCenterY() - pull);
        assertTrue(runUntil(() -> shownDays(window).size() == 7 && shownDays(window).contains(today)));
        List<LocalDate> week = shownDays(window);
        Rect strip = new Rect();
        window.findViewWithTag("composeView").getGlobalVisibleRect(strip);
        JobTestSupport.dragOnWindow(window, strip.right - 20, strip.exactCenterY(), strip.left + 20, strip.exactCenterY());
        LocalDate nextWeek = week.get(0).plusWeeks(1);
        assertTrue(runUntil(() -> shownDays(window).equals(week.stream().map(day -> day.plusWeeks(1)).collect(Collectors.toList()))
                && listed(window, nextWeek)));
        JobTestSupport.runFor(2000);
        assertEquals(nextWeek, shownDays(window).get(0));
        assertTrue(listed(window, nextWeek));

        // Swiped back, a touch on today's cell lists today's events, and a card touched opens its record.
        JobTestSupport.dragOnWindow(window, strip.left + 20, strip.exactCenterY(), strip.right - 20, strip.exactCenterY());
        assertTrue(runUntil(() -> shownDays(window).equals(week)));
        tapDay(window, today);
        assertTrue(runUntil(() -> listed(window, today, "Standup", "Review")));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-45\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-45\",\"Title\":\"Shift\"}}}");
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Standup"));
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-45")));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
    }

    /** Whether the agenda, at its top under the picker, heads the given day (its sticky date title) and shows its cards' titles. */
    private static boolean listed(View window, LocalDate day, String... cards) {
        if (!headed(window, day.getDayOfWeek().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + ", "
                + DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM dd"), Locale.getDefault()).format(day))) {
            return false;
        }
        for (String card : cards) if (JobTestSupport.shownText(window, card) == null) return false;
        return true;
    }

    /** Whether the agenda's sticky date title, at its top, shows the text (the day's, or its count of events). */
    private static boolean headed(View window, String text) {
        JobTestSupport.layOutOnWindow(window);
        return JobTestSupport.shownText(window.findViewWithTag("stickyDateTitle"), text) != null;
    }

    /** The dates the date picker's shown day cells tell, in order. */
    private static List<LocalDate> shownDays(View window) {
        JobTestSupport.layOutOnWindow(window);
        List<SemanticsNode> days = new ArrayList<>();
        collectDays(window, days);
        return days.stream().map(CalendarDaysJobTest::dateOf).sorted().collect(Collectors.toList());
    }

    /** The date picker's shown cell of the day (a button that describes its date, drawn with a size), or an assertion error. */
    private static SemanticsNode day(View window, LocalDate date) {
        JobTestSupport.layOutOnWindow(window);
        List<SemanticsNode> days = new ArrayList<>();
        collectDays(window, days);
        return days.stream().filter(node -> date.equals(dateOf(node))).findFirst().orElseThrow(() -> new AssertionError(date + " is not shown"));
    }

    /** What the day's cell says (its description: the day, its date and its events). */
    private static String said(View window, LocalDate date) {
        return String.join(", ", day(window, date).getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()));
    }

    /** A finger's tap on the middle of the day's cell. */
    private static void tapDay(View window, LocalDate date) throws InterruptedException {
        androidx.compose.ui.geometry.Rect cell = day(window, date).getBoundsInWindow();
        JobTestSupport.tapOnWindow(window, (cell.getLeft() + cell.getRight()) / 2, (cell.getTop() + cell.getBottom()) / 2);
    }

    private static LocalDate dateOf(SemanticsNode day) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yy"), Locale.getDefault());
        for (String part : String.join(", ", day.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())).split(", ")) {
            try {
                return LocalDate.parse(part, format);
            } catch (java.time.format.DateTimeParseException notTheDate) {
                // the day's name, today's mark or its events
            }
        }
        throw new AssertionError("no date in " + day.getConfig());
    }

    /** Whether the text view is as wide as its text (as the paint measures it: native graphics, as legacy counts a pixel a letter) and shows whole on the window. */
    private static boolean readable(TextView text) {
        Rect shown = new Rect();
        return text.getGlobalVisibleRect(shown) && shown.width() == text.getWidth() && shown.height() == text.getHeight()
                && text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= text.getPaint().measureText(text.getText().toString());
    }

    /** The day cells (buttons that describe their date) that the screen's shown Compose views draw with a size. */
    private static void collectDays(View view, List<SemanticsNode> days) {
        if (view instanceof ComposeView && ((ComposeView) view).getChildCount() > 0) {
            ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
            nodes.add(((RootForTest) ((ComposeView) view).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
            while (!nodes.isEmpty()) {
                SemanticsNode node = nodes.poll();
                if (node.getConfig().contains(SemanticsProperties.INSTANCE.getRole()) && view.isShown()
                        && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                        && node.getBoundsInWindow().getWidth() > 0 && node.getBoundsInWindow().getHeight() > 0) days.add(node);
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
