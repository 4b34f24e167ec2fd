/*
 * Produces TravelTimeFormatter from a TravelTimeTextGenerator through
 * IndoorMapModule2.provideTravelTimeStringProvider. TravelTimeTextGeneratorFactory builds that
 * generator from Resources, so Resources sit two steps upstream.
 */
package app.factory2;

import indoormap.traveltime.TravelTimeFormatter;
import indoormap.traveltime.TravelTimeTextGenerator;

public final class TravelTimeFormatterFactory implements dagger.internal.Factory<TravelTimeFormatter> {
    private final javax.inject.Provider<TravelTimeTextGenerator> provider;

    public TravelTimeFormatterFactory(javax.inject.Provider<TravelTimeTextGenerator> provider) {
        this.provider = provider;
    }

    public static TravelTimeFormatterFactory create(javax.inject.Provider<TravelTimeTextGenerator> provider) {
        return new TravelTimeFormatterFactory(provider);
    }

    /**
     * A null module result raises NullPointerException instead of being returned.
     */
    public static TravelTimeFormatter provideInstance(TravelTimeTextGenerator generator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideTravelTimeStringProvider(generator));
    }

    @Override
    public TravelTimeFormatter get() {
        // The generator is resolved on each call before the module runs.
        return provideInstance(provider.get());
    }
}
