/*
 * Builds an IndoorMapReservationWrapperViewModel from a GetCustomMapTemplateModelUseCase and a
 * MapEventHandler through IndoorMapModule2's provideIndoorMapReservationWrapperViewModel. create()
 * stores the two providers, which are resolved in that order when get() runs. They are then passed
 * to the static provideUserProfile, which throws NullPointerException if the module returns null.
 * Both inputs are also among the ten that ReservationViewModelFactory2 takes.
 */
package app.factory2;

import app.indoormap.usecase.GetCustomMapTemplateModelUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.reservation.IndoorMapReservationWrapperViewModel;
import javax.inject.Provider;
import map.logging.MapEventHandler;

public final class UserProfileFactory implements Factory<IndoorMapReservationWrapperViewModel> {
    private final Provider<GetCustomMapTemplateModelUseCase> customMapTemplateModelUseCaseProvider;
    private final Provider<MapEventHandler> mapEventHandlerProvider;

    public UserProfileFactory(Provider<GetCustomMapTemplateModelUseCase> provider, Provider<MapEventHandler> provider2) {
        this.customMapTemplateModelUseCaseProvider = provider;
        this.mapEventHandlerProvider = provider2;
    }

    public static UserProfileFactory create(Provider<GetCustomMapTemplateModelUseCase> provider, Provider<MapEventHandler> provider2) {
        return new UserProfileFactory(provider, provider2);
    }

    public static IndoorMapReservationWrapperViewModel provideUserProfile(GetCustomMapTemplateModelUseCase getCustomMapTemplateModelUseCase, MapEventHandler mapEventHandler) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationWrapperViewModel(getCustomMapTemplateModelUseCase, mapEventHandler));
    }

    @Override
    public IndoorMapReservationWrapperViewModel get() {
        // Each call resolves both providers again, and the factory keeps no view model between
        // calls.
        return provideUserProfile(this.customMapTemplateModelUseCaseProvider.get(), this.mapEventHandlerProvider.get());
    }
}
