/*
 * Supplies FentelinLocationFocusUseCase by passing a FocusPolicy and a ConfigSource to
 * IndoorMapModule2.provideIndoorMapFocusHandler. Two other factories in this package build these
 * input types: FocusPolicyFactory builds a FocusPolicy with no arguments, and
 * ResourcesProviderFactory builds a ConfigSource from Resources.
 */
package app.factory2;

import app.config.ConfigSource;
import app.indoormap.fentelin.FentelinLocationFocusUseCase;
import app.fentelin2.FocusPolicy;

/**
 * Factory for FentelinLocationFocusUseCase, built from a focus policy and a config source.
 */
public final class FentelinLocationFocusUseCaseFactory implements dagger.internal.Factory<FentelinLocationFocusUseCase> {
    private final javax.inject.Provider<FocusPolicy> provider;
    /**
     * Yields the ConfigSource, which is the module's second argument.
     */
    private final javax.inject.Provider<ConfigSource> provider2;

    public FentelinLocationFocusUseCaseFactory(javax.inject.Provider<FocusPolicy> provider, javax.inject.Provider<ConfigSource> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static FentelinLocationFocusUseCaseFactory create(javax.inject.Provider<FocusPolicy> provider, javax.inject.Provider<ConfigSource> provider2) {
        return new FentelinLocationFocusUseCaseFactory(provider, provider2);
    }

    public static FentelinLocationFocusUseCase provideInstance(FocusPolicy policy, ConfigSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapFocusHandler(policy, source));
    }

    @Override
    public FentelinLocationFocusUseCase get() {
        // The policy is resolved before the config source, and the module runs again on each call.
        return provideInstance(provider.get(), provider2.get());
    }
}
