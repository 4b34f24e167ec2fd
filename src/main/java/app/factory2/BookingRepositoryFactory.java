/*
 * Builds a BookingRepository for the Dagger graph from a trace router, a flag holder and a map
 * event handler, passed to IndoorMapModule's provideStartupTrace. create() and the constructor
 * only store the three providers, so nothing is resolved until get() runs. Generated code can also
 * call the static provide method directly with instances it already has.
 */
package app.factory2;

import app.di.factories3.PerformanceTraceRouter;
import app.res.FlagHolder;
import map.performance.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import map.logging.MapEventHandler;

public final class BookingRepositoryFactory implements Factory<BookingRepository> {
    private final Provider<PerformanceTraceRouter> contextProvider;
    private final Provider<FlagHolder> settingsProvider;
    private final Provider<MapEventHandler> userProvider;

    public BookingRepositoryFactory(Provider<PerformanceTraceRouter> provider, Provider<FlagHolder> provider2, Provider<MapEventHandler> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.userProvider = provider3;
    }

    public static BookingRepositoryFactory create(Provider<PerformanceTraceRouter> provider, Provider<FlagHolder> provider2, Provider<MapEventHandler> provider3) {
        return new BookingRepositoryFactory(provider, provider2, provider3);
    }

    public static BookingRepository provideBookingRepository(PerformanceTraceRouter performanceTraceRouter, FlagHolder flagHolder, MapEventHandler mapEventHandler) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideStartupTrace(performanceTraceRouter, flagHolder, mapEventHandler));
    }

    @Override
    public BookingRepository get() {
        // Providers are resolved in argument order (trace router, flags, event handler) on each
        // call. Whether the same instances come back each time depends on how those providers are
        // bound.
        return provideBookingRepository(this.contextProvider.get(), this.settingsProvider.get(), this.userProvider.get());
    }
}
