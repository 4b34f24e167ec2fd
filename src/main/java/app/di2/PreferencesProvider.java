/*
 * Dagger factory producing a WritebackQueue through AppModule.createWritebackQueue; it depends
 * only on the module, and each get() calls the module again.
 */
package app.di2;

import com.zennetec.mobilesky.utils.WritebackQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesProvider implements Factory<WritebackQueue> {
    private final AppModule module;

    public PreferencesProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static PreferencesProvider create(AppModule appModule) {
        return new PreferencesProvider(appModule);
    }

    public static WritebackQueue providePreferences(AppModule appModule) {
        // A null queue from the module throws a NullPointerException rather than reaching
        // injection.
        return Preconditions.checkNotNullFromProvides(appModule.createWritebackQueue());
    }

    @Override
    public WritebackQueue get() {
        return providePreferences(this.module);
    }
}
