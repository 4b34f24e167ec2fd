package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import state.ThemeColors;

import qv.b;

/**
 * Sets fields directly, so they must stay package-visible.
 */
public final class ListParamFragmentInjector implements b<ListParamFragment> {
  public static void injectState(ListParamFragment instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectViewModelFactory(ListParamFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
