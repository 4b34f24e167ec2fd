/*
 * Provides a HandleReservationCarouselScrolledEventUseCase from IndoorMapModule2 with no
 * dependencies. get() and the static provideStorage both end at the same null-checked module call.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reservation.usecase.HandleReservationCarouselScrolledEventUseCase;

public final class StorageFactory implements Factory<HandleReservationCarouselScrolledEventUseCase> {
    /**
     * Loading this holder on the first create() builds the single StorageFactory, and later calls
     * return that same object. get() still asks the module each time.
     */
    private static final class Holder {
        private static final StorageFactory INSTANCE = new StorageFactory();

        private Holder() {
        }
    }

    public static StorageFactory create() {
        return Holder.INSTANCE;
    }

    public static HandleReservationCarouselScrolledEventUseCase provideStorage() {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideHandleReservationCarouselScrolledEventUseCase());
    }

    @Override
    public HandleReservationCarouselScrolledEventUseCase get() {
        return provideStorage();
    }
}
