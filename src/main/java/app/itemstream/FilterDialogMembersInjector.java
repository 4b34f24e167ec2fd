/*
 * Dagger members injector for TimeFilterDialogFragment: injectMembers takes one value from each
 * provider and writes the ThemeColors into themeColors and the LiveData<Boolean> into isDark. Each
 * static inject method sets a single field and can be called on its own; create wraps the two
 * providers in a new injector.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.TimeFilterDialogFragment;

import dagger.MembersInjector;

import app.state.ThemeColors;

public final class FilterDialogMembersInjector implements MembersInjector<TimeFilterDialogFragment> {
  private final javax.inject.Provider<ThemeColors> handlerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> filterStateProvider;

  public FilterDialogMembersInjector(javax.inject.Provider<ThemeColors> handlerProvider, javax.inject.Provider<LiveData<Boolean>> filterStateProvider) {
    this.handlerProvider = handlerProvider;
    this.filterStateProvider = filterStateProvider;
  }

  public static MembersInjector<TimeFilterDialogFragment> create(javax.inject.Provider<ThemeColors> handlerProvider, javax.inject.Provider<LiveData<Boolean>> filterStateProvider) {
    return new FilterDialogMembersInjector(handlerProvider, filterStateProvider);
  }

  @Override
  public void injectMembers(TimeFilterDialogFragment instance) {
    // The providers are asked again on every call, so how their bindings are scoped decides
    // whether dialogs share the same values.
    injectHandler(instance, handlerProvider.get());
    injectEnabled(instance, filterStateProvider.get());
  }

  public static void injectHandler(TimeFilterDialogFragment instance, ThemeColors handler) {
    instance.themeColors = handler;
  }

  public static void injectEnabled(TimeFilterDialogFragment instance, LiveData<Boolean> filterState) {
    instance.isDark = filterState;
  }
}
