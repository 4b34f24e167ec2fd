/*
 * Resolves three inputs when get() runs and passes them to IndoorMapModule2's
 * provideDirectionsPermissionHandler, returning the resulting FentelinActionDispatcher. The
 * constructor stores the providers without calling them, so no use case or permission provider is
 * built until a dispatcher is requested. The static provideScheduleController calls the module and
 * turns a null dispatcher into NullPointerException. RequiredPermissionsProvider is also the type
 * that SessionHolderFactory supplies.
 */
package app.factory2;

import app.indoormap.fentelin.HandleGetDirectionsUseCase;
import app.indoormap.fentelin.HandleLocationProviderInfoUseCase;
import app.indoormap.fentelin.FentelinActionDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.permission.RequiredPermissionsProvider;

/**
 * Builds the fentelin action dispatcher from the directions and location-info use cases plus the
 * permission provider.
 */
public final class ScheduleControllerFactory implements Factory<FentelinActionDispatcher> {
    private final Provider<HandleGetDirectionsUseCase> handleGetDirectionsUseCaseProvider;
    private final Provider<HandleLocationProviderInfoUseCase> handleLocationProviderInfoUseCaseProvider;
    private final Provider<RequiredPermissionsProvider> permissionsProvider;

    public ScheduleControllerFactory(Provider<HandleGetDirectionsUseCase> provider, Provider<HandleLocationProviderInfoUseCase> provider2, Provider<RequiredPermissionsProvider> provider3) {
        this.handleGetDirectionsUseCaseProvider = provider;
        this.handleLocationProviderInfoUseCaseProvider = provider2;
        this.permissionsProvider = provider3;
    }

    public static ScheduleControllerFactory create(Provider<HandleGetDirectionsUseCase> provider, Provider<HandleLocationProviderInfoUseCase> provider2, Provider<RequiredPermissionsProvider> provider3) {
        return new ScheduleControllerFactory(provider, provider2, provider3);
    }

    /**
     * This method can be called directly with ready instances, which skips the providers but keeps
     * the null check.
     */
    public static FentelinActionDispatcher provideScheduleController(HandleGetDirectionsUseCase handleGetDirectionsUseCase, HandleLocationProviderInfoUseCase handleLocationProviderInfoUseCase, RequiredPermissionsProvider requiredPermissionsProvider) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideDirectionsPermissionHandler(handleGetDirectionsUseCase, handleLocationProviderInfoUseCase, requiredPermissionsProvider));
    }

    @Override
    public FentelinActionDispatcher get() {
        // On every call the lookups run in this order: the directions use case, the location-info
        // use case, then permissions.
        return provideScheduleController(this.handleGetDirectionsUseCaseProvider.get(), this.handleLocationProviderInfoUseCaseProvider.get(), this.permissionsProvider.get());
    }
}
