package app.itemstream;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.TimeFilterDialogFragment;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Sets the colours and dark-mode LiveData on a TimeFilterDialogFragment before it uses them.
 */
public final class FilterDialogMembersInjector implements MembersInjector<TimeFilterDialogFragment> {
  public static void injectHandler(TimeFilterDialogFragment instance, ThemeColors handler) {
    instance.themeColors = handler;
  }

  public static void injectEnabled(TimeFilterDialogFragment instance, LiveData<Boolean> filterState) {
    instance.isDark = filterState;
  }
}
