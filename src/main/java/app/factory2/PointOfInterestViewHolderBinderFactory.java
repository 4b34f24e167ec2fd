/*
 * Builds PointOfInterestViewHolderBinder from an SgvViewFactory, a MapEventHandler and a LiveData
 * of ThemeColors by delegating to
 * IndoorMapModule2.provideIndoorMapReservationSelectedPointOfInterestViewHolderBinder.
 * SgvViewFactory is also the type that ViewModelFactory3 produces.
 */
package app.factory2;

import androidx.lifecycle.LiveData;
import app.state.ThemeColors;
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder;
import map.logging.MapEventHandler;
import valrolix.SgvViewFactory;

public final class PointOfInterestViewHolderBinderFactory implements dagger.internal.Factory<PointOfInterestViewHolderBinder> {
    /**
     * Supplies the SgvViewFactory, the module's first argument.
     */
    private final javax.inject.Provider<SgvViewFactory> provider;
    private final javax.inject.Provider<MapEventHandler> mapEventHandlerProvider;
    /**
     * Theme colors arrive as LiveData rather than a plain value, so the binder receives an
     * observable holder whose current colors can change after the binder is built.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;

    public PointOfInterestViewHolderBinderFactory(javax.inject.Provider<SgvViewFactory> provider, javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
        this.provider = provider;
        this.mapEventHandlerProvider = mapEventHandlerProvider;
        this.dataProvider = dataProvider;
    }

    public static PointOfInterestViewHolderBinderFactory create(javax.inject.Provider<SgvViewFactory> provider, javax.inject.Provider<MapEventHandler> mapEventHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
        return new PointOfInterestViewHolderBinderFactory(provider, mapEventHandlerProvider, dataProvider);
    }

    public static PointOfInterestViewHolderBinder provideInstance(SgvViewFactory factory, MapEventHandler handler, LiveData<ThemeColors> data) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapReservationSelectedPointOfInterestViewHolderBinder(factory, handler, data));
    }

    @Override
    public PointOfInterestViewHolderBinder get() {
        // The LiveData object itself is passed, not its current value. All three providers are
        // read on every call, in field order.
        return provideInstance(provider.get(), mapEventHandlerProvider.get(), dataProvider.get());
    }
}
