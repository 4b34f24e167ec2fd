/*
 * Dagger members injector for CellFilterFragment that sets four fields: pickerCallbacks from the
 * ServerVersion provider, analytics, filterLiveData and viewModelFactory. injectMembers calls get
 * on three providers at injection time. analytics receives the Provider itself, so the tracker is
 * resolved later through that stored provider, not here. Each static inject method sets one field
 * and can be used alone.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;
import app.state.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the fields of a CellFilterFragment.
 */
public final class FilterValueMembersInjector implements MembersInjector<CellFilterFragment> {
    /**
     * Feeds the pickerCallbacks field, not a field named after the provider.
     */
    private final javax.inject.Provider<ServerVersion> deviceStateProvider;
    private final Provider<AppseeAnalytics> trackerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> viewModelDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FilterValueMembersInjector(javax.inject.Provider<ServerVersion> deviceStateProvider, Provider<AppseeAnalytics> trackerProvider, javax.inject.Provider<LiveData<ThemeColors>> viewModelDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.deviceStateProvider = deviceStateProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelDataProvider = viewModelDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CellFilterFragment> create(javax.inject.Provider<ServerVersion> deviceStateProvider, Provider<AppseeAnalytics> trackerProvider, javax.inject.Provider<LiveData<ThemeColors>> viewModelDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FilterValueMembersInjector(deviceStateProvider, trackerProvider, viewModelDataProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CellFilterFragment instance) {
        injectCallback(instance, deviceStateProvider.get());
        // The provider is passed without get, unlike the other three fields.
        injectTracker(instance, trackerProvider);
        injectViewModelData(instance, viewModelDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The ServerVersion value is stored in pickerCallbacks.
     */
    public static void injectCallback(CellFilterFragment instance, ServerVersion deviceState) {
        instance.pickerCallbacks = deviceState;
    }

    /**
     * Injected with AppseeAnalytics field directly.
     * @param instance A CellFilterFragment instance
     * @param tracker An AppseeAnalytics holder
     */
    public static void injectTracker(CellFilterFragment instance, Provider<AppseeAnalytics> tracker) {
        // The Provider holder is stored as is; the analytics value is not fetched here.
        instance.analytics = tracker;
    }

    /**
     * Injects the theme colors live data.
     * @param instance A CellFilterFragment instance
     * @param viewModelData A LiveData<ThemeColors> instance
     */
    public static void injectViewModelData(CellFilterFragment instance, LiveData<ThemeColors> viewModelData) {
        // The theme colors live data goes into the field named filterLiveData.
        instance.filterLiveData = viewModelData;
    }

    public static void injectViewModelFactory(CellFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
