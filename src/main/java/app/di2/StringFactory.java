package app.di2;

import app.core2.CoreManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * This class provides a string obtained from the {@link CoreManager}.
 *
 * @see AppModule#provideString(CoreManager)
 */
public final class StringFactory implements Factory<String>
{
    private final AppModule module;
    private final Provider<CoreManager> provider;

    public StringFactory(
        final AppModule module,
        final Provider<CoreManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static StringFactory create(
        AppModule module,
        Provider<CoreManager> provider)
    {
        return new StringFactory(module, provider);
    }

    /**
     * No null check, so this may return null if the module does.
     */
    public static String provideString(
        final AppModule module,
        final CoreManager coreManager)
    {
        // Two factories produce String, this one and StringResourcesFactory, so bindings must be
        // told apart where they are used.
        return module.provideString(coreManager);
    }

    @Override
    public String get()
    {
        return provideString(module, provider.get());
    }
}
