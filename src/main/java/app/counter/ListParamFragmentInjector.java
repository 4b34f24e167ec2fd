package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import state.ThemeColors;

import dagger.MembersInjector;

/**
 * Sets fields directly, so they must stay package-visible.
 */
public final class ListParamFragmentInjector implements MembersInjector<ListParamFragment> {
  public static void injectState(ListParamFragment instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectViewModelFactory(ListParamFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
