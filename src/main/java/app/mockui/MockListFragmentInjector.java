package app.mockui;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the fragment's injected fields directly, so they stay package-private; they are null until
 * injection runs.
 */
public final class MockListFragmentInjector implements MembersInjector<MockListFragment> {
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
