package app.itemstream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import qv.b;

import theme.ThemeColors;

/**
 * Sets the view model factory and filter state fields of a FilterSearchFragment; neither method
 * checks for null.
 */
public final class ReferenceListMembersInjector implements b<FilterSearchFragment> {
  public static void injectViewModelFactory(FilterSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(FilterSearchFragment instance, LiveData<ThemeColors> liveData) {
    instance.filterState = liveData;
  }
}
