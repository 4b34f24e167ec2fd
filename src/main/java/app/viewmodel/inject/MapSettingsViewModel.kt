/*
 * Turns map settings screen actions into state and effects. onAction launches each action in
 * viewModelScope. Switch toggles are written straight to accessibility settings. Init and a
 * confirmed clear-cache each build a Ready state from the cache size and stored settings, and the
 * clear-cache request sends CloseScreen on the effect flow. Failures in the load paths are logged
 * and leave the current state unchanged.
 */
package app.viewmodel.inject

import accessibility.AccessibilitySettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import indoormap.cache.ClearMapCacheUseCase
import indoormap.cache.GetCacheSizeInBytesUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.viewmodel.inject.MapSettingsContract.Action
import app.viewmodel.inject.MapSettingsContract.Effect
import app.viewmodel.inject.MapSettingsContract.State2

class MapSettingsViewModel(
    private val indoorMapLogger: MapEventHandler,
    private val settingsScreenStringProvider: FileSizeFormatter,
    private val accessibilityRepository: AccessibilitySettings,
    private val clearMapCacheUseCase: ClearMapCacheUseCase,
    private val getCacheSizeInBytesUseCase: GetCacheSizeInBytesUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<State2>(State2.Loading)
    val state: StateFlow<State2> = mutableState

    /**
     * With no replay, an effect emitted while nothing collects is dropped; the single extra buffer
     * slot lets emit return without waiting on a slow collector.
     */
    private val effectBus = MutableSharedFlow<Effect>(extraBufferCapacity = 1)
    val effects: SharedFlow<Effect> = effectBus

    /**
     * Each action runs in its own coroutine, so two quick requests may finish in any order and the
     * last state emitted wins.
     */
    fun onAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.PatternsSwitchToggled -> applyPatternsToggled(action)
                is Action.ZoomSwitchToggled -> applyZoomToggled(action)
                Action.InitRequested -> handleInit()
                Action.ClearCacheRequested -> emitClearCacheRequested()
                Action.ClearCacheConfirmed -> handleClearCacheConfirmed()
            }
        }
    }

    /**
     * State is not re-emitted here; the Ready flags change only on the next init or confirmed
     * clear.
     */
    private fun applyPatternsToggled(action: Action.PatternsSwitchToggled) {
        accessibilityRepository.setMapPatternsEnabled(action.enabled)
    }

    private fun applyZoomToggled(action: Action.ZoomSwitchToggled) {
        accessibilityRepository.setZoomButtonsEnabled(action.enabled)
    }

    private suspend fun handleInit() {
        // mapCatching turns any exception inside, including getOrThrow on a failed settings fetch,
        // into a failed Result, so the single onFailure covers both lookups.
        getCacheSizeInBytesUseCase().mapCatching { cacheSizeBytes ->
            val readable: String = settingsScreenStringProvider.formatSize(cacheSizeBytes)
            val accessibilityMode = accessibilityRepository.fetchAccessibilitySettings().getOrThrow()

            // The raw byte count travels with its text so the clear option shows only above zero,
            // e.g. 0 bytes hides it and 1 byte shows it.
            Triple(cacheSizeBytes, readable, accessibilityMode)
        }.onSuccess { (cacheSizeBytes, readable, accessibilityMode) ->
            mutableState.emit(
                State2.Ready(
                    cacheSizeReadable = readable,
                    showClearCacheOption = cacheSizeBytes > 0,
                    showZoomIsEnabled = accessibilityMode.zoomButtonsVisible,
                    showMapPatternIsEnabled = accessibilityMode.mapPatternsVisible
                )
            )
        }.onFailure { error ->
            indoorMapLogger.handle(IndoorMapLogEvent.InitFailed(error))
        }
    }

    private suspend fun handleClearCacheConfirmed() {
        // The cache is measured again after clearing, so the clear option reflects what remains;
        // if clearing fails, nothing is fetched and the old state stays.
        clearMapCacheUseCase().mapCatching {
            val cacheSizeBytes: Long = getCacheSizeInBytesUseCase().getOrThrow()
            val readable: String = settingsScreenStringProvider.formatSize(cacheSizeBytes)

            // Settings are fetched once per switch, and a failure in either fetch drops the whole
            // update.
            State2.Ready(
                cacheSizeReadable = readable,
                showClearCacheOption = cacheSizeBytes > 0,
                showZoomIsEnabled = accessibilityRepository.fetchAccessibilitySettings().getOrThrow().zoomButtonsVisible,
                showMapPatternIsEnabled = accessibilityRepository.fetchAccessibilitySettings().getOrThrow().mapPatternsVisible
            )
        }.onSuccess { newState ->
            mutableState.emit(newState)
        }.onFailure { error ->
            indoorMapLogger.handle(IndoorMapLogEvent.ClearCacheFailed(error))
        }
    }

    /**
     * Nothing is cleared here; clearing runs only on ClearCacheConfirmed.
     */
    private suspend fun emitClearCacheRequested() {
        effectBus.emit(Effect.CloseScreen)
    }
}
