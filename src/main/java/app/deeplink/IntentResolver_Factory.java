/*
 * Dagger factory that builds a MobileDeepLinkIntentGenerator from the PackageManager and an
 * IntentFactory. get reads both providers on each call, and newInstance calls the constructor with
 * the package manager first.
 */
package app.deeplink;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IntentResolver_Factory implements Factory<MobileDeepLinkIntentGenerator> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public IntentResolver_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public MobileDeepLinkIntentGenerator get() {
    // Builds a new generator on each call; any sharing must come from the providers' scopes,
    // because this factory caches nothing.
    return newInstance(packageManagerProvider.get(), intentFactoryProvider.get());
  }

  public static IntentResolver_Factory create(Provider<PackageManager> packageManagerProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new IntentResolver_Factory(packageManagerProvider, intentFactoryProvider);
  }

  /**
   * Static form for callers that already hold both values.
   */
  public static MobileDeepLinkIntentGenerator newInstance(PackageManager packageManager,
      IntentFactory intentFactory) {
    return new MobileDeepLinkIntentGenerator(packageManager, intentFactory);
  }
}
