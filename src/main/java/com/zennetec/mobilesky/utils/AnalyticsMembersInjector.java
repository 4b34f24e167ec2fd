package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;

import qv.b;

/**
 * Sets the analytics field on an already built AppPreferenceManager; it does not construct the
 * instance.
 */
public final class AnalyticsMembersInjector implements b<AppPreferenceManager> {
  public static void injectAnalytics(
      AppPreferenceManager instance, LocaleNameProvider analytics) {
    instance.analytics = analytics;
  }
}
