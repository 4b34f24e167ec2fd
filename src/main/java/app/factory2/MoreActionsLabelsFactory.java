/*
 * Produces MoreActionsLabels from a Context through IndoorMapModule2.provideStringProvider.
 * Several factories here take these labels as input, among them AssetsRepositoryFactory,
 * InteractorFactory, PresenterFactory and SelectableMoreActionsPresenterFactory.
 */
package app.factory2;

import android.content.Context;
import app.moreactions.MoreActionsLabels;

public final class MoreActionsLabelsFactory implements dagger.internal.Factory<MoreActionsLabels> {
    private final javax.inject.Provider<Context> provider;

    public MoreActionsLabelsFactory(javax.inject.Provider<Context> provider) {
        this.provider = provider;
    }

    public static MoreActionsLabelsFactory create(javax.inject.Provider<Context> provider) {
        return new MoreActionsLabelsFactory(provider);
    }

    public static MoreActionsLabels provideInstance(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideStringProvider(context));
    }

    @Override
    public MoreActionsLabels get() {
        // The Context is fetched on each call, and the module runs each time.
        return provideInstance(provider.get());
    }
}
