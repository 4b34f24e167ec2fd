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

/**
 * Field injectors for ParamsFragment; each one writes a package-private field directly. All of
 * them must run before onAttach and onCreateView, which use attachmentOptionsManager,
 * viewModelFactory and the rest.
 */
public final class ParamsFragmentInjector implements dagger.MembersInjector<ParamsFragment> {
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

    public static void injectEnabledLiveData(ParamsFragment fragment, LiveData<Boolean> liveData) {
        fragment.enabledLiveData = liveData;
    }

    public static void injectOfflineModeManager(ParamsFragment fragment, OfflineModeManager offlineModeManager) {
        fragment.offlineModeManager = offlineModeManager;
    }

    public static void injectFileType(ParamsFragment fragment, FileType fileType) {
        fragment.fileType = fileType;
    }

    public static void injectPermissionHelper(ParamsFragment fragment, PermissionHelper2 permissionHelper) {
        fragment.permissionHelper = permissionHelper;
    }

    public static void injectThemeColors(ParamsFragment fragment, LiveData<ThemeColors> liveData) {
        fragment.themeColors = liveData;
    }

    public static void injectViewModelFactory(ParamsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
