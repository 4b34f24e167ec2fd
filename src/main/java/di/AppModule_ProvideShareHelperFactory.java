/*
 * Supplies ShareHelper from AppModule.INSTANCE with no inputs, through one factory object that
 * every create() returns.
 */
package di;

import share.ShareHelper;

public final class AppModule_ProvideShareHelperFactory implements dagger.internal.Factory<ShareHelper> {
    public static AppModule_ProvideShareHelperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Delegates to AppModule.INSTANCE on each call and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ShareHelper provideShareHelper() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShareHelper());
    }

    @Override
    public ShareHelper get() {
        return provideShareHelper();
    }

    /**
     * The JVM initialises INSTANCE once, on first use, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideShareHelperFactory INSTANCE = new AppModule_ProvideShareHelperFactory();
    }
}
