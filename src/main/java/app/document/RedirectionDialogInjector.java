/*
 * Assigns RedirectionDialogFragment's two injected fields from Dagger providers. injectMembers
 * resolves each provider once per call and passes the instances to static setters, which generated
 * code can also call one at a time.
 */
package app.document;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

public final class RedirectionDialogInjector implements MembersInjector<RedirectionDialogFragment> {
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
    private final javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider;

    public RedirectionDialogInjector(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider) {
        this.liveDataProvider = liveDataProvider;
        this.themedDialogBuilderFactoryProvider = themedDialogBuilderFactoryProvider;
    }

    public static MembersInjector<RedirectionDialogFragment> create(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider) {
        return new RedirectionDialogInjector(liveDataProvider, themedDialogBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(RedirectionDialogFragment instance) {
        // Both providers are resolved at injection time, so the fragment keeps one LiveData and
        // one builder factory for its lifetime. Injection must happen before onCreateDialog and
        // onShow read these fields.
        injectButtonColors(instance, liveDataProvider.get());
        injectDataSource(instance, themedDialogBuilderFactoryProvider.get());
    }

    public static void injectButtonColors(RedirectionDialogFragment redirectionDialogFragment, LiveData<ThemeColors> liveData) {
        redirectionDialogFragment.buttonColors = liveData;
    }

    public static void injectDataSource(RedirectionDialogFragment redirectionDialogFragment, ThemedDialogBuilderFactory themedDialogBuilderFactory) {
        redirectionDialogFragment.dataSource = themedDialogBuilderFactory;
    }
}
