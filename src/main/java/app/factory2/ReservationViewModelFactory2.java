/*
 * Assembles an IndoorMapReservationViewModel from ten collaborators, which go to
 * IndoorMapModule2's provideIndoorMapReservationViewModelFactory. They are an event handler, a
 * more-actions copy, template and reservation use cases, a ReservationBraviMex, a
 * BookingRepository, a ReservationViewModel, a store, a cache and a repository. The constructor
 * and create() only keep the ten providers. get() resolves all of them in declaration order and
 * passes the instances through the static provideReservationViewModel, which rejects a null view
 * model. ReservationBraviMex, BookingRepository and ReservationRepository are also the types that
 * other factories in this package produce.
 */
package app.factory2;

import map.performance.BookingRepository;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel;
import app.indoormap.usecase.CustomMapReservationUseCase;
import app.indoormap.usecase.GetCustomMapTemplateModelUseCase;
import app.bravimex.ReservationBraviMex;
import app.moreactions2.MapLegendMoreActionsCopy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import selrerio.ReservationViewModel;
import javax.inject.Provider;
import map.logging.MapEventHandler;
import reservation.usecases.ReservationCache;
import reservation.usecases.ReservationRepository;
import reservation.usecases.ReservationStore;

public final class ReservationViewModelFactory2 implements Factory<IndoorMapReservationViewModel> {
    /**
     * The field names differ from the types they supply, so rely on the declared type: for
     * example, sessionProvider carries the ReservationBraviMex and settingsProvider the
     * ReservationRepository.
     */
    private final Provider<MapEventHandler> reservationProvider;
    private final Provider<MapLegendMoreActionsCopy> presenterProvider;
    private final Provider<GetCustomMapTemplateModelUseCase> clockProvider;
    private final Provider<CustomMapReservationUseCase> storeProvider;
    private final Provider<ReservationBraviMex> sessionProvider;
    private final Provider<BookingRepository> repoProvider;
    private final Provider<ReservationViewModel> configProvider;
    private final Provider<ReservationStore> scheduleProvider;
    private final Provider<ReservationCache> loggerProvider;
    private final Provider<ReservationRepository> settingsProvider;

    /**
     * Every parameter is stored unchanged and no provider is called here, so building the factory
     * creates no dependency.
     */
    public ReservationViewModelFactory2(Provider<MapEventHandler> reservationProvider, Provider<MapLegendMoreActionsCopy> presenterProvider, Provider<GetCustomMapTemplateModelUseCase> clockProvider, Provider<CustomMapReservationUseCase> storeProvider, Provider<ReservationBraviMex> sessionProvider, Provider<BookingRepository> repoProvider, Provider<ReservationViewModel> configProvider, Provider<ReservationStore> scheduleProvider, Provider<ReservationCache> loggerProvider, Provider<ReservationRepository> settingsProvider) {
        this.reservationProvider = reservationProvider;
        this.presenterProvider = presenterProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.scheduleProvider = scheduleProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * All ten provider types differ, so a call with the arguments reordered will not compile.
     */
    public static ReservationViewModelFactory2 create(Provider<MapEventHandler> reservationProvider, Provider<MapLegendMoreActionsCopy> presenterProvider, Provider<GetCustomMapTemplateModelUseCase> clockProvider, Provider<CustomMapReservationUseCase> storeProvider, Provider<ReservationBraviMex> sessionProvider, Provider<BookingRepository> repoProvider, Provider<ReservationViewModel> configProvider, Provider<ReservationStore> scheduleProvider, Provider<ReservationCache> loggerProvider, Provider<ReservationRepository> settingsProvider) {
        return new ReservationViewModelFactory2(reservationProvider, presenterProvider, clockProvider, storeProvider, sessionProvider, repoProvider, configProvider, scheduleProvider, loggerProvider, settingsProvider);
    }

    /**
     * The ReservationViewModel argument is named reservationConfig, the ReservationCache
     * reservationLogger and the ReservationRepository reservationSettings. Position, not name,
     * decides what the module receives.
     */
    public static IndoorMapReservationViewModel provideReservationViewModel(MapEventHandler mapEventHandler, MapLegendMoreActionsCopy moreActionsCopy, GetCustomMapTemplateModelUseCase getCustomMapTemplateModelUseCase, CustomMapReservationUseCase customMapReservationUseCase, ReservationBraviMex reservationBraviMex, BookingRepository bookingRepository, ReservationViewModel reservationConfig, ReservationStore reservationStore, ReservationCache reservationLogger, ReservationRepository reservationSettings) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationViewModelFactory(mapEventHandler, moreActionsCopy, getCustomMapTemplateModelUseCase, customMapReservationUseCase, reservationBraviMex, bookingRepository, reservationConfig, reservationStore, reservationLogger, reservationSettings));
    }

    @Override
    public IndoorMapReservationViewModel get() {
        // Each call runs ten lookups, one per provider in field order. The factory holds no
        // instance between calls, so every get() asks the module for a new view model.
        return provideReservationViewModel(this.reservationProvider.get(), this.presenterProvider.get(), this.clockProvider.get(), this.storeProvider.get(), this.sessionProvider.get(), this.repoProvider.get(), this.configProvider.get(), this.scheduleProvider.get(), this.loggerProvider.get(), this.settingsProvider.get());
    }
}
