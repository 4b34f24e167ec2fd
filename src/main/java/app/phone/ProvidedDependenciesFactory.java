package app.phone;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.res.OfflineModeManager;

import jx.a_2;

import sv.e_2;

/**
 * Builds a PhoneIntentLauncher. The analytics provider is passed on as a provider, while the other
 * dependencies are resolved at creation time.
 */
public final class ProvidedDependenciesFactory implements e_2<PhoneIntentLauncher> {
  private final a_2<AppseeAnalytics> analytics;

  private final a_2<OfflineModeManager> dependency;

  private final a_2<IntentFactory> factory;

  private final a_2<PackageManager> manager;

  public ProvidedDependenciesFactory(a_2<AppseeAnalytics> analytics,
      a_2<OfflineModeManager> dependency, a_2<IntentFactory> factory,
      a_2<PackageManager> manager) {
    this.analytics = analytics;
    this.dependency = dependency;
    this.factory = factory;
    this.manager = manager;
  }

  public static ProvidedDependenciesFactory create(a_2<AppseeAnalytics> analytics,
      a_2<OfflineModeManager> dependency, a_2<IntentFactory> factory,
      a_2<PackageManager> manager) {
    return new ProvidedDependenciesFactory(analytics, dependency, factory, manager);
  }

  /**
   * appseeAnalytics stays a provider, so the launcher resolves analytics itself whenever it uses
   * them.
   */
  public static PhoneIntentLauncher provide(a_2<AppseeAnalytics> appseeAnalytics,
      OfflineModeManager activity, IntentFactory intentFactory, PackageManager packageManager) {
    return new PhoneIntentLauncher(appseeAnalytics, activity, intentFactory, packageManager);
  }

  @Override
  public PhoneIntentLauncher get() {
    // The analytics provider is not called here, but the other three providers are called once per
    // build.
    return provide(analytics, dependency.get(), factory.get(), manager.get());
  }
}
