/*
 * Fills the injected fields of MockListFragment. injectMembers resolves the mock loader and the
 * tab menu controller once per call and stores those instances, while the analytics provider is
 * stored as a provider, so no analytics object is obtained during injection. The fragment's
 * onCreateView and onViewCreated read the loader, so injection has to finish before its view is
 * created.
 */
package app.mockui;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MockListFragmentInjector implements MembersInjector<MockListFragment> {
  private final javax.inject.Provider<MockSgvLoader> repositoryProvider;
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<TabMenuController> navigatorProvider;

  public MockListFragmentInjector(javax.inject.Provider<MockSgvLoader> repositoryProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MockListFragment> create(javax.inject.Provider<MockSgvLoader> repositoryProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> navigatorProvider) {
    return new MockListFragmentInjector(repositoryProvider, analyticsProviderProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MockListFragment instance) {
    // Each setter writes a different field, so the order of these three calls does not change the
    // result.
    injectRepository(instance, repositoryProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectRepository(MockListFragment instance, MockSgvLoader repository) {
    instance.repository = repository;
  }

  public static void injectAnalyticsProvider(MockListFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectNavigator(MockListFragment instance, TabMenuController navigator) {
    instance.navigator = navigator;
  }
}
