package app.itemstream;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog;

import core.AppManager;

import dagger.MembersInjector;

import app.state.ThemeColors;

/**
 * Sets the presenter and router fields of a DurationFilterDialog; each method writes one field and
 * nothing else.
 */
public final class FilterMembersInjector implements MembersInjector<DurationFilterDialog> {
  private final javax.inject.Provider<AppManager> presenterProvider;
  private final javax.inject.Provider<ThemeColors> routerProvider;

  public FilterMembersInjector(javax.inject.Provider<AppManager> presenterProvider, javax.inject.Provider<ThemeColors> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DurationFilterDialog> create(javax.inject.Provider<AppManager> presenterProvider, javax.inject.Provider<ThemeColors> routerProvider) {
    return new FilterMembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(DurationFilterDialog instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(DurationFilterDialog instance, AppManager presenter) {
    instance.appManager = presenter;
  }

  public static void injectRouter(DurationFilterDialog instance, ThemeColors router) {
    instance.themeColors = router;
  }
}
