/*
 * Produces CustomMapReservationUseCase by passing a ReservationConverter to
 * IndoorMapModule.provideLegacyReservationAdapter.
 */
package app.factory2;

import app.indoormap.usecase.CustomMapReservationUseCase;
import usecase.conversion.ReservationConverter;

public final class RepositoryFactory implements dagger.internal.Factory<CustomMapReservationUseCase> {
    private final javax.inject.Provider<ReservationConverter> provider;

    public RepositoryFactory(javax.inject.Provider<ReservationConverter> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(javax.inject.Provider<ReservationConverter> provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * A static form for callers that already hold a converter. It applies the same
     * NullPointerException check as get().
     */
    public static CustomMapReservationUseCase provideRepository(ReservationConverter converter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideLegacyReservationAdapter(converter));
    }

    @Override
    public CustomMapReservationUseCase get() {
        // get() adds only provider resolution on top of provideRepository, and it resolves the
        // converter on each call.
        return provideRepository(provider.get());
    }
}
