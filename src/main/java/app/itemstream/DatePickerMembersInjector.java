package app.itemstream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Sets the colours and dark-mode LiveData on a MaterialDatePickerFragment before it uses them.
 */
public final class DatePickerMembersInjector implements MembersInjector<MaterialDatePickerFragment> {
  public static void injectHandler(MaterialDatePickerFragment instance, ThemeColors handler) {
    instance.themeColors = handler;
  }

  public static void injectEnabled(MaterialDatePickerFragment instance, LiveData<Boolean> filterState) {
    instance.isDark = filterState;
  }
}
