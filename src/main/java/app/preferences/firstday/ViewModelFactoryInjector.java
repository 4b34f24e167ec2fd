/*
 * Sets the viewModelFactory field of a FirstDayOfWeekPreferencesFragment to a
 * ViewModelProvider.Factory. create wraps a provider. injectMembers pulls a factory from that
 * provider on each call and passes it to the static injectViewModelFactory, which can also be used
 * directly with an existing factory.
 */
package app.preferences.firstday;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelFactoryInjector implements MembersInjector<FirstDayOfWeekPreferencesFragment> {
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ViewModelFactoryInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<FirstDayOfWeekPreferencesFragment> create(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ViewModelFactoryInjector(factoryProvider);
    }

    @Override
    public void injectMembers(FirstDayOfWeekPreferencesFragment instance) {
        // Whether each injection gets a new factory or a shared one depends on the provider's
        // scope.
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(FirstDayOfWeekPreferencesFragment firstDayOfWeekPreferencesFragment, ViewModelProvider.Factory factory) {
        firstDayOfWeekPreferencesFragment.viewModelFactory = factory;
    }
}
