package app.injection.analytics

import app.logging.Logger2
import app.settings2.SettingsFlags
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.di.screens.ReferenceListAdapter
import java.util.HashMap

/**
 * An object that keeps a map of ids to MultiSelectListAdapters.
 * If you need an adapter of MultiSelectListItems, rather than manage this yourself, use this object.
 */
class MultiSelectReferenceListAdapterProvider(
        private val themeColors: Provider<ThemeColors>,
        private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
        private val mobileCardsPropertyProvider: SettingsFlags) {

    /**
     * Adapters are cached per Input id and live until clear is called.
     */
    private val adapters: HashMap<String, ReferenceListAdapter> = HashMap()

    /**
     * Drops every cached adapter; later calls build fresh ones.
     */
    fun clear(){
        adapters.clear()
    }

    /**
     * Provides the adapter for the given Input.
     *
     * @param multiSelectListInput The Input that you want an Adapter for
     * @return The cached Adapter for the Input's id, or a new one if none exists
     */
    fun getAdapter(multiSelectListInput: Input):ReferenceListAdapter{
        // Id is nullable, and an Input without one can never be cached.
        val id: String? = multiSelectListInput.id
        val getAdapter: ReferenceListAdapter?
        if (id != null) {
            getAdapter = adapters[id]
            if(getAdapter == null){
                // A new adapter is stored under the id before it is returned, so the next call
                // with the same id gets this same instance.
                val adapter: ReferenceListAdapter = ReferenceListAdapter(themeColors, appseeAnalyticsTrackerProvider, mobileCardsPropertyProvider)
                adapters[id] = adapter
                return adapter
            }
        } else {
            // Without an id a fresh adapter is returned on each call and never stored, so its
            // state is not shared.
            Logger2.log("Input has no id, likely an issue with instance configuration or the instance is pre-Quebec")
            return ReferenceListAdapter(themeColors, appseeAnalyticsTrackerProvider, mobileCardsPropertyProvider)
        }
        // Reached only when a cached adapter was found, so this value is not null here.
        return getAdapter
    }
}
