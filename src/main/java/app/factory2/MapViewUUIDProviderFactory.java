/*
 * Supplies MapViewUUIDProvider, one of MapViewProviderFactory's five inputs, from a module method
 * that takes no arguments.
 */
package app.factory2;

import indoormap.view.MapViewUUIDProvider;

public final class MapViewUUIDProviderFactory implements dagger.internal.Factory<MapViewUUIDProvider> {
    private static final class Holder {
        private static final MapViewUUIDProviderFactory INSTANCE = new MapViewUUIDProviderFactory();
    }

    public static MapViewUUIDProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static MapViewUUIDProvider provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideMapViewUUIDProvider());
    }

    @Override
    public MapViewUUIDProvider get() {
        // The factory keeps no state, so one shared instance can serve every injection site. Each
        // call reaches the module again.
        return provideInstance();
    }
}
