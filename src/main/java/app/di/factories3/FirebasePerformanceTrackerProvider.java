/*
 * Dagger factory for FirebasePerformanceTracker. It resolves the FirebasePerformance instance, the
 * UrlHostParser and the Android Resources when get() runs. The String key and the ServerVersion
 * are passed through as providers, so the tracker reads them only when it needs them. The field
 * names do not match the types they carry; for example, stringsProvider supplies the UrlHostParser
 * and preferencesProvider supplies the ServerVersion.
 */
package app.di.factories3;

import android.content.res.Resources;

import app.core2.ServerVersion;
import com.google.firebase.perf.FirebasePerformance;
import app.upload2.UrlHostParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePerformanceTrackerProvider implements Factory<FirebasePerformanceTracker> {
  private final Provider<FirebasePerformance> serviceProvider;

  private final Provider<String> keyProvider;

  private final Provider<UrlHostParser> stringsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ServerVersion> preferencesProvider;

  public FirebasePerformanceTrackerProvider(Provider<FirebasePerformance> serviceProvider,
      Provider<String> keyProvider, Provider<UrlHostParser> stringsProvider,
      Provider<Resources> resourcesProvider, Provider<ServerVersion> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.keyProvider = keyProvider;
    this.stringsProvider = stringsProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static FirebasePerformanceTrackerProvider create(Provider<FirebasePerformance> serviceProvider,
      Provider<String> keyProvider, Provider<UrlHostParser> stringsProvider,
      Provider<Resources> resourcesProvider, Provider<ServerVersion> preferencesProvider) {
    return new FirebasePerformanceTrackerProvider(serviceProvider, keyProvider, stringsProvider, resourcesProvider, preferencesProvider);
  }

  /**
   * Mixed signature: three arguments are concrete values and two are providers, which must match
   * the tracker constructor exactly.
   */
  public static FirebasePerformanceTracker newInstance(FirebasePerformance service,
      Provider<String> keyProvider, UrlHostParser strings, Resources resources,
      Provider<ServerVersion> preferencesProvider) {
    return new FirebasePerformanceTracker(service, keyProvider, strings, resources, preferencesProvider);
  }

  @Override
  public FirebasePerformanceTracker get() {
    // Only the service, parser and resources providers are called here; keyProvider and
    // preferencesProvider are forwarded untouched for deferred lookup.
    return newInstance(serviceProvider.get(), keyProvider, stringsProvider.get(), resourcesProvider.get(), preferencesProvider);
  }
}
