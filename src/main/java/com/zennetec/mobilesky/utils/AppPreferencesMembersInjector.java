/*
 * injectMembers asks the provider for a LocaleNameProvider on each call and writes it into the
 * instance through injectAnalytics. That static method can also be called directly with a value
 * already in hand.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;

import javax.inject.Provider;

/**
 * Sets the analytics field of AppPreferences, which getAppLanguage reads.
 */
public final class AppPreferencesMembersInjector implements dagger.MembersInjector<AppPreferences> {
  private final Provider<LocaleNameProvider> analyticsProvider;

  public AppPreferencesMembersInjector(Provider<LocaleNameProvider> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AppPreferences instance) {
    // One get() per injection; whether instances are shared depends on the provider.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AppPreferences instance, LocaleNameProvider analytics) {
    instance.analytics = analytics;
  }
}
