/*
 * Backs a favorites screen by keeping the user's favorite documents in LiveData, sorted in a
 * selectable order, with each item's creation time rendered as readable text. From init, three
 * repository LiveData sources are observed forever: the favorites list, a reload signal and a
 * loading flag. They feed onFavoritesChanged, onFavoritePageFetched and loadingState, and
 * onCleared detaches them. Every sort goes through sortList, which reads sortType, so
 * sortTypeLiveData must change before the list is re-sorted. Delete and rename failures reach the
 * view through errorMessages, while refreshEvents tells it the list order may have changed.
 */
package app.favorites

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.actions.ButtonEventResolver
import app.docviewer.DocumentViewModel
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.di.factories3.PerformanceTraceRouter
import app.screen.refresh.Preferences
import app.state.ThemeColors
import app.trace.metadata.OpenFavoritesTrace
import app.upload3.AttachmentFeatureGate
import app.livedata.SingleEventLiveData
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelCreatedDateComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelLastUsedComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import javax.inject.Provider
import io.reactivex.rxjava3.disposables.Disposable
import cache2.CacheManager
import logging.AppLogger
import logging.Logger2
import app.res.OfflineModeManager
import R2.R
import refresh2.RefreshContract
import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Most constructor dependencies pass straight to DocumentViewModel; only the trace router,
 * analytics provider, theme colors and session repository are also kept as properties here.
 */
class FavoritesViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    offlineModeTracker: OfflineModeManager,
    linkManager: LinkManager,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private var performanceTraceRepository: PerformanceTraceRouter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    private var appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    private val themeColors: Provider<ThemeColors>,
    private val mainRepository: UserSessionRepository,
    eventsRepository: ButtonEventResolver,
    wbaCoordinator: PendingResultStore
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
) {
    /**
     * Filled by showError with user-facing text when delete or rename calls fail.
     */
    private val errorMessages = SingleEventLiveData<String?>()
    /**
     * Emitted with null from onFavoritePageFetched and with a fresh Any() from onFavoriteOpened
     * and setSortType; only the emission matters, not the payload.
     */
    val refreshEvents = SingleEventLiveData<Any?>()
    /**
     * Starts at RECENTLY_VIEWED, the same value sortType falls back to when this holds null.
     */
    private val sortTypeLiveData = MutableLiveData(SortType.RECENTLY_VIEWED)
    /**
     * Has no value until the repository publishes a non-null list, so getEmptyState emits nothing
     * before then.
     */
    private val favoritesLiveData = MutableLiveData<MutableList<FavoriteModel>>()
    /**
     * The application context is used for string and plural lookups, so no screen context is held.
     */
    private val appContext: Context = application.applicationContext
    /*
     * #######################
     * ### Observers
     * #######################
     */
    private val favoritesObserver = Observer { favoriteModels: List<FavoriteModel>? ->
        this.onFavoritesChanged(
            favoriteModels
        )
    }
    /**
     * The signal's value is ignored; only the fact that it fired is used.
     */
    private val favoritePageObserver = Observer { updateSignal: Any? ->
        this.onFavoritePageFetched(
            updateSignal
        )
    }

    private val fetchStateObserver = Observer { isFetching: Boolean ->
            var showLoader = false
            // The loader shows only when the feature is enabled and a favorites fetch is running.
            if (mainRepository.isFeatureEnabled) {
                if (isFetching) {
                    showLoader = true
                }
            }
            // postValue is used so the update is safe when the state changes off the main thread.
            loadingState.postValue(
                showLoader
            )
    }

    init {
        // These observers are registered with observeForever, so no lifecycle removes them;
        // onCleared must detach them or the repository keeps this view model alive.
        favoritesRepository.getFavoritesLiveData().observeForever(this.favoritesObserver)
        favoritesRepository.getReloadSignal().observeForever(this.favoritePageObserver)

        favoritesRepository.getLoadingState().observeForever(this.fetchStateObserver)
    }

    /**
     * Produces a medium-length date in the default locale, using the calendar's default time zone,
     * so the result is the local calendar day of savedTime.
     */
    private fun formatDate(savedTime: Long): String? {
        val saveDate = Calendar.getInstance()
        saveDate.timeInMillis = savedTime
        var dateFormat: DateFormat =
            DateFormat.getDateInstance(DateFormat.MEDIUM) // formats a simple date
        dateFormat.timeZone = saveDate.timeZone
        return dateFormat.format(saveDate.time)
    }

    private fun formatQuantityString(quantity: Long, stringId: Int): String? {
        // The Long is narrowed to Int, and that one value both picks the plural form and fills its
        // placeholder; for example, 3 picks the form for 3 and prints "3".
        return this.appContext.resources.getQuantityString(stringId, quantity.toInt(), quantity.toInt())
    }

    fun formatCreationTime(savedTime: Long): String? {
        // Elapsed milliseconds since savedTime; a timestamp in the future gives a negative value.
        val microsec = Calendar.getInstance().timeInMillis - savedTime

        // TimeUnit conversions truncate, so 89 minutes gives hours = 1 and minutes = 89.
        val days = TimeUnit.MILLISECONDS.toDays(microsec)
        val hours = TimeUnit.MILLISECONDS.toHours(microsec)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(microsec)

        // Branches are checked from largest unit down: 25 hours gives days = 1 and the "created"
        // date text; 90 minutes gives days = 0 and hours = 1, so "1 hour" ago; 30 seconds or any
        // future time falls through to justNow.
        return if (days > 0) {
            appContext.getString(
                R.string.created,
                this.formatDate(savedTime)
            )
        } else if (hours > 0) {
            appContext.getString(R.string.hourly_ago, this.formatQuantityString(hours, R.plurals.hours))
        } else if (minutes > 0) {
            appContext.getString(R.string.minutes_ago, this.formatQuantityString(minutes, R.plurals.minutes))
        } else {
            appContext.getString(R.string.justNow)
        }
    }

    private fun onFavoritesChanged(published: List<FavoriteModel>?) {
        // A null publish is ignored, and the previously shown list stays.
        if (published == null) {
            return
        }
        AppLogger.v("Favorites Flow: listObserver: was triggered. favoriteList.size = " + published.size)
        // Each model gets its label written in place, and the label is computed only once per
        // publish, so relative texts like "5 minutes ago" do not update until the next publish.
        for (favoriteModel in published) {
            favoriteModel.creationDateAsString = formatCreationTime(favoriteModel.getCreationDate()).orEmpty()
        }
        // The list is copied before sorting so the repository's own list is not reordered;
        // setValue is safe here because LiveData observers run on the main thread.
        favoritesLiveData.value = sortList(published.toMutableList())
    }

    private fun onFavoritePageFetched(updateSignal: Any?) {
        AppLogger.v("Favorites Flow: onFavoriteScreenFetchedObserver: was triggered.")
        // Only the recently-viewed order sends this event; postValue lets it work from any thread.
        if (sortType == SortType.RECENTLY_VIEWED) {
            // notify observers that the list order may have changed
            refreshEvents.postValue(null)
        }
    }

    /*
     * ###############################################################
     * ### List Helper
     * ###############################################################
     */
    @SuppressLint("BinaryOperationInTimber")
    private fun sortList(favoriteList: MutableList<FavoriteModel>): MutableList<FavoriteModel> {
        AppLogger.v("Favorites Flow: sortList: was called. favoriteList.size = " + favoriteList.size + " | sortType = " + sortType.name)
        // Zero or one item is returned as the same instance, while longer lists always come back
        // as a new list.
        if (favoriteList.size < 2) {
            // nothing to sort with fewer than two items
            return favoriteList
        }
        // sortedWith is stable, so favorites whose keys compare equal keep their incoming order;
        // the when covers every SortType.
        val sortedFavorites: MutableList<FavoriteModel> = when (sortType) {
            SortType.ALPHABETICAL -> favoriteList.sortedWith(FavoriteModelNameComparator())
                .toMutableList()

            SortType.RECENTLY_VIEWED -> favoriteList.sortedWith(FavoriteModelLastUsedComparator())
                .toMutableList()

            // Ascending and descending share one comparator, with ascending passing false and
            // descending passing true.
            SortType.CREATED_DATE_ASCENDING -> favoriteList.sortedWith(
                FavoriteModelCreatedDateComparator(
                    false
                )
            )
                .toMutableList()

            SortType.CREATED_DATE_DESCENDING -> favoriteList.sortedWith(
                FavoriteModelCreatedDateComparator(
                    true
                )
            )
                .toMutableList()
        }
        return sortedFavorites
    }

    private val sortedFavorites: MutableList<FavoriteModel>
        get() {
            // When no list has arrived yet, this yields an empty list sorted under the current
            // sortType.
            val favorites = favoritesLiveData.value ?: ArrayList()
            return sortList(favorites)
        }

    /**
     * Returns the pending favorite's position only in alphabetical order; otherwise, or when no
     * model matches, it returns -1, because indexOf(null) finds nothing.
     */
    fun findSelectedIndex(): Int {
        var selectedIndex = -1
        if (sortType == SortType.ALPHABETICAL) {
            val favoriteList = favoritesLiveData.value
            if (favoriteList != null) {
                val pendingFavoriteId = navigator.getPendingFavoriteId()
                if (!pendingFavoriteId.isNullOrEmpty()) {
                    val favoriteModel = favoriteList.firstOrNull { model ->
                        val pendingFavoritesId = navigator.getPendingFavoriteId()
                        model.getFavoriteId() == pendingFavoritesId
                    }
                    selectedIndex = favoriteList.indexOf(favoriteModel)
                }
            }
        }
        // The pending id is cleared on every call, even when it was not used, so it is consumed at
        // most once.
        navigator.clearPendingFavoriteId()
        return selectedIndex
    }

    fun getEmptyState(): LiveData<Boolean>? {
        // Each call builds a new mapped LiveData that is true when the list is empty, so callers
        // should keep and observe one instance.
        return favoritesLiveData.map { it.isEmpty() }
    }

    fun getDocumentMetadata(favoriteModel: FavoriteModel): DocumentMetadata? {
        return this.documentRepository.getDocumentMetadata(favoriteModel.getDocumentId())
    }

    fun getErrorMessages(): SingleEventLiveData<String?> {
        return this.errorMessages
    }

    fun getFavoritesLiveData(): MutableLiveData<MutableList<FavoriteModel>> {
        return this.favoritesLiveData
    }

    val offlineBanner: LiveData<Boolean>
        get() = navigator.getScrollToTop()

    fun getMainRepository(): UserSessionRepository {
        return this.mainRepository
    }

    val sortType: SortType
        get() = sortTypeLiveData.value ?: SortType.RECENTLY_VIEWED

    fun getSortTypeLiveData(): MutableLiveData<SortType> {
        return this.sortTypeLiveData
    }

    fun getThemeColors(): Provider<ThemeColors> {
        return this.themeColors
    }

    /*
     * ########################
     * ### Lifecycle Methods
     * ########################
     */
    override fun onCleared() {
        super.onCleared()
        // The disposable is disposed only when it exists and is not already disposed.
        disposable?.takeIf { !it.isDisposed() }?.dispose()
        // Observers are removed by identity, so these must be the same field instances that init
        // registered.
        navigator.getFavoritesLiveData().removeObserver(this.favoritesObserver)
        navigator.getReloadSignal().removeObserver(this.favoritePageObserver)
        navigator.getLoadingState().removeObserver(this.fetchStateObserver)
    }

    private var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun deleteFavorite(favoriteModel: FavoriteModel) {
        // The returned Disposable is not kept, as the CheckResult suppression allows, so the call
        // runs to completion even after the screen goes away.
        navigator.removeScreenFromFavorites(favoriteModel)
            .subscribe(
                {
                    this.onDeleteSuccess()
                },
                { error: Throwable ->
                    Logger2.e(error)
                    // Fatal errors (the cache drops the favorite anyway) are kept from the user; they are still
                    // logged above.
                    if (!CacheManager.isFatalError(error)) {
                        this.showError("Error removing screen from favorites")
                    }
                })
    }

    private fun onDeleteSuccess() {
        // The favorites are reloaded after a removal so the list drops the deleted item.
        navigator.refreshFavorites()
    }

    @SuppressLint("CheckResult")
    fun renameFavorite(favoriteId: String, newTitle: String) {
        // Unlike delete, every rename failure is shown to the user.
        navigator.renameFavoriteTitle(favoriteId, newTitle)
            .subscribe(
                {
                    navigator.refreshFavorites()
                },
                { error: Throwable ->
                    Logger2.e(error)
                    this.showError("Error renaming a favorite screen")
                })
    }

    fun onFavoriteOpened(favoriteModel: FavoriteModel) {
        setStatusText(favoriteModel.id)
        // The last-used time is updated in place before re-sorting, so under RECENTLY_VIEWED the
        // opened favorite moves according to the last-used comparator.
        favoriteModel.setLastUsedDate(System.currentTimeMillis())
        if (sortType == SortType.RECENTLY_VIEWED) {
            // setValue here and below requires the main thread.
            favoritesLiveData.setValue(this.sortedFavorites)
            refreshEvents.setValue(Any())
        }
    }

    fun onPullToRefresh() {
        AppLogger.v("Favorites Flow: screenPulledToRefresh: was called.")
        // Success is ignored here, and errors are only logged, so the user sees no message when a
        // pull-to-refresh fails.
        navigator.fetchFavorites(true)
            .subscribe(
                {
                },
                { error: Throwable? ->
                    Logger2.e(error)
                })
    }

    fun setSortType(sortType: SortType) {
        // Choosing the current order again emits nothing and does not re-sort.
        if (this.sortType != sortType) {
            // The sort type must be stored first because sortedFavorites reads sortType; switching
            // from ALPHABETICAL to CREATED_DATE_DESCENDING in the other order would re-sort
            // alphabetically.
            sortTypeLiveData.value = sortType
            favoritesLiveData.value = this.sortedFavorites
            this.refreshEvents.value = Any()
        }
    }

    fun showError(errorMessage: String) {
        // setValue throws off the main thread, so showError must be called from it.
        errorMessages.setValue(errorMessage)
    }

    fun trackScreenView() {
        performanceTraceRepository.startPerformanceTrace(OpenFavoritesTrace)
    }

    /**
     * Each order carries the string resource for its label; RECENTLY_VIEWED is the default order.
     */
    enum class SortType(val stringRes: Int) {
        RECENTLY_VIEWED(R.string.sort_favorites_recently_viewed),
        CREATED_DATE_DESCENDING(R.string.sort_favorites_created_desc),
        CREATED_DATE_ASCENDING(R.string.sort_favorites_created_asc),
        ALPHABETICAL(R.string.sort_favorites_alphabetical);
    }
}
