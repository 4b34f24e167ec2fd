package app.injection.analytics

import app.di.screens.ReferenceListAdapter2
import app.logging.Logger2
import app.res.OfflineModeManager
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import java.util.HashMap

/**
 * An object that keeps a map of ids to MultiSelectListAdapters.
 * If you need an adapter of MultiSelectItemViewList, rather than manage this yourself, use this object.
 */
class SelectedReferenceListDisplayValueAdapterProvider(
        private val themeColors: Provider<ThemeColors>,
        private val offlineModeTracker: OfflineModeManager) {

    /**
     * Cache of adapters keyed by Input id, kept until clear is called.
     */
    private val adapters: HashMap<String, ReferenceListAdapter2> = HashMap()

    fun clear() {
        adapters.clear()
    }

    /**
     * Provides the adapter for the given Input.
     *
     * @param multiSelectListInput The Input that you want an Adapter for
     * @return The cached Adapter for the Input's id, or a new one if none exists
     */
    fun getAdapter(multiSelectListInput: Input): ReferenceListAdapter2 {
        val id: String? = multiSelectListInput.id
        val getAdapter: ReferenceListAdapter2?
        if (id != null) {
            // A hit returns the stored adapter; a miss falls through to creation below.
            getAdapter = adapters.get(id)
            if (getAdapter == null) {
                // Stored under the id so later requests for the same Input share it.
                val adapter = ReferenceListAdapter2(themeColors, offlineModeTracker)
                adapters[id] = adapter
                return adapter
            }
        } else {
            Logger2.log("Input has no id, likely an issue with instance configuration or the instance is pre-Quebec")
            // An Input with no id gets an uncached adapter each time.
            return ReferenceListAdapter2(themeColors, offlineModeTracker)
        }
        // Only reached on a cache hit, so the value is set.
        return getAdapter
    }
}
