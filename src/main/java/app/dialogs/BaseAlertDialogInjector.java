package app.dialogs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColorsProvider;

import dagger.MembersInjector;

public final class BaseAlertDialogInjector implements MembersInjector<BaseAlertDialogFragment> {
  public static void injectStateLiveData(BaseAlertDialogFragment obj,
      LiveData<Boolean> field) {
    obj.stateLiveData = field;
  }

  public static void injectThemeResolver(BaseAlertDialogFragment obj,
      ThemeColorsProvider field) {
    obj.themeResolver = field;
  }
}
