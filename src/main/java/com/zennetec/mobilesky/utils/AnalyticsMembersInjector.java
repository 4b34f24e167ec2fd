package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;

import dagger.MembersInjector;

/**
 * Sets the analytics field on an already built AppPreferenceManager; it does not construct the
 * instance.
 */
public final class AnalyticsMembersInjector implements MembersInjector<AppPreferenceManager> {
  public static void injectAnalytics(
      AppPreferenceManager instance, LocaleNameProvider analytics) {
    instance.analytics = analytics;
  }
}
