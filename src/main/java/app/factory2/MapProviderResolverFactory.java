/*
 * Supplies MapProviderResolver from IndoorMapModule2.provideIndoorMapPropertyParser, which takes
 * no arguments. getInstance exposes one shared factory.
 */
package app.factory2;

import map.provider.MapProviderResolver;

public final class MapProviderResolverFactory implements dagger.internal.Factory<MapProviderResolver> {
    /**
     * Keeping INSTANCE in a nested class delays its creation until the first getInstance() call
     * and keeps it to one instance under concurrent access.
     */
    private static final class Holder {
        private static final MapProviderResolverFactory INSTANCE = new MapProviderResolverFactory();
    }

    public static MapProviderResolverFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static MapProviderResolver provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapPropertyParser());
    }

    @Override
    public MapProviderResolver get() {
        return provideInstance();
    }
}
