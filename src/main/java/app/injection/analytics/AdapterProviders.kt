package app.injection.analytics

import app.logging.Logger2

/**
 * A class that wraps up the different Adapter Providers that plugin to different viewTypes of the app, so they can be cleared together.
 */
class AdapterProviders(
        val multiSelectReferenceListAdapterProvider: MultiSelectReferenceListAdapterProvider,
        val selectedReferenceListItemViewsAdapterProvider: SelectedReferenceListItemViewsAdapterProvider,
        val selectedReferenceListDisplayValueAdapterProvider: SelectedReferenceListDisplayValueAdapterProvider
) {
    /**
     * Building this wrapper empties all three caches, so each new instance starts with no cached
     * adapters.
     */
    init {
        Logger2.log("Clearing adapter providers")
        // The three providers are cleared independently; order among them does not matter.
        multiSelectReferenceListAdapterProvider.clear()
        selectedReferenceListItemViewsAdapterProvider.clear()
        selectedReferenceListDisplayValueAdapterProvider.clear()
    }
}
