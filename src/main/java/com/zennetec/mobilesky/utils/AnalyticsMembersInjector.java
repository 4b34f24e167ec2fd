/*
 * Stores the given analytics provider straight into the analytics field of an AppPreferences
 * instance.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;


public final class AnalyticsMembersInjector {
  public static void injectAnalytics(
      AppPreferences instance, LocaleNameProvider analytics) {
    instance.analytics = analytics;
  }
}
