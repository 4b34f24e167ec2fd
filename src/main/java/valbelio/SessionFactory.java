/*
 * Dagger factory that builds a NotificationPreferencesViewModel from a
 * NotificationSettingsRepository provider. create() only wraps the provider, and newInstance lets
 * callers pass a repository directly.
 */
package valbelio;

import app.favorites.NotificationSettingsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<NotificationPreferencesViewModel> {
    private final Provider<NotificationSettingsRepository> provider;

    public SessionFactory(Provider<NotificationSettingsRepository> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Provider<NotificationSettingsRepository> provider) {
        return new SessionFactory(provider);
    }

    public static NotificationPreferencesViewModel newInstance(NotificationSettingsRepository notificationSettingsRepository) {
        return new NotificationPreferencesViewModel(notificationSettingsRepository);
    }

    @Override
    public NotificationPreferencesViewModel get() {
        // The provider is asked again on each call, and a new view model is built every time.
        return newInstance(this.provider.get());
    }
}
