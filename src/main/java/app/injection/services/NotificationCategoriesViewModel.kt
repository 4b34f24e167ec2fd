/*
 * Drives a notification-settings screen by turning repository calls into a sequence of
 * NotificationState values. Each public action first emits UpdatingPrefs, then runs an Rx chain
 * against NotificationSettingsRepository whose results push further states, typically
 * ClearCategories followed by CategoriesLoaded or HideCategories. The last loaded category list is
 * kept in memory, sorted by name, so a click position from the UI maps back to a category that is
 * published on a separate selection stream. All subscriptions share one CompositeDisposable,
 * disposed when the ViewModel is cleared.
 */
package app.injection.services

import app.notifications2.NotificationAnalytics
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.responces.Category
import app.favorites.NotificationSettingsRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith

class NotificationCategoriesViewModel(
    private val settingsManager: NotificationSettingsRepository,
    private val notificationAppseeTracker: NotificationAnalytics
) : ViewModel() {

    /**
     * Replays the latest state to each new subscriber, so a view that re-subscribes after a load
     * sees CategoriesLoaded rather than the whole ClearCategories/CategoriesLoaded pair.
     */
    private val stateSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<NotificationState> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    /**
     * Selections are one-shot events: nothing is replayed, so a click emitted while no one
     * observes is lost.
     */
    private val categorySelectionSubject: io.reactivex.rxjava3.subjects.PublishSubject<NotificationState> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Kept in the same sorted order last sent in CategoriesLoaded, so onCategoryClicked positions
     * match what the UI shows; empty until a fetch succeeds.
     */
    private var categories = listOf<Category>()

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still in flight so no state is pushed after the ViewModel is gone.
        disposables.dispose()
    }

    fun setAllCategoriesEnabled(checked: Boolean, channelName: String) {
        stateSubject.onNext(NotificationState.UpdatingPrefs)

        // updateChannelByName receives only the channel name; checked rides through andThen and
        // picks the success branch below. A failed management-flag lookup falls back to true, so
        // only the update or category fetch can reach ErrorState.
        val notificationUpdateDisposable =
            settingsManager
                .updateChannelByName(channelName)
                .andThen(io.reactivex.rxjava3.core.Single.just(checked))
                .flatMap { settingsManager.getCategoriesForChannel(channelName) }
                .zipWith(settingsManager.isNotificationsManagementEnabled().onErrorReturnItem(true))
                .observeOnMainSingle()
                .subscribeBy({ ex ->
                    stateSubject.onNext(NotificationState.ErrorState)
                    timber.log.Timber.Forest.e(
                        ex,
                        "Failed to update all notification prefs ${ex.message}"
                    )
                }, { (updatedCategories, showCategories) ->
                    // Update in-memory list of categories
                    categories = updatedCategories

                    // Sort the categories
                    categories = categories.sortedWith(CategoryNameComparator())

                    // If all categories were un-checked, clear out the list
                    if (checked) {
                        timber.log.Timber.Forest.d("Successfully enabled all notifications")
                        // Clear always precedes the new list or Hide so stale rows go first; e.g.
                        // checked=true with showCategories=true yields ClearCategories then
                        // CategoriesLoaded(sorted list).
                        if (showCategories == true) {
                            timber.log.Timber.Forest.d("Server allows categories to be shown")
                            stateSubject.onNext(NotificationState.ClearCategories)
                            stateSubject.onNext(NotificationState.CategoriesLoaded(categories))
                        } else {
                            timber.log.Timber.Forest.d("Server does not allow categories to be shown")
                            stateSubject.onNext(NotificationState.ClearCategories)
                            stateSubject.onNext(NotificationState.HideCategories)
                        }
                    } else {
                        timber.log.Timber.Forest.d("Successfully disabled all notifications")
                        notificationAppseeTracker.trackAllNotificationsDisabled()
                        stateSubject.onNext(NotificationState.ClearCategories)
                        stateSubject.onNext(NotificationState.HideCategories)
                    }
                })

        notificationUpdateDisposable.addTo(disposables)
    }

    /**
     * Runs in two stages: the zipped pair (channelEnabled, showCategories) sets the switch and
     * category visibility, then isChannelEnabled picks ReadOnlyChannel or ShowCategories. Here the
     * management flag has no fallback, so its failure also ends in ErrorState; success needs no
     * callback because both doOnSuccess steps emit directly.
     */
    fun refreshChannelState(channelName: String) {
        stateSubject.onNext(NotificationState.UpdatingPrefs)
        val refreshDisposable =
            settingsManager.canSwitchChannel(channelName)
                ?.zipWith(settingsManager.isNotificationsManagementEnabled())
                ?.doOnSuccess { pair ->
                    val channelEnabled = pair.first
                    val showCategories = pair.second
                    // These emissions sit upstream of observeOnMainSingle, so they reach observers
                    // on whatever thread the repository Singles deliver on.
                    if (channelEnabled) {
                        timber.log.Timber.Forest.d("Notification channel enabled on user level")
                        stateSubject.onNext(NotificationState.ChannelEnabled)
                    } else {
                        timber.log.Timber.Forest.d("Notification channel disabled on user level")
                        stateSubject.onNext(NotificationState.ChannelDisabled)
                    }

                    // Show Categories Logic
                    if (showCategories == true && channelEnabled == true) {
                        timber.log.Timber.Forest.d("Show categories enabled on server level")
                        // Starts an independent subscription whose ReadOnlyChannel, Clear/Show and
                        // CategoriesLoaded states can interleave with what the outer chain's next
                        // stage emits.
                        loadCategories(channelName)
                    }
                    if (showCategories == true && channelEnabled == false) {
                        timber.log.Timber.Forest.d("Allowed to show categories, but channel is not enabled on the user level")
                        stateSubject.onNext(NotificationState.ClearCategories)
                        stateSubject.onNext(NotificationState.HideCategories)
                    }
                    // Only (showCategories=true, channelEnabled=true) loads the list; e.g. (true,
                    // false) and (false, true) both emit ClearCategories then HideCategories.
                    if (showCategories == false) {
                        timber.log.Timber.Forest.d("Show categories disabled on server level")
                        stateSubject.onNext(NotificationState.ClearCategories)
                        stateSubject.onNext(NotificationState.HideCategories)
                    }
                }
                ?.flatMap { settingsManager.isChannelEnabled(channelName) }
                ?.doOnSuccess { isReadOnly ->
                    if (isReadOnly) {
                        // The isChannelEnabled result is read as a read-only flag: true locks the
                        // switch, false emits ShowCategories.
                        timber.log.Timber.Forest.d("Notifications are read only, disabling switch")
                        stateSubject.onNext(NotificationState.ReadOnlyChannel)
                    } else {
                        timber.log.Timber.Forest.d("Notifications are NOT read only, enabling switch")
                        stateSubject.onNext(NotificationState.ShowCategories)
                    }
                }
                ?.observeOnMainSingle()
                ?.subscribeBy({ error ->
                    stateSubject.onNext(NotificationState.ErrorState)
                    timber.log.Timber.Forest.e(
                        error,
                        "Unable to determine if notifications are enabled ${error.message}"
                    )
                })
                ?.addTo(disposables)

        // When canSwitchChannel returns null the safe-call chain yields null and nothing is
        // subscribed, so only ClearCategories follows UpdatingPrefs.
        refreshDisposable ?: stateSubject.onNext(NotificationState.ClearCategories)

    }

    /**
     * Emits ReadOnlyChannel before fetching; on success announces ClearCategories, ShowCategories,
     * CategoriesLoaded in that order. On failure only ClearCategories is sent, not ErrorState, and
     * the previous list stays in categories.
     */
    private fun loadCategories(channelName: String) {
        stateSubject.onNext(NotificationState.ReadOnlyChannel)
        val loadDisposable =
            settingsManager
                .getCategoriesForChannel(channelName)
                .map { CategorySorter.sortCategories(it) }
                .map { categories = it }
                .observeOnMainSingle()
                .subscribeBy({ error ->
                    stateSubject.onNext(NotificationState.ClearCategories)
                    timber.log.Timber.Forest.e(
                        error,
                        "Couldn't fetch notification categories ${error.message}"
                    )
                }, {
                    stateSubject.onNext(NotificationState.ClearCategories)
                    stateSubject.onNext(NotificationState.ShowCategories)
                    stateSubject.onNext(NotificationState.CategoriesLoaded(categories))
                    timber.log.Timber.Forest.d("Got notification category list")
                })

        loadDisposable.addTo(disposables)
    }

    // Sorts the Categories by name
    private object CategorySorter {
        /**
         * Sorts in place and returns the same instance, so the list emitted by
         * getCategoriesForChannel is mutated; lists of zero or one element are returned untouched.
         */
        fun sortCategories(categories: MutableList<Category>): MutableList<Category> {
            if (categories.size > 1) {
                categories.sortWith(CategoryNameComparator())
            }
            return categories
        }
    }

    fun onCategoryClicked(position: Int) {
        // An out-of-range position, or any click before a load, throws IndexOutOfBoundsException.
        val category = categories[position]
        categorySelectionSubject.onNext(
            NotificationState.CategorySelected(
                category.sys_id.orEmpty(),
                category.name
            )
        )
    }

    fun getCategorySelectionStream(): io.reactivex.rxjava3.core.Observable<NotificationState> = categorySelectionSubject.hide()

    /**
     * hide() exposes the subject only as an Observable, so callers can subscribe but cannot push
     * states.
     */
    fun getStateStream(): io.reactivex.rxjava3.core.Observable<NotificationState> = stateSubject.hide()

    class CategoryNameComparator : Comparator<Category> {
        // Plain String ordering is case-sensitive: "Zebra" sorts before "apple" because uppercase
        // code units are smaller.
        override fun compare(o1: Category, o2: Category): Int =
            compareValues(o1.name, o2.name)
    }

}
