/*
 * Produces app.moreactions2.MapLegendMoreActionsCopy by passing MoreActionsLabels to
 * IndoorMapModule2.provideGetReservationsMoreActionItems.
 */
package app.factory2;

import app.moreactions.MoreActionsLabels;

public final class PresenterFactory implements dagger.internal.Factory<app.moreactions2.MapLegendMoreActionsCopy> {
    private final javax.inject.Provider<MoreActionsLabels> provider;

    public PresenterFactory(javax.inject.Provider<MoreActionsLabels> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(javax.inject.Provider<MoreActionsLabels> provider) {
        return new PresenterFactory(provider);
    }

    /**
     * The labels are the only input. The module's result is null-checked before it goes back to a
     * direct caller or to get().
     */
    public static app.moreactions2.MapLegendMoreActionsCopy providePresenter(MoreActionsLabels labels) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideGetReservationsMoreActionItems(labels));
    }

    @Override
    public app.moreactions2.MapLegendMoreActionsCopy get() {
        // The labels are resolved again on every call.
        return providePresenter(provider.get());
    }
}
