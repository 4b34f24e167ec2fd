/*
 * Returns the non-null MapViewSizer from IndoorMapModule2.provideMapViewSizer.
 */
package app.factory2;

import tormeza.MapViewSizer;

public final class MapViewSizerFactory {
    public static MapViewSizer provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideMapViewSizer());
    }
}
