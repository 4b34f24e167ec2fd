/*
 * Builds Preferences from an Android Context. get() resolves the Context provider and passes the
 * value through the static providePreferences to DataModule.INSTANCE; the factory keeps nothing
 * but the provider.
 */
package di;

import android.content.Context;

import prefs.Preferences;

public final class DataModule_ProvidePreferencesFactory implements dagger.internal.Factory<Preferences> {
    private final javax.inject.Provider<Context> contextProvider;

    public DataModule_ProvidePreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvidePreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
        return new DataModule_ProvidePreferencesFactory(contextProvider);
    }

    /**
     * Delegates to DataModule.INSTANCE.providePreferences and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Preferences providePreferences(Context context) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePreferences(context));
    }

    @Override
    public Preferences get() {
        // The Context is requested on every call.
        return providePreferences(contextProvider.get());
    }
}
