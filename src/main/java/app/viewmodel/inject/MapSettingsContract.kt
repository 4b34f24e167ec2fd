/*
 * Defines the map settings screen contract: State2 is either Loading or a Ready snapshot of cache
 * text and switch flags, Action lists inputs to the view model, and Effect carries one-off events.
 */
package app.viewmodel.inject

sealed class MapSettingsContract {

    sealed class State2 : MapSettingsContract() {
        object Loading : State2()

        /**
         * Every field is derived in the view model from the cache size and stored accessibility
         * settings.
         */
        data class Ready(
            val cacheSizeReadable: String,
            val showClearCacheOption: Boolean,
            val showZoomIsEnabled: Boolean,
            val showMapPatternIsEnabled: Boolean
        ) : State2()
    }

    sealed class Action : MapSettingsContract() {
        object InitRequested : Action()
        object ClearCacheRequested : Action()
        data class ZoomSwitchToggled(val enabled: Boolean) : Action()
        data class PatternsSwitchToggled(val enabled: Boolean) : Action()
        object ClearCacheConfirmed : Action()
    }

    sealed class Effect : MapSettingsContract() {
        object CloseScreen : Effect()
    }
}
