package app.di5;

import app.prefs.PopupsCache;

import com.zennetec.mobilesky.repository.UserSessionRepository;

import jx.a_2;

import sv.e_2;

/**
 * Supplies PopupVisibilityTracker instances built from the popups cache provider and a resolved
 * UserSessionRepository.
 */
public final class RepositoryProvider implements e_2<PopupVisibilityTracker> {
    private final a_2<PopupsCache> contextProvider;

    private final a_2<UserSessionRepository> repositoryProvider;

    public RepositoryProvider(a_2<PopupsCache> context, a_2<UserSessionRepository> repository) {
        this.contextProvider = context;
        this.repositoryProvider = repository;
    }

    public static RepositoryProvider create(a_2<PopupsCache> context, a_2<UserSessionRepository> repository) {
        return new RepositoryProvider(context, repository);
    }

    /**
     * The cache arrives as a provider so the tracker can defer reading it until needed.
     */
    public static PopupVisibilityTracker newInstance(a_2<PopupsCache> context, UserSessionRepository repository) {
        return new PopupVisibilityTracker(context, repository);
    }

    @Override
    public PopupVisibilityTracker get() {
        // the cache provider itself is handed over, not its value
        return newInstance(contextProvider, repositoryProvider.get());
    }
}
