/*
 * Builds HandleEditScreenPermissionActionUseCase from a RequiredPermissionsProvider and a
 * HandleEditScreenShowLocationUseCase. HandleEditScreenShowLocationUseCaseFactory produces the
 * second of these. The result is one of the nine inputs that EditStartLocationPresenterFactory
 * passes to its view model.
 */
package app.factory2;

import app.permission2.HandleEditScreenPermissionActionUseCase;
import app.permission2.HandleEditScreenShowLocationUseCase;
import location.permission.RequiredPermissionsProvider;

public final class HandleEditScreenPermissionActionUseCaseFactory implements dagger.internal.Factory<HandleEditScreenPermissionActionUseCase> {
    private final javax.inject.Provider<RequiredPermissionsProvider> provider;
    private final javax.inject.Provider<HandleEditScreenShowLocationUseCase> provider2;

    public HandleEditScreenPermissionActionUseCaseFactory(javax.inject.Provider<RequiredPermissionsProvider> provider, javax.inject.Provider<HandleEditScreenShowLocationUseCase> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static HandleEditScreenPermissionActionUseCaseFactory create(javax.inject.Provider<RequiredPermissionsProvider> provider, javax.inject.Provider<HandleEditScreenShowLocationUseCase> provider2) {
        return new HandleEditScreenPermissionActionUseCaseFactory(provider, provider2);
    }

    /**
     * The parameters reuse the field names provider and provider2, but here they hold resolved
     * instances, not javax.inject.Provider objects. The module receives them unchanged.
     */
    public static HandleEditScreenPermissionActionUseCase provideInstance(RequiredPermissionsProvider provider, HandleEditScreenShowLocationUseCase provider2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideEditScreenPermissionActionHandler(provider, provider2));
    }

    @Override
    public HandleEditScreenPermissionActionUseCase get() {
        // The permissions provider is resolved before the show-location use case, and both are
        // resolved on every call.
        return provideInstance(provider.get(), provider2.get());
    }
}
