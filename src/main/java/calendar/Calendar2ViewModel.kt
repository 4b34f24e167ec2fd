/*
 * Holds the calendar screen's state and loads its data a month at a time. The reachable range and
 * the defaults come from the date read once at construction. Selecting, focusing and scrolling
 * update currentDate and the LiveData the picker observes, while selection, a change of visible
 * month or a stop in scrolling calls loadMonth. loadMonth fetches a month's daily counts and
 * events on the IO dispatcher and hands both to the CalendarStore, whose counters and list-item
 * flow feed events and eventsLiveData. loadingMonths keeps a month from being fetched twice until
 * refreshEntireDocument clears it or the month's events fail.
 */
package calendar

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ButtonEventResolver
import app.barcode.sync.CalendarDataSource
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.docviewer.ListFilterViewModel
import app.report.model.CalendarStore
import app.request.WriteBackBodyBuilder
import app.res.CoroutineDispatchers
import app.res.OfflineModeManager
import app.screen.refresh.Preferences
import app.state.ThemeColorsLiveData
import app.trace.metadata.ContentKind
import app.upload2.NetworkMonitor
import app.upload2.toEndOfDayMillis
import app.upload2.toStartOfDayMillis
import app.upload3.AttachmentFeatureGate
import calendar2.CalendarItem
import calendar2.CalendarViewType
import com.google.gson.JsonParser
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.bodies.TimeSpanCondition
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import refresh2.RefreshContract

/**
 * State of the calendar screen: the date picker's range, months and selection, and the agenda
 * rows that [CalendarStore] builds from the events and daily counts loaded month by month.
 */
class Calendar2ViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    userSessionRepository: UserSessionRepository,
    serviceNowManager: ServiceNowManager,
    offlineModeManager: OfflineModeManager,
    linkManager: LinkManager,
    serverPropertiesProvider: Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesManager: FavoritesManager,
    analyticsProvider: Provider<AppseeAnalytics>,
    emptyStateCache: Provider<EmptyStateCache>,
    writeBackBodyBuilder: WriteBackBodyBuilder,
    refreshContract: RefreshContract,
    offlinePreferences: Preferences,
    attachmentFeatureGate: AttachmentFeatureGate,
    private val calendarDataSource: CalendarDataSource,
    override val themeColors: ThemeColorsLiveData,
    private val dispatchers: CoroutineDispatchers,
    performanceTraceRouter: PerformanceTraceRouter,
    networkMonitor: NetworkMonitor,
    buttonEventResolver: ButtonEventResolver,
    todayProvider: Provider<LocalDate>,
    rangeCalculatorFactory: CalendarRangeCalculator.Factory,
    storeFactory: CalendarStore.CalendarStoreFactory,
    pendingResultStore: PendingResultStore
) : ListFilterViewModel<Calendar2ListItem>(
    application, documentRepository, userSessionRepository, serviceNowManager, offlineModeManager, linkManager,
    analyticsProvider, chartReportRepository, favoritesManager, serverPropertiesProvider, writeBackBodyBuilder,
    emptyStateCache, refreshContract, offlinePreferences, attachmentFeatureGate, networkMonitor, buttonEventResolver,
    pendingResultStore
), CalendarViewModel {

    // Read once, so the range, the default selection and retryLoad's target stay on this date for
    // the view model's whole life.
    private val today: LocalDate = todayProvider.get()
    private val appseeAnalytics = analyticsProvider
    private val screenEvents = refreshContract
    private val disposables = CompositeDisposable()

    // Twelve months back, moved to that month's first day: with today on the 15th of a month,
    // startDate is the 1st of the same month a year earlier.
    override val startDate: LocalDate = today.minusMonths(MONTHS_AROUND_TODAY).withDayOfMonth(1)
    // The last day of the month twelve months ahead, so the range spans whole months, 25 in all.
    override val endDate: LocalDate = YearMonth.from(today.plusMonths(MONTHS_AROUND_TODAY)).atEndOfMonth()
    override val firstDayOfWeek: DayOfWeek = calendarDataSource.getFirstDayOfWeek()
    // Recomputed on each read; it falls back to today while the selection is null.
    override val firstVisibleWeekDate: LocalDate get() = selectedDateLiveData.value ?: today

    val selectedDateLiveData = MutableLiveData(today)
    override val selectedDate: LiveData<LocalDate> = selectedDateLiveData
    val expansionModeLiveData = MutableLiveData(CalendarViewType.WEEK)
    override val viewMode: LiveData<CalendarViewType> = expansionModeLiveData
    override val currentMonth = MutableLiveData(YearMonth.from(today))
    override val loadedMonths = MutableLiveData<Collection<YearMonth>>(emptySet())
    override val isLoading = MutableLiveData(false)
    override val scrollTarget = MutableLiveData<LocalDate>()

    // The store receives the same selection LiveData this class writes, so it sees each change of
    // selection.
    private val store: CalendarStore = storeFactory.create(startDate, endDate, false, selectedDateLiveData)
    // Each emission of the daily counters is copied into a new HashMap before it is wrapped, so
    // CalendarEvents does not share the store's map.
    override val events: LiveData<CalendarEvents> = store.getDailyCountersCache().asFlow().map { CalendarEvents(HashMap(it)) }.asLiveData()
    val eventsLiveData: LiveData<List<CalendarItem>> = store.getListItemsFlow().asLiveData()

    /** Bumped whenever the screen is told its items changed elsewhere. */
    val changeTracker = MutableLiveData<Int>()

    // PublishSubjects emit only to current subscribers; a date sent before anyone subscribes is
    // lost.
    private val focusedDates = PublishSubject.create<LocalDate>()
    override val focusedDateSubject: Observable<LocalDate> = focusedDates
    private val selectedDates = PublishSubject.create<LocalDate>()
    val selectedDateSubject: Observable<LocalDate> = selectedDates
    private val errors = PublishSubject.create<Pair<ContentKind, Throwable>>()
    val errorSubject: Observable<Pair<ContentKind, Throwable>> = errors

    /** The date at the top of the agenda list. */
    var currentDate: LocalDate = today
        private set

    /** The card layout of the template's events, once the document has loaded. */
    var agendaDisplayOptions: SGVModel? = null

    private var filterParams: List<ParamValue<*>>? = null
    // The months already requested. loadMonth skips any month in this set, and a month leaves it
    // only on refresh or when its events fail to load.
    private val loadingMonths = HashSet<YearMonth>()

    val isServerSideFilterEnabled: Boolean get() = serverFiltersEnabled

    /** The template's first item view lays out the agenda's event cards. */
    override fun onTemplateLoaded(template: TemplateModel) {
        super.onTemplateLoaded(template)
        // Null for any other template type, or when the template has no item views.
        agendaDisplayOptions = (template as? CalendarV2TemplateModel)?.itemViews?.firstOrNull()?.rootView
    }

    // Only widens the base method's visibility to public.
    public override fun setAutoLoad(autoLoad: Boolean) {
        super.setAutoLoad(autoLoad)
    }

    fun initializeWithDocument(
        documentId: String?,
        params: List<ParamValue<*>?>?,
        filters: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?,
        favoriteId: String?
    ) {
        filterParams = filters
        // Null entries are dropped from params before the document is opened.
        openDocumentWithFavorite(documentId, params?.filterNotNull(), parameterData, documentContext, null, false, favoriteId)
        // The template (its item views lay out the agenda's cards) is fetched as the list template's is.
        refreshDocument()
    }

    /** Drops every loaded day and loads the selected month again; [force] also clears the counts. */
    fun refreshEntireDocument(force: Boolean) {
        // Both sets are cleared first, so that loadMonth, which skips months already in
        // loadingMonths, fetches the month again.
        loadingMonths.clear()
        loadedMonths.value = emptySet()
        // The daily counters are LiveData that the store sets, so they are reset here, on the main thread.
        if (force) {
            store.resetFailedCounters()
        }
        viewModelScope.launch(dispatchers.ioContext) {
            store.resetCalendarListItems()
            loadMonth(YearMonth.from(currentDate))
        }
    }

    /** Goes back to today and loads it again. */
    fun retryLoad() {
        // selectDate moves currentDate to today, so today's month is the one refreshEntireDocument
        // then reloads.
        selectDate(today)
        refreshEntireDocument(true)
    }

    fun subscribeToItemRefresh(documentId: String) {
        // An error ends this subscription and is reported on errorSubject as a Document error;
        // later screen events are then no longer received.
        disposables.add(screenEvents.getScreenEvents(documentId).subscribe({
            // Uses postValue because the event may arrive off the main thread; the counter starts
            // at 1 from a null value.
            changeTracker.postValue((changeTracker.value ?: 0) + 1)
            refreshEntireDocument(true)
        }, { error -> errors.onNext(Pair(ContentKind.Document, error)) }))
    }

    fun onExpansionStateChanged(state: ExpandableLayoutBehavior.ExpansionState) {
        // Any state other than Expanded, passing states included, shows the week strip.
        expansionModeLiveData.value =
            if (state == ExpandableLayoutBehavior.ExpansionState.Expanded) CalendarViewType.MONTH else CalendarViewType.WEEK
    }

    // A date with no counter entry, or a null date, counts as having no events.
    fun isDateWithEvents(date: LocalDate?): Boolean = (store.getCounters()[date] ?: 0) > 0

    fun trackQuickActionTapped() {
        appseeAnalytics.get().trackActionTap(QUICK_ACTION)
    }

    override fun selectDate(date: LocalDate) {
        // A date outside the range is pulled to its nearest end, so a date before startDate
        // selects startDate itself.
        val clamped = date.coerceIn(startDate, endDate)
        currentDate = clamped
        selectedDateLiveData.value = clamped
        currentMonth.value = YearMonth.from(clamped)
        selectedDates.onNext(clamped)
        loadMonth(YearMonth.from(clamped))
    }

    override fun focusDate(date: LocalDate?) {
        // Only a non-null date moves currentDate and is emitted; focusing neither changes the
        // selection nor loads a month.
        if (date != null) {
            currentDate = date
            focusedDates.onNext(date)
        }
    }

    override fun onDatePickerVisibleMonthChange(month: YearMonth) {
        currentMonth.value = month
        loadMonth(month)
    }

    override fun onAgendaScrolling(date: LocalDate) {
        // Nothing is selected or loaded while scrolling; that waits for
        // onAgendaScrolledAndStopped.
        currentDate = date
        scrollTarget.value = date
    }

    override fun onAgendaScrolledAndStopped(position: Int) {
        // Nothing happens when the rows are not yet loaded or the position lies outside them.
        eventsLiveData.value?.getOrNull(position)?.date?.let { date ->
            currentDate = date
            selectedDateLiveData.value = date
            loadMonth(YearMonth.from(date))
        }
    }

    /** The agenda rows come from the calendar store, not from the list filter's groups. */
    override fun refreshItems(): List<Calendar2ListItem> =
        store.getEventsByDate().values.filterNotNull().flatten().distinct()

    /** Loads the counts and the events of one month, once. */
    private fun loadMonth(month: YearMonth) {
        // Without a document id nothing is fetched and the month is not marked, so a later call
        // can still load it.
        val documentId = documentId2 ?: return
        // add returns false for a month already requested, so repeated calls fetch each month only
        // once.
        if (!loadingMonths.add(month)) {
            return
        }
        // startDate is a month's first day and endDate a month's last, so for any month inside the
        // range these bounds are simply its own first and last day.
        val from = maxOf(month.atDay(1), startDate)
        val to = minOf(month.atEndOfMonth(), endDate)
        // Uses postValue because refreshEntireDocument calls this from the IO dispatcher.
        isLoading.postValue(true)
        viewModelScope.launch(dispatchers.ioContext) {
            try {
                // Counts and events are fetched in separate try blocks, so a failed count fetch
                // still lets the events load.
                val counts = calendarDataSource.fetchDailyCounts(
                    documentId, documentContext?.let { JsonParser.parseString(it) }, null, parameterData, filterParams,
                    from.toStartOfDayMillis(), to.toEndOfDayMillis(), null
                )
                store.onDailyCountersFetched(from, to, counts)
            } catch (e: Exception) {
                store.onDailyCountersFetchingFailed(from, to)
                errors.onNext(Pair(ContentKind.Counts, e))
            }
            try {
                // Uses the store's first known group id, or the document id before any group is
                // known; blockingGet holds the IO thread until the group arrives.
                val group = calendarDataSource.getGroup(
                    store.getGroupIds().firstOrNull() ?: documentId, documentId, null, parameterData,
                    QueryParameters(TimeSpanCondition(from, to)), documentContext, filterParams, null
                ).blockingGet()
                store.onNewListItems(group.items, null, listOf(group.id), from, to)
                // A month counts as loaded only once its events are stored; a failed count fetch
                // alone still lets it be marked loaded.
                loadedMonths.postValue((loadedMonths.value ?: emptySet()) + month)
            } catch (e: Exception) {
                // Removing the month lets a later selection or scroll request it again.
                loadingMonths.remove(month)
                store.onEventsFetchingFailed(from, to)
                errors.onNext(Pair(ContentKind.Group, e))
            }
            // Reached after either outcome, because both failures are caught above.
            isLoading.postValue(false)
        }
    }

    override fun onCleared() {
        // Ends the screen-event subscriptions added in subscribeToItemRefresh.
        disposables.clear()
        super.onCleared()
    }

    private companion object {
        /** The calendar reaches this many months before and after today. */
        const val MONTHS_AROUND_TODAY = 12L
        const val QUICK_ACTION = "Quick Action"
    }
}
