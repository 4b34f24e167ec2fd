/*
 * Supplies a BackgroundTimerObserver to Dagger. get() takes the ServiceNowManager from its
 * provider and passes it, with the held AppModule, to the static provideBackgroundTimerObserver,
 * which calls the module method of the same name and null-checks the result. The factory stores
 * only its two inputs, so every get() repeats both the lookup and the module call.
 */
package app.di2;

import app.core2.ServiceNowManager;
import background_timer.BackgroundTimerObserver;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link BackgroundTimerObserver} for {@link ServiceNowManager}.
 *
 * @see AppModule#provideBackgroundTimerObserver(ServiceNowManager)
 */
public final class BackgroundTimerObserverFactory implements Factory<BackgroundTimerObserver>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public BackgroundTimerObserverFactory(
        final AppModule module,
        final Provider<ServiceNowManager> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    public static BackgroundTimerObserverFactory create(
        AppModule module,
        Provider<ServiceNowManager> provider)
    {
        return new BackgroundTimerObserverFactory(module, provider);
    }

    public static BackgroundTimerObserver provideBackgroundTimerObserver(
        final AppModule module,
        final ServiceNowManager coreManager)
    {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.provideBackgroundTimerObserver(coreManager));
    }

    @Override
    public BackgroundTimerObserver get()
    {
        return provideBackgroundTimerObserver(module, provider.get());
    }
}
