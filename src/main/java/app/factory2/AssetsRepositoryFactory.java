package app.factory2;

import android.content.res.AssetManager;
import app.indoormap.fentelin.SimulatedPathLoader;
import app.moreactions.MoreActionsLabels;

/**
 * Factory for SimulatedPathLoader. It reads assets together with the labels.
 */
public final class AssetsRepositoryFactory implements sv.Factory<SimulatedPathLoader> {
    private final jx.Provider<AssetManager> assetsProvider;
    private final jx.Provider<MoreActionsLabels> localeProvider;

    public AssetsRepositoryFactory(jx.Provider<AssetManager> assetsProvider, jx.Provider<MoreActionsLabels> localeProvider) {
        this.assetsProvider = assetsProvider;
        this.localeProvider = localeProvider;
    }

    public static AssetsRepositoryFactory create(jx.Provider<AssetManager> assetsProvider, jx.Provider<MoreActionsLabels> localeProvider) {
        return new AssetsRepositoryFactory(assetsProvider, localeProvider);
    }

    /**
     * Static builder for callers that already have an AssetManager and labels. Note that the
     * localeProvider field supplies the labels argument.
     */
    public static SimulatedPathLoader provideRepository(AssetManager assetManager, MoreActionsLabels labels) {
        return sv.Preconditions.f(app.factory2.IndoorMapModule2.instance.provideSimulatedRoutesProvider(assetManager, labels));
    }

    @Override
    public SimulatedPathLoader get() {
        // Assets are resolved before labels. Each get() resolves both again.
        return provideRepository(assetsProvider.get(), localeProvider.get());
    }
}
