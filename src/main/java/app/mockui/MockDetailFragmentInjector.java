/*
 * Fills the injected fields of MockDetailFragment. injectMembers resolves the mock loader once per
 * call and stores that instance, while the analytics provider is stored as a provider, so no
 * analytics object is obtained during injection.
 */
package app.mockui;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MockDetailFragmentInjector implements MembersInjector<MockDetailFragment> {
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<MockSgvLoader> repositoryProvider;

  public MockDetailFragmentInjector(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<MockSgvLoader> repositoryProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MockDetailFragment> create(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<MockSgvLoader> repositoryProvider) {
    return new MockDetailFragmentInjector(analyticsProviderProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MockDetailFragment instance) {
    // Both fields must be set before the fragment's onCreateView runs, since it reads the loader
    // and passes the analytics provider to the view factory.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectAnalyticsProvider(MockDetailFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectRepository(MockDetailFragment instance, MockSgvLoader repository) {
    instance.repository = repository;
  }
}
