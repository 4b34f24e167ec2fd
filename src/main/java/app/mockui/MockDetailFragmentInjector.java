package app.mockui;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector that fills the fragment's package-private fields; they are null until these
 * run, so injection must precede onCreateView.
 */
public final class MockDetailFragmentInjector implements MembersInjector<MockDetailFragment> {
  public static void injectAnalyticsProvider(MockDetailFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectRepository(MockDetailFragment instance, MockSgvLoader repository) {
    instance.repository = repository;
  }
}
