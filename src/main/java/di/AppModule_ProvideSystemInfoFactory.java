/*
 * Supplies SystemInfo built from an Android Context. get() resolves the Context provider and hands
 * the value to AppModule.INSTANCE.provideSystemInfo; the factory holds only the provider.
 */
package di;

import android.content.Context;

import system.SystemInfo;

public final class AppModule_ProvideSystemInfoFactory implements dagger.internal.Factory<SystemInfo> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppModule_ProvideSystemInfoFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static AppModule_ProvideSystemInfoFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppModule_ProvideSystemInfoFactory(contextProvider);
    }

    /**
     * Wraps AppModule.INSTANCE.provideSystemInfo in Preconditions.checkNotNullFromProvides. Keep
     * this as the only path, so every call site gets the same handling.
     */
    public static SystemInfo provideSystemInfo(Context context) {
        // Throws NullPointerException if the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSystemInfo(context));
    }

    @Override
    public SystemInfo get() {
        // The Context is requested on each call, never at construction.
        return provideSystemInfo(contextProvider.get());
    }
}
