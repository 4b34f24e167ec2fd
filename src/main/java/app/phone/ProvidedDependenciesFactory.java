/*
 * Builds a PhoneIntentLauncher from four injected providers. get resolves the offline-mode
 * manager, intent factory and package manager at call time, but passes the analytics provider
 * through unresolved, so the launcher decides when to read analytics. create and the constructor
 * only store the providers, and get hands the resolved values to the static provide, which calls
 * the launcher constructor.
 */
package app.phone;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.res.OfflineModeManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProvidedDependenciesFactory implements Factory<PhoneIntentLauncher> {
  private final Provider<AppseeAnalytics> analytics;

  private final Provider<OfflineModeManager> dependency;

  private final Provider<IntentFactory> factory;

  private final Provider<PackageManager> manager;

  public ProvidedDependenciesFactory(Provider<AppseeAnalytics> analytics,
      Provider<OfflineModeManager> dependency, Provider<IntentFactory> factory,
      Provider<PackageManager> manager) {
    this.analytics = analytics;
    this.dependency = dependency;
    this.factory = factory;
    this.manager = manager;
  }

  public static ProvidedDependenciesFactory create(Provider<AppseeAnalytics> analytics,
      Provider<OfflineModeManager> dependency, Provider<IntentFactory> factory,
      Provider<PackageManager> manager) {
    return new ProvidedDependenciesFactory(analytics, dependency, factory, manager);
  }

  public static PhoneIntentLauncher provide(Provider<AppseeAnalytics> appseeAnalytics,
      OfflineModeManager activity, IntentFactory intentFactory, PackageManager packageManager) {
    return new PhoneIntentLauncher(appseeAnalytics, activity, intentFactory, packageManager);
  }

  @Override
  public PhoneIntentLauncher get() {
    // Nothing is cached here: each call builds a new launcher and calls get on three providers.
    return provide(analytics, dependency.get(), factory.get(), manager.get());
  }
}
