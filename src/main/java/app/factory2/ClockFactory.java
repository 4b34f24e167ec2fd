/*
 * Supplies a HandleReservationFloorSelectedUseCase that IndoorMapModule2 builds with no inputs.
 * One shared factory instance serves every request, and each get() asks the module again.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reservation.usecase.HandleReservationFloorSelectedUseCase;

public final class ClockFactory implements Factory<HandleReservationFloorSelectedUseCase> {
    /**
     * Initialising this nested class creates the sole ClockFactory on the first create() call.
     */
    private static final class Holder {
        private static final ClockFactory INSTANCE = new ClockFactory();

        private Holder() {
        }
    }

    public static ClockFactory create() {
        return Holder.INSTANCE;
    }

    public static HandleReservationFloorSelectedUseCase provideClock() {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideHandleReservationFloorSelectedUseCase());
    }

    @Override
    public HandleReservationFloorSelectedUseCase get() {
        return provideClock();
    }
}
