package app.preferences.firstday;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the factory to the fragment field directly; the field must be accessible from this
 * package.
 */
public final class ViewModelFactoryInjector implements MembersInjector<FirstDayOfWeekPreferencesFragment> {
    public static void injectViewModelFactory(FirstDayOfWeekPreferencesFragment firstDayOfWeekPreferencesFragment, ViewModelProvider.Factory factory) {
        firstDayOfWeekPreferencesFragment.viewModelFactory = factory;
    }
}
