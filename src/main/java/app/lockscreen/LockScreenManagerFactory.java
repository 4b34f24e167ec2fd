/*
 * Dagger factory for LockScreenManager: it holds seven providers, and on each get call it pulls
 * one value from each, in constructor order, and passes them to newInstance, so every call builds
 * a new manager with a fresh instanceId. create builds the factory, and newInstance builds a
 * manager from values already in hand.
 */
package app.lockscreen;

import android.content.Context;

import app.barcode.sync.EnvironmentRepository;
import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.beautycoder.pflockscreen.security.PFSecurityUtils;

public final class LockScreenManagerFactory implements Factory<LockScreenManager> {
  private final Provider<Context> contextProvider;

  /**
   * Feeds the ServiceNowManager parameter, which the manager keeps as its preferences field.
   */
  private final Provider<ServiceNowManager> settingsProvider;

  private final Provider<PinPreferences> pinStoreProvider;

  private final Provider<SecureWindowObserver> appConfigProvider;

  /**
   * Feeds the FingerprintKeyManager that the manager keeps as lockTimer.
   */
  private final Provider<FingerprintKeyManager> lockTimerProvider;

  private final Provider<EnvironmentRepository> environmentsProvider;

  private final Provider<PFSecurityUtils> keyStoreProvider;

  public LockScreenManagerFactory(Provider<Context> contextProvider,
      Provider<ServiceNowManager> settingsProvider, Provider<PinPreferences> pinStoreProvider,
      Provider<SecureWindowObserver> appConfigProvider,
      Provider<FingerprintKeyManager> lockTimerProvider,
      Provider<EnvironmentRepository> environmentsProvider, Provider<PFSecurityUtils> keyStoreProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.lockTimerProvider = lockTimerProvider;
    this.environmentsProvider = environmentsProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  public static LockScreenManagerFactory create(Provider<Context> contextProvider,
      Provider<ServiceNowManager> settingsProvider,
      Provider<PinPreferences> pinStoreProvider,
      Provider<SecureWindowObserver> appConfigProvider,
      Provider<FingerprintKeyManager> lockTimerProvider,
      Provider<EnvironmentRepository> environmentsProvider,
      Provider<PFSecurityUtils> keyStoreProvider) {
    return new LockScreenManagerFactory(contextProvider, settingsProvider, pinStoreProvider, appConfigProvider, lockTimerProvider, environmentsProvider, keyStoreProvider);
  }

  /**
   * Public, so code outside the package can build a manager even though the LockScreenManager
   * constructor is package-private; the argument order must match that constructor.
   */
  public static LockScreenManager newInstance(Context context, ServiceNowManager settings,
      PinPreferences pinStore, SecureWindowObserver appConfig, FingerprintKeyManager lockTimer,
      EnvironmentRepository environments, PFSecurityUtils keyStore) {
    return new LockScreenManager(context, settings, pinStore, appConfig, lockTimer, environments, keyStore);
  }

  @Override
  public LockScreenManager get() {
    // Every provider's get runs on each call, so a provider that builds new objects gives each
    // manager its own dependencies.
    return newInstance(contextProvider.get(), settingsProvider.get(), pinStoreProvider.get(), appConfigProvider.get(), lockTimerProvider.get(), environmentsProvider.get(), keyStoreProvider.get());
  }
}
