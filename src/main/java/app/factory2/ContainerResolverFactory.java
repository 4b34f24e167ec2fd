/*
 * Turns a MapEventHandler into a ContainerResolver through IndoorMapModule2. A null module result
 * raises NullPointerException instead of being returned.
 */
package app.factory2;

import app.indoormap.ContainerResolver;
import map.logging.MapEventHandler;

public final class ContainerResolverFactory {
    /**
     * Static-only builder. The ContainerResolver comes from provideIndoorBraviMexHelper.
     */
    public static ContainerResolver provideInstance(MapEventHandler handler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorBraviMexHelper(handler));
    }
}
