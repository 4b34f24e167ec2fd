package app.itemstream;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog;

import core.AppManager;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Sets the presenter and router fields of a DurationFilterDialog; each method writes one field and
 * nothing else.
 */
public final class FilterMembersInjector implements MembersInjector<DurationFilterDialog> {
  public static void injectPresenter(DurationFilterDialog instance, AppManager presenter) {
    instance.appManager = presenter;
  }

  public static void injectRouter(DurationFilterDialog instance, ThemeColors router) {
    instance.themeColors = router;
  }
}
