/*
 * Hands out IconSet from AppModule.INSTANCE through one shared factory object, with no
 * dependencies to resolve.
 */
package di;

import style.IconSet;

public final class AppModule_ProvideIconSetFactory implements dagger.internal.Factory<IconSet> {
    public static AppModule_ProvideIconSetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static IconSet provideIconSet() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIconSet());
    }

    @Override
    public IconSet get() {
        return provideIconSet();
    }

    /**
     * The JVM creates INSTANCE once, on the first create() call, so all callers share it.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideIconSetFactory INSTANCE = new AppModule_ProvideIconSetFactory();
    }
}
