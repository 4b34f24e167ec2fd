/*
 * Builds a ReservationRepository from a MapLegendMapper and a DrareVelMapper using
 * IndoorMapModule2's provideReservationRepository. The two mapper providers are stored in
 * constructor order and resolved in that same order inside get(). The static
 * provideReservationStore then calls the module and throws NullPointerException if it returns
 * null.
 */
package app.factory2;

import app.mapui.DrareVelMapper;
import app.mapui.MapLegendMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import reservation.usecases.ReservationRepository;

public final class ReservationStoreFactory implements Factory<ReservationRepository> {
    private final Provider<MapLegendMapper> mapLegendProvider;
    private final Provider<DrareVelMapper> drareVelProvider;

    public ReservationStoreFactory(Provider<MapLegendMapper> provider, Provider<DrareVelMapper> provider2) {
        this.mapLegendProvider = provider;
        this.drareVelProvider = provider2;
    }

    /**
     * The two providers have different types, so a call with them swapped does not compile.
     */
    public static ReservationStoreFactory create(Provider<MapLegendMapper> provider, Provider<DrareVelMapper> provider2) {
        return new ReservationStoreFactory(provider, provider2);
    }

    public static ReservationRepository provideReservationStore(MapLegendMapper mapLegendMapper, DrareVelMapper drareVelMapper) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideReservationRepository(mapLegendMapper, drareVelMapper));
    }

    @Override
    public ReservationRepository get() {
        return provideReservationStore(this.mapLegendProvider.get(), this.drareVelProvider.get());
    }
}
