/*
 * Dagger members injector for ScanQrActivity that sets four fields on an existing activity: a
 * ViewModelProvider.Factory, the ThemeColors LiveData, a ReportNavigator and a PermissionHelper2.
 * injectMembers resolves each provider and calls one static setter per field. The setters are
 * public, so callers can set a single field without the providers.
 */
package injection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.torvivex.ui.ScanQrActivity;

import app.permission.PermissionHelper2;
import app.state.ReportNavigator;
import app.state.ThemeColors;

public final class ScanQrActivityInjector implements dagger.MembersInjector<ScanQrActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
    private final javax.inject.Provider<ReportNavigator> eventsProvider;
    private final javax.inject.Provider<PermissionHelper2> repositoryProvider;

    public ScanQrActivityInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ReportNavigator> eventsProvider, javax.inject.Provider<PermissionHelper2> repositoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.stateProvider = stateProvider;
        this.eventsProvider = eventsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<ScanQrActivity> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ReportNavigator> eventsProvider, javax.inject.Provider<PermissionHelper2> repositoryProvider) {
        return new ScanQrActivityInjector(viewModelFactoryProvider, stateProvider, eventsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ScanQrActivity instance) {
        // Fields are set in a fixed order, each from a fresh provider call. A provider that throws
        // leaves the later fields unset.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectState(instance, stateProvider.get());
        injectEvents(instance, eventsProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Plain assignment; a null argument is stored as is.
     */
    public static void injectViewModelFactory(ScanQrActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the ThemeColors LiveData in themeColors.
     */
    public static void injectState(ScanQrActivity instance, LiveData<ThemeColors> state) {
        instance.themeColors = state;
    }

    /**
     * The ReportNavigator goes into the activity's settings field.
     */
    public static void injectEvents(ScanQrActivity instance, ReportNavigator events) {
        instance.settings = events;
    }

    /**
     * The PermissionHelper2 goes into permissionHelper.
     */
    public static void injectRepository(ScanQrActivity instance, PermissionHelper2 repository) {
        instance.permissionHelper = repository;
    }
}
