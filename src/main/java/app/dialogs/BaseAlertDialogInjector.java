package app.dialogs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors2;

import dagger.MembersInjector;

public final class BaseAlertDialogInjector implements MembersInjector<BaseAlertDialogFragment> {
  public static void injectStateLiveData(BaseAlertDialogFragment obj,
      LiveData<Boolean> field) {
    obj.stateLiveData = field;
  }

  public static void injectThemeResolver(BaseAlertDialogFragment obj,
      ThemeColors2 field) {
    obj.themeResolver = field;
  }
}
