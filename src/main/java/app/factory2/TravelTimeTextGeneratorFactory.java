/*
 * Produces TravelTimeTextGenerator from Android Resources through
 * IndoorMapModule2.provideTravelTimeTextGenerator. TravelTimeFormatterFactory takes this generator
 * as its only input.
 */
package app.factory2;

import android.content.res.Resources;
import indoormap.traveltime.TravelTimeTextGenerator;

public final class TravelTimeTextGeneratorFactory implements dagger.internal.Factory<TravelTimeTextGenerator> {
    private final javax.inject.Provider<Resources> provider;

    public TravelTimeTextGeneratorFactory(javax.inject.Provider<Resources> provider) {
        this.provider = provider;
    }

    public static TravelTimeTextGeneratorFactory create(javax.inject.Provider<Resources> provider) {
        return new TravelTimeTextGeneratorFactory(provider);
    }

    /**
     * Takes a ready Resources instance. The module's result is null-checked before it is returned.
     */
    public static TravelTimeTextGenerator provideInstance(Resources resources) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideTravelTimeTextGenerator(resources));
    }

    @Override
    public TravelTimeTextGenerator get() {
        // The Resources are fetched on each call.
        return provideInstance(provider.get());
    }
}
