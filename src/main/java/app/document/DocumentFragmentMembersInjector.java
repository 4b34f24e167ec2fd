/*
 * A Dagger members injector that fills the injected fields of DocumentFragment from eight
 * providers. injectMembers resolves each provider once per call and assigns the result. The
 * exception is documentCache, which receives the provider itself so the fragment resolves it on
 * demand. The static inject methods write single fields directly, which works because they share
 * the fragment's package.
 */
package app.document;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;

import app.di.debug.DebugPreferences;

import app.state.ThemeColorsLiveData;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import offline.banner.OfflineBannerController;

import app.permission.PermissionHelper2;

public final class DocumentFragmentMembersInjector <T extends DocumentTemplateViewModel> implements MembersInjector<DocumentFragment<T>> {
    private final javax.inject.Provider<TabMenuController> navigationManagerProvider;
    private final javax.inject.Provider<DebugPreferences> navigatorProvider;
    private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
    private final javax.inject.Provider<OfflineBannerController> offlineHandlerProvider;
    private final javax.inject.Provider<app.state.ThemeColors> documentCacheProvider;
    private final javax.inject.Provider<ThemeColorsLiveData> headerStateProvider;
    private final javax.inject.Provider<OfflineModeManager> networkStatusProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public DocumentFragmentMembersInjector(javax.inject.Provider<TabMenuController> navigationManagerProvider, javax.inject.Provider<DebugPreferences> navigatorProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<OfflineBannerController> offlineHandlerProvider, javax.inject.Provider<app.state.ThemeColors> documentCacheProvider, javax.inject.Provider<ThemeColorsLiveData> headerStateProvider, javax.inject.Provider<OfflineModeManager> networkStatusProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.offlineHandlerProvider = offlineHandlerProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.headerStateProvider = headerStateProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Factory used in place of the constructor; the type parameter is fixed per instance.
     */
    public static <T extends DocumentTemplateViewModel> MembersInjector<DocumentFragment<T>> create(javax.inject.Provider<TabMenuController> navigationManagerProvider, javax.inject.Provider<DebugPreferences> navigatorProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<OfflineBannerController> offlineHandlerProvider, javax.inject.Provider<app.state.ThemeColors> documentCacheProvider, javax.inject.Provider<ThemeColorsLiveData> headerStateProvider, javax.inject.Provider<OfflineModeManager> networkStatusProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocumentFragmentMembersInjector<T>(navigationManagerProvider, navigatorProvider, permissionHelperProvider, offlineHandlerProvider, documentCacheProvider, headerStateProvider, networkStatusProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentFragment<T> instance) {
        // Each call to get() may give a new or shared instance depending on the provider's scope.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
        injectOfflineHandler(instance, offlineHandlerProvider.get());
        // Passes the provider unresolved, matching the fragment's Provider-typed field.
        injectDocumentCache(instance, documentCacheProvider);
        injectHeaderState(instance, headerStateProvider.get());
        injectNetworkStatus(instance, networkStatusProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the protected field directly, bypassing any setter.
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
