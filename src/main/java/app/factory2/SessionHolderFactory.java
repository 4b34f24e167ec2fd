/*
 * Supplies the RequiredPermissionsProvider built by IndoorMapModule2's
 * provideIndoorMapPermissionProvider. The binding needs no inputs, so create() returns one shared
 * factory.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import location.permission.RequiredPermissionsProvider;

public final class SessionHolderFactory implements Factory<RequiredPermissionsProvider> {
    /**
     * This nested holder waits until create() is first called to build the shared factory, and JVM
     * class initialisation makes exactly one.
     */
    private static final class Holder {
        private static final SessionHolderFactory INSTANCE = new SessionHolderFactory();

        private Holder() {
        }
    }

    public static SessionHolderFactory create() {
        return Holder.INSTANCE;
    }

    public static RequiredPermissionsProvider provideSession() {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapPermissionProvider());
    }

    @Override
    public RequiredPermissionsProvider get() {
        return provideSession();
    }
}
