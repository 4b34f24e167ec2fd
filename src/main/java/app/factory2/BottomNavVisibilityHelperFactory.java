/*
 * Passes a TabVisibilityEventDispatcher to IndoorMapModule2.provideTabVisibilityHelper and throws
 * NullPointerException instead of returning a null helper.
 */
package app.factory2;

import tabvisibility.BottomNavVisibilityHelper;
import tabvisibility.TabVisibilityEventDispatcher;

public final class BottomNavVisibilityHelperFactory {
    public static BottomNavVisibilityHelper provideInstance(TabVisibilityEventDispatcher dispatcher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideTabVisibilityHelper(dispatcher));
    }
}
