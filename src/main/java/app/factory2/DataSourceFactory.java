/*
 * Wraps one FentelinModelMapper provider and delegates to
 * IndoorMapModule.provideEditStartLocationUseCase, whose result is returned as the
 * FentelinTemplateProvider binding.
 */
package app.factory2;

import app.indoormap.template.FentelinModelMapper;
import app.indoormap.usecase.FentelinTemplateProvider;

/**
 * Factory for FentelinTemplateProvider. Each get() builds one from a mapper fetched at that
 * moment; nothing is cached here.
 */
public final class DataSourceFactory implements dagger.internal.Factory<FentelinTemplateProvider> {
    private final javax.inject.Provider<FentelinModelMapper> provider;

    public DataSourceFactory(javax.inject.Provider<FentelinModelMapper> provider) {
        this.provider = provider;
    }

    public static DataSourceFactory create(javax.inject.Provider<FentelinModelMapper> provider) {
        return new DataSourceFactory(provider);
    }

    /**
     * Direct callers can pass a mapper they already hold. If the module returns null,
     * checkNotNullFromProvides fails at once with NullPointerException.
     */
    public static FentelinTemplateProvider provideData(FentelinModelMapper mapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideEditStartLocationUseCase(mapper));
    }

    @Override
    public FentelinTemplateProvider get() {
        return provideData(provider.get());
    }
}
