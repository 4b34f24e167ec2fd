/*
 * Assigns WriteBackDialogFragment's two injected fields from Dagger providers through static
 * setters, which generated code can also call one at a time.
 */
package app.document;

import app.res.ThemedDialogBuilderFactory;

import dagger.MembersInjector;

public final class WriteBackDialogInjector implements MembersInjector<WriteBackDialogFragment> {
    /**
     * A provider of a provider. injectMembers resolves it once to get the inner
     * Provider<ThemeColors>, which the fragment keeps and queries later.
     */
    private final javax.inject.Provider<javax.inject.Provider<app.state.ThemeColors>> themeColors2Provider;
    private final javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider;

    public WriteBackDialogInjector(javax.inject.Provider<javax.inject.Provider<app.state.ThemeColors>> themeColors2Provider, javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider) {
        this.themeColors2Provider = themeColors2Provider;
        this.themedDialogBuilderFactoryProvider = themedDialogBuilderFactoryProvider;
    }

    public static MembersInjector<WriteBackDialogFragment> create(javax.inject.Provider<javax.inject.Provider<app.state.ThemeColors>> themeColors2Provider, javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider) {
        return new WriteBackDialogInjector(themeColors2Provider, themedDialogBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(WriteBackDialogFragment instance) {
        // Only the outer provider is resolved here. The ThemeColors themselves are fetched by the
        // fragment when its dialog is shown.
        injectFeatureFlags(instance, themeColors2Provider.get());
        injectDataSource(instance, themedDialogBuilderFactoryProvider.get());
    }

    public static void injectFeatureFlags(WriteBackDialogFragment writeBackDialogFragment, javax.inject.Provider<app.state.ThemeColors> themeColors2) {
        writeBackDialogFragment.featureFlags = themeColors2;
    }

    public static void injectDataSource(WriteBackDialogFragment writeBackDialogFragment, ThemedDialogBuilderFactory themedDialogBuilderFactory) {
        writeBackDialogFragment.dataSource = themedDialogBuilderFactory;
    }
}
