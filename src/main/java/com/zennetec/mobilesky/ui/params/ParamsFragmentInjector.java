/*
 * Fills ParamsFragment's package-private dependency fields from eleven javax.inject providers, in
 * the way a Dagger MembersInjector does. The constructor only stores the providers. injectMembers
 * resolves them at injection time and hands each result to a static setter, one per field. The
 * analytics dependency is the exception: its Provider is stored as is. The static setters let a
 * single field be set on its own.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.document.AttachmentOptionsManager;
import app.parameter.dialog.CalendarFactory;
import app.permission.PermissionHelper2;
import app.res.OfflineModeManager;
import app.settings2.PreferenceFlags;
import app.state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.sdk.analytics.AppseeAnalytics;

public final class ParamsFragmentInjector implements dagger.MembersInjector<ParamsFragment> {
    /**
     * Passed to the fragment whole rather than resolved, so the fragment calls get() only when a
     * redirection is confirmed.
     */
    private final javax.inject.Provider<AppseeAnalytics> providerProvider;
    private final javax.inject.Provider<CalendarFactory> calendarFactoryProvider;
    private final javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider;
    private final javax.inject.Provider<FileVault2> fileVault2Provider;
    private final javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider;
    private final javax.inject.Provider<LiveData<Boolean>> liveDataProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
    private final javax.inject.Provider<AccessibilityTextHelper> fileTypeProvider;
    private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2;
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * Only stores the providers; no dependency is resolved until injectMembers runs.
     */
    public ParamsFragmentInjector(javax.inject.Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<CalendarFactory> calendarFactoryProvider, javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider, javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider, javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<AccessibilityTextHelper> fileTypeProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.providerProvider = providerProvider;
        this.calendarFactoryProvider = calendarFactoryProvider;
        this.attachmentOptionsManagerProvider = attachmentOptionsManagerProvider;
        this.fileVault2Provider = fileVault2Provider;
        this.preferenceFlagsProvider = preferenceFlagsProvider;
        this.liveDataProvider = liveDataProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.fileTypeProvider = fileTypeProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.liveDataProvider2 = liveDataProvider2;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static factory that returns a new injector for each call, with the same argument order as
     * the constructor.
     */
    public static dagger.MembersInjector<ParamsFragment> create(javax.inject.Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<CalendarFactory> calendarFactoryProvider, javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider, javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider, javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<AccessibilityTextHelper> fileTypeProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ParamsFragmentInjector(providerProvider, calendarFactoryProvider, attachmentOptionsManagerProvider, fileVault2Provider, preferenceFlagsProvider, liveDataProvider, offlineModeManagerProvider, fileTypeProvider, permissionHelperProvider, liveDataProvider2, factoryProvider);
    }

    @Override
    public void injectMembers(ParamsFragment instance) {
        injectAnalyticsProvider(instance, providerProvider);
        injectCalendarFactory(instance, calendarFactoryProvider.get());
        injectAttachmentOptionsManager(instance, attachmentOptionsManagerProvider.get());
        injectFileVault(instance, fileVault2Provider.get());
        injectPreferenceFlags(instance, preferenceFlagsProvider.get());
        injectEnabledLiveData(instance, liveDataProvider.get());
        injectOfflineModeManager(instance, offlineModeManagerProvider.get());
        injectFileType(instance, fileTypeProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
        injectThemeColors(instance, liveDataProvider2.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * Stores the provider, not an instance.
     */
    public static void injectAnalyticsProvider(ParamsFragment fragment, javax.inject.Provider<AppseeAnalytics> provider) {
        fragment.analyticsProvider = provider;
    }

    public static void injectCalendarFactory(ParamsFragment fragment, CalendarFactory calendarFactory) {
        fragment.calendarFactory = calendarFactory;
    }

    public static void injectAttachmentOptionsManager(ParamsFragment fragment,
            AttachmentOptionsManager attachmentOptionsManager) {
        fragment.attachmentOptionsManager = attachmentOptionsManager;
    }

    public static void injectFileVault(ParamsFragment fragment, FileVault2 fileVault2) {
        fragment.fileVault = fileVault2;
    }

    public static void injectPreferenceFlags(ParamsFragment fragment, PreferenceFlags preferenceFlags) {
        fragment.preferenceFlags = preferenceFlags;
    }

    /**
     * Gets liveDataProvider, the Boolean one. Passing liveDataProvider2 here would not compile,
     * because the generic type arguments differ.
     */
    public static void injectEnabledLiveData(ParamsFragment fragment, LiveData<Boolean> liveData) {
        fragment.enabledLiveData = liveData;
    }

    public static void injectOfflineModeManager(ParamsFragment fragment, OfflineModeManager offlineModeManager) {
        fragment.offlineModeManager = offlineModeManager;
    }

    /**
     * Fills the field named fileType with the AccessibilityTextHelper; ParamsFragment passes it on
     * to its ParamListAdapter.
     */
    public static void injectFileType(ParamsFragment fragment, AccessibilityTextHelper fileType) {
        fragment.fileType = fileType;
    }

    public static void injectPermissionHelper(ParamsFragment fragment, PermissionHelper2 permissionHelper) {
        fragment.permissionHelper = permissionHelper;
    }

    /**
     * Gets liveDataProvider2, the ThemeColors one, which the binding, toolbar and snackbars read.
     */
    public static void injectThemeColors(ParamsFragment fragment, LiveData<ThemeColors> liveData) {
        fragment.themeColors = liveData;
    }

    /**
     * Read by initViewModel to build the activity-scoped view model.
     */
    public static void injectViewModelFactory(ParamsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
