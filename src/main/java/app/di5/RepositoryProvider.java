/*
 * Dagger factory for PopupVisibilityTracker. get() resolves the UserSessionRepository and builds a
 * new tracker on every call, while the PopupsCache arrives as a Provider and stays unresolved.
 * create wraps the constructor, and newInstance builds a tracker from values supplied by hand.
 */
package app.di5;

import app.prefs.PopupsCache;

import com.zennetec.mobilesky.repository.UserSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryProvider implements Factory<PopupVisibilityTracker> {
    private final Provider<PopupsCache> contextProvider;

    private final Provider<UserSessionRepository> repositoryProvider;

    public RepositoryProvider(Provider<PopupsCache> context, Provider<UserSessionRepository> repository) {
        this.contextProvider = context;
        this.repositoryProvider = repository;
    }

    public static RepositoryProvider create(Provider<PopupsCache> context, Provider<UserSessionRepository> repository) {
        return new RepositoryProvider(context, repository);
    }

    /**
     * The cache parameter is typed as a Provider, so a caller building the tracker directly must
     * pass a provider rather than the cache itself.
     */
    public static PopupVisibilityTracker newInstance(Provider<PopupsCache> context, UserSessionRepository repository) {
        return new PopupVisibilityTracker(context, repository);
    }

    @Override
    public PopupVisibilityTracker get() {
        // the cache provider itself is handed over, not its value
        return newInstance(contextProvider, repositoryProvider.get());
    }
}
