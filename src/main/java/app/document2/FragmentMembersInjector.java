/*
 * Injects six dependencies into fields of IndoorMapFentelinWrapperFragment. The injector stores
 * one provider per field. injectMembers resolves each provider once per call and hands the value
 * to a matching static setter, which writes the fragment field directly. Because the setters are
 * public and static, code outside injection can also use them to assign a single field. The
 * fragment's fields must be visible to this class, since they are written directly rather than
 * through fragment methods.
 */
package app.document2;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.indoormap.ContainerResolver;
import tabvisibility.BottomNavVisibilityHelper;
import map.performance.FentelinPerformanceTracker;
import viewmodel.ProviderMapViewModelFactory;

import dagger.MembersInjector;

/**
 * Static setters for field injection into the fentelin wrapper fragment. Parameter names do not
 * match the field types; the assigned field is what counts.
 */
public final class FragmentMembersInjector implements MembersInjector<IndoorMapFentelinWrapperFragment> {
    /**
     * Supplies the fragment's bottomNavVisibilityHelper, through setConfig.
     */
    private final javax.inject.Provider<BottomNavVisibilityHelper> configProvider;
    /**
     * Supplies indoorMapFentelinConductor, through setSessionStore.
     */
    private final javax.inject.Provider<FentelinConductor> sessionStoreProvider;
    private final javax.inject.Provider<FentelinPerformanceTracker> featureFlagsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> documentsStateProvider;
    /**
     * Supplies the viewModelFactory field, through setNavigator, not a navigation object.
     */
    private final javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider;
    private final javax.inject.Provider<ContainerResolver> preferencesProvider;

    public FragmentMembersInjector(javax.inject.Provider<BottomNavVisibilityHelper> configProvider, javax.inject.Provider<FentelinConductor> sessionStoreProvider, javax.inject.Provider<FentelinPerformanceTracker> featureFlagsProvider, javax.inject.Provider<LiveData<ThemeColors>> documentsStateProvider, javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider, javax.inject.Provider<ContainerResolver> preferencesProvider) {
        this.configProvider = configProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.documentsStateProvider = documentsStateProvider;
        this.navigatorProvider = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<IndoorMapFentelinWrapperFragment> create(javax.inject.Provider<BottomNavVisibilityHelper> configProvider, javax.inject.Provider<FentelinConductor> sessionStoreProvider, javax.inject.Provider<FentelinPerformanceTracker> featureFlagsProvider, javax.inject.Provider<LiveData<ThemeColors>> documentsStateProvider, javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider, javax.inject.Provider<ContainerResolver> preferencesProvider) {
        return new FragmentMembersInjector(configProvider, sessionStoreProvider, featureFlagsProvider, documentsStateProvider, navigatorProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(IndoorMapFentelinWrapperFragment instance) {
        setConfig(instance, configProvider.get());
        setSessionStore(instance, sessionStoreProvider.get());
        setFeatureFlags(instance, featureFlagsProvider.get());
        setDocumentsState(instance, documentsStateProvider.get());
        setNavigator(instance, navigatorProvider.get());
        setPreferences(instance, preferencesProvider.get());
    }

    /**
     * A plain assignment with no null check: passing null clears the field.
     */
    public static void setConfig(IndoorMapFentelinWrapperFragment instance, BottomNavVisibilityHelper config) {
        instance.bottomNavVisibilityHelper = config;
    }

    public static void setSessionStore(IndoorMapFentelinWrapperFragment instance, FentelinConductor sessionStore) {
        instance.indoorMapFentelinConductor = sessionStore;
    }

    public static void setFeatureFlags(IndoorMapFentelinWrapperFragment instance, FentelinPerformanceTracker featureFlags) {
        instance.indoorMapFentelinPerformanceTracker = featureFlags;
    }

    /**
     * Stores the LiveData object itself, not its current ThemeColors value, so the fragment
     * observes colour changes after injection instead of receiving a single snapshot.
     */
    public static void setDocumentsState(IndoorMapFentelinWrapperFragment instance, LiveData<ThemeColors> documentsState) {
        instance.themeColorsLiveData = documentsState;
    }

    public static void setNavigator(IndoorMapFentelinWrapperFragment instance, ProviderMapViewModelFactory navigator) {
        instance.viewModelFactory = navigator;
    }

    /**
     * Writes fentelinFragmentContainerProvider. The ContainerResolver is stored as is; nothing
     * resolves a container at injection time.
     */
    public static void setPreferences(IndoorMapFentelinWrapperFragment instance, ContainerResolver preferences) {
        instance.fentelinFragmentContainerProvider = preferences;
    }
}
