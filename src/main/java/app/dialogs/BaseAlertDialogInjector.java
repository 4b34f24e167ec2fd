/*
 * Assigns the two fields BaseAlertDialogFragment reads in onCreateDialog: the Boolean LiveData
 * that can force the dark style, and the ThemeColorsProvider used for button colors and ripples.
 * Injection must finish before the dialog is created, otherwise those fields are still null when
 * read.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColorsProvider;

import dagger.MembersInjector;

public final class BaseAlertDialogInjector implements MembersInjector<BaseAlertDialogFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> fieldProvider;
  private final javax.inject.Provider<ThemeColorsProvider> fieldProvider2;

  public BaseAlertDialogInjector(javax.inject.Provider<LiveData<Boolean>> fieldProvider, javax.inject.Provider<ThemeColorsProvider> fieldProvider2) {
    this.fieldProvider = fieldProvider;
    this.fieldProvider2 = fieldProvider2;
  }

  public static MembersInjector<BaseAlertDialogFragment> create(javax.inject.Provider<LiveData<Boolean>> fieldProvider, javax.inject.Provider<ThemeColorsProvider> fieldProvider2) {
    return new BaseAlertDialogInjector(fieldProvider, fieldProvider2);
  }

  @Override
  public void injectMembers(BaseAlertDialogFragment instance) {
    // Both fields come from fresh get() calls on their Providers; their order does not matter,
    // since neither setter reads the other field.
    injectStateLiveData(instance, fieldProvider.get());
    injectThemeResolver(instance, fieldProvider2.get());
  }

  public static void injectStateLiveData(BaseAlertDialogFragment obj,
      LiveData<Boolean> field) {
    obj.stateLiveData = field;
  }

  public static void injectThemeResolver(BaseAlertDialogFragment obj,
      ThemeColorsProvider field) {
    obj.themeResolver = field;
  }
}
