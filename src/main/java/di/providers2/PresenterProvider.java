package di.providers2;

import app.di.factories3.PerformanceTraceRouter;
import app.res.CoroutineDispatchers;
import app.settings.SettingsThemeViewModel;
import app.theme4.ThemeRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import jx.a_2;

import sv.e_2;
import sv.j;

/**
 * Factory for SettingsThemeViewModel; the field names do not match their types, so go by the type
 * parameters.
 */
public final class PresenterProvider implements e_2<SettingsThemeViewModel> {
  private final a_2<ThemeRepository> contextProvider;

  private final a_2<UserSessionRepository> repositoryProvider;

  private final a_2<PerformanceTraceRouter> profileProvider;

  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<CoroutineDispatchers> menuProvider;

  private final a_2<TabMenuController> dynamicMenuProvider;

  public PresenterProvider(a_2<ThemeRepository> contextProvider,
      a_2<UserSessionRepository> repositoryProvider,
      a_2<PerformanceTraceRouter> profileProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<CoroutineDispatchers> menuProvider,
      a_2<TabMenuController> dynamicMenuProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuProvider = menuProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
  }

  public static PresenterProvider create(a_2<ThemeRepository> contextProvider,
      a_2<UserSessionRepository> repositoryProvider,
      a_2<PerformanceTraceRouter> profileProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<CoroutineDispatchers> menuProvider,
      a_2<TabMenuController> dynamicMenuProvider) {
    return new PresenterProvider(contextProvider, repositoryProvider, profileProvider, analyticsProvider, menuProvider, dynamicMenuProvider);
  }

  /**
   * Analytics stays a provider while every other argument is a resolved instance; the module
   * method expects that mix.
   */
  public static SettingsThemeViewModel provideSettingsThemeViewModel(ThemeRepository context, UserSessionRepository repository,
      PerformanceTraceRouter profile, a_2<AppseeAnalytics> analytics,
      CoroutineDispatchers menu, TabMenuController dynamicMenu) {
    return j.f(SettingsModule.INSTANCE.createSettingsThemeViewModel(context, repository, profile, analytics, menu, dynamicMenu));
  }

  @Override
  public SettingsThemeViewModel get() {
    // Five providers are resolved on each call, and analyticsProvider is passed unresolved to
    // match the signature above.
    return provideSettingsThemeViewModel(contextProvider.get(), repositoryProvider.get(), profileProvider.get(), analyticsProvider, menuProvider.get(), dynamicMenuProvider.get());
  }
}
