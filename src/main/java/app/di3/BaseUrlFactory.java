/*
 * Supplies a String that AppModule2.provideAppId builds from the AppComponent that keyProvider
 * yields, and applies Dagger's null check to the result.
 */
package app.di3;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
    private final AppModule2 module;
    private final Provider<AppComponent> keyProvider;

    public BaseUrlFactory(AppModule2 module, Provider<AppComponent> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static BaseUrlFactory create(AppModule2 module, Provider<AppComponent> keyProvider) {
        return new BaseUrlFactory(module, keyProvider);
    }

    /**
     * Static, so the value can be made without a factory instance. A null from provideAppId makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static String provideBaseUrl(AppModule2 module, AppComponent metadata) {
        return Preconditions.checkNotNullFromProvides(module.provideAppId(metadata));
    }

    @Override
    public String get() {
        return provideBaseUrl(module, keyProvider.get());
    }
}
