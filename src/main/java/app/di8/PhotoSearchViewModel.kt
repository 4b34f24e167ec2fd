/*
 * Holds whether photo search is active as observable state, which starts as false, and logs a
 * photo-search-start analytics event when it is created.
 */
package app.di8

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics

class PhotoSearchViewModel(appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>) : ViewModel() {
    private val searchActive = MutableLiveData<Boolean>(false)

    init {
        // Runs once per instance, so an instance kept across configuration changes does not log
        // the event again.
        appseeAnalyticsTrackerProvider.get().trackEventName(AppseeAnalytics.AnalyticsEvent.PHOTO_SEARCH_START.eventString)
    }

    fun getSearchActive(): LiveData<Boolean> {
        return searchActive
    }

    /**
     * LiveData's value setter must be called on the main thread.
     */
    fun setSearchActive(value: Boolean) {
        this.searchActive.value = value
    }
}
