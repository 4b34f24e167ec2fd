/*
 * Assembles an IndoorMapEditStartLocationViewModel from nine inputs: a host, use cases for
 * initialising, for screen clicks, for more-action item clicks and for permission actions, a
 * MapLegendMoreActions source, a map event handler, a performance tracker and a required
 * permissions provider. get() resolves all nine providers and forwards them in one fixed order,
 * through providePresenter, to IndoorMapModule2.provideEditStartLocationViewModel.
 * HandleEditScreenPermissionActionUseCaseFactory builds one of these inputs, the permission action
 * use case.
 */
package app.factory2;

import app.indoormap.editlocation.EditStartLocationHost;
import app.moreactions2.MapLegendMoreActions;
import app.permission2.HandleEditScreenPermissionActionUseCase;
import app.permission2.InitEditStartLocationUseCase;
import app.permission2.MoreActionItemClickUseCase;
import app.permission2.ScreenClickLocationUseCase;
import location.permission.RequiredPermissionsProvider;
import map.logging.MapEventHandler;
import map.performance.FentelinPerformanceTracker;

public final class EditStartLocationPresenterFactory implements dagger.internal.Factory<com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel> {
    private final javax.inject.Provider<EditStartLocationHost> hostProvider;
    private final javax.inject.Provider<InitEditStartLocationUseCase> initUseCaseProvider;
    private final javax.inject.Provider<ScreenClickLocationUseCase> screenClickUseCaseProvider;
    /**
     * Supplies the MapLegendMoreActions given to the view model. It sits fourth in the argument
     * order, between the screen-click and item-click use cases.
     */
    private final javax.inject.Provider<MapLegendMoreActions> moreActionsProvider;
    private final javax.inject.Provider<MoreActionItemClickUseCase> itemClickUseCaseProvider;
    private final javax.inject.Provider<MapEventHandler> mapEventHandlerProvider;
    private final javax.inject.Provider<FentelinPerformanceTracker> performanceTrackerProvider;
    /**
     * The permissions provider and the permission-action use case are injected separately.
     * HandleEditScreenPermissionActionUseCaseFactory also takes a RequiredPermissionsProvider, so
     * this type reaches the view model both directly and inside that use case.
     */
    private final javax.inject.Provider<RequiredPermissionsProvider> permissionsProvider;
    private final javax.inject.Provider<HandleEditScreenPermissionActionUseCase> permissionActionUseCaseProvider;

    public EditStartLocationPresenterFactory(javax.inject.Provider<EditStartLocationHost> hostProvider, javax.inject.Provider<InitEditStartLocationUseCase> initUseCaseProvider, javax.inject.Provider<ScreenClickLocationUseCase> screenClickUseCaseProvider, javax.inject.Provider<MapLegendMoreActions> moreActionsProvider, javax.inject.Provider<MoreActionItemClickUseCase> itemClickUseCaseProvider, javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<FentelinPerformanceTracker> performanceTrackerProvider, javax.inject.Provider<RequiredPermissionsProvider> permissionsProvider, javax.inject.Provider<HandleEditScreenPermissionActionUseCase> permissionActionUseCaseProvider) {
        this.hostProvider = hostProvider;
        this.initUseCaseProvider = initUseCaseProvider;
        this.screenClickUseCaseProvider = screenClickUseCaseProvider;
        this.moreActionsProvider = moreActionsProvider;
        this.itemClickUseCaseProvider = itemClickUseCaseProvider;
        this.mapEventHandlerProvider = mapEventHandlerProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.permissionsProvider = permissionsProvider;
        this.permissionActionUseCaseProvider = permissionActionUseCaseProvider;
    }

    /**
     * Only stores the nine providers. Nothing is resolved until get() is called.
     */
    public static EditStartLocationPresenterFactory create(javax.inject.Provider<EditStartLocationHost> hostProvider, javax.inject.Provider<InitEditStartLocationUseCase> initUseCaseProvider, javax.inject.Provider<ScreenClickLocationUseCase> screenClickUseCaseProvider, javax.inject.Provider<MapLegendMoreActions> moreActionsProvider, javax.inject.Provider<MoreActionItemClickUseCase> itemClickUseCaseProvider, javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<FentelinPerformanceTracker> performanceTrackerProvider, javax.inject.Provider<RequiredPermissionsProvider> permissionsProvider, javax.inject.Provider<HandleEditScreenPermissionActionUseCase> permissionActionUseCaseProvider) {
        return new EditStartLocationPresenterFactory(hostProvider, initUseCaseProvider, screenClickUseCaseProvider, moreActionsProvider, itemClickUseCaseProvider, mapEventHandlerProvider, performanceTrackerProvider, permissionsProvider, permissionActionUseCaseProvider);
    }

    /**
     * Accepts ready instances in the same order the module method declares. When adding a
     * dependency, change this signature, the constructor, create and get() together and keep the
     * new input at the same position in all of them.
     */
    public static com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel providePresenter(EditStartLocationHost host, InitEditStartLocationUseCase initUseCase, ScreenClickLocationUseCase screenClickUseCase, MapLegendMoreActions moreActions, MoreActionItemClickUseCase itemClickUseCase, MapEventHandler mapEventHandler, FentelinPerformanceTracker performanceTracker, RequiredPermissionsProvider permissions, HandleEditScreenPermissionActionUseCase permissionActionUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideEditStartLocationViewModel(host, initUseCase, screenClickUseCase, moreActions, itemClickUseCase, mapEventHandler, performanceTracker, permissions, permissionActionUseCase));
    }

    @Override
    public com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel get() {
        // Providers are read in field order on each call. If any of them throws, the later
        // providers are not read and no view model is built. A null module result raises
        // NullPointerException.
        return providePresenter(hostProvider.get(), initUseCaseProvider.get(), screenClickUseCaseProvider.get(), moreActionsProvider.get(), itemClickUseCaseProvider.get(), mapEventHandlerProvider.get(), performanceTrackerProvider.get(), permissionsProvider.get(), permissionActionUseCaseProvider.get());
    }
}
