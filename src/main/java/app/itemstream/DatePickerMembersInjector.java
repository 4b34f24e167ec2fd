/*
 * Dagger members injector for MaterialDatePickerFragment: injectMembers takes one value from each
 * provider and writes the ThemeColors into themeColors and the LiveData<Boolean> into isDark. Each
 * static inject method sets a single field and can be called on its own; create wraps the two
 * providers in a new injector.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.MembersInjector;

import app.state.ThemeColors;

public final class DatePickerMembersInjector implements MembersInjector<MaterialDatePickerFragment> {
  private final javax.inject.Provider<ThemeColors> handlerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> filterStateProvider;

  public DatePickerMembersInjector(javax.inject.Provider<ThemeColors> handlerProvider, javax.inject.Provider<LiveData<Boolean>> filterStateProvider) {
    this.handlerProvider = handlerProvider;
    this.filterStateProvider = filterStateProvider;
  }

  public static MembersInjector<MaterialDatePickerFragment> create(javax.inject.Provider<ThemeColors> handlerProvider, javax.inject.Provider<LiveData<Boolean>> filterStateProvider) {
    return new DatePickerMembersInjector(handlerProvider, filterStateProvider);
  }

  @Override
  public void injectMembers(MaterialDatePickerFragment instance) {
    // The providers are asked again on every call, so how their bindings are scoped decides
    // whether fragments share the same values.
    injectHandler(instance, handlerProvider.get());
    injectEnabled(instance, filterStateProvider.get());
  }

  public static void injectHandler(MaterialDatePickerFragment instance, ThemeColors handler) {
    instance.themeColors = handler;
  }

  public static void injectEnabled(MaterialDatePickerFragment instance, LiveData<Boolean> filterState) {
    instance.isDark = filterState;
  }
}
