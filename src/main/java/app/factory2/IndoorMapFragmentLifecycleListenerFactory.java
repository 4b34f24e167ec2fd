/*
 * Gives a BottomNavVisibilityHelper and an OrientationController to
 * IndoorMapModule2.provideBottomNavController and returns the IndoorMapFragmentLifecycleListener
 * it produces, never null.
 */
package app.factory2;

import app.orientation.OrientationController;
import indoormap.IndoorMapFragmentLifecycleListener;
import tabvisibility.BottomNavVisibilityHelper;

public final class IndoorMapFragmentLifecycleListenerFactory {
    public static IndoorMapFragmentLifecycleListener provideInstance(BottomNavVisibilityHelper helper, OrientationController controller) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideBottomNavController(helper, controller));
    }
}
