package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.state.ThemeColors;

/**
 * Writes the injected fields straight into the fragment; both must run before onCreateView.
 */
public final class ParamSearchFragmentInjector implements MembersInjector<ParamSearchFragment> {
  public static void injectSearchStateLiveData(ParamSearchFragment instance,
      LiveData<ThemeColors> searchStateLiveData) {
    instance.searchStateLiveData = searchStateLiveData;
  }

  public static void injectViewModelFactory(ParamSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
