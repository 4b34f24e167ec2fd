package app.injection.services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.state.ThemeColors;

/**
 * injectMembers sets nothing; callers must use the static methods to fill each field.
 */
public final class ViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  @Override
  public void injectMembers(BaseViewModel instance) {
  }

  public static void injectViewModelFactory(BaseViewModel instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIsLoading(BaseViewModel instance, LiveData<Boolean> isLoading) {
    instance.isLoading = isLoading;
  }

  public static void injectUser(BaseViewModel instance, LiveData<ThemeColors> user) {
    instance.user = user;
  }
}
