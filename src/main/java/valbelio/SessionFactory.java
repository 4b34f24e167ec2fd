package valbelio;

import app.favorites.NotificationSettingsRepository;

import jx.a_2;

import sv.e_2;

/**
 * Each get() call builds a new view model and fetches the repository from the provider again, with
 * no caching.
 */
public final class SessionFactory implements e_2<NotificationPreferencesViewModel> {
    private final a_2<NotificationSettingsRepository> provider;

    public SessionFactory(a_2<NotificationSettingsRepository> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(a_2<NotificationSettingsRepository> provider) {
        return new SessionFactory(provider);
    }

    /**
     * Direct construction path that skips the provider.
     */
    public static NotificationPreferencesViewModel newInstance(NotificationSettingsRepository notificationSettingsRepository) {
        return new NotificationPreferencesViewModel(notificationSettingsRepository);
    }

    @Override
    public NotificationPreferencesViewModel get() {
        return newInstance(this.provider.get());
    }
}
