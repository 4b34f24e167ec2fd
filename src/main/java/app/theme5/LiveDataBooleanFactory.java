/*
 * Dagger factory for a LiveData<Boolean> taken from a stored ThemeModule: get() resolves a
 * ThemeRepository, passes it to the module's observeLoadingState and checks that the result is
 * non-null. This factory caches nothing, so each get() asks the module again, and whether callers
 * share one LiveData rests with the module.
 */
package app.theme5;

import androidx.lifecycle.LiveData;

import app.theme4.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDataBooleanFactory implements Factory<LiveData<Boolean>> {
    private final Provider<ThemeRepository> gatewayProvider;
    private final ThemeModule source;

    public LiveDataBooleanFactory(ThemeModule themeModule, Provider<ThemeRepository> provider) {
        this.source = themeModule;
        this.gatewayProvider = provider;
    }

    public static LiveDataBooleanFactory create(ThemeModule themeModule, Provider<ThemeRepository> provider) {
        return new LiveDataBooleanFactory(themeModule, provider);
    }

    /**
     * Preconditions.f wraps the module result, so a null from observeLoadingState is handled there and
     * not returned silently.
     */
    public static LiveData<Boolean> provideLiveData(ThemeModule themeModule, ThemeRepository themeRepository) {
        LiveData createLiveData = themeModule.observeLoadingState(themeRepository);
        // Throws NullPointerException when the module returned null; otherwise the same object is
        // handed back.
        return Preconditions.checkNotNullFromProvides(createLiveData);
    }

    @Override
    public LiveData<Boolean> get() {
        return provideLiveData(this.source, this.gatewayProvider.get());
    }
}
