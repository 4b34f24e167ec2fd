/*
 * Drives a theme settings screen: onAction turns intents into a state flow that moves between
 * Loading and Loaded, plus a shared flow of one-shot error effects. Selecting a variant applies it
 * through the theme repository, refreshes the session and reloads variants on the IO context, then
 * refreshes all bottom tabs on the main context. A performance trace covers this work: onAction
 * starts it and the selection coroutine stops it after the variants reload.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.factories3.PerformanceTraceRouter
import javax.inject.Provider
import app.refresh3.RefreshTrigger
import app.res.CoroutineDispatchers
import app.theme4.ThemeRepository
import app.trace.metadata.SelectThemeVariantTrace
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.theme.Variant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class SettingsThemeViewModel(
    private val themeRepository: ThemeRepository,
    private val mainRepository: UserSessionRepository,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val bottomTabsController: TabMenuController
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading screen until a Load intent or a completed
     * selection emits Loaded.
     */
    val themeStateFlow: MutableStateFlow<SettingsContract.State> =
        MutableStateFlow(SettingsContract.State.Loading)

    /**
     * With no replay, an effect emitted while nothing collects is lost; the one extra slot lets
     * emit return without waiting for a slow collector.
     */
    val eventFlow = MutableSharedFlow<SettingsContract.SideEffect>(extraBufferCapacity = 1)

    // Applies the variant in a separate coroutine; the performance trace started by the caller
    // is stopped once the sessions and variants have been refreshed.
    private suspend fun handleVariantSelected(variant: Variant) {
        viewModelScope.launch {
            themeStateFlow.emit(SettingsContract.State.Loading)
            // If the provider yields null, tracking is skipped and the selection goes on.
            appseeAnalyticsTrackerProvider.get()?.trackThemeOptionTap(variant.name)
            themeRepository.changeVariant(variant).onSuccess {
                withContext(coroutineDispatchers.ioContext) {
                    try {
                        mainRepository.refreshSession(RefreshTrigger.ForegroundResume).await()
                        // A null list becomes an empty Loaded state and null entries are dropped,
                        // e.g. [a, null, b] gives [a, b].
                        val variants = themeRepository.getVariantsProvider().get().orEmpty().filterNotNull()
                        themeStateFlow.emit(SettingsContract.State.Loaded(variants))
                        stopPerformanceTrace()
                    } catch (e: Exception) {
                        // On this path the state stays Loading and the trace is not stopped, but
                        // the tabs below still refresh.
                        eventFlow.emit(SettingsContract.SideEffect.ShowError)
                    }
                }
                withContext(coroutineDispatchers.mainContext) {
                    bottomTabsController.refreshAllTabs()
                }
            }.onFailure {
                // Runs only when changeVariant itself fails; nothing is refreshed and the state
                // stays Loading.
                eventFlow.emit(SettingsContract.SideEffect.ShowError)
            }
        }
    }

    private fun startPerformanceTrace() {
        performanceTraceRepository.startPerformanceTrace(SelectThemeVariantTrace)
    }

    private fun stopPerformanceTrace() {
        performanceTraceRepository.recordPerformanceTrace(SelectThemeVariantTrace)
    }

    fun onAction(action: SettingsContract.Intent) {
        viewModelScope.launch {
            when (action) {
                is SettingsContract.Intent.Load -> {
                    // Shows the supplied themes directly, with no repository call.
                    themeStateFlow.emit(SettingsContract.State.Loaded(action.themes))
                }

                is SettingsContract.Intent.VariantClicked -> {
                    // Selected is the only subtype handled here.
                    when (action) {
                        is SettingsContract.Intent.VariantClicked.Selected -> {
                            handleVariantSelected(action.variant)
                        }
                    }

                    // handleVariantSelected only launches a coroutine, so it returns at once and
                    // this line runs without waiting for the selection to finish.
                    startPerformanceTrace()
                }

            }
        }
    }
}
