/*
 * Creates a DirectionUiModelMapper from a Context and a PreferencesStore through
 * IndoorMapModule2's provideDirectionUiModelFactory. Both providers are stored at construction and
 * resolved on each get(), Context first and then the store. The static providePreferences forwards
 * them and turns a null mapper into NullPointerException.
 */
package app.factory2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import bitmap.PreferencesStore;
import fentelin.direction.DirectionUiModelMapper;

public final class PreferencesFactory implements Factory<DirectionUiModelMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesStore> preferencesStoreProvider;

    public PreferencesFactory(Provider<Context> provider, Provider<PreferencesStore> provider2) {
        this.contextProvider = provider;
        this.preferencesStoreProvider = provider2;
    }

    public static PreferencesFactory create(Provider<Context> provider, Provider<PreferencesStore> provider2) {
        return new PreferencesFactory(provider, provider2);
    }

    /**
     * Callers that already hold both instances can use this method directly and skip the provider
     * lookups.
     */
    public static DirectionUiModelMapper providePreferences(Context context, PreferencesStore preferencesStore) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideDirectionUiModelFactory(context, preferencesStore));
    }

    @Override
    public DirectionUiModelMapper get() {
        return providePreferences(this.contextProvider.get(), this.preferencesStoreProvider.get());
    }
}
