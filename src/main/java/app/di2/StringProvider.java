/*
 * Dagger factory for a String that AppModule.getDefaultChannelName reads from Android Resources
 * obtained on each get().
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
    private final AppModule module;
    private final Provider<Resources> provider;

    public StringProvider(AppModule appModule, Provider<Resources> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static StringProvider create(AppModule appModule, Provider<Resources> provider2) {
        return new StringProvider(appModule, provider2);
    }

    public static String provideString(AppModule appModule, Resources resources) {
        // Null from the module throws a NullPointerException instead of being injected as the
        // name.
        return Preconditions.checkNotNullFromProvides(appModule.getDefaultChannelName(resources));
    }

    @Override
    public String get() {
        // Resources are fetched before the module is called, so a Provider failure surfaces first.
        return provideString(this.module, this.provider.get());
    }
}
