/*
 * Supplies an OrientationController from IndoorMapModule2's provideIndoorMapRotationExecutor. It
 * takes no dependencies, and get() just calls the static provideConfig, which throws
 * NullPointerException if the module returns null.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.orientation.OrientationController;

public final class ConfigFactory2 implements Factory<OrientationController> {

    public static OrientationController provideConfig() {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapRotationExecutor());
    }

    @Override
    public OrientationController get() {
        return provideConfig();
    }
}
