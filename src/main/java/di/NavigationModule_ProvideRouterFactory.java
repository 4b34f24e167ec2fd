/*
 * Supplies Router from NavigationModule.INSTANCE with no inputs, through a single factory object
 * returned by every create() call.
 */
package di;

import navigation.Router;

public final class NavigationModule_ProvideRouterFactory implements dagger.internal.Factory<Router> {
    public static NavigationModule_ProvideRouterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call goes to NavigationModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Router provideRouter() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouter());
    }

    @Override
    public Router get() {
        // Goes through the static method, so both entry points share the null check.
        return provideRouter();
    }

    /**
     * The JVM initialises INSTANCE once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final NavigationModule_ProvideRouterFactory INSTANCE = new NavigationModule_ProvideRouterFactory();
    }
}
