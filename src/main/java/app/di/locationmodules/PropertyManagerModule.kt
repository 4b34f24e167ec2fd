/*
 * Creates one SettingsStore per ViewModel and hands that same object out under each settings
 * interface it fulfils. The AllSettings provider is the only one that constructs anything. Every
 * other provider takes the AllSettings instance and returns it unchanged, narrowed to one
 * interface. Because all bindings are ViewModel-scoped, consumers injected into one ViewModel
 * share a single store and see each other's changes, while another ViewModel gets its own.
 */
package app.di.locationmodules

import app.settings2.AccessibilitySettings
import app.settings2.AllSettings
import app.settings2.AppSettings
import app.settings2.ClockSettings
import app.settings2.PreferenceFlags
import app.settings2.SettingsFlags
import app.settings2.SettingsLoader
import app.settings2.SettingsStore
import app.settings2.ThemeSettings
import app.settings2.TimeSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Dependency Injection Module for the mobile property manager.
 * This module provides the property manager and exposes it through
 * each of the interfaces it implements.
 */
@Module
@InstallIn(ViewModelComponent::class)
object PropertyManagerModule {

    /**
     * Returns the shared store typed as AppSettings, the same reference.
     */
    @Provides
    @ViewModelScoped
    fun provideMobileProperty(
        mobilePropertyManager: AllSettings
    ): AppSettings = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun providePropertyManager(
    ): AllSettings = SettingsStore()

    @Provides
    @ViewModelScoped
    fun provideProperty(
        mobilePropertyManager: AllSettings
    ): ClockSettings = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideDisplayProperty(
        mobilePropertyManager: AllSettings
    ): PreferenceFlags = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideSettingsProperty(
        mobilePropertyManager: AllSettings
    ): SettingsFlags = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideHeadingProperty(
        mobilePropertyManager: AllSettings
    ): SettingsLoader = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideGeoProperty(
        mobilePropertyManager: AllSettings
    ): TimeSettings = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideLocationProperty(
        mobilePropertyManager: AllSettings
    ): ThemeSettings = mobilePropertyManager

    @Provides
    @ViewModelScoped
    fun provideTrackingProperty(
        mobilePropertyManager: AllSettings
    ): AccessibilitySettings = mobilePropertyManager
}
