/*
 * Builds a SettingsThemeViewModel on each get() call by delegating to SettingsModule.INSTANCE with
 * six dependencies. Five providers are resolved on the spot, while the analytics provider is
 * passed through unresolved, so its value is fetched later, if at all, by whatever the module
 * builds. The module result is checked with Preconditions.checkNotNullFromProvides, so a null from
 * the module fails here instead of reaching the caller.
 */
package di.providers2;

import app.di.factories3.PerformanceTraceRouter;
import app.res.CoroutineDispatchers;
import app.settings.SettingsThemeViewModel;
import app.theme4.ThemeRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<SettingsThemeViewModel> {
  private final Provider<ThemeRepository> contextProvider;

  private final Provider<UserSessionRepository> repositoryProvider;

  private final Provider<PerformanceTraceRouter> profileProvider;

  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<CoroutineDispatchers> menuProvider;

  private final Provider<TabMenuController> dynamicMenuProvider;

  /**
   * Keeps the six providers unresolved; nothing is requested from them until get() runs.
   */
  public PresenterProvider(Provider<ThemeRepository> contextProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<PerformanceTraceRouter> profileProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<CoroutineDispatchers> menuProvider,
      Provider<TabMenuController> dynamicMenuProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuProvider = menuProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
  }

  public static PresenterProvider create(Provider<ThemeRepository> contextProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<PerformanceTraceRouter> profileProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<CoroutineDispatchers> menuProvider,
      Provider<TabMenuController> dynamicMenuProvider) {
    return new PresenterProvider(contextProvider, repositoryProvider, profileProvider, analyticsProvider, menuProvider, dynamicMenuProvider);
  }

  /**
   * Static entry point taking already resolved values, apart from analytics, which stays a
   * Provider. Whether it returns a new object per call depends on createSettingsThemeViewModel.
   */
  public static SettingsThemeViewModel provideSettingsThemeViewModel(ThemeRepository context, UserSessionRepository repository,
      PerformanceTraceRouter profile, Provider<AppseeAnalytics> analytics,
      CoroutineDispatchers menu, TabMenuController dynamicMenu) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.createSettingsThemeViewModel(context, repository, profile, analytics, menu, dynamicMenu));
  }

  @Override
  public SettingsThemeViewModel get() {
    // Each call asks five providers again, so the view model shares a dependency with earlier ones
    // only if that provider returns a shared instance.
    return provideSettingsThemeViewModel(contextProvider.get(), repositoryProvider.get(), profileProvider.get(), analyticsProvider, menuProvider.get(), dynamicMenuProvider.get());
  }
}
