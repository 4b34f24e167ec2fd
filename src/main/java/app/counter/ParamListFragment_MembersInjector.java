package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Sets the Dagger-injected fields directly. This is why those fields are package-private.
 */
public final class ParamListFragment_MembersInjector implements MembersInjector<ParamListFragment> {
  public static void injectViewModelFactory(ParamListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStateLiveData(ParamListFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }
}
