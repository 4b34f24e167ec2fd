/*
 * Produces DirectionModeMapper from MoreActionsLabels through
 * IndoorMapModule2.provideGetRoutePreferenceUiModels.
 */
package app.factory2;

import app.mapui.DirectionModeMapper;
import app.moreactions.MoreActionsLabels;

public final class InteractorFactory implements dagger.internal.Factory<DirectionModeMapper> {
    private final javax.inject.Provider<MoreActionsLabels> provider;

    public InteractorFactory(javax.inject.Provider<MoreActionsLabels> provider) {
        this.provider = provider;
    }

    public static InteractorFactory create(javax.inject.Provider<MoreActionsLabels> provider) {
        return new InteractorFactory(provider);
    }

    /**
     * A null from the module surfaces here as NullPointerException, so an injected
     * DirectionModeMapper is never null.
     */
    public static DirectionModeMapper provideInteractor(MoreActionsLabels labels) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideGetRoutePreferenceUiModels(labels));
    }

    @Override
    public DirectionModeMapper get() {
        // Resolves the labels provider on each call before delegating.
        return provideInteractor(provider.get());
    }
}
