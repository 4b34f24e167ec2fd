package app.factory2;

import indoormap.traveltime.TravelTimeFormatter;
import indoormap.traveltime.TravelTimeTextGenerator;

/**
 * Factory for TravelTimeFormatter. It wraps a text generator fetched on each get().
 */
public final class TravelTimeFormatterFactory implements sv.Factory<TravelTimeFormatter> {
    private final jx.Provider<TravelTimeTextGenerator> provider;

    public TravelTimeFormatterFactory(jx.Provider<TravelTimeTextGenerator> provider) {
        this.provider = provider;
    }

    public static TravelTimeFormatterFactory create(jx.Provider<TravelTimeTextGenerator> provider) {
        return new TravelTimeFormatterFactory(provider);
    }

    /**
     * Static builder that takes a ready generator. It delegates to
     * provideTravelTimeStringProvider.
     */
    public static TravelTimeFormatter provideInstance(TravelTimeTextGenerator generator) {
        return sv.Preconditions.f(app.factory2.IndoorMapModule2.instance.provideTravelTimeStringProvider(generator));
    }

    @Override
    public TravelTimeFormatter get() {
        return provideInstance(provider.get());
    }
}
