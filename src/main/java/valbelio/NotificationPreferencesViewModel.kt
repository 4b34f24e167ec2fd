/*
 * Loads one category's notification preferences from NotificationSettingsRepository, keeps only
 * those that are not read-only for the given channel, and publishes screen states through a
 * BehaviorSubject. fetchPreferences stores the filtered list, and togglePreference relies on it,
 * so toggling does nothing until a fetch has succeeded. Every subscription is cleared when the
 * view model is cleared.
 */
package valbelio

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.Preference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import app.favorites.NotificationSettingsRepository

class NotificationPreferencesViewModel(private val settingsManager: NotificationSettingsRepository) : ViewModel() {

    /**
     * Holds the last list that was published; it is null until a fetch completes.
     */
    private var preferences: List<Preference>? = null

    private val stateSubject: BehaviorSubject<PreferencesState> = BehaviorSubject.create()

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * hide() exposes the state as a plain Observable, so callers cannot push states into it.
     */
    val state: Observable<PreferencesState> get() = stateSubject.hide()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun fetchPreferences(categoryId: String, channelName: String) {

        stateSubject.onNext(PreferencesState.LoadingState)

        val singleObservable =
            settingsManager.getCategoryPreferences(categoryId)
                .filter { it.result != null }
                .map { it.result as NotificationCategoryPreferencesResponse }
                .map { notificationSettingsResponse ->
                    notificationSettingsResponse.preferences.forEach { preference ->
                        preference.setIsActiveForCurrentChannel(channelName)
                        // Each preference is marked for the current channel before the readOnly
                        // filter below reads it.
                        preference.setIsReadOnlyForCurrentChannel(channelName)
                    }
                    notificationSettingsResponse.preferences
                }
                .flatMapObservable { it.toObservable() }
                .filter { !it.readOnly }
                .toList()
                .map {
                    // Stored before publishing, so the positions the fragment passes to
                    // togglePreference index the list it was shown.
                    preferences = it
                    if (it.isEmpty())
                        stateSubject.onNext(PreferencesState.EmptyState)
                    else {
                        stateSubject.onNext(PreferencesState.ListReady(it))
                    }
                }

        // The chain's own value is only Unit; on success it just logs, and on error it sends
        // EmptyState so the screen leaves the spinner.
        singleObservable.observeOnMainSingle()
            .subscribeBy(onSuccess = { Logger.debug("Got notification preferences for category $categoryId") }, onError = {
                stateSubject.onNext(PreferencesState.EmptyState)
                Logger.error("Couldn't fetch notification preferences for category $categoryId - ${it.message}")
            })
            .addTo(disposables)
    }

    /**
     * The repository gets the whole stored list with the chosen item, and its result replaces the
     * stored list before ListReady is sent again.
     */
    fun togglePreference(checked: Boolean, position: Int, channelName: String) {

        preferences?.let {
            settingsManager.updatePreference(
                checked,
                it[position],
                channelName,
                it
            )
                .observeOnMainSingle()
                .subscribeBy(onSuccess = {
                    this.preferences = it
                    this.preferences?.let { preferences ->
                        stateSubject.onNext(PreferencesState.ListReady(preferences))
                    }
                    Logger.debug("Successfully toggled pref $it")
                }, onError = {
                    this.preferences?.let { preferences ->
                        stateSubject.onNext(PreferencesState.ListReady(preferences))
                    }
                    Logger.exception(it, "Could not toggle pref ${it.message}")
                })
                .addTo(disposables)
        }
    }
}
