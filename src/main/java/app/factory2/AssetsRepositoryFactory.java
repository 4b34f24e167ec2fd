/*
 * Builds the SimulatedPathLoader binding by passing an AssetManager and a MoreActionsLabels to
 * IndoorMapModule2.provideSimulatedRoutesProvider.
 */
package app.factory2;

import android.content.res.AssetManager;
import app.indoormap.fentelin.SimulatedPathLoader;
import app.moreactions.MoreActionsLabels;

public final class AssetsRepositoryFactory implements dagger.internal.Factory<SimulatedPathLoader> {
    private final javax.inject.Provider<AssetManager> assetsProvider;
    /**
     * Supplies the MoreActionsLabels instance, which the module receives as its second argument.
     */
    private final javax.inject.Provider<MoreActionsLabels> localeProvider;

    public AssetsRepositoryFactory(javax.inject.Provider<AssetManager> assetsProvider, javax.inject.Provider<MoreActionsLabels> localeProvider) {
        this.assetsProvider = assetsProvider;
        this.localeProvider = localeProvider;
    }

    public static AssetsRepositoryFactory create(javax.inject.Provider<AssetManager> assetsProvider, javax.inject.Provider<MoreActionsLabels> localeProvider) {
        return new AssetsRepositoryFactory(assetsProvider, localeProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here, so null is never returned to
     * callers.
     */
    public static SimulatedPathLoader provideRepository(AssetManager assetManager, MoreActionsLabels labels) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideSimulatedRoutesProvider(assetManager, labels));
    }

    @Override
    public SimulatedPathLoader get() {
        // The asset manager is fetched before the labels, and the module method runs again on each
        // call.
        return provideRepository(assetsProvider.get(), localeProvider.get());
    }
}
