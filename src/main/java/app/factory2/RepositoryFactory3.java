/*
 * Yields a ReservationViewRenderer by passing an IndoorMapBindingFactory to IndoorMapModule2's
 * provideIndoorMapReservationWrapperErrorHandler. create() stores the single provider and get()
 * resolves it. The static provideRepository is the shared path that enforces a non-null result via
 * checkNotNullFromProvides.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.reservation.IndoorMapBindingFactory;
import indoormap.reservation.ReservationViewRenderer;
import javax.inject.Provider;

public final class RepositoryFactory3 implements Factory<ReservationViewRenderer> {
    private final Provider<IndoorMapBindingFactory> provider;

    public RepositoryFactory3(Provider<IndoorMapBindingFactory> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory3 create(Provider<IndoorMapBindingFactory> provider) {
        return new RepositoryFactory3(provider);
    }

    public static ReservationViewRenderer provideRepository(IndoorMapBindingFactory indoorMapBindingFactory) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationWrapperErrorHandler(indoorMapBindingFactory));
    }

    @Override
    public ReservationViewRenderer get() {
        // Nothing is cached here, so each call repeats both the lookup and the module call.
        return provideRepository(this.provider.get());
    }
}
