/*
 * Drives a calendar document screen: each template the base list loader publishes has its calendar
 * groups copied, the group for the selected date is chosen, and a CalendarState holding that day's
 * rows, filtered by event type, is pushed to observers. Templates reach this class through
 * calendarState, a MediatorLiveData fed by templateLiveData, so onTemplateChanged runs only while
 * something observes getCalendarState(). One eventType CellFilter drives row filtering, the filter
 * panel state and the list of dates that still have visible events, so changing its selection
 * changes all three. Trace calls go through actionHandler, which is assigned after construction.
 */
package app.calendar;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.docviewer.ListFilterViewModel;
import app.report.list.SgvAdapter;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.screenrefresh.ScreenRefresh;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;
import app.upload2.NetworkMonitor;
import app.upload3.AttachmentFeatureGate;
import app.actions.ButtonEventResolver;
import app.screen.refresh.Preferences;
import refresh2.RefreshContract;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Specializes the base list-filter view model for ListTemplateItem rows and replaces its
 * cell-filter and refresh hooks with a single event-type filter.
 */
public class CalendarViewModel extends ListFilterViewModel<ListTemplateItem> {

    CalendarViewModel(@NonNull Application application, @NonNull DocumentRepository repository,
                      @NonNull UserSessionRepository userRepository, @NonNull ServiceNowManager session,
                      @NonNull OfflineModeManager DataRepositoryProvider, @NonNull ChartReportRepository networkRepository,
                      @NonNull FavoritesManager favoritesManager, @NonNull LinkManager settingsRepository,
                      @NonNull javax.inject.Provider<AppseeAnalytics> analytics, @NonNull javax.inject.Provider<ServerPropertiesPreferences> propertiesPreferencesProvider,
                      @NonNull WriteBackBodyBuilder cacheRepository, @NonNull javax.inject.Provider<EmptyStateCache> remoteConfigDelegate,
                      @NonNull RefreshContract dispatcher, @NonNull Preferences userPreferences,
                      @NonNull AttachmentFeatureGate tokenProvider, @NonNull NetworkMonitor connectivityMonitor,
                      @NonNull ButtonEventResolver clock, @NonNull PendingResultStore deepLinkHelper) {
        super(application, repository, userRepository, session, DataRepositoryProvider, settingsRepository, analytics, networkRepository, favoritesManager, propertiesPreferencesProvider, cacheRepository, remoteConfigDelegate, dispatcher, userPreferences, tokenProvider, connectivityMonitor, clock, deepLinkHelper);
        // Every template value posted to templateLiveData flows into setCalendarModel, but
        // MediatorLiveData forwards only while calendarState has an active observer.
        calendarState.addSource(templateLiveData, this::onTemplateChanged);
    }


    /**
     * Snapshot of one day for the view: the constructor wraps a clone of each item in an sgv row
     * and copies the item views into a new list, so later changes to groups2 do not alter a state
     * already posted.
     */
    public static class CalendarState {
        private final LocalDate date;
        private final List<SgvAdapter.ListItem> items;
        private final List<ItemView> itemViews;

        CalendarState(LocalDate date, List<ListTemplateItem> items, List<ItemView> itemViews) {
            this.date = date;
            this.items = new ArrayList<>();
            for (ListTemplateItem item : items) {
                this.items.add(SgvAdapter.ListItem.sgvRow(item.clone()));
            }
            this.itemViews = new ArrayList<>(itemViews);
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public List<SgvAdapter.ListItem> getItems() {
            return items;
        }

        public LocalDate getDate() {
            return date;
        }

        /**
         * The constructor always creates items, so an empty result means no group matched the date
         * or no row passed the event-type filter.
         */
        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }

    /** True until the screen has sent its first data request. */
    boolean firstLoad = true;

    /**
     * Clones of the template's non-null, non-empty groups; rebuilt by setCalendarModel and
     * searched by selectGroupForDate.
     */
    private final List<CalendarGroup> groups2 = new ArrayList<>();
    /**
     * Starts from the date held by CalendarDateStore.getInstance(), so a new view model opens on
     * that day rather than on today.
     */
    private LocalDate selectedDate = CalendarDateStore.getInstance().getSelectedDate();
    private final MediatorLiveData<CalendarState> calendarState = new MediatorLiveData<>();
    /**
     * Null when no group in groups2 accepts selectedDate; refreshItems then posts an empty state.
     */
    private CalendarGroup selectedGroup;
    /**
     * Dates of template groups that have at least one item passing the current event-type
     * selection; recomputed on every refreshItems call.
     */
    private final MutableLiveData<List<LocalDate>> availableDates = new MutableLiveData<>();

    /**
     * The only cell filter on this screen, keyed on each item's event type; an empty selection
     * means no filtering at all.
     */
    private final CellFilter eventTypeFilter = new CellFilter("eventType", "");

    /**
     * Builds a Calendar on that date at the current time of day; the month is reduced by one
     * because LocalDate counts months from 1 and Calendar from 0, so March (value 3) becomes index
     * 2.
     */
    private Calendar toCalendar(LocalDate date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return calendar;
    }


    /**
     * Returns the base template only when its type is CALENDAR, so callers get null for other
     * template types instead of a failed cast.
     */
    @Nullable
    private CalendarTemplateModel getCalendarModel() {
        TemplateModel model = getTemplate();
        if (model != null && model.getType() == TemplateType.CALENDAR) {
            return (CalendarTemplateModel) model;
        }
        return null;
    }

    /**
     * Rebuilds groups2, then selects the day's group, which already posts a new state, and only
     * afterwards hands the flattened items of all kept groups to the base list through setItems.
     */
    private void setCalendarModel(CalendarTemplateModel model) {
        groups2.clear();
        // A null model, or one whose item list is null or empty, leaves groups2 empty, so no group
        // is selected and an empty state is posted.
        if (model != null && model.getItems() != null && !model.getItems().isEmpty()) {
            for (CalendarGroup group : model.getGroups()) {
                if (group == null || group.isEmpty()) {
                    continue;
                }
                groups2.add(group.clone());
            }
        }

        selectGroupForDate();
        List<ListTemplateItem> items = new ArrayList<>();
        for (CalendarGroup group : this.groups2) {
            items.addAll(group.getItems());
        }

        setItems(items);
        disableFilters();
    }

    /**
     * Reads groups from the current template rather than from groups2, skips null or empty groups,
     * and keeps a group's date only if filterItems leaves at least one of its items.
     */
    private void updateAvailableDates() {
        List<LocalDate> dates = new ArrayList<>();
        SGVTemplateModel model = getCalendarModel();
        if (model != null) {
            for (CalendarGroup group : (List<CalendarGroup>) model.getGroups()) {
                if (group == null || group.isEmpty()) {
                    continue;
                }

                List<ListTemplateItem> filteredItems = filterItems(group.getItems());
                if (!filteredItems.isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(group.getDate());
                    dates.add(DateTimeUtils.toLocalDate(group.getDate()));
                }
            }
        }

        // LiveData.setValue must run on the main thread, as must the calendarState update in
        // refreshItems.
        availableDates.setValue(dates);
    }

    /**
     * Linear search in template order: the first group whose isCorrectDate accepts the selected
     * day wins, and refreshItems runs whether or not one matched.
     */
    private void selectGroupForDate() {
        selectedGroup = null;
        for (CalendarGroup group : this.groups2) {
            if (group.isCorrectDate(toCalendar(selectedDate))) {
                selectedGroup = group;
                break;
            }
        }

        refreshItems();
    }

    /**
     * Called by the mediator for each template value; a null value reaches setCalendarModel, which
     * treats it as having no groups.
     */
    private void onTemplateChanged(TemplateModel model) {
        setCalendarModel((CalendarTemplateModel) model);
    }

    /**
     * Reloads the document first, then lets the base class handle the refresh event.
     */
    @Override
    public kotlin.Unit consumeEvent(ScreenRefresh screenRefresh) {
        refreshDocument();
        return super.consumeEvent(screenRefresh);
    }

    @Override
    protected void clearCellFilters() {
        eventTypeFilter.clearSelection();
    }

    @Override
    protected void applyCellFilter(@NonNull CellFilter filter) {
        eventTypeFilter.setSelection(filter.getSelectedValues());
    }

    @Override
    protected FilterState buildState(boolean filtersEnabled) {
        // The filter control is shown only when the filter holds more than one value and a
        // calendar template is present with its hide-filters flag off; with a single type,
        // filtering could not narrow anything.
        boolean showEventTypeFilter = eventTypeFilter.getAllValues().size() > 1
            && getCalendarModel() != null
            && !getCalendarModel().getHideFilters();

        List<CellFilter> filters = new ArrayList<>();
        filters.add(eventTypeFilter.clone());

        // The item count is the base items list run through filterItems, so it reflects the
        // current event-type selection.
        return new FilterState(
            filters,
            null,
            FilterMode.getDefault(),
            eventTypeFilter.isSelected(),
            showEventTypeFilter,
            filterItems(items).size(),
            false,
            getTemplate().shouldShowFavorite()
        );
    }

    @Override
    protected void createCellFilters() {
        // The selection is saved before clear and reapplied after the values are rebuilt from the
        // current items, so what the user picked survives a reload.
        ArrayList<Pair> prevSelection = new ArrayList<>(eventTypeFilter.getSelectedValues());
        eventTypeFilter.clear();
        for (ListTemplateItem item : items) {
            eventTypeFilter.addValue(item.getEventType(), "");
        }
        eventTypeFilter.setSelection(prevSelection);
    }

    @Override
    protected List<ListTemplateItem> filterItems(List<ListTemplateItem> items) {
        // With nothing selected the same list instance is returned, not a copy, so callers must
        // not modify it expecting the input to stay unchanged.
        if (eventTypeFilter.getSelectedValues().isEmpty()) {
            return items;
        }

        List<ListTemplateItem> filtered = new ArrayList<>();
        for (ListTemplateItem item : items) {
            String eventType = item.getEventType();
            // Null event types are compared as the empty string.
            eventType = eventType == null ? "" : eventType;
            Pair pair = new Pair(eventType, "");
            // Each item is tested by Pair equality against the selection, with an empty second
            // element to match how createCellFilters adds values.
            if (eventTypeFilter.getSelectedValues().contains(pair)) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    /**
     * Builds the state for selectedDate, posts it, reports emptiness to postLoading and recomputes
     * available dates; it always returns null.
     */
    @Override
    protected List<ListTemplateItem> refreshItems() {
        CalendarState calendarState;
        if (selectedGroup != null) {
            List<ItemView> itemViews = new ArrayList<>();
            SGVTemplateModel model = getCalendarModel();
            if (model != null) {
                // Item views come from the template as a whole, not from the selected group.
                itemViews.addAll(model.getItemViews());
            }

            // Only the selected day's items pass through the event-type filter here; other days
            // are handled in updateAvailableDates.
            calendarState = new CalendarState(selectedDate, filterItems(selectedGroup.getItems()), itemViews);
        } else {
            calendarState = new CalendarState(selectedDate, new ArrayList<>(), new ArrayList<>());
        }

        this.calendarState.setValue(calendarState);
        postLoading(calendarState.isEmpty());
        updateAvailableDates();

        return null;
    }

    public LiveData<List<LocalDate>> getAvailableDates() {
        return availableDates;
    }

    /**
     * Returns the base class's connectivity field.
     */
    public OfflineModeManager getRepository() {
        return connectivity;
    }

    public LiveData<CalendarState> getCalendarState() {
        return calendarState;
    }

    /**
     * Opens the document through the base class with favorites enabled, then requests data with
     * the spinner when a result filter is given, or just refreshes when it is null or empty.
     */
    public void loadData(String source, List<ParamValue<?>> paramValues, ParameterData parameterData, String documentName,
                         String resultFilter) {
        super.openDocumentWithFavorite(source, paramValues, parameterData, documentName, contextId, true, resultFilter);
        if (!TextUtils.isEmpty(resultFilter)) {
            requestData(true);
        } else {
            refreshDocument();
        }
    }

    // Loads the document again through the base loader; showLoading shows the spinner at once.
    void requestData(boolean showLoading) {
        // The pending flag is set before refreshDocument so it is already in place when the reload
        // starts.
        setRefreshPending(showLoading);
        refreshDocument();
    }

    /**
     * Compares year, month and day and reselects only on a real change, so picking the same day
     * again posts nothing; a null selectedDate always counts as a change.
     */
    void setSelectedDate(LocalDate date) {
        if (selectedDate == null
            || selectedDate.getYear() != date
            .getYear()
            || selectedDate.getMonth() != date.getMonth()
            || selectedDate.getDayOfMonth() != date.getDayOfMonth()) {
            selectedDate = date;
            selectGroupForDate();
        }
    }

    /**
     * Starts trace metadata named after the document and its id; does nothing while actionHandler
     * is still unset.
     */
    void submitRequest() {
        if (actionHandler != null) {
            TraceMetadataBundle bundle = TraceBundleFactory.INSTANCE.createNamedDocumentBundle(getDocumentName(), documentId);
            actionHandler.startTraceMetadata(bundle);
        }
    }

    /**
     * Records three performance traces, calendar load, screen-load telemetry and calendar screen,
     * in that order, only when actionHandler is set.
     */
    void registerListeners() {
        if (actionHandler != null) {
            actionHandler.recordPerformanceTrace(Trace2.LoadCalendarTrace.INSTANCE);
            actionHandler.recordPerformanceTrace(Trace2.ScreenLoadTelemTrace.INSTANCE);
            actionHandler.recordPerformanceTrace(ScreenTrace.CalendarScreenTrace.INSTANCE);
        }
    }

    /**
     * Assigned after construction by CalendarViewModelMembersInjector, so it is null inside the
     * constructor and in anything the constructor triggers.
     */
    @Inject
    PerformanceTraceRouter actionHandler;
}
