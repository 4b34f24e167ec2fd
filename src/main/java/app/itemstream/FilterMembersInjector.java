/*
 * Dagger members injector for DurationFilterDialog: injectMembers takes one value from each
 * provider and writes the ServiceNowManager into serviceNow and the ThemeColors into themeColors.
 * Each static inject method sets a single field and can be called on its own; create wraps the two
 * providers in a new injector.
 */
package app.itemstream;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog;

import app.core2.ServiceNowManager;

import dagger.MembersInjector;

import app.state.ThemeColors;

public final class FilterMembersInjector implements MembersInjector<DurationFilterDialog> {
  private final javax.inject.Provider<ServiceNowManager> presenterProvider;
  private final javax.inject.Provider<ThemeColors> routerProvider;

  public FilterMembersInjector(javax.inject.Provider<ServiceNowManager> presenterProvider, javax.inject.Provider<ThemeColors> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DurationFilterDialog> create(javax.inject.Provider<ServiceNowManager> presenterProvider, javax.inject.Provider<ThemeColors> routerProvider) {
    return new FilterMembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(DurationFilterDialog instance) {
    // The providers are asked again on every call, so how their bindings are scoped decides
    // whether dialogs share the same values.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(DurationFilterDialog instance, ServiceNowManager presenter) {
    instance.serviceNow = presenter;
  }

  public static void injectRouter(DurationFilterDialog instance, ThemeColors router) {
    instance.themeColors = router;
  }
}
