package app.itemstream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Sets the view model factory and filter state fields of a FilterSearchFragment; neither method
 * checks for null.
 */
public final class ReferenceListMembersInjector implements MembersInjector<FilterSearchFragment> {
  public static void injectViewModelFactory(FilterSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(FilterSearchFragment instance, LiveData<ThemeColors> liveData) {
    instance.filterState = liveData;
  }
}
