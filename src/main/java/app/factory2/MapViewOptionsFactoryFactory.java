/*
 * Supplies MapViewOptionsFactory, one of MapViewProviderFactory's five inputs, from a module
 * method that takes no arguments.
 */
package app.factory2;

import indoormap.view.MapViewOptionsFactory;

public final class MapViewOptionsFactoryFactory implements dagger.internal.Factory<MapViewOptionsFactory> {
    private static final class Holder {
        private static final MapViewOptionsFactoryFactory INSTANCE = new MapViewOptionsFactoryFactory();
    }

    public static MapViewOptionsFactoryFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static MapViewOptionsFactory provideInstance() {
        // checkNotNullFromProvides rejects a null from provideMapViewOptionsFactory, so this
        // method never returns a null options factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideMapViewOptionsFactory());
    }

    @Override
    public MapViewOptionsFactory get() {
        return provideInstance();
    }
}
