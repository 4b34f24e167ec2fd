package app.homepage;

import javax.inject.Provider;
import com.zennetec.mobilesky.utils.AsyncBlobCache;
import dagger.internal.Factory;
import app.upload2.Hashes;
import app.theme4.VariantRepository;

/**
 * Builds a new VariantRepository on every get(); the cache and hashes are resolved now, but the
 * string provider is passed through so the string is read later by the provider itself.
 */
public final class ItemProviderFactory implements Factory<VariantRepository> {
    private final Provider<AsyncBlobCache> utilsProvider;

    private final Provider<String> stringProvider;

    private final Provider<Hashes> configProvider;

    public ItemProviderFactory(Provider<AsyncBlobCache> utilsProvider,
            Provider<String> stringProvider, Provider<Hashes> configProvider) {
        this.utilsProvider = utilsProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    public static ItemProviderFactory create(Provider<AsyncBlobCache> utilsProvider, Provider<String> stringProvider, Provider<Hashes> configProvider) {
        return new ItemProviderFactory(utilsProvider, stringProvider, configProvider);
    }

    public static VariantRepository newInstance(AsyncBlobCache utils, Provider<String> stringProvider, Hashes config) {
        return new VariantRepository(stringProvider, config, utils);
    }

    @Override
    public VariantRepository get() {
        // stringProvider itself is handed on, not its value.
        return newInstance(utilsProvider.get(), stringProvider, configProvider.get());
    }
}
