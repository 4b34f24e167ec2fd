package app.factory2;

import app.mapui.DirectionModeMapper;
import app.moreactions.MoreActionsLabels;

/**
 * Factory for DirectionModeMapper, built from the current labels on each get().
 */
public final class InteractorFactory implements sv.Factory<DirectionModeMapper> {
    private final jx.Provider<MoreActionsLabels> provider;

    public InteractorFactory(jx.Provider<MoreActionsLabels> provider) {
        this.provider = provider;
    }

    public static InteractorFactory create(jx.Provider<MoreActionsLabels> provider) {
        return new InteractorFactory(provider);
    }

    /**
     * Delegates to the module's provideGetRoutePreferenceUiModels with the given labels.
     */
    public static DirectionModeMapper provideInteractor(MoreActionsLabels labels) {
        return sv.Preconditions.f(app.factory2.IndoorMapModule2.instance.provideGetRoutePreferenceUiModels(labels));
    }

    @Override
    public DirectionModeMapper get() {
        return provideInteractor(provider.get());
    }
}
