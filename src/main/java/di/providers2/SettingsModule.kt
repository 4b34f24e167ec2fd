/*
 * Builds the settings theme view model, the accessibility voice-over helper and the theme
 * view-holder binder from dependencies the caller passes in; no instance is kept, so each call
 * returns a new one.
 */
package di.providers2

import androidx.lifecycle.LiveData
import app.di.factories3.PerformanceTraceRouter
import app.res.CoroutineDispatchers
import app.settings.SettingsAccessibilityVoiceOver
import app.settings.SettingsThemeViewModel
import app.settings.ThemeViewHolderBinder
import app.state.ThemeColors
import app.theme4.ThemeRepository
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController
import com.zennetec.sdk.analytics.AppseeAnalytics
import javax.inject.Provider

/**
 * The settings screen's objects that the providers beside this file hand out.
 */
internal object SettingsModule {
    /**
     * Arguments go to the constructor in the order received; the analytics tracker is passed as
     * its Provider, so it is not obtained here.
     */
    fun createSettingsThemeViewModel(
        themeRepository: ThemeRepository,
        mainRepository: UserSessionRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
        coroutineDispatchers: CoroutineDispatchers,
        bottomTabsController: TabMenuController
    ): SettingsThemeViewModel = SettingsThemeViewModel(
        themeRepository, mainRepository, performanceTraceRepository, appseeAnalyticsTrackerProvider,
        coroutineDispatchers, bottomTabsController
    )

    fun createAccessibilityVoiceOver(): SettingsAccessibilityVoiceOver = SettingsAccessibilityVoiceOver()

    /**
     * Takes the voice-over helper as a parameter rather than creating one, so the caller decides
     * whether it is shared.
     */
    fun createThemeViewHolderBinder(
        themeColorsLiveData: LiveData<ThemeColors>,
        settingsAccessibilityVoiceOver: SettingsAccessibilityVoiceOver
    ): ThemeViewHolderBinder = ThemeViewHolderBinder(themeColorsLiveData, settingsAccessibilityVoiceOver)
}
