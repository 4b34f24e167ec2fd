package app.document;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;

import app.di.debug.DebugPreferences;

import app.state.ThemeColorsLiveData;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import offline.banner.OfflineBannerController;

import app.permission.PermissionHelper2;

/**
 * Assigns each injected field of DocumentFragment directly. It can do so because it is in the same
 * package as the protected fields.
 */
public final class DocumentFragmentMembersInjector <T extends DocumentTemplateViewModel> implements MembersInjector<DocumentFragment<T>> {

    /**
     * Each inject method writes one field and does no null check. A null argument leaves that
     * field null, and the fragment dereferences these fields without checks, so all of them must
     * be injected before onViewCreated.
     */
    public static <T extends DocumentTemplateViewModel> void injectNavigationManager(DocumentFragment<T> instance, TabMenuController navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static <T extends DocumentTemplateViewModel> void injectNavigator(DocumentFragment<T> instance, DebugPreferences navigator) {
        instance.navigator = navigator;
    }

    public static <T extends DocumentTemplateViewModel> void injectPermissionHelper(DocumentFragment<T> instance, PermissionHelper2 permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static <T extends DocumentTemplateViewModel> void injectOfflineHandler(DocumentFragment<T> instance, OfflineBannerController offlineHandler) {
        instance.offlineHandler = offlineHandler;
    }

    public static <T extends DocumentTemplateViewModel> void injectDocumentCache(DocumentFragment<T> instance, javax.inject.Provider<app.state.ThemeColors> documentCache) {
        instance.documentCache = documentCache;
    }

    /**
     * headerState must be set before addActionsToMenu runs, which reads its value directly.
     */
    public static <T extends DocumentTemplateViewModel> void injectHeaderState(DocumentFragment<T> instance, ThemeColorsLiveData headerState) {
        instance.headerState = headerState;
    }

    public static <T extends DocumentTemplateViewModel> void injectNetworkStatus(DocumentFragment<T> instance, OfflineModeManager networkStatus) {
        instance.networkStatus = networkStatus;
    }

    public static <T extends DocumentTemplateViewModel> void injectViewModelFactory(DocumentFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
