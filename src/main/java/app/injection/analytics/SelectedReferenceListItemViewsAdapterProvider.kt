package app.injection.analytics

import app.di.screens.ReferenceCardListAdapter
import app.logging.Logger2
import app.settings2.SettingsFlags
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import java.util.HashMap

/**
 * An object that keeps a map of ids to ReferenceCardListAdapter.
 * If you need an adapter of SelectedListItemViewList, rather than manage this yourself, use this object.
 */
class SelectedReferenceListItemViewsAdapterProvider(
        private val themeColors: Provider<ThemeColors>,
        private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
        private val mobileCardsPropertyProvider: SettingsFlags) {
    
    /**
     * Cards adapters cached by Input id; entries stay until clear runs.
     */
    private val adapters: HashMap<String, ReferenceCardListAdapter> = HashMap()

    fun clear(){
        adapters.clear()
    }

    /**
     * Returns the adapter for the given Input.
     *
     * @param multiSelectListInput The Input that you want an Adapter for
     * @return The cached Adapter for the Input's id, or a new one if none exists
     */
    fun getAdapter(multiSelectListInput: Input):ReferenceCardListAdapter{
        val id: String? = multiSelectListInput.id
        val getAdapter: ReferenceCardListAdapter?
        if (id != null) {
            // Looks up a prior adapter for this id before creating one.
            getAdapter = adapters[id]
            if(getAdapter == null){
                // Created and cached in one step so repeated requests with this id reuse one
                // adapter.
                val adapter: ReferenceCardListAdapter = ReferenceCardListAdapter(themeColors, appseeAnalyticsTrackerProvider, mobileCardsPropertyProvider)
                adapters[id] = adapter
                return adapter
            }
        } else {
            Logger2.log("Input has no id, likely an issue with instance configuration or the instance is pre-Quebec")
            // No id means no caching: every call returns a new adapter and the log line repeats.
            return ReferenceCardListAdapter(themeColors, appseeAnalyticsTrackerProvider, mobileCardsPropertyProvider)
        }
        // Only a cache hit reaches here, so this is the found adapter.
        return getAdapter
    }
}
