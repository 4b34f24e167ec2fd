package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.TimeFilterDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import app.docs.DocumentFragment;
import app.itemstream.FilterSearchFragment;
import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.fragment;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the launcher: a Screen tab that redirects to a list document opens the list screen, which shows
 * the document's rows; its filter button opens the filter drawer, listing a filter for each field the rows carry; a
 * filter's value list opens there, and a picked value narrows the list; tapping a row opens its record. Where the
 * instance runs list filters on the server, the filter button opens the server filter screen instead: categories,
 * a list filter's values from the instance, a date filter's time and a duration's days through their dialogs; Apply
 * asks the instance for the rows with those filters; Reset clears them. An update message's bar under the toolbar opens the filters and reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListScreenJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        ShadowView.setUseRealDrawTraversals(false);
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void listTabShowsTheRowsAndOpensTheTappedRecord() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"},"
                        + "{\"DocumentId\":\"form-17\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-17\",\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"doc-17\","
                + "\"Title\":\"Incidents\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + row("INC0010017") + "," + row("INC0010018") + "]}]}}}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ListTemplateFragment));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> onWindow(window, "INC0010018") && onWindow(window, "INC0010017")));
        // With no update message, neither the update bar (its buttons), the blank subtitle bar nor an empty description
        // strip shows under the toolbar.
        assertFalse(onWindow(window, list.requireView().findViewById(R.id.retry_button)));
        assertFalse(onWindow(window, list.requireView().findViewById(R.id.subtitle_bar)));
        assertFalse(onWindow(window, ((app.databinding2.HomeScreenBinding) androidx.databinding.DataBindingUtil.getBinding(list.requireView())).descriptionText));

        // The filter button slides the filter drawer in (drawn, as the drawer moves while it draws).
        View filterButton = window.findViewById(ViewIds.filterMenuItem);
        JobTestSupport.tapOnWindow(window, filterButton);
        View sheet = list.requireView().findViewById(ViewIds.filterContainer);
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(runUntil(() -> drawn(window, canvas) && sheet.isShown() && JobTestSupport.shownText(sheet, "Number") != null
                && JobTestSupport.shownText(sheet, "Priority") != null));

        // A filter's row opens its value list in the drawer; a value picked there narrows the list to the rows holding it.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(sheet, "Priority"));
        assertTrue(runUntil(() -> drawn(window, canvas) && onWindow(window, "P8") && onWindow(window, "P7")));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "P8"));
        assertTrue(runUntil(() -> drawn(window, canvas) && findText(list.requireView(), "INC0010017") == null));
        JobTestSupport.tapOnWindow(window, fragment(list.getChildFragmentManager(), FilterSearchFragment.class).requireView()
                .findViewById(R.id.search_back));
        assertTrue(runUntil(() -> drawn(window, canvas) && JobTestSupport.shownText(sheet, "Apply") != null));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(sheet, "Apply"));
        assertTrue(runUntil(() -> drawn(window, canvas) && !sheet.isShown() && onWindow(window, "INC0010018")));
        assertNull(findText(list.requireView(), "INC0010017"));

        // The instance answers the next document request with the tapped row's record.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-17\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-17\",\"Title\":\"Incident\"}}}");
        drawn(window, canvas); // the frame after the drawer settled, which clears its scrim
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "INC0010018"));

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-17")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/document?DocumentId=form-17"));
        assertTrue(sent, sent.contains("\"Context\":\"INC0010018\""));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
    }

    @Test
    public void pullingTheListDownReloadsItsRows() throws Exception {
        // The window draws its frames, as a device's does: the refresh layout calls back when its spinner's animation ends.
        ShadowView.setUseRealDrawTraversals(true);
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
        instance.answers.put("/api/now/sg/document", listDocument(row("INC0010017") + "," + row("INC0010018")));
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "INC0010018") && onWindow(window, "INC0010017")));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        // The instance now holds a third row; a moment later (the app reuses a document fetched under half a second ago)
        // a finger pulls the list down from its first row, which asks for the document again: the new row shows and the
        // spinner stops.
        JobTestSupport.runFor(1000);
        instance.answers.put("/api/now/sg/document", listDocument(row("INC0010017") + "," + row("INC0010018") + "," + row("INC0010019")));
        android.graphics.Rect first = new android.graphics.Rect();
        JobTestSupport.shownText(window, "INC0010017").getGlobalVisibleRect(first);
        JobTestSupport.dragOnWindow(window, first.exactCenterX(), first.exactCenterY(), first.exactCenterX(), first.exactCenterY() + 600);
        assertTrue(runUntil(() -> onWindow(window, "INC0010019")));
        assertFalse(((app.databinding2.HomeScreenBinding) androidx.databinding.DataBindingUtil.getBinding(list.requireView()))
                .refreshLayout.isRefreshing());
    }

    @Test
    public void aDateCellShowsItsEpochDateAsADate() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
        // The row's opened cell carries the date as epoch milliseconds (noon UTC, 14 November 2023) and its pattern.
        instance.answers.put("/api/now/sg/document", listDocument(row("INC0010017")
                .replace("\"Cells\":[", "\"Cells\":[{\"Type\":\"Date\",\"Id\":\"opened\",\"DateFormat\":\"yyyy-MM-dd\",\"EpochDate\":\"1699963200000\"},"))
                .replace("{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}", "{\"Type\":\"Text\",\"Id\":\"opened\",\"CellId\":\"opened\"}"));
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "2023-11-14") || onWindow(window, "1699963200000")));
        assertTrue(onWindow(window, "2023-11-14"));
    }

    @Test
    public void serverFiltersNarrowTheList() throws Exception {
        instance = serverFilteredList(row("INC0010017"));
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "INC0010018") && onWindow(window, "INC0010017")));

        // The filter button opens the server filter screen.
        assertTrue(runUntil(() -> {
            View button = window.findViewById(ViewIds.filterMenuItem);
            return button != null && onWindow(window, button);
        }));
        JobTestSupport.tapOnWindow(window, window.findViewById(ViewIds.filterMenuItem));
        org.robolectric.shadows.ShadowActivity.IntentForResult toFilters = JobTestSupport.startedForResult(tabs, FilterActivity.class);
        FilterActivity filters = org.robolectric.Robolectric.buildActivity(FilterActivity.class, toFilters.intent).setup().get();
        View screen = filters.getWindow().getDecorView();

        // All the categories show the filters they share (the priority); "Open" and "All" touched, the open records' show.
        assertTrue(runUntil(() -> onWindow(screen, "Open") && onWindow(screen, "Priority")));
        assertNull(JobTestSupport.shownText(screen, "Opened"));
        JobTestSupport.tap(screen, "Open");
        JobTestSupport.tap(screen, "All");
        assertTrue(runUntil(() -> onWindow(screen, "Opened")));
        // The chips read, selected ("Open", "All") or not ("Closed").
        for (String chip : new String[]{"Open", "All", "Closed"}) {
            assertTrue(chip, JobTestSupport.contrastOnWindow(screen, JobTestSupport.shownText(screen, chip)) >= 4.5);
        }

        // The priority's values come from the instance's list, under the filter's title (not the filter's id); P8 picked
        // and Done (which reads), the filter shows it.
        JobTestSupport.tap(screen, "Priority");
        assertTrue(runUntil(() -> onWindow(screen, "P8")));
        assertNull(JobTestSupport.shownText(screen, "srvfilter-77"));
        assertTrue(JobTestSupport.contrastOnWindow(screen, JobTestSupport.shownText(screen, "Priority")) >= 4.5);
        JobTestSupport.tap(screen, "P8");
        assertTrue(JobTestSupport.contrastOnWindow(screen, JobTestSupport.shownText(screen, "Done")) >= 4.5);
        JobTestSupport.tap(screen, "Done");
        assertTrue(runUntil(() -> onWindow(screen, "Opened") && onWindow(screen, "P8")));

        // The reassignments' range: 1 typed in its first box, 4 in its second.
        typeRange(screen, "1", "4");

        // "Opened" opens the calendar: the 15th picked and applied, the time of that day shows, which opens the time
        // dialog; 09:30 set there and OK, the filter holds the 15th at 09:30.
        JobTestSupport.tap(screen, "Opened");
        assertTrue(runUntil(() -> JobTestSupport.fragment(filters.getSupportFragmentManager(), MaterialDatePickerFragment.class) != null
                && JobTestSupport.fragment(filters.getSupportFragmentManager(), MaterialDatePickerFragment.class).getDialog() != null));
        View calendar = JobTestSupport.fragment(filters.getSupportFragmentManager(), MaterialDatePickerFragment.class).requireDialog().getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(calendar, "15")));
        JobTestSupport.tap(calendar, "15");
        JobTestSupport.tap(calendar, "Apply");
        assertTrue(runUntil(() -> onWindow(screen, "00:00")));
        JobTestSupport.tap(screen, "00:00");
        assertTrue(runUntil(() -> JobTestSupport.fragment(filters.getSupportFragmentManager(), TimeFilterDialogFragment.class) != null
                && JobTestSupport.fragment(filters.getSupportFragmentManager(), TimeFilterDialogFragment.class).getDialog() != null));
        TimeFilterDialogFragment timeDialog = JobTestSupport.fragment(filters.getSupportFragmentManager(), TimeFilterDialogFragment.class);
        View clock = timeDialog.requireDialog().getWindow().getDecorView();
        android.widget.TimePicker time = JobTestSupport.find(timeDialog.requireView(), android.widget.TimePicker.class);
        time.setHour(9);
        time.setMinute(30);
        JobTestSupport.tap(clock, "OK");
        assertTrue(runUntil(() -> onWindow(screen, "09:30")));

        // Apply: the list asks the instance for its rows with the filters and shows those it answers.
        instance.replies.put("/api/now/sg/group", sent -> "{\"Id\":\"g1\",\"IsLast\":true,\"Items\":[" + row("INC0010018") + "]}");
        assertTrue(JobTestSupport.contrastOnWindow(screen, JobTestSupport.shownText(screen, "Apply")) >= 4.5);
        JobTestSupport.tap(screen, "Apply");
        assertTrue(runUntil(filters::isFinishing));
        shadowOf(tabs).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        assertTrue(runUntil(() -> onWindow(window, "INC0010018") && findText(window, "INC0010017") == null));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/group?GroupId=g1&DocumentId=doc-17"));
        assertTrue(sent, sent.contains("{\"Id\":\"priority\",\"Operations\":[{\"OperatorName\":\"IN\",\"Value\":[\"8\"]}]}")
                && sent.contains("\"Categories\":[\"open\"]"));
        // The request names the server filter by its own id, and the range goes from 1 to 4, as typed.
        assertTrue(sent, sent.contains("\"Id\":\"srvfilter-77\"") && !sent.contains("\"Id\":\"doc-17\""));
        assertTrue(sent, sent.contains("{\"Id\":\"reassign\",\"Operations\":[{\"OperatorName\":\"GTE\",\"Value\":[1]},"
                + "{\"OperatorName\":\"LTE\",\"Value\":[4]}]}"));
        java.util.regex.Matcher opened = java.util.regex.Pattern.compile("\\{\"Id\":\"opened\",\"Operations\":\\[\\{\"OperatorName\":\"ON\",\"Value\":\\[(\\d+)]")
                .matcher(sent);
        assertTrue(sent, opened.find());
        long picked = java.time.LocalDate.now().withDayOfMonth(15).atTime(9, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(picked, Long.parseLong(opened.group(1)), 1000);
    }

    @Test
    public void aServerFilterKeepsItsEncryptionContextThroughAParcel() throws Exception {
        FiltersModel filter = new FiltersModel();
        filter.setEncryptionContext(com.google.gson.JsonParser.parseString("{\"table\":\"incident\",\"label\":\"Open  items\"}"));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(filter.getEncryptionContext(), FiltersModel.CREATOR.createFromParcel(parcel).getEncryptionContext());
    }

    @Test
    public void sortingAListTemplatePutsEachGroupsRowsInOrdinalOrder() throws Exception {
        java.util.function.IntFunction<SGVItem> row = ordinal -> new com.google.gson.Gson().fromJson("{\"Ordinal\":" + ordinal + "}", SGVItem.class);
        SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> list = new SGVTemplateModel<>();
        list.groups = java.util.List.of(new SGVGroup<>("g1", "Open", null, true, SGVGroup.GroupState.NORMAL, java.util.List.of(row.apply(2), row.apply(1)), 0),
                new SGVGroup<>("g2", "Closed", null, true, SGVGroup.GroupState.NORMAL, java.util.List.of(row.apply(4), row.apply(3)), 0));
        list.sort();
        assertEquals(java.util.List.of(1, 2, 3, 4), list.getItems().stream().map(SGVItem::getOrdinal).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aDurationTurnedOnItsDayWheelShowsOnTheServerFilter() throws Exception {
        // The server filters also hold the time to resolve, a duration range in every category, from "Any".
        instance = serverFilteredList(row("INC0010017"));
        instance.answers.computeIfPresent("/api/now/sg/filter", (path, filter) -> filter.replace("\"FilterConditions\":[",
                "\"FilterConditions\":[{\"Id\":\"resolve\",\"Title\":\"Time to resolve\",\"DataType\":\"Duration\",\"DisplayType\":\"DurationPicker\","
                        + "\"RangeOperators\":{\"From\":{\"Name\":\"GTE\",\"DefaultValue\":\"Any\"},\"To\":{\"Name\":\"LTE\"}}},")
                .replace("\"FilterConditionIds\":[", "\"FilterConditionIds\":[\"resolve\","));
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> {
            View button = window.findViewById(ViewIds.filterMenuItem);
            return button != null && onWindow(window, button);
        }));
        JobTestSupport.tapOnWindow(window, window.findViewById(ViewIds.filterMenuItem));
        FilterActivity filters = org.robolectric.Robolectric.buildActivity(FilterActivity.class,
                JobTestSupport.startedForResult(tabs, FilterActivity.class).intent).setup().get();
        View screen = filters.getWindow().getDecorView();

        // Its start, "Any", opens the duration dialog; the day wheel, tapped twice below its middle, turns on to 2 days,
        // and the dialog's rightmost (confirming) button applies them: the filter's start reads the 2 days.
        assertTrue(runUntil(() -> onWindow(screen, "Time to resolve") && onWindow(screen, "Any")));
        JobTestSupport.tap(screen, "Any");
        assertTrue(runUntil(() -> fragment(filters.getSupportFragmentManager(), DurationFilterDialog.class) != null
                && fragment(filters.getSupportFragmentManager(), DurationFilterDialog.class).getDialog() != null));
        DurationFilterDialog durations = fragment(filters.getSupportFragmentManager(), DurationFilterDialog.class);
        View dialog = durations.requireDialog().getWindow().getDecorView();
        for (int turn = 0; turn < 2; turn++) {
            JobTestSupport.tapOnWindow(dialog, durations.getBinding().valuePicker, 5 / 6f);
            JobTestSupport.runFor(400);
            dialog.draw(new Canvas(Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888))); // the frame that moves the wheel
        }
        JobTestSupport.tapOnWindow(dialog, durations.getBinding().plusButton);
        assertTrue(runUntil(() -> onWindow(screen, "2days | 0hours | 0minutes")));
    }

    @Test
    public void updateBarButtonsAndResetOfTheServerFilters() throws Exception {
        // The first row runs the action "resolve", which the session's menu holds.
        instance = serverFilteredList(row("INC0010017").replace("\"To\":\"Document\",\"Context\":\"INC0010017\",\"Destination\":{\"DocumentId\":\"form-17\"}",
                "\"To\":\"Action\",\"Destination\":{\"ActionId\":\"resolve\"}"));
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"resolve\",\"Name\":\"Resolve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/writeback", "{\"UpdateMessage\":\"2 incidents changed\"}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> onWindow(window, "INC0010017")));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        // The row's action writes back; the answer's update message shows in the bar under the toolbar, with Filter and Retry.
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "INC0010017"));
        assertTrue(runUntil(() -> onWindow(window, "2 incidents changed")));
        View retry = list.requireView().findViewById(R.id.retry_button);

        // Filter opens the list's filters, here the server filter screen.
        JobTestSupport.tapOnWindow(window, findText((View) retry.getParent(), "Filter"));
        org.robolectric.shadows.ShadowActivity.IntentForResult toFilters = JobTestSupport.startedForResult(tabs, FilterActivity.class);
        FilterActivity filters = org.robolectric.Robolectric.buildActivity(FilterActivity.class, toFilters.intent).setup().get();
        View screen = filters.getWindow().getDecorView();

        // "Open" alone, a range and P8 chosen; Reset, touched by its word (a finger's height), unselects them all: "All"
        // alone is selected, no value or range is left.
        assertTrue(runUntil(() -> onWindow(screen, "Open") && onWindow(screen, "Reassignments")));
        JobTestSupport.tap(screen, "Open");
        JobTestSupport.tap(screen, "All");
        typeRange(screen, "1", "4");
        JobTestSupport.tap(screen, "Priority");
        assertTrue(runUntil(() -> onWindow(screen, "P8")));
        JobTestSupport.tap(screen, "P8");
        JobTestSupport.tap(screen, "Done");
        assertTrue(runUntil(() -> onWindow(screen, "P8") && onWindow(screen, "Reset")));
        android.widget.TextView reset = JobTestSupport.shownText(screen, "Reset");
        assertTrue(reset.getHeight() >= 48 * reset.getResources().getDisplayMetrics().density);
        JobTestSupport.tap(screen, "Reset");
        assertTrue(runUntil(() -> onWindow(screen, "Priority") && JobTestSupport.shownText(screen, "P8") == null));
        assertTrue(JobTestSupport.shownText(screen, "All").isSelected());
        assertFalse(JobTestSupport.shownText(screen, "Open").isSelected());
        assertEquals("", rangeBoxes(screen).get(0).getText().toString() + rangeBoxes(screen).get(1).getText());
        filters.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(filters::isFinishing));
        shadowOf(tabs).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        // Retry loads the list again, which drops the message and its bar.
        long loads = instance.requests.stream().filter(request -> request.startsWith("POST /api/now/sg/document")).count();
        JobTestSupport.tapOnWindow(window, retry);
        assertTrue(runUntil(() -> instance.requests.stream().filter(request -> request.startsWith("POST /api/now/sg/document")).count() > loads
                && !onWindow(window, retry)));
        assertNull(JobTestSupport.shownText(window, "2 incidents changed"));
    }

    /** An instance whose tab is the list doc-17 of the given row and INC0010018, filtered on the server (its properties,
     * which the user client carries) by the filters serveServerFilters gives. */
    private static JobTestSupport.Instance serverFilteredList(String firstRow) throws Exception {
        JobTestSupport.Instance instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"SystemProperties\":{",
                "\"SystemProperties\":{\"filterProperties\":{\"serverExecutionEnabled\":true},"));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-17\",\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"doc-17\","
                + "\"Title\":\"Incidents\",\"ShouldRequestServerFilters\":true,\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + firstRow + "," + row("INC0010018") + "]}]}}}");
        serveServerFilters(instance);
        return instance;
    }

    /** The list's server filters: a priority picked from the instance's list, the time a record was opened (in the category
     * "Open") and a range of reassignments; "Closed" filters by priority and reassignments. */
    private static void serveServerFilters(JobTestSupport.Instance instance) {
        instance.answers.put("/api/now/sg/filter", "{\"Filter\":{\"Id\":\"srvfilter-77\",\"FilterConditions\":["
                + "{\"Id\":\"reassign\",\"Title\":\"Reassignments\",\"DataType\":\"Integer\",\"DisplayType\":\"Box\","
                + "\"RangeOperators\":{\"From\":{\"Name\":\"GTE\"},\"To\":{\"Name\":\"LTE\"}}},"
                + "{\"Id\":\"priority\",\"Title\":\"Priority\",\"DataType\":\"ChoiceList\",\"DisplayType\":\"ChoiceList\","
                + "\"Operator\":{\"Name\":\"IN\",\"List\":{\"Id\":\"priorities\"},\"SearchParameter\":\"priority\"}},"
                + "{\"Id\":\"opened\",\"Title\":\"Opened\",\"DataType\":\"Date/Time\",\"DisplayType\":\"DateTimePicker\","
                + "\"Format\":{\"FormatString\":\"yyyy-MM-dd HH:mm\"},\"Operator\":{\"Name\":\"ON\"}}],"
                + "\"Categories\":[{\"Id\":\"open\",\"Title\":\"Open\",\"FilterConditionIds\":[\"priority\",\"opened\",\"reassign\"]},"
                + "{\"Id\":\"closed\",\"Title\":\"Closed\",\"FilterConditionIds\":[\"priority\",\"reassign\"]}]}}");
        instance.answers.put("/api/now/sg/list", "{\"List\":{\"Id\":\"priorities\",\"Items\":[{\"Id\":\"7\",\"Title\":\"P7\",\"Ordinal\":1},"
                + "{\"Id\":\"8\",\"Title\":\"P8\",\"Ordinal\":2}]}}");
    }

    /** Types the two ends of the reassignments' range into its boxes, the first (left) one and then the second, as a finger does. */
    private static void typeRange(View screen, String from, String to) throws InterruptedException {
        java.util.List<android.widget.EditText> boxes = rangeBoxes(screen);
        JobTestSupport.tap(screen, boxes.get(0));
        boxes.get(0).setText(from);
        JobTestSupport.tap(screen, boxes.get(1));
        boxes.get(1).setText(to);
    }

    /** The reassignments' range boxes, left to right. */
    private static java.util.List<android.widget.EditText> rangeBoxes(View screen) {
        android.view.ViewGroup range = (android.view.ViewGroup) JobTestSupport.shownText(screen, "Reassignments").getParent();
        java.util.List<android.widget.EditText> boxes = new java.util.ArrayList<>();
        for (int i = 0; i < range.getChildCount(); i++) {
            if (range.getChildAt(i) instanceof android.widget.EditText) boxes.add((android.widget.EditText) range.getChildAt(i));
        }
        boxes.sort(java.util.Comparator.comparingInt(View::getLeft));
        return boxes;
    }

    /** Lays the window out and draws it, as a frame does (the drawer moves while it draws). */
    private static boolean drawn(View window, Canvas canvas) {
        JobTestSupport.layOutOnWindow(window);
        window.draw(canvas);
        return true;
    }

    /** The list document doc-17 holding the given rows, their numbers shown. */
    private static String listDocument(String rows) {
        return "{\"Id\":\"doc-17\",\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"doc-17\","
                + "\"Title\":\"Incidents\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"number\",\"CellId\":\"number\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":["
                + rows + "]}]}}}";
    }

    private static String row(String number) {
        return "{\"Id\":\"" + number + "\",\"ViewId\":\"v1\",\"Action\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Context\":\"" + number + "\",\"Destination\":{\"DocumentId\":\"form-17\"}}},"
                + "\"Cells\":[{\"Type\":\"Text\",\"Id\":\"number\",\"Title\":\"Number\",\"Value\":\"" + number + "\"},"
                + "{\"Type\":\"Text\",\"Id\":\"priority\",\"Title\":\"Priority\",\"Value\":\"P" + number.charAt(9) + "\"}]}";
    }
}
