/*
 * Supplies a ReservationBraviMex to the Dagger graph by calling IndoorMapModule's
 * provideIndoorBraviMexLogger and rejecting a null result through checkNotNullFromProvides. The
 * analytics provider is passed on without being resolved. The flag holder and map event handler
 * are fetched from their providers on every get().
 */
package app.factory2;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import app.bravimex.ReservationBraviMex;
import app.res.FlagHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import map.logging.MapEventHandler;

public final class AnalyticsTrackerFactory implements Factory<ReservationBraviMex> {
    private final Provider<AppseeAnalytics> trackerProvider;
    private final Provider<FlagHolder> userProvider;
    private final Provider<MapEventHandler> sessionProvider;

    public AnalyticsTrackerFactory(Provider<AppseeAnalytics> provider, Provider<FlagHolder> provider2, Provider<MapEventHandler> provider3) {
        this.trackerProvider = provider;
        this.userProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static AnalyticsTrackerFactory create(Provider<AppseeAnalytics> provider, Provider<FlagHolder> provider2, Provider<MapEventHandler> provider3) {
        return new AnalyticsTrackerFactory(provider, provider2, provider3);
    }

    /**
     * The AppseeAnalytics argument stays a Provider, so the module decides when, or whether, to
     * get the analytics instance. A null return from the module raises NullPointerException here
     * instead of being injected.
     */
    public static ReservationBraviMex provideAnalyticsTracker(Provider<AppseeAnalytics> provider, FlagHolder flagHolder, MapEventHandler mapEventHandler) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorBraviMexLogger(provider, flagHolder, mapEventHandler));
    }

    @Override
    public ReservationBraviMex get() {
        return provideAnalyticsTracker(this.trackerProvider, this.userProvider.get(), this.sessionProvider.get());
    }
}
