/*
 * Builds GetFloorsFromReferenceListUseCase from an IndoorMapRepository and SettingsFlags through
 * IndoorMapModule.provideIndoorMapReadyUseCase.
 */
package app.factory2;

import app.indoormap.repository.IndoorMapRepository;
import app.indoormap.usecase.GetFloorsFromReferenceListUseCase;
import app.settings2.SettingsFlags;

public final class ServiceFactory implements dagger.internal.Factory<GetFloorsFromReferenceListUseCase> {
    /**
     * IndoorMapRepository is also an input of ReservableItemsUseCaseFactory.
     */
    private final javax.inject.Provider<IndoorMapRepository> provider;
    /**
     * Supplies the SettingsFlags passed second to the module.
     */
    private final javax.inject.Provider<SettingsFlags> sessionProvider;

    public ServiceFactory(javax.inject.Provider<IndoorMapRepository> provider, javax.inject.Provider<SettingsFlags> sessionProvider) {
        this.provider = provider;
        this.sessionProvider = sessionProvider;
    }

    public static ServiceFactory create(javax.inject.Provider<IndoorMapRepository> provider, javax.inject.Provider<SettingsFlags> sessionProvider) {
        return new ServiceFactory(provider, sessionProvider);
    }

    /**
     * Repository first, flags second. Both values reach the module unchanged, and a null result
     * raises NullPointerException.
     */
    public static GetFloorsFromReferenceListUseCase provideService(IndoorMapRepository repository, SettingsFlags flags) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideIndoorMapReadyUseCase(repository, flags));
    }

    @Override
    public GetFloorsFromReferenceListUseCase get() {
        // The repository is requested before the flags on every call. The factory holds no other
        // state.
        return provideService(provider.get(), sessionProvider.get());
    }
}
